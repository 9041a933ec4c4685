// Replacement for the kianisfluidhandler mod (not that mod): one fluid crafting recipe loaded from
// data: heat needed, fluid and item inputs, fluid and item outputs.
package com.zallenix.kianisfluidhandler.recipe;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;

public class KFHRecipe {
    public final ResourceLocation id;
    public final RecipeCompliantBlock.HeatRequirement heat;
    public final List<Ingredient> inputs;
    public final List<Output> outputs;

    public KFHRecipe(ResourceLocation id, RecipeCompliantBlock.HeatRequirement heat,
            List<Ingredient> inputs, List<Output> outputs) {
        this.id = id;
        this.heat = heat;
        this.inputs = List.copyOf(inputs);
        this.outputs = List.copyOf(outputs);
    }

    /** A fluid (exact or by tag) or an item (exact or by tag), count in mB or items, optional NBT. */
    public static class Ingredient {
        public final Fluid fluid;
        public final TagKey<Fluid> fluidTag;
        public final Item item;
        public final TagKey<Item> itemTag;
        public final int count;
        public final CompoundTag nbt;

        public Ingredient(Fluid fluid, TagKey<Fluid> fluidTag, Item item, TagKey<Item> itemTag,
                int count, CompoundTag nbt) {
            this.fluid = fluid;
            this.fluidTag = fluidTag;
            this.item = item;
            this.itemTag = itemTag;
            this.count = count;
            this.nbt = nbt;
        }

        public boolean isFluid() { return fluid != null || fluidTag != null; }
        public boolean isItem() { return item != null || itemTag != null; }
    }

    /** A fluid or an item produced, count in mB or items, optional NBT. */
    public static class Output {
        public final Fluid fluid;
        public final Item item;
        public final int count;
        public final CompoundTag nbt;

        public Output(Fluid fluid, Item item, int count, CompoundTag nbt) {
            this.fluid = fluid;
            this.item = item;
            this.count = count;
            this.nbt = nbt;
        }

        public boolean isFluid() { return fluid != null; }
        public boolean isItem() { return item != null; }
    }
}
