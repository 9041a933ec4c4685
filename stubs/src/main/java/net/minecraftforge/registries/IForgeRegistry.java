// Stand-in for Forge 1.20.1 (not the loader): a registry of one kind of entry, by id.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    V getValue(ResourceLocation id);
    ResourceLocation getKey(V value);
    Set<Map.Entry<ResourceLocation, V>> getEntries();
    void register(ResourceLocation id, V value);
}
