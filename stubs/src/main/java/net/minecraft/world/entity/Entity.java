// Stand-in for Minecraft 1.20.1 (not the game): an entity in a level, with its id, random source,
// tick count, fire and air.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid;
    private final Level level;
    /** random; seedable through RandomSource.create */
    public RandomSource f_19796_;
    /** tickCount */
    public int f_19797_;
    private int remainingFireTicks;
    private int airSupply = 300;
    private boolean shiftKeyDown;
    private final DamageSources damageSources = new DamageSources();

    public Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
        this.f_19796_ = RandomSource.create(uuid.getLeastSignificantBits());
    }

    /** getUUID */
    public UUID m_20148_() { return uuid; }
    /** getRandom */
    public RandomSource m_217043_() { return f_19796_; }
    /** level() */
    public Level m_9236_() { return level; }
    /** damageSources */
    public DamageSources m_269291_() { return damageSources; }

    /** setSecondsOnFire */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    /** clearFire */
    public void m_20095_() { remainingFireTicks = 0; }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    /** setAirSupply */
    public void m_20301_(int air) { airSupply = air; }
    public int getAirSupply() { return airSupply; }

    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    public void tick() {
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
}
