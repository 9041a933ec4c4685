/*
 * Fluid effect with fixed per-unit rates that raises both clotting and viscosity on the player's
 * BodyState in proportion to the amount applied.
 */
package com.zallenix.casualtiesknownmod.fluid.effect;

import com.zallenix.casualtiesknownmod.body.BodyState;
import com.zallenix.casualtiesknownmod.body.BodySystem;
import com.zallenix.kianisfluidhandler.fluid.effect.FluidEffect;

import net.minecraft.server.level.ServerPlayer;

public class ProcoagulantEffect extends FluidEffect {

    @Override
    public void apply(ServerPlayer player, int amount) {

        BodyState state =
                BodySystem.getState(player);

        // With these rates, an amount of 100 adds 0.558 clotting and 35 viscosity.
        double clotPerMb = 0.00558;

        double viscPerMb = 0.35;

        state.addClotting(clotPerMb * amount);

        state.addViscosity(viscPerMb * amount);
    }
}
