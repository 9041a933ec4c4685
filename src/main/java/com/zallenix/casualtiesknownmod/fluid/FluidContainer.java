/*
 * A fixed capacity plus a list of fluid stacks; the stored total and the free space are summed
 * from the list on every call.
 */
package com.zallenix.casualtiesknownmod.fluid;

import java.util.ArrayList;
import java.util.List;

public class FluidContainer {

    private final int capacity;

    private final List<InternalFluidStack> fluids = new ArrayList<>();

    public FluidContainer(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Returns the live list. MultiFluidHandler and FluidContainerStorage add, change and remove
     * entries directly through it.
     */
    public List<InternalFluidStack> getFluids() {
        return fluids;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getAmountStored() {
        int total = 0;
        for (InternalFluidStack fluid : fluids) {
            total += fluid.getAmount();
        }
        return total;
    }

    public int getRemainingSpace() {
        return capacity - getAmountStored();
    }
}
