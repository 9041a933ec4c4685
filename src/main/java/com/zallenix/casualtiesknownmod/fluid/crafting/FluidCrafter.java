/*
 * Runs at most one fluid recipe per call against a multi-fluid store and an optional item stack.
 * It scans the loaded recipe map and tests the first item ingredient, then every fluid input. Only
 * after all tests pass does it drain the inputs, shrink the stack and fill the outputs, returning
 * whether any recipe ran.
 */
package com.zallenix.casualtiesknownmod.fluid.crafting;

import com.zallenix.kianisfluidhandler.fluid.MultiFluidHandler;

import net.minecraft.world.item.ItemStack;

public class FluidCrafter {

    public static boolean craft(MultiFluidHandler fluidHandler, ItemStack itemInput) {
        // Iteration follows HashMap order, so when two recipes match the same inputs, which one
        // runs is not fixed by file or id order; the first match returns at once.
        for (FluidCraftingRecipe recipe : FluidCraftingDataLoader.RECIPES.values()) {
            // Check item ingredient if present
            if (!recipe.getItemInputs().isEmpty()) {
                // Only the first item ingredient is matched and consumed. An ingredient with
                // neither item nor tag leaves itemMatches false, so that recipe never runs.
                FluidCraftingRecipe.ItemIngredient itemIng = recipe.getItemInputs().get(0);
                boolean itemMatches = false;
                if (itemIng.item != null) {
                    itemMatches = !itemInput.m_41619_() && itemInput.m_41720_() == itemIng.item && itemInput.m_41613_() >= itemIng.amount;
                } else if (itemIng.tag != null) {
                    itemMatches = !itemInput.m_41619_() && itemInput.m_204117_(itemIng.tag) && itemInput.m_41613_() >= itemIng.amount;
                }
                if (!itemMatches) continue;
            } else {
                // Recipes without an item input only run when no item is given
                if (!itemInput.m_41619_()) continue;
            }

            // Every fluid input is checked before any is drained, so a recipe that fails partway
            // leaves the handler untouched. Example: 250 mB needed and 300 held passes, and the
            // drain below leaves 50.
            boolean canCraft = true;

            // Check fluid inputs
            for (FluidCraftingRecipe.FluidIngredient fluidIng : recipe.getFluidInputs()) {
                if (fluidHandler.getAmount(fluidIng.fluid) < fluidIng.amount) {
                    canCraft = false;
                    break;
                }
            }
            if (!canCraft) continue;

            // Consume fluids
            for (FluidCraftingRecipe.FluidIngredient fluidIng : recipe.getFluidInputs()) {
                fluidHandler.drain(fluidIng.fluid, fluidIng.amount);
            }

            // Consume item
            if (!recipe.getItemInputs().isEmpty()) {
                itemInput.m_41774_(recipe.getItemInputs().get(0).amount);
            }

            // Output fluids to MultiFluidHandler
            for (FluidCraftingRecipe.FluidOutput out : recipe.getFluidOutputs()) {
                fluidHandler.fill(out.fluid, out.amount);
            }

            return true; // Crafting successful
        }

        return false; // No recipe crafted
    }
}
