/*
 * Maps a game fluid to a FluidKind. The first constant compared gives WATER and the second gives
 * LAVA; any other fluid, or null, gives null.
 */
package com.zallenix.casualtiesknownmod.fluid;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class FluidResolver {

    public static FluidKind fromVanilla(Fluid fluid) {

        if (fluid == Fluids.f_76193_) {
            return FluidKind.WATER;
        }

        if (fluid == Fluids.f_76195_) {
            return FluidKind.LAVA;
        }

        return null;
    }
}
