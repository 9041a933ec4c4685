// Replacement for the kianisfluidhandler mod (not that mod): something that happens to a player
// who takes in an amount of fluid.
package com.zallenix.kianisfluidhandler.fluid.effect;

import net.minecraft.server.level.ServerPlayer;

public abstract class FluidEffect {
    /** Acts on the player for this many mB taken in. */
    public abstract void apply(ServerPlayer player, int amount);
}
