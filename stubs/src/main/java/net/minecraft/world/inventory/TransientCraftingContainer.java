// Stand-in for Minecraft 1.20.1 (not the game): a crafting grid that tells its menu of each change.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class TransientCraftingContainer implements Container {
    private final List<ItemStack> items;
    private final AbstractContainerMenu menu;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        this.menu = menu;
        this.items = new ArrayList<>(Collections.nCopies(width * height, ItemStack.f_41583_));
    }

    /**
     * An index past the grid throws here, where the game returns the empty stack.
     */
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }

    @Override public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        menu.m_6199_(this);
    }

    @Override public ItemStack m_8016_(int slot) {
        ItemStack old = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        return old;
    }

    @Override public int m_6643_() { return items.size(); }
    @Override public void m_6596_() { }
}
