// Stand-in for Forge 1.20.1 (not the loader): how a fluid type looks on the client; the tint only.
package net.minecraftforge.client.extensions.common;

import net.minecraft.world.level.material.Fluid;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() { };

    static IClientFluidTypeExtensions of(Fluid fluid) { return fluid.getFluidType().clientExtensions(); }

    default int getTintColor() { return 0xFFFFFFFF; }
}
