/*
 * Records the amount drunk with WaterSicknessData, passes a hundredth of the amount to m_5634_ and
 * calls m_20095_. When the value returned by the record reaches 1000, it applies two effects of
 * 200 ticks each.
 */
package com.zallenix.casualtiesknownmod.fluid.types;

import com.zallenix.casualtiesknownmod.fluid.FluidEffect;
import com.zallenix.casualtiesknownmod.fluid.InternalFluidStack;
import com.zallenix.casualtiesknownmod.fluid.WaterSicknessData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class WaterFluid implements FluidEffect {

    private static final Map<UUID, Integer> WATER_TRACK = new HashMap<>();
    private static final Map<UUID, Long> LAST_TIME = new HashMap<>();

    @Override
    public void onDrink(ServerPlayer player, InternalFluidStack fluid) {
        int sickness = WaterSicknessData.add(player, fluid.getAmount());
        // For example, 100 units pass 1.0.
        player.m_5634_(fluid.getAmount() * 0.01f);
        player.m_20095_();

        // This check runs on every drink, so each drink that leaves the returned value at 1000 or
        // more applies both effects again for 200 ticks.
        if (sickness >= 1000) {
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19604_, 200, 0, false, true
            ));
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19614_, 200, 0, false, true
            ));
        }
    }
}
