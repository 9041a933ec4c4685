// Replacement for the kianisfluidhandler mod (not that mod): several fluids kept together in one
// item stack's NBT ("FluidData"), with filling, draining, proportional mixed draining and transfer.
package com.zallenix.kianisfluidhandler.fluid;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class MultiFluidHandler {
    public static final String DATA_KEY = "FluidData";
    /** The list of fluids inside DATA_KEY, beside its "Capacity". */
    private static final String LIST_KEY = "Contents";

    private final ItemStack stack;
    private final int capacity;

    public MultiFluidHandler(ItemStack stack, int capacity) {
        this.stack = stack;
        this.capacity = capacity;
    }

    /** A fresh copy of the stored fluids, in stored order. */
    public List<InternalFluidStack> getFluids() {
        return read();
    }

    /** The total of this fluid, whatever its NBT. */
    public int getAmount(Fluid fluid) {
        int total = 0;
        for (InternalFluidStack s : read()) {
            if (s.getFluid() == fluid) total += s.getAmount();
        }
        return total;
    }

    public int getAmountStored() {
        return total(read());
    }

    public int getRemainingSpace() {
        return Math.max(0, capacity - getAmountStored());
    }

    public int fill(Fluid fluid, int amount) {
        return fill(fluid, null, amount);
    }

    public int fill(FluidStack stack) {
        if (stack == null || stack.isEmpty()) return 0;
        return fill(stack.getFluid(), stack.getTag(), stack.getAmount());
    }

    /** Adds up to amount, joining a stored stack of the same fluid and NBT; returns what went in. */
    public int fill(Fluid fluid, CompoundTag tag, int amount) {
        if (fluid == null || amount <= 0) return 0;
        List<InternalFluidStack> fluids = read();
        int accepted = Math.min(amount, Math.max(0, capacity - total(fluids)));
        if (accepted <= 0) return 0;
        InternalFluidStack existing = find(fluids, fluid, tag);
        if (existing != null) existing.setAmount(existing.getAmount() + accepted);
        else fluids.add(new InternalFluidStack(fluid, accepted, tag));
        write(fluids);
        return accepted;
    }

    /**
     * Takes up to amount of this fluid, from its stored stacks in order whatever their NBT. The
     * result carries the NBT of the first stack taken from; null when nothing was taken.
     */
    public InternalFluidStack drain(Fluid fluid, int amount) {
        if (amount <= 0) return null;
        List<InternalFluidStack> fluids = read();
        int taken = 0;
        CompoundTag tag = null;
        for (InternalFluidStack s : fluids) {
            if (s.getFluid() != fluid || taken >= amount) continue;
            int take = Math.min(amount - taken, s.getAmount());
            if (taken == 0) tag = s.getTag();
            s.setAmount(s.getAmount() - take);
            taken += take;
        }
        if (taken <= 0) return null;
        write(fluids);
        return new InternalFluidStack(fluid, taken, tag);
    }

    /** Takes up to amount of the fluid with exactly this NBT; null when there is none. */
    public InternalFluidStack drainExact(Fluid fluid, CompoundTag tag, int amount, boolean execute) {
        if (amount <= 0) return null;
        List<InternalFluidStack> fluids = read();
        InternalFluidStack s = find(fluids, fluid, tag);
        if (s == null) return null;
        int take = Math.min(amount, s.getAmount());
        InternalFluidStack result = s.copyWithAmount(take);
        if (execute) {
            s.setAmount(s.getAmount() - take);
            write(fluids);
        }
        return result;
    }

    /**
     * Takes up to amount from all fluids in proportion to their share (rounded down), then hands
     * the leftover mB out one at a time in stored order. With execute false nothing changes.
     */
    public List<InternalFluidStack> drainMixed(int amount, boolean execute) {
        List<InternalFluidStack> fluids = read();
        int stored = total(fluids);
        int toTake = Math.min(amount, stored);
        List<InternalFluidStack> result = new ArrayList<>();
        if (toTake <= 0) return result;
        int[] shares = new int[fluids.size()];
        int given = 0;
        for (int i = 0; i < shares.length; i++) {
            shares[i] = (int) ((long) fluids.get(i).getAmount() * toTake / stored);
            given += shares[i];
        }
        while (given < toTake) {
            for (int i = 0; i < shares.length && given < toTake; i++) {
                if (shares[i] < fluids.get(i).getAmount()) {
                    shares[i]++;
                    given++;
                }
            }
        }
        for (int i = 0; i < shares.length; i++) {
            if (shares[i] <= 0) continue;
            InternalFluidStack s = fluids.get(i);
            result.add(s.copyWithAmount(shares[i]));
            s.setAmount(s.getAmount() - shares[i]);
        }
        if (execute) write(fluids);
        return result;
    }

    /** Moves up to amount, in proportion, limited by the target's free space; returns the amount moved. */
    public int transferTo(MultiFluidHandler target, int amount) {
        if (target == null || target == this) return 0;
        int n = Math.min(amount, target.getRemainingSpace());
        int moved = 0;
        for (InternalFluidStack s : drainMixed(n, true)) {
            int in = target.fill(s.getFluid(), s.getTag(), s.getAmount());
            moved += in;
            // Anything the target refused goes back where it came from.
            if (in < s.getAmount()) fill(s.getFluid(), s.getTag(), s.getAmount() - in);
        }
        return moved;
    }

    private List<InternalFluidStack> read() {
        List<InternalFluidStack> out = new ArrayList<>();
        CompoundTag root = stack.m_41783_();
        if (root == null || !root.m_128441_(DATA_KEY)) return out;
        ListTag list = root.m_128469_(DATA_KEY).m_128437_(LIST_KEY, 10);
        for (int i = 0; i < list.size(); i++) {
            InternalFluidStack s = InternalFluidStack.load(list.m_128728_(i));
            if (s != null) out.add(s);
        }
        return out;
    }

    private void write(List<InternalFluidStack> fluids) {
        ListTag list = new ListTag();
        for (InternalFluidStack s : fluids) if (s.getAmount() > 0) list.add(s.save());
        CompoundTag data = stack.m_41784_().m_128469_(DATA_KEY);
        data.m_128405_("Capacity", capacity);
        data.m_128365_(LIST_KEY, list);
        stack.m_41784_().m_128365_(DATA_KEY, data);
    }

    private static InternalFluidStack find(List<InternalFluidStack> fluids, Fluid fluid, CompoundTag tag) {
        for (InternalFluidStack s : fluids) if (s.matches(fluid, tag)) return s;
        return null;
    }

    private static int total(List<InternalFluidStack> fluids) {
        return fluids.stream().mapToInt(InternalFluidStack::getAmount).sum();
    }
}
