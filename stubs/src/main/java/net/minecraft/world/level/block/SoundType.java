// Stand-in for Minecraft 1.20.1 (not the game): a block's sounds.
package net.minecraft.world.level.block;

public final class SoundType {
    /** GLASS */
    public static final SoundType f_56744_ = new SoundType();

    private SoundType() { }
}
