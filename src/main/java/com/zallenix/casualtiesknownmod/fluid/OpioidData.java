/*
 * Tracks a per-player opioid level in static in-memory maps keyed by UUID. The level decays
 * linearly at DECAY_PER_SECOND, worked out lazily from the wall-clock time since the last update
 * whenever add or get runs. add also fires dose-triggered effects through handleEffects. tick
 * applies ongoing effects every tenth player tick, scaled by the level, and adds overdose
 * penalties from 300 up. reset removes all three entries for a player.
 */
package com.zallenix.casualtiesknownmod.fluid;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class OpioidData {

    /**
     * Level at which the last burst fired. It never decays, so after a burst at 50 the next one
     * needs the level above 55, until reset clears the entry.
     */
    private static final Map<UUID, Float> LAST_REGEN_TRIGGER = new HashMap<>();
    private static final Map<UUID, Float> LEVEL = new HashMap<>();
    private static final Map<UUID, Long> LAST_UPDATE = new HashMap<>();

    private static final float DECAY_PER_SECOND = 0.4f;

    // =========================
    // ADD OPIOID
    // =========================
    public static float add(ServerPlayer player, float fentanylEquivalent) {

        UUID id = player.m_20148_();
        long now = System.currentTimeMillis();

        // A player with no record gets zero elapsed time, so the first dose is added without
        // decay.
        long last = LAST_UPDATE.getOrDefault(id, now);

        float level = LEVEL.getOrDefault(id, 0f);

        // time-based decay
        float elapsed = (now - last) / 1000f;
        // Example: level 10 with 5 seconds since the last update becomes 10 - 5 × 0.4 = 8 before
        // the dose is added. The level never drops below 0.
        level = Math.max(0, level - elapsed * DECAY_PER_SECOND);

        // add the new dose
        level += fentanylEquivalent;

        LEVEL.put(id, level);
        LAST_UPDATE.put(id, now);

        handleEffects(player, level);

        return level;
    }

    // =========================
    // GET CURRENT OPIOID
    // =========================
    public static float get(ServerPlayer player) {

        UUID id = player.m_20148_();
        long now = System.currentTimeMillis();

        long last = LAST_UPDATE.getOrDefault(id, now);

        float level = LEVEL.getOrDefault(id, 0f);

        float elapsed = (now - last) / 1000f;
        level = Math.max(0, level - elapsed * DECAY_PER_SECOND);

        LEVEL.put(id, level);
        // Even reading stores the decayed level and the current time, so the next call measures
        // decay from now.
        LAST_UPDATE.put(id, now);

        return level;
    }

    // =========================
    // RESET
    // =========================
    public static void reset(ServerPlayer player) {
        LEVEL.remove(player.m_20148_());
        LAST_UPDATE.remove(player.m_20148_());
        LAST_REGEN_TRIGGER.remove(player.m_20148_());
    }

    // =========================
    // EFFECT DISPATCH (TIERED)
    // =========================
    private static void handleEffects(ServerPlayer player, float level) {

        UUID id = player.m_20148_();
        float lastRegen = LAST_REGEN_TRIGGER.getOrDefault(id, 0f);

        // short burst whenever the level rises more than 5 above the last trigger
        if (level > lastRegen + 5f) {

            // Fires when the level is more than 5 above the stored trigger. With 0 stored, a level
            // of 6 fires and stores 6; a later 10 does not fire, but 12 does.
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19605_,
                    60,  // short burst
                    0,
                    false,
                    true
            ));

            LAST_REGEN_TRIGGER.put(id, level);
        }

        // TIER 1
        if (level >= 200f) {
            // The tier checks are separate, so from 400 up both this effect and the next are
            // applied. Each lasts 100 ticks.
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19604_,
                    100, 0, false, true
            ));
        }

        // TIER 2
        if (level >= 400f) {
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19614_,
                    100, 1, false, true
            ));
        }
    }

    // =========================
    // RUN EVERY TICK
    // =========================
    public static void tick(ServerPlayer player) {

        float level = get(player);

        // no effect if not addicted yet
        if (level <= 0.1f) return;

        // =========================
        // APPLY ONLY EVERY 10 TICKS
        // =========================
        if (player.f_19797_ % 10 != 0) return;

        // =========================
        // TIERED AMPLIFIER
        // =========================
        int amplifier = 0;

        // Amplifier 0 below 50, 1 below 150 and 2 below 300. From 300 up it falls back to 0 while
        // the overdose branch adds its penalties.
        if (level < 50) {
            amplifier = 0;
        } else if (level < 150) {
            amplifier = 1;
        } else if (level < 300) {
            amplifier = 2;
        } else {
            // back to the lowest tier from 300 on
            amplifier = 0;
        }

        // =========================
        // APPLY REFRESHED EFFECT
        // (NO STACKING)
        // =========================
        int duration = Math.max(20, (int)(level / DECAY_PER_SECOND * 20));

        // Duration equals the time the level needs to decay to zero, in ticks: level / 0.4 seconds
        // × 20. So 100 gives 5000 ticks and 2 gives 100, while any level under 0.4 is raised to
        // the 20-tick floor.
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19606_,
                duration,          // linked to opioid level
                amplifier,
                false,
                true
        ));

        // =========================
        // NOTHING MORE BELOW 300
        // =========================
        if (level < 300) return;

        // =========================
        // OVERDOSE
        // =========================
        if (player.f_19797_ % 10 == 0) {

            // deal 1 damage
            player.m_6469_(player.m_269291_().m_269063_(), 1.0f);

            // empty the air supply
            player.m_20301_(0);

            // apply overdose effects
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_216964_,
                    600,   // 30 seconds
                    0,
                    false,
                    true
            ));

            // Amplifier 3 is level IV. Both overdose effects last 600 ticks and are applied again
            // every 10 ticks, each time with 1 damage and emptied air, while the level stays at
            // 300 or more.
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19597_,
                    600,
                    3,
                    false,
                    true
            ));
        }
    }
}
