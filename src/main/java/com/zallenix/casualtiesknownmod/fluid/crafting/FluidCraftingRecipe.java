/*
 * An immutable holder for one fluid crafting recipe. It keeps three lists of small value classes,
 * for fluid inputs, item inputs and fluid outputs, and each entry pairs what is used or made with
 * an amount.
 */
package com.zallenix.casualtiesknownmod.fluid.crafting;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;

/**
 * One recipe loaded by FluidCraftingDataLoader: fluid inputs, item inputs (by item or by tag) and
 * fluid outputs.
 */
public class FluidCraftingRecipe {

    public static class FluidIngredient {
        public final Fluid fluid;
        public final int amount;

        public FluidIngredient(Fluid fluid, int amount) {
            this.fluid = fluid;
            this.amount = amount;
        }
    }

    public static class ItemIngredient {
        public final Item item;
        public final TagKey<Item> tag;
        public final int amount;

        /**
         * Both an item and a tag are stored, and nothing here checks which one is set, so code
         * reading a recipe must handle either being null.
         */
        public ItemIngredient(Item item, TagKey<Item> tag, int amount) {
            this.item = item;
            this.tag = tag;
            this.amount = amount;
        }
    }

    public static class FluidOutput {
        public final Fluid fluid;
        public final int amount;

        public FluidOutput(Fluid fluid, int amount) {
            this.fluid = fluid;
            this.amount = amount;
        }
    }

    private final List<FluidIngredient> fluidInputs;
    private final List<ItemIngredient> itemInputs;
    private final List<FluidOutput> fluidOutputs;

    /**
     * The lists are kept as passed and the getters return the same objects, so a caller that
     * changes one changes the recipe.
     */
    public FluidCraftingRecipe(List<FluidIngredient> fluidInputs, List<ItemIngredient> itemInputs,
                               List<FluidOutput> fluidOutputs) {
        this.fluidInputs = fluidInputs;
        this.itemInputs = itemInputs;
        this.fluidOutputs = fluidOutputs;
    }

    public List<FluidIngredient> getFluidInputs() { return fluidInputs; }
    public List<ItemIngredient> getItemInputs() { return itemInputs; }
    public List<FluidOutput> getFluidOutputs() { return fluidOutputs; }
}
