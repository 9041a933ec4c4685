// Stand-in for Minecraft 1.20.1 (not the game): the server's data files.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /** listResources(folder, filter): files under data/<namespace>/<folder>/, by "namespace:folder/.../file". */
    Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter);
}
