// Stand-in for Minecraft 1.20.1 (not the game): numbered item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    /** getItem */
    ItemStack m_8020_(int slot);
    /** setItem */
    void m_6836_(int slot, ItemStack stack);
    /** removeItemNoUpdate: takes the whole stack out without telling anyone */
    ItemStack m_8016_(int slot);
    /** getContainerSize */
    int m_6643_();
    /** setChanged */
    void m_6596_();
}
