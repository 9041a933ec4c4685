/*
 * On drinking, calls m_20254_ with 6 and m_6469_ with a tenth of the amount, so 50 units pass 5.0.
 * It then marks the criteria of the mod's drink_lava advancement.
 */
package com.zallenix.casualtiesknownmod.fluid.types;

import com.zallenix.casualtiesknownmod.fluid.FluidEffect;
import com.zallenix.casualtiesknownmod.fluid.InternalFluidStack;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class LavaFluid implements FluidEffect {

    private static final ResourceLocation ADV = new ResourceLocation("casualtiesknownmod", "drink_lava");

    @Override
    public void onDrink(ServerPlayer player, InternalFluidStack fluid) {
        player.m_20254_(6);
        player.m_6469_(player.m_269291_().m_269233_(), 0.1f*fluid.getAmount());

        // The advancement is looked up by id on the server. If it is not found, the method
        // returns, leaving the two calls above as its only effects.
        Advancement adv = player.f_8924_.m_129889_().m_136041_(ADV);
        if (adv == null) return;

        AdvancementProgress progress = player.m_8960_().m_135996_(adv);

        // Once progress reports done, nothing is marked. Otherwise each criterion string from
        // m_8219_ is passed to m_135988_.
        if (!progress.m_8193_()) {
            for (String c : progress.m_8219_()) {
                player.m_8960_().m_135988_(adv, c);
            }
        }
    }
}
