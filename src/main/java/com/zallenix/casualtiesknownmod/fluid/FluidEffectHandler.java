/*
 * Runs the registered drink effect for a fluid stack. It does nothing for a null or empty stack,
 * or for a kind with no registered effect.
 */
package com.zallenix.casualtiesknownmod.fluid;

import net.minecraft.server.level.ServerPlayer;

public class FluidEffectHandler {

    public static void apply(ServerPlayer player, InternalFluidStack fluid) {

        if (fluid == null || fluid.isEmpty()) return;

        FluidEffect effect = FluidEffectRegistry.get(fluid.getKind());

        if (effect != null) {
            effect.onDrink(player, fluid);
        }

    }

}
