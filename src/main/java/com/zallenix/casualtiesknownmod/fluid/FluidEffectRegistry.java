/*
 * Static map from fluid kind to drink effect. Registering a kind again replaces its effect, and
 * get returns null for unregistered kinds.
 */
package com.zallenix.casualtiesknownmod.fluid;

import java.util.HashMap;
import java.util.Map;

public class FluidEffectRegistry {

    private static final Map<FluidKind, FluidEffect> MAP = new HashMap<>();

    public static void register(FluidKind kind, FluidEffect effect) {
        MAP.put(kind, effect);
    }

    public static FluidEffect get(FluidKind kind) {
        return MAP.get(kind);
    }

}
