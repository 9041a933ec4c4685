/*
 * Gives the drinking player three timed effects, each lasting in proportion to the amount drunk.
 */
package com.zallenix.casualtiesknownmod.fluid.types;

import com.zallenix.casualtiesknownmod.fluid.FluidEffect;
import com.zallenix.casualtiesknownmod.fluid.InternalFluidStack;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class BioChemFluid implements FluidEffect {

    @Override
    public void onDrink(ServerPlayer player, InternalFluidStack fluid) {
        int amount = fluid.getAmount();
        // Durations are in ticks. An amount of 10 gives 100 ticks here and in the third effect,
        // and 50 ticks in the second. Only this effect uses amplifier 1.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 10 * amount, 1, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 5 * amount, 0, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 10 * amount, 0, false, true));
    }
}
