/*
 * JEI plugin, found through the @JeiPlugin annotation, that registers the fluid crafting category
 * and fills it with the recipes the data loader holds at registration time.
 */
package com.zallenix.casualtiesknownmod.fluid.jei;

import com.zallenix.casualtiesknownmod.fluid.crafting.FluidCraftingDataLoader;
import com.zallenix.casualtiesknownmod.fluid.crafting.FluidCraftingRecipe;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

@JeiPlugin
public class FluidCraftingJeiPlugin implements IModPlugin {

    /**
     * Unique id JEI uses to tell this plugin apart from others.
     */
    public static final ResourceLocation PLUGIN_ID =
            new ResourceLocation("casualtiesknownmod", "fluid_crafting");

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new FluidCraftingRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Copies the map's values at the moment JEI asks, so the list holds whatever data was
        // loaded by then and is empty if no reload has run yet.
        List<FluidCraftingRecipe> recipes = new ArrayList<>(FluidCraftingDataLoader.RECIPES.values());
        System.out.println("[JEI] Registering " + recipes.size() + " fluid crafting recipes");
        registration.addRecipes(FluidCraftingRecipeCategory.RECIPE_TYPE, recipes);
    }
}
