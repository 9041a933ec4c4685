/*
 * A mutable pair of a FluidKind and an amount. grow and shrink add or subtract without bounds, and
 * isEmpty counts zero or any negative amount as empty.
 */
package com.zallenix.casualtiesknownmod.fluid;

/**
 * An amount of one FluidKind, as FluidContainer holds it.
 */
public class InternalFluidStack {

    private final FluidKind kind;
    private int amount;

    public InternalFluidStack(FluidKind kind, int amount) {
        this.kind = kind;
        this.amount = amount;
    }

    public FluidKind getKind() {
        return kind;
    }

    public int getAmount() {
        return amount;
    }

    public void grow(int amount) {
        this.amount += amount;
    }

    public void shrink(int amount) {
        this.amount -= amount;
    }

    public boolean isEmpty() {
        return amount <= 0;
    }
}
