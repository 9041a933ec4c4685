// Stand-in for Minecraft 1.20.1 (not the game): a fluid.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Fluid {
    public abstract FluidType getFluidType();

    /** is(TagKey<Fluid>) */
    public boolean m_205067_(TagKey<Fluid> tag) {
        return tag.contains(ForgeRegistries.FLUIDS.getKey(this));
    }

    /**
     * Prints the registry id; the game's Fluid keeps Object's toString.
     */
    @Override public String toString() {
        return String.valueOf(ForgeRegistries.FLUIDS.getKey(this));
    }
}
