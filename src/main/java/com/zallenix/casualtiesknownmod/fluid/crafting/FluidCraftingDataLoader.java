/*
 * Loads fluid recipes from JSON files in the fluid_recipes data directory into a shared static map
 * that the crafter and the JEI plugin read. On each reload the map is cleared. Each file is then
 * parsed on its own into fluid inputs, item inputs and fluid outputs and stored under that file's
 * resource location. Entries that cannot be resolved are logged and dropped one by one, while an
 * exception discards only the recipe of that one file.
 */
package com.zallenix.casualtiesknownmod.fluid.crafting;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidCraftingDataLoader extends SimpleJsonResourceReloadListener {

    private static final Gson GSON = new Gson();

    /**
     * Keyed by each JSON file's resource location; emptied and refilled on every reload, so
     * readers see only recipes from the latest data.
     */
    public static final Map<ResourceLocation, FluidCraftingRecipe> RECIPES = new HashMap<>();

    public FluidCraftingDataLoader() {
        // The second argument names the data directory scanned for recipe JSON.
        super(GSON, "fluid_recipes");
    }

    protected void apply(
            Map<ResourceLocation, JsonElement> objects,
            ResourceManager manager,
            ProfilerFiller profiler
    ) {
        // Clearing first stops recipes removed from the data from surviving a reload.
        RECIPES.clear();

        for (Map.Entry<ResourceLocation, JsonElement> entry : objects.entrySet()) {
            // The per-file try means a malformed file loses only its own recipe. This includes an
            // invalid id string that makes ResourceLocation.parse throw.
            try {
                JsonObject json = entry.getValue().getAsJsonObject();

                /* ---------- Fluid Inputs ---------- */
                List<FluidCraftingRecipe.FluidIngredient> fluidInputs = new ArrayList<>();
                // A missing array falls back to an empty one, so a recipe may omit any of the
                // three sections.
                JsonArray fluidInputArray = GsonHelper.m_13832_(json, "fluid_inputs", new JsonArray());
                for (JsonElement elem : fluidInputArray) {
                    JsonObject obj = elem.getAsJsonObject();
                    ResourceLocation fluidId = ResourceLocation.parse(GsonHelper.m_13906_(obj, "fluid"));
                    Fluid fluid = ForgeRegistries.FLUIDS.getValue(fluidId);
                    // An unknown fluid skips only this ingredient; the recipe still loads without
                    // it and so needs less than the file lists.
                    if (fluid == null) {
                        System.err.println("[FluidCrafting] Unknown fluid: " + fluidId);
                        continue;
                    }
                    int amount = GsonHelper.m_13927_(obj, "amount");
                    fluidInputs.add(new FluidCraftingRecipe.FluidIngredient(fluid, amount));
                }

                /* ---------- Item Inputs ---------- */
                List<FluidCraftingRecipe.ItemIngredient> itemInputs = new ArrayList<>();
                JsonArray itemInputArray = GsonHelper.m_13832_(json, "item_inputs", new JsonArray());
                for (JsonElement elem : itemInputArray) {
                    JsonObject obj = elem.getAsJsonObject();
                    // Item amount defaults to 1 when absent, while fluid amounts are read with no
                    // default.
                    int amount = GsonHelper.m_13824_(obj, "amount", 1);

                    // Check if 'item' or 'tag' exists
                    if (obj.has("item")) {
                        ResourceLocation itemId = ResourceLocation.parse(GsonHelper.m_13906_(obj, "item"));
                        Item item = ForgeRegistries.ITEMS.getValue(itemId);
                        if (item == null) {
                            System.err.println("[FluidCrafting] Unknown item: " + itemId);
                            continue;
                        }
                        itemInputs.add(new FluidCraftingRecipe.ItemIngredient(item, null, amount));
                    } else if (obj.has("tag")) {
                        ResourceLocation tagId = ResourceLocation.parse(GsonHelper.m_13906_(obj, "tag"));
                        // The tag key is built straight from the id and is not checked against any
                        // registry here.
                        TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, tagId);
                        itemInputs.add(new FluidCraftingRecipe.ItemIngredient(null, tag, amount));
                    } else {
                        // Such an entry is logged and dropped, and the recipe still loads without
                        // it.
                        System.err.println("[FluidCrafting] Item input must have either 'item' or 'tag'");
                    }
                }

                /* ---------- Fluid Outputs ---------- */
                List<FluidCraftingRecipe.FluidOutput> fluidOutputs = new ArrayList<>();
                JsonArray fluidOutputArray = GsonHelper.m_13832_(json, "fluid_outputs", new JsonArray());
                for (JsonElement elem : fluidOutputArray) {
                    JsonObject obj = elem.getAsJsonObject();
                    ResourceLocation fluidId = ResourceLocation.parse(GsonHelper.m_13906_(obj, "fluid"));
                    Fluid fluid = ForgeRegistries.FLUIDS.getValue(fluidId);
                    if (fluid == null) {
                        System.err.println("[FluidCrafting] Unknown output fluid: " + fluidId);
                        continue;
                    }
                    int amount = GsonHelper.m_13927_(obj, "amount");
                    fluidOutputs.add(new FluidCraftingRecipe.FluidOutput(fluid, amount));
                }

                /* ---------- Build Recipe ---------- */
                FluidCraftingRecipe recipe = new FluidCraftingRecipe(fluidInputs, itemInputs, fluidOutputs);
                RECIPES.put(entry.getKey(), recipe);

                System.out.println("[FluidCrafting] Loaded recipe: " + entry.getKey());

            } catch (Exception e) {
                System.err.println("[FluidCrafting] Failed loading recipe: " + entry.getKey());
                e.printStackTrace();
            }
        }
    }

    /**
     * The overridden reload hook forwards to apply, keeping the parsing in one named method.
     */
    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> objects, ResourceManager manager, ProfilerFiller profiler) {
        apply(objects, manager, profiler);
    }
}
