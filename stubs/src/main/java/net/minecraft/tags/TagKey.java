// Stand-in for Minecraft 1.20.1 (not the game): a named tag of a registry. Its members are bound by
// the stand-in server from data/<namespace>/tags/<items|fluids>/*.json.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new HashMap<>();

    /** create(registry key, id) */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) {
        return new TagKey<>(registry, id);
    }

    public static void bind(TagKey<?> tag, Set<ResourceLocation> members) {
        MEMBERS.put(tag, new HashSet<>(members));
    }

    public boolean contains(ResourceLocation id) {
        return id != null && MEMBERS.getOrDefault(this, Set.of()).contains(id);
    }
}
