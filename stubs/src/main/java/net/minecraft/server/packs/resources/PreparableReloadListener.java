// Stand-in for Minecraft 1.20.1 (not the game): something the server runs over its data on each
// (re)load. Here the reload is done in one step on the calling thread.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    void reload(ResourceManager manager);
}
