// Stand-in for Minecraft 1.20.1 (not the game): the tooltip mode, normal here.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() { };
}
