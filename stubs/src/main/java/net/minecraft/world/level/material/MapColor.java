// Stand-in for Minecraft 1.20.1 (not the game): a block's map colour.
package net.minecraft.world.level.material;

public final class MapColor {
    /** the colour the mod's block uses */
    public static final MapColor f_283864_ = new MapColor();

    private MapColor() { }
}
