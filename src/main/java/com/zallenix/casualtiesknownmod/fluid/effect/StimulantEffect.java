/*
 * Adds stimulant time to the player's body state, scaled by the fluid amount applied. When built
 * as harmful, it also applies a status effect and 2 points of damage.
 */
package com.zallenix.casualtiesknownmod.fluid.effect;

import com.zallenix.casualtiesknownmod.body.BodyState;
import com.zallenix.casualtiesknownmod.body.BodySystem;
import com.zallenix.kianisfluidhandler.fluid.effect.FluidEffect;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class StimulantEffect extends FluidEffect {
    private final double secondsPerMb;
    private final boolean harmful;

    public StimulantEffect(double secondsPerMb, boolean harmful) {
        this.secondsPerMb = secondsPerMb;
        this.harmful = harmful;
    }

    @Override
    public void apply(ServerPlayer player, int amount) {
        double seconds = secondsPerMb * amount;

        BodyState state = BodySystem.getState(player);
        state.addStimulant(seconds);

        if (harmful) {
            // Instant damage and poison based on overdose
            int poisonDuration = (int)(seconds * 20 * 0.8);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, poisonDuration, 1));
            player.m_6469_(player.m_269291_().m_269425_(), 2.0f);
        }
    }


}
