/*
 * Callback run when a player drinks a fluid stack; implementations are looked up per kind.
 */
package com.zallenix.casualtiesknownmod.fluid;

import net.minecraft.server.level.ServerPlayer;

public interface FluidEffect {

    void onDrink(ServerPlayer player, InternalFluidStack fluid);

}
