// Stand-in for Minecraft 1.20.1 (not the game): a world, on the client or the server side.
package net.minecraft.world.level;

public class Level {
    /** isClientSide */
    public final boolean f_46443_;

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }
}
