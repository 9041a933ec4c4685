// Stand-in for Minecraft 1.20.1 (not the game): the key of a registry or of one of its entries.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");

    public static <T> ResourceKey<net.minecraft.core.Registry<T>> createRegistryKey(ResourceLocation id) {
        return new ResourceKey<>(ROOT, id);
    }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
