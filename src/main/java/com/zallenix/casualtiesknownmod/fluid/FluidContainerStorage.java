/*
 * Converts a FluidContainer to and from an NBT compound holding "Capacity" and a "Fluids" list.
 * Each list entry is a compound with the kind's enum name under "Kind" and its amount under
 * "Amount".
 */
package com.zallenix.casualtiesknownmod.fluid;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class FluidContainerStorage {

    public static CompoundTag save(FluidContainer container) {

        CompoundTag tag = new CompoundTag();

        tag.m_128405_("Capacity", container.getCapacity());

        ListTag list = new ListTag();

        for (InternalFluidStack fluid : container.getFluids()) {

            CompoundTag fluidTag = new CompoundTag();

            fluidTag.m_128359_("Kind", fluid.getKind().name());
            fluidTag.m_128405_("Amount", fluid.getAmount());

            list.add(fluidTag);
        }

        tag.m_128365_("Fluids", list);

        return tag;
    }

    public static FluidContainer load(CompoundTag tag) {

        FluidContainer container = new FluidContainer(tag.m_128451_("Capacity"));

        // Type id 10 selects compound entries, which the cast below relies on. List order is kept,
        // so fluid order survives a save and a load.
        ListTag list = tag.m_128437_("Fluids", 10);

        for (Tag entry : list) {

            CompoundTag fluidTag = (CompoundTag) entry;

            // valueOf needs the exact constant name that save wrote. An unknown name throws
            // IllegalArgumentException.
            FluidKind kind = FluidKind.valueOf(fluidTag.m_128461_("Kind"));
            int amount = fluidTag.m_128451_("Amount");

            container.getFluids().add(new InternalFluidStack(kind, amount));
        }

        return container;
    }
}
