// Stand-in for Minecraft 1.20.1 (not the game): 36 main slots (0-8 the hotbar), 4 armour slots
// (36-39) and the off hand (40).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int SLOT_OFFHAND = 40;

    /** items: the 36 main slots */
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    private final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    private final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    /** selected hotbar slot */
    public int f_35977_;

    private List<ItemStack> listOf(int slot) { return slot < 36 ? f_35974_ : slot < 40 ? armor : offhand; }
    private int indexOf(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }

    @Override public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < m_6643_() ? listOf(slot).get(indexOf(slot)) : ItemStack.f_41583_;
    }
    /**
     * Slots from 41 up land in the off hand here; the game ignores them.
     */
    @Override public void m_6836_(int slot, ItemStack stack) { listOf(slot).set(indexOf(slot), stack); }
    @Override public ItemStack m_8016_(int slot) {
        ItemStack old = m_8020_(slot);
        m_6836_(slot, ItemStack.f_41583_);
        return old;
    }
    @Override public int m_6643_() { return 41; }
    @Override public void m_6596_() { }

    /** add: merges into like stacks, then empty main slots; true when all of it fitted. */
    public boolean m_36054_(ItemStack stack) {
        // Unlike the game, selected and off-hand slots get no priority, and one empty slot takes
        // the whole rest, uncapped by stack size.
        for (ItemStack s : f_35974_) {
            if (stack.m_41619_()) break;
            if (!s.m_41619_() && s.isSameItemSameTags(stack)) {
                int move = Math.min(stack.m_41613_(), s.getMaxStackSize() - s.m_41613_());
                s.grow(move);
                stack.m_41774_(move);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41777_());
                stack.setCount(0);
            }
        }
        return stack.m_41619_();
    }
}
