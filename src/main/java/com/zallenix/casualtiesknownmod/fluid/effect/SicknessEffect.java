/*
 * Fluid effect that passes pointsPerMb × amount to BodySystem.addSickness for the player. For
 * example, a rate of 0.2 with an amount of 50 adds 10 sickness points.
 */
package com.zallenix.casualtiesknownmod.fluid.effect;

import com.zallenix.casualtiesknownmod.body.BodySystem;
import com.zallenix.kianisfluidhandler.fluid.effect.FluidEffect;

import net.minecraft.server.level.ServerPlayer;

public class SicknessEffect extends FluidEffect {

    private final double pointsPerMb;

    public SicknessEffect(double pointsPerMb) {
        this.pointsPerMb = pointsPerMb;
    }

    @Override
    public void apply(ServerPlayer player, int amount) {
        BodySystem.addSickness(player, pointsPerMb * amount);
    }
}
