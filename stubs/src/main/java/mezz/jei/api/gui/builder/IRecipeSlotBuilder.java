// Stand-in for the JEI plugin API (not the library): fills one slot of a recipe layout.
package mezz.jei.api.gui.builder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public interface IRecipeSlotBuilder {

    IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount);

    /** Draws fluids as a gauge of the given size, full at capacity. */
    IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height);

    IRecipeSlotBuilder addItemStack(ItemStack stack);
}
