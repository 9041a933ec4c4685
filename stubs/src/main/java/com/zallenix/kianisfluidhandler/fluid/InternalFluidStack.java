// Replacement for the kianisfluidhandler mod (not that mod): an amount of one fluid, with optional
// NBT, as stored inside a fluid container item.
package com.zallenix.kianisfluidhandler.fluid;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public class InternalFluidStack {
    private final Fluid fluid;
    private int amount;
    private final CompoundTag tag;

    /** The tag is copied; an empty tag counts as no tag. */
    public InternalFluidStack(Fluid fluid, int amount, CompoundTag tag) {
        this.fluid = fluid;
        this.amount = amount;
        this.tag = tag == null || tag.m_128431_().isEmpty() ? null : tag.m_6426_();
    }

    public Fluid getFluid() { return fluid; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    /** The stored NBT, or null. */
    public CompoundTag getTag() { return tag; }

    /** Same fluid and same NBT (null and empty are the same). */
    public boolean matches(Fluid other, CompoundTag otherTag) {
        CompoundTag t = otherTag == null || otherTag.m_128431_().isEmpty() ? null : otherTag;
        return fluid == other && Objects.equals(tag, t);
    }

    public InternalFluidStack copyWithAmount(int newAmount) {
        return new InternalFluidStack(fluid, newAmount, tag);
    }

    /** Writes {Fluid: registry id, Amount: int, Tag: compound if any}. */
    public CompoundTag save() {
        CompoundTag out = new CompoundTag();
        out.m_128359_("Fluid", String.valueOf(ForgeRegistries.FLUIDS.getKey(fluid)));
        out.m_128405_("Amount", amount);
        if (tag != null) out.m_128365_("Tag", tag.m_6426_());
        return out;
    }

    /** Reads what save wrote; null for an unknown fluid or a non-positive amount. */
    public static InternalFluidStack load(CompoundTag in) {
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(in.m_128461_("Fluid")));
        int amount = in.m_128451_("Amount");
        if (fluid == null || amount <= 0) return null;
        return new InternalFluidStack(fluid, amount, in.m_128441_("Tag") ? in.m_128469_("Tag") : null);
    }
}
