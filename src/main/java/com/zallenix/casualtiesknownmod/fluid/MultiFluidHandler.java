/*
 * Edits fluid contents kept in an item stack's "FluidData" tag. The constructor loads a
 * FluidContainer from that tag, and fill, drain and an executing drainMixed each write the whole
 * container back before returning. fill adds one kind and drain removes from one kind. drainMixed
 * takes from all kinds in proportion to their amounts, and transferTo pairs a simulated and a real
 * drainMixed with fill on another handler.
 */
package com.zallenix.casualtiesknownmod.fluid;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class MultiFluidHandler {

    private final ItemStack stack;
    private final int capacity;

    private FluidContainer container;

    public MultiFluidHandler(ItemStack stack, int capacity) {
        this.stack = stack;
        this.capacity = capacity;
        this.container = load();
    }

    public List<InternalFluidStack> getFluids() {
        return container.getFluids();
    }

    // =========================
    // LOAD FROM ITEM NBT
    // =========================
    private FluidContainer load() {

        CompoundTag tag = stack.m_41783_();

        // Without a tag or a FluidData entry, an empty container with the given capacity is used.
        // Otherwise the saved capacity wins.
        if (tag == null || !tag.m_128441_("FluidData")) {
            return new FluidContainer(capacity);
        }

        return FluidContainerStorage.load(tag.m_128469_("FluidData"));
    }

    // =========================
    // SAVE TO ITEM NBT
    // =========================
    private void save() {

        // Replaces the whole FluidData entry, so emptied fluids also vanish from the saved data.
        CompoundTag tag = stack.m_41784_();
        tag.m_128365_("FluidData", FluidContainerStorage.save(container));
    }

    // =========================
    // FILL (NO CONVERSION)
    // =========================
    public int fill(FluidKind kind, int amount) {

        if (amount <= 0) return 0;

        int space = container.getRemainingSpace();
        if (space <= 0) return 0;

        // Capped by free space. For example, capacity 1000 holding 800 and asked for 500 adds 200
        // and returns 200.
        int toFill = Math.min(space, amount);

        // Stack pure fluids only
        for (InternalFluidStack fluid : container.getFluids()) {

            // Merges into the first stack of the same kind, so fill never creates a second stack
            // of one kind.
            if (fluid.getKind() == kind) {
                fluid.grow(toFill);
                save();
                return toFill;
            }
        }

        container.getFluids().add(new InternalFluidStack(kind, toFill));
        save();

        return toFill;
    }

    // =========================
    // DRAIN (NORMAL)
    // =========================
    public InternalFluidStack drain(FluidKind kind, int amount) {

        if (amount <= 0) return null;

        for (int i = 0; i < container.getFluids().size(); i++) {

            InternalFluidStack fluid = container.getFluids().get(i);

            if (fluid.getKind() == kind) {

                // At most what the stack holds; asking 300 from 120 returns 120. Removing the
                // emptied entry inside the loop is harmless because the method returns right
                // after.
                int removed = Math.min(amount, fluid.getAmount());

                fluid.shrink(removed);

                if (fluid.isEmpty()) {
                    container.getFluids().remove(i);
                }

                save();

                return new InternalFluidStack(kind, removed);
            }
        }

        return null;
    }

    public boolean transferTo(MultiFluidHandler target, int amount) {

        if (amount <= 0) return false;

        // how much we want to move
        List<InternalFluidStack> drained = drainMixed(amount, false);

        // The first drainMixed is a simulation that leaves contents untouched; it only checks
        // whether anything can be taken.
        if (drained.isEmpty()) return false;

        // how much target can take
        int targetSpace = target.container.getRemainingSpace();

        if (targetSpace <= 0) return false;

        // total amount available to move
        int total = drained.stream().mapToInt(InternalFluidStack::getAmount).sum();

        if (total <= 0) return false;

        // execute transfer, limited to what the target can take
        List<InternalFluidStack> moved = drainMixed(Math.min(amount, targetSpace), true);

        // The real drain is limited to the target's free space, so the fills fit. For example,
        // amount 500 with target space 200 moves 200, split over the source's kinds. Each target
        // fill saves the target's own stack.
        for (InternalFluidStack f : moved) {
            target.fill(f.getKind(), f.getAmount());
        }

        return true;
    }

    public List<InternalFluidStack> drainMixed(int amount, boolean execute) {

        List<InternalFluidStack> result = new ArrayList<>();

        List<InternalFluidStack> fluids = container.getFluids();

        if (amount <= 0 || fluids.isEmpty()) return result;

        int total = 0;
        for (InternalFluidStack f : fluids) {
            total += f.getAmount();
        }

        if (total <= 0) return result;

        int remaining = amount;

        int[] take = new int[fluids.size()];

        // proportional extraction
        for (int i = 0; i < fluids.size(); i++) {

            InternalFluidStack f = fluids.get(i);

            // Takes the floor of each kind's share of the amount, computed in float math and
            // capped at what that kind holds. With water 300 and honey 100 (total 400) and amount
            // 150, this gives 112 and 37, leaving 1.
            int t = (int) Math.floor((float) f.getAmount() / total * amount);

            t = Math.min(t, f.getAmount());

            take[i] = t;
            remaining -= t;
        }

        // distribute leftovers
        for (int i = 0; i < fluids.size() && remaining > 0; i++) {

            InternalFluidStack f = fluids.get(i);

            // Leftovers go to entries in list order, up to what each still holds, so water ends at
            // 113. If the amount exceeds the total, every entry is taken in full and the excess
            // stays in remaining.
            int can = Math.min(f.getAmount() - take[i], remaining);

            take[i] += can;
            remaining -= can;
        }

        // apply (safe reverse)
        for (int i = fluids.size() - 1; i >= 0; i--) {

            // Walking backwards keeps indices valid when an emptied entry is removed. The result
            // therefore runs in reverse container order: honey 37, then water 113.
            int t = take[i];
            if (t <= 0) continue;

            InternalFluidStack f = fluids.get(i);

            result.add(new InternalFluidStack(f.getKind(), t));

            if (execute) {
                f.shrink(t);

                if (f.isEmpty()) {
                    fluids.remove(i);
                }
            }
        }

        // Only an executing call saves; a simulation changes neither the list nor the tag.
        if (execute) {
            save();
        }

        return result;
    }
}
