// Stand-in for Minecraft 1.20.1 (not the game): a menu's slots, the stack on the cursor, and the
// plain click rules (pick up, place, merge, swap, shift-click).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /** slots */
    public final List<Slot> f_38839_ = new ArrayList<>();
    /** containerId */
    public final int f_38840_;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;
    private int stateId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    /** slotsChanged */
    public void m_6199_(Container container) { }

    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** setCarried */
    public void m_142503_(ItemStack stack) { carried = stack; }
    /** getCarried */
    public ItemStack m_142621_() { return carried; }

    /** incrementStateId */
    public int m_182424_() {
        stateId = stateId + 1 & 32767;
        return stateId;
    }

    /** clicked(slot, button, type, player): the left button's rules, whichever button. */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // A click outside the slots does nothing here, where the game drops the carried stack when
        // the click lands outside the window.
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            // Runs quickMoveStack once; the game repeats it while it hands back a stack of the
            // item still in that slot.
            m_7648_(player, slotId);
            return;
        }
        if (clickType != ClickType.PICKUP) return;
        ItemStack held = slot.m_7993_();
        if (carried.m_41619_()) {
            if (!held.m_41619_() && slot.m_8010_(player))
                carried = slot.remove(held.m_41613_());
        } else if (slot.m_5857_(carried)) {
            if (held.m_41619_()) {
                int put = Math.min(carried.m_41613_(), slot.getMaxStackSize(carried));
                slot.m_5852_(carried.split(put));
            } else if (held.isSameItemSameTags(carried)) {
                int put = Math.min(carried.m_41613_(), slot.getMaxStackSize(held) - held.m_41613_());
                held.grow(put);
                carried.m_41774_(put);
                slot.m_5852_(held);
            } else if (slot.m_8010_(player) && carried.m_41613_() <= slot.getMaxStackSize(carried)) {
                ItemStack old = held;
                slot.m_5852_(carried);
                carried = old;
            }
        }
    }

    /** moveItemStackTo(stack, from, to, reverse): merges, then fills empty slots; true if any moved. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack held = slot.m_7993_();
                if (pass == 0 && !held.m_41619_() && held.isSameItemSameTags(stack)) {
                    int put = Math.min(stack.m_41613_(), slot.getMaxStackSize(held) - held.m_41613_());
                    if (put <= 0) continue;
                    held.grow(put);
                    stack.m_41774_(put);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && held.m_41619_() && slot.m_5857_(stack)) {
                    // The game stops after filling one empty slot; this stub goes on to the next
                    // empty slots while some of the stack is left.
                    slot.m_5852_(stack.split(Math.min(stack.m_41613_(), slot.getMaxStackSize(stack))));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** removed: the stack on the cursor goes back to the player. */
    public void m_6877_(Player player) {
        if (!carried.m_41619_()) giveBack(player, carried);
        carried = ItemStack.f_41583_;
    }

    /** clearContainer: each stack goes back to the player's inventory, or is dropped. */
    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) giveBack(player, container.m_8016_(i));
    }

    private static void giveBack(Player player, ItemStack stack) {
        if (stack.m_41619_()) return;
        if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
    }
}
