/*
 * Removes opioid points from a player through BodySystem in proportion to the fluid amount
 * applied: the points are the fixed per-mB rate times the amount, e.g. 0.5 × 200 mB = 100.
 */
package com.zallenix.casualtiesknownmod.fluid.effect;

import com.zallenix.casualtiesknownmod.body.BodySystem;
import com.zallenix.kianisfluidhandler.fluid.effect.FluidEffect;

import net.minecraft.server.level.ServerPlayer;

public class OpioidRemoveEffect extends FluidEffect {

    private final double pointsPerMb;

    public OpioidRemoveEffect(double pointsPerMb) {
        this.pointsPerMb = pointsPerMb;
    }

    @Override
    public void apply(ServerPlayer player, int amount) {

        double totalPoints = pointsPerMb * amount;

        BodySystem.removeOpioid(player, totalPoints);
    }
}
