// Stand-in for Forge 1.20.1 (not the loader): tanks that can be filled and drained.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
    enum FluidAction {
        EXECUTE, SIMULATE;

        public boolean execute() { return this == EXECUTE; }
        public boolean simulate() { return this == SIMULATE; }
    }

    int getTanks();
    FluidStack getFluidInTank(int tank);
    /** Returns the amount filled (or that would be). */
    int fill(FluidStack resource, FluidAction action);
    /** Drains up to resource's amount of that fluid. */
    FluidStack drain(FluidStack resource, FluidAction action);
}
