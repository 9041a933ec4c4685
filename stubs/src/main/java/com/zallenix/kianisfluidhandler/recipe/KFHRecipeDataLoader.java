// Replacement for the kianisfluidhandler mod (not that mod): loads the fluid crafting recipes from
// data/<namespace>/kfh_recipes/*.json on each data reload, skipping bad files.
package com.zallenix.kianisfluidhandler.recipe;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A recipe file: {"heat": "none"|"heated" (default none), "inputs": [...], "outputs": [...]}.
 * An input names exactly one of "fluid", "fluid_tag", "item", "item_tag"; an output one of
 * "fluid", "item". Each has "count" (mB or items, default 1) and may have "nbt", an object of
 * string and int values.
 */
public class KFHRecipeDataLoader extends SimpleJsonResourceReloadListener {
    public static final String FOLDER = "kfh_recipes";
    public static final Map<ResourceLocation, KFHRecipe> RECIPES = new LinkedHashMap<>();
    public static List<KFHRecipe> SORTED = List.of();

    public KFHRecipeDataLoader() {
        super(new Gson(), FOLDER);
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> files, ResourceManager manager, ProfilerFiller profiler) {
        Map<ResourceLocation, KFHRecipe> loaded = new LinkedHashMap<>();
        files.keySet().stream().sorted().forEach(id -> {
            try {
                loaded.put(id, parse(id, files.get(id)));
            } catch (RuntimeException e) {
                System.err.println("[kianisfluidhandler] Skipping recipe " + id + ": " + e.getMessage());
            }
        });
        RECIPES.clear();
        RECIPES.putAll(loaded);
        SORTED = loaded.values().stream().sorted(Comparator.comparingInt((KFHRecipe r) -> -r.inputs.size())
                .thenComparing(r -> r.id)).toList();
    }

    public static KFHRecipe parse(ResourceLocation id, JsonElement json) {
        if (json == null || !json.isJsonObject()) throw new JsonSyntaxException("expected a JSON object");
        JsonObject obj = json.getAsJsonObject();
        String heatName = obj.has("heat") ? GsonHelper.m_13906_(obj, "heat").toUpperCase(Locale.ROOT) : "NONE";
        if (!heatName.equals("NONE") && !heatName.equals("HEATED")) throw new JsonSyntaxException("unknown heat " + heatName);
        RecipeCompliantBlock.HeatRequirement heat = RecipeCompliantBlock.HeatRequirement.valueOf(heatName);
        List<KFHRecipe.Ingredient> inputs = new ArrayList<>();
        for (JsonObject in : objects(obj, "inputs")) inputs.add(parseInput(in));
        List<KFHRecipe.Output> outputs = new ArrayList<>();
        for (JsonObject out : objects(obj, "outputs")) outputs.add(parseOutput(out));
        return new KFHRecipe(id, heat, inputs, outputs);
    }

    private static KFHRecipe.Ingredient parseInput(JsonObject in) {
        requireOne(in, "fluid", "fluid_tag", "item", "item_tag");
        TagKey<Fluid> fluidTag = in.has("fluid_tag") ? TagKey.m_203882_(Registries.FLUID, id(in, "fluid_tag")) : null;
        TagKey<Item> itemTag = in.has("item_tag") ? TagKey.m_203882_(Registries.f_256913_, id(in, "item_tag")) : null;
        return new KFHRecipe.Ingredient(in.has("fluid") ? fluid(in) : null, fluidTag,
                in.has("item") ? item(in) : null, itemTag, count(in), nbt(in));
    }

    private static KFHRecipe.Output parseOutput(JsonObject out) {
        requireOne(out, "fluid", "item");
        return new KFHRecipe.Output(out.has("fluid") ? fluid(out) : null, out.has("item") ? item(out) : null,
                count(out), nbt(out));
    }

    private static List<JsonObject> objects(JsonObject obj, String key) {
        JsonArray array = GsonHelper.m_13832_(obj, key, null);
        if (array == null || array.isEmpty()) throw new JsonSyntaxException("\"" + key + "\" must be a non-empty array");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (!e.isJsonObject()) throw new JsonSyntaxException("each of \"" + key + "\" must be an object");
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static void requireOne(JsonObject obj, String... keys) {
        int found = 0;
        for (String key : keys) if (obj.has(key)) found++;
        if (found != 1) throw new JsonSyntaxException("expected exactly one of " + String.join(", ", keys) + " in " + obj);
    }

    private static int count(JsonObject obj) {
        int count = GsonHelper.m_13824_(obj, "count", 1);
        if (count <= 0) throw new JsonSyntaxException("count must be positive, was " + count);
        return count;
    }

    private static ResourceLocation id(JsonObject obj, String key) {
        String s = GsonHelper.m_13906_(obj, key);
        if (!s.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) throw new JsonSyntaxException("bad id \"" + s + "\"");
        return new ResourceLocation(s);
    }

    private static Fluid fluid(JsonObject obj) {
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(id(obj, "fluid"));
        if (fluid == null) throw new JsonSyntaxException("unknown fluid " + obj.get("fluid"));
        return fluid;
    }

    private static Item item(JsonObject obj) {
        Item item = ForgeRegistries.ITEMS.getValue(id(obj, "item"));
        if (item == null || item == Items.AIR) throw new JsonSyntaxException("unknown item " + obj.get("item"));
        return item;
    }

    private static CompoundTag nbt(JsonObject obj) {
        if (!obj.has("nbt")) return null;
        if (!obj.get("nbt").isJsonObject()) throw new JsonSyntaxException("\"nbt\" must be an object");
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> e : obj.getAsJsonObject("nbt").entrySet()) {
            JsonPrimitive p = e.getValue().isJsonPrimitive() ? e.getValue().getAsJsonPrimitive() : null;
            if (p != null && p.isString()) {
                tag.m_128359_(e.getKey(), p.getAsString());
            } else if (p != null && p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())
                    && Math.abs(p.getAsDouble()) <= Integer.MAX_VALUE) {
                tag.m_128405_(e.getKey(), p.getAsInt());
            } else {
                throw new JsonSyntaxException("nbt value " + e.getKey() + " must be a string or an int");
            }
        }
        return tag;
    }
}
