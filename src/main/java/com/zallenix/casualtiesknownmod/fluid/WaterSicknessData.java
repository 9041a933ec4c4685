/*
 * Keeps a per-player water sickness count in memory, keyed by UUID. Each add call raises it and,
 * after a pause in drinking, first lowers it once.
 */
package com.zallenix.casualtiesknownmod.fluid;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class WaterSicknessData {

    private static final Map<UUID, Integer> SICKNESS = new HashMap<>();
    private static final Map<UUID, Long> LAST_DRINK = new HashMap<>();

    public static int add(ServerPlayer player, int amount) {

        UUID id = player.m_20148_();
        long now = System.currentTimeMillis();

        long last = LAST_DRINK.getOrDefault(id, now);

        int sickness = SICKNESS.getOrDefault(id, 0);

        // =========================
        // DECAY IF MORE THAN 2 SEC SINCE LAST DRINK
        // =========================
        if (now - last > 2000) {
            // One flat cut of 150 per call, however long the gap. For example, 400 plus 50 after a
            // 5-second gap gives 300. A drink within 2 seconds, or a first call, gets no cut.
            sickness = Math.max(0, sickness - 150);
        }

        LAST_DRINK.put(id, now);

        // =========================
        // APPLY NEW SICKNESS
        // =========================
        sickness += amount;

        sickness = Math.max(0, sickness);

        SICKNESS.put(id, sickness);

        return sickness;
    }
}
