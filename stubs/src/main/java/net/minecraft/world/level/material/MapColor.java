// Stand-in for Minecraft 1.20.1 (not the game): a block's map colour.
package net.minecraft.world.level.material;

public final class MapColor {
    /** the colour the mod's block uses */
    public static final MapColor f_283864_ = new MapColor(0x4040FF);

    public final int col;

    private MapColor(int col) { this.col = col; }
}
