/*
 * Adds opioid load equal to the amount drunk, one per unit, so the 50 units from one opium craft
 * add 50.0.
 */
package com.zallenix.casualtiesknownmod.fluid.types;

import com.zallenix.casualtiesknownmod.fluid.FluidEffect;
import com.zallenix.casualtiesknownmod.fluid.InternalFluidStack;
import com.zallenix.casualtiesknownmod.fluid.OpioidData;

import net.minecraft.server.level.ServerPlayer;

public class OpiumFluid implements FluidEffect {

    @Override
    public void onDrink(ServerPlayer player, InternalFluidStack fluid) {
        float amount = fluid.getAmount();
        OpioidData.add(player, 1f*amount);
    }
}
