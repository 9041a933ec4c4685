// Stand-in for Forge 1.20.1 (not the loader): the capabilities the mod asks for.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public final class ForgeCapabilities {
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM = new Capability<>();

    private ForgeCapabilities() { }
}
