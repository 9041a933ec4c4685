/*
 * Keeps a per-player fentanyl level in static maps keyed by the player's UUID, where entries stay
 * until reset. Decay is applied lazily: add subtracts the wall-clock decay since the stored
 * timestamp, clamps at zero and then adds, and get is add with zero. tick is meant to be called
 * repeatedly and, while the level is at least 4, calls m_6469_ and m_20301_ on every tenth call.
 */
package com.zallenix.casualtiesknownmod.fluid;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class FentanylData {

    private static final Map<UUID, Float> AMOUNT = new HashMap<>();
    private static final Map<UUID, Long> LAST_UPDATE = new HashMap<>();

    /**
     * About one unit every 75 seconds, so a level of 5 read 30 seconds later is 4.6.
     */
    private static final float DECAY_PER_SECOND = 0.013333334f;

    private static final Map<UUID, Integer> TICK_COUNTER = new HashMap<>();

    public static float add(ServerPlayer player, float amountToAdd) {
        UUID id = player.m_20148_();
        long now = System.currentTimeMillis();

        // Defaulting to now gives a first call zero elapsed time, so nothing decays.
        long last = LAST_UPDATE.getOrDefault(id, now);
        float amount = AMOUNT.getOrDefault(id, 0f);

        float elapsedSeconds = (now - last) / 1000f;
        amount -= elapsedSeconds * DECAY_PER_SECOND;
        // Clamping before the addition keeps old decay from eating into the new dose.
        if (amount < 0f) amount = 0f;

        amount += amountToAdd;

        AMOUNT.put(id, amount);
        LAST_UPDATE.put(id, now);

        return amount;
    }

    public static float get(ServerPlayer player) {
        add(player, 0f); // force update decay
        return AMOUNT.getOrDefault(player.m_20148_(), 0f);
    }

    public static void reset(ServerPlayer player) {
        AMOUNT.remove(player.m_20148_());
        LAST_UPDATE.remove(player.m_20148_());
    }

    public static void tick(ServerPlayer player) {
        UUID id = player.m_20148_();
        float amount = get(player);

        if (amount < 4f) {
            TICK_COUNTER.remove(id);
            return;
        }

        int tick = TICK_COUNTER.getOrDefault(id, 0);
        tick++;

        // The counter starts at one, so the tenth consecutive call at or above 4 triggers.
        if (tick >= 10) {
            tick = 0;
            player.m_6469_(player.m_269291_().m_269063_(), 1.5f);
            player.m_20301_(0);
        }

        TICK_COUNTER.put(id, tick);
    }
}
