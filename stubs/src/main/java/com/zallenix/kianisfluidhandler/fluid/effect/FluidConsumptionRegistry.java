// Replacement for the kianisfluidhandler mod (not that mod): the effects bound to each fluid (with
// optional NBT) per way of taking it in ("inject", or drinking by default), and fluid names.
package com.zallenix.kianisfluidhandler.fluid.effect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public final class FluidConsumptionRegistry {
    /** The method a null method name stands for. */
    public static final String DRINK = "drink";

    private record Key(Fluid fluid, CompoundTag tag, String method) { }

    private static final Map<Key, List<FluidEffect>> DEFINITIONS = new HashMap<>();

    private FluidConsumptionRegistry() { }

    /** Binds one more effect to this fluid, tag (null = any) and method (null = drinking). */
    public static void register(Fluid fluid, CompoundTag tag, String method, FluidEffect effect) {
        if (fluid == null || effect == null) throw new IllegalArgumentException("fluid and effect are required");
        DEFINITIONS.computeIfAbsent(key(fluid, tag, method), k -> new ArrayList<>()).add(effect);
    }

    public static boolean hasDefinition(Fluid fluid, CompoundTag tag, String method) {
        return find(fluid, tag, method) != null;
    }

    public static void consume(ServerPlayer player, Fluid fluid, CompoundTag tag, int amount) {
        consume(player, fluid, tag, amount, null);
    }

    /** Runs every effect bound to the fluid and method; the exact tag wins over a null-tag one. */
    public static void consume(ServerPlayer player, Fluid fluid, CompoundTag tag, int amount, String method) {
        List<FluidEffect> effects = find(fluid, tag, method);
        if (effects != null) for (FluidEffect effect : List.copyOf(effects)) effect.apply(player, amount);
    }

    /** The fluid's registry path in title case, e.g. "apple_juice" gives "Apple Juice". */
    public static String getDisplayName(Fluid fluid, CompoundTag tag) {
        ResourceLocation id = fluid == null ? null : ForgeRegistries.FLUIDS.getKey(fluid);
        if (id == null) return "Unknown";
        StringBuilder out = new StringBuilder();
        for (String word : id.getPath().split("[_/]")) {
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.length() == 0 ? "Unknown" : out.toString();
    }

    private static List<FluidEffect> find(Fluid fluid, CompoundTag tag, String method) {
        List<FluidEffect> exact = DEFINITIONS.get(key(fluid, tag, method));
        return exact != null ? exact : DEFINITIONS.get(key(fluid, null, method));
    }

    private static Key key(Fluid fluid, CompoundTag tag, String method) {
        CompoundTag t = tag == null || tag.m_128431_().isEmpty() ? null : tag.m_6426_();
        return new Key(fluid, t, method == null ? DRINK : method);
    }
}
