// Stand-in for Forge 1.20.1 (not the loader): makes the mod's network channels.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
                                                 Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        // Keeps no record of channel names, so a repeated name is accepted here; Forge refuses a
        // channel name that is already registered.
        return new SimpleChannel(name, version, clientAccepts, serverAccepts);
    }

    private NetworkRegistry() { }
}
