// Stand-in for Minecraft 1.20.1 (not the game): on each (re)load, binds the tags of one registry
// from data/<namespace>/tags/<folder>/*.json, each file's "values" list of ids.
package net.minecraft.tags;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

public class TagLoader<T> extends SimpleJsonResourceReloadListener {
    private final ResourceKey<? extends Registry<T>> registry;

    public TagLoader(ResourceKey<? extends Registry<T>> registry, String folder) {
        super(new Gson(), "tags/" + folder);
        this.registry = registry;
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> objects, ResourceManager manager, ProfilerFiller profiler) {
        objects.forEach((id, json) -> {
            Set<ResourceLocation> members = new HashSet<>();
            // Unlike the game, each entry must be a plain id: "#" tag references and {"id"}
            // objects are not resolved, and "replace" is ignored.
            json.getAsJsonObject().getAsJsonArray("values").forEach(value -> members.add(new ResourceLocation(value.getAsString())));
            TagKey.bind(TagKey.m_203882_(registry, id), members);
        });
    }
}
