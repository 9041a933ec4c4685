/*
 * Keeps a per-player opium level in static UUID-keyed maps and decays it from wall-clock time only
 * when add, get or tick runs. tick is called repeatedly and counts calls while the level is at
 * least 190. On every tenth such call it calls m_6469_ with 2.0f and m_20301_. Dropping below the
 * threshold clears the count, and reset removes all three entries for the player.
 */
package com.zallenix.casualtiesknownmod.fluid;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class OpiumData {

    private static final Map<UUID, Float> AMOUNT = new HashMap<>();
    private static final Map<UUID, Long> LAST_UPDATE = new HashMap<>();
    private static final Map<UUID, Integer> TICK_COUNTER = new HashMap<>();
    /**
     * That is 0.05 per second, so 200 becomes 197 after a minute and loses 10 in 200 seconds.
     */
    private static final float DECAY_PER_SECOND = 10.0f/200f;

    public static float add(ServerPlayer player, float amountToAdd) {
        UUID id = player.m_20148_();
        long now = System.currentTimeMillis();
        long last = LAST_UPDATE.getOrDefault(id, now);
        float amount = AMOUNT.getOrDefault(id, 0f);

        // The system clock keeps running between calls, so any idle time is deducted in one step
        // at the next call.
        float elapsedSeconds = (now - last) / 1000f;
        amount -= elapsedSeconds * DECAY_PER_SECOND;
        if (amount < 0f) amount = 0f;

        amount += amountToAdd;

        AMOUNT.put(id, amount);
        LAST_UPDATE.put(id, now);
        return amount;
    }

    public static float get(ServerPlayer player) {
        add(player, 0f); // force decay
        return AMOUNT.getOrDefault(player.m_20148_(), 0f);
    }

    public static void reset(ServerPlayer player) {
        AMOUNT.remove(player.m_20148_());
        LAST_UPDATE.remove(player.m_20148_());
        TICK_COUNTER.remove(player.m_20148_());
    }

    public static void tick(ServerPlayer player) {
        UUID id = player.m_20148_();
        float amount = get(player);

        // Dropping the counter here means the next crossing of 190 starts counting from one again.
        if (amount < 190f) {
            TICK_COUNTER.remove(id);
            return;
        }

        int tick = TICK_COUNTER.getOrDefault(id, 0);
        tick++;

        // After the tenth call the count goes back to zero, so the effect repeats every ten calls
        // for as long as the level stays high.
        if (tick >= 10) {
            tick = 0;
            player.m_6469_(player.m_269291_().m_269063_(), 2.0f);
            player.m_20301_(0);
        }

        TICK_COUNTER.put(id, tick);
    }
}
