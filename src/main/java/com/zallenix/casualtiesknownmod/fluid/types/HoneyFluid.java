/*
 * Feeds the player based on the amount drunk, and for drinks of 150 or more also passes 1 to
 * m_5634_.
 */
package com.zallenix.casualtiesknownmod.fluid.types;

import com.zallenix.casualtiesknownmod.fluid.FluidEffect;
import com.zallenix.casualtiesknownmod.fluid.InternalFluidStack;

import net.minecraft.server.level.ServerPlayer;

public class HoneyFluid implements FluidEffect {

    @Override
    public void onDrink(ServerPlayer player, InternalFluidStack fluid) {
        int amount = fluid.getAmount();
        // Integer division: 120 gives 2 hunger, while 49 gives 0, which the max raises to 1.
        // Saturation for 120 is 120/200 = 0.6.
        int hunger = Math.max(1, amount / 50);
        float saturation = amount / 200f;
        player.m_36324_().m_38707_(hunger, saturation);

        if (amount >= 150)
            player.m_5634_(1f);
    }
}
