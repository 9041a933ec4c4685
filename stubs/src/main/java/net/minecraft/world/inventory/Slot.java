// Stand-in for Minecraft 1.20.1 (not the game): one slot of a menu, over a container slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;

    /** The position on screen (x, y) is not kept: the stand-in draws no slots. */
    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    /** mayPlace */
    public boolean m_5857_(ItemStack stack) { return true; }
    /** mayPickup */
    public boolean m_8010_(Player player) { return true; }
    /** hasItem */
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    /** getItem */
    public ItemStack m_7993_() { return container.m_8020_(slot); }
    /** set */
    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }
    /** setChanged */
    public void m_6654_() { container.m_6596_(); }

    public int getMaxStackSize(ItemStack stack) { return stack.getMaxStackSize(); }

    /** Takes up to amount from the slot. */
    public ItemStack remove(int amount) {
        ItemStack held = m_7993_();
        ItemStack taken = held.split(amount);
        m_5852_(held.m_41619_() ? ItemStack.f_41583_ : held);
        return taken;
    }
}
