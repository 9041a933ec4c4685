/*
 * For each unit drunk, passes 0.05 to m_5634_ and adds 2.27 opioid load. The 50 units from one
 * morphine craft therefore pass 2.5 and add 113.5.
 */
package com.zallenix.casualtiesknownmod.fluid.types;

import com.zallenix.casualtiesknownmod.fluid.FluidEffect;
import com.zallenix.casualtiesknownmod.fluid.InternalFluidStack;
import com.zallenix.casualtiesknownmod.fluid.OpioidData;

import net.minecraft.server.level.ServerPlayer;

public class MorphineFluid implements FluidEffect {

    @Override
    public void onDrink(ServerPlayer player, InternalFluidStack fluid) {
        float amount = fluid.getAmount();
        player.m_5634_(0.05f*amount);
        OpioidData.add(player, 2.27f * amount);
    }
}
