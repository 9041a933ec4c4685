/*
 * Holds one recipe as three lists (fluid inputs, item inputs and fluid outputs), stored as the
 * constructor receives them and returned by the getters as those same references.
 */
package com.zallenix.casualtiesknownmod.fluid.crafting;

import com.zallenix.casualtiesknownmod.fluid.InternalFluidStack;

import java.util.List;

import net.minecraft.world.item.Item;

public class FluidRecipe {
    private final List<InternalFluidStack> inputs;
    /**
     * An empty list means the recipe needs no items, as in the registry's first recipe.
     */
    private final List<Item> itemInputs;
    private final List<InternalFluidStack> outputs;

    public FluidRecipe(List<InternalFluidStack> inputs, List<Item> itemInputs,
                       List<InternalFluidStack> outputs) {
        this.inputs = inputs;
        this.itemInputs = itemInputs;
        this.outputs = outputs;
    }

    public List<InternalFluidStack> getInputs() { return inputs; }
    public List<Item> getItemInputs() { return itemInputs; }
    public List<InternalFluidStack> getOutputs() { return outputs; }
}
