// Stand-in for Minecraft 1.20.1 (not the game): the kinds of click in a menu that the mod handles.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE
}
