/*
 * Fluid effect that adds blood to the player's BodySystem state in proportion to the amount
 * applied: mlPerMb × amount, so a rate of 2.0 with an amount of 250 adds 500.
 */
package com.zallenix.casualtiesknownmod.fluid.effect;

import com.zallenix.casualtiesknownmod.body.BodySystem;
import com.zallenix.kianisfluidhandler.fluid.effect.FluidEffect;

import net.minecraft.server.level.ServerPlayer;

public class BloodRestoreEffect extends FluidEffect {

    private final double mlPerMb;

    public BloodRestoreEffect(double mlPerMb) {
        this.mlPerMb = mlPerMb;
    }


    @Override
    public void apply(ServerPlayer player, int amount) {

        BodySystem
                .getState(player)
                .addBlood(mlPerMb * amount);
    }
}
