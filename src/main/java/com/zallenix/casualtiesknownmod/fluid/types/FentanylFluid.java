/*
 * Adds 66.67 opioid load per unit drunk to OpioidData, so the 10 units from one fentanyl craft add
 * about 666.7.
 */
package com.zallenix.casualtiesknownmod.fluid.types;

import com.zallenix.casualtiesknownmod.fluid.FluidEffect;
import com.zallenix.casualtiesknownmod.fluid.InternalFluidStack;
import com.zallenix.casualtiesknownmod.fluid.OpioidData;

import net.minecraft.server.level.ServerPlayer;

public class FentanylFluid implements FluidEffect {

    @Override
    public void onDrink(ServerPlayer player, InternalFluidStack fluid) {
        float fentanylMl = fluid.getAmount();
        OpioidData.add(player, 66.67f*fentanylMl);
    }
}
