// Replacement for the kianisfluidhandler mod (not that mod): blends the tint colours of stored
// fluids, weighted by amount.
package com.zallenix.kianisfluidhandler.client;

import java.util.List;

import com.zallenix.kianisfluidhandler.fluid.InternalFluidStack;

import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

public final class FluidColorHelper {
    private FluidColorHelper() { }

    /** The amount-weighted mean of each RGB channel as 0xRRGGBB; white when nothing is stored. */
    public static int getMixedColor(List<InternalFluidStack> fluids) {
        long r = 0, g = 0, b = 0, total = 0;
        for (InternalFluidStack s : fluids) {
            if (s == null || s.getAmount() <= 0) continue;
            int tint = IClientFluidTypeExtensions.of(s.getFluid()).getTintColor();
            long a = s.getAmount();
            r += ((tint >> 16) & 0xFF) * a;
            g += ((tint >> 8) & 0xFF) * a;
            b += (tint & 0xFF) * a;
            total += a;
        }
        if (total == 0) return 0xFFFFFF;
        return (int) (r / total) << 16 | (int) (g / total) << 8 | (int) (b / total);
    }
}
