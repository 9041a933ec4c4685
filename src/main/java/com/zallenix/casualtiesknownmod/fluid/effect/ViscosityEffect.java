/*
 * Fluid effect that adds pointsPerMb × amount of viscosity directly to the player's BodyState. For
 * example, a rate of 0.5 with an amount of 40 adds 20 viscosity.
 */
package com.zallenix.casualtiesknownmod.fluid.effect;

import com.zallenix.casualtiesknownmod.body.BodySystem;
import com.zallenix.kianisfluidhandler.fluid.effect.FluidEffect;

import net.minecraft.server.level.ServerPlayer;

public class ViscosityEffect extends FluidEffect {

    private final double pointsPerMb;

    public ViscosityEffect(double pointsPerMb) {
        this.pointsPerMb = pointsPerMb;
    }

    @Override
    public void apply(ServerPlayer player, int amount) {
        BodySystem.getState(player).addViscosity(pointsPerMb * amount);
    }
}
