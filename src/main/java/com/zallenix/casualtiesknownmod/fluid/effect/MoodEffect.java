/*
 * Fluid effect that passes pointsPerMb × amount to BodySystem.addMood for the player. For example,
 * a rate of 0.1 with an amount of 100 adds 10 mood points.
 */
package com.zallenix.casualtiesknownmod.fluid.effect;

import com.zallenix.casualtiesknownmod.body.BodySystem;
import com.zallenix.kianisfluidhandler.fluid.effect.FluidEffect;

import net.minecraft.server.level.ServerPlayer;

public class MoodEffect extends FluidEffect {

    private final double pointsPerMb;

    public MoodEffect(double pointsPerMb) {
        this.pointsPerMb = pointsPerMb;
    }

    @Override
    public void apply(ServerPlayer player, int amount) {
        BodySystem.addMood(player,
                pointsPerMb * amount);
    }
}
