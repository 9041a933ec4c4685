// Stand-in for Minecraft 1.20.1 (not the game): a block in the world (no properties here).
package net.minecraft.world.level.block.state;

public final class BlockState { }
