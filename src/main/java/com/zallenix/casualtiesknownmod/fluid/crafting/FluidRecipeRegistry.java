/*
 * Builds a fixed set of four fluid recipes once, in a static block that runs when the class first
 * loads, and hands that same list to every caller of getRecipes. Each recipe pairs fluid amounts
 * with optional items. One recipe needs no fluids at all, only an item, and yields fluid from
 * nothing else.
 */
package com.zallenix.casualtiesknownmod.fluid.crafting;

import com.zallenix.casualtiesknownmod.fluid.FluidKind;
import com.zallenix.casualtiesknownmod.fluid.InternalFluidStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Items;

public class FluidRecipeRegistry {

    /**
     * Only the static block fills this list. Because it is a mutable ArrayList, anything added or
     * removed through getRecipes is seen by every caller.
     */
    private static final List<FluidRecipe> RECIPES = new ArrayList<>();

    static {
        // Morphine from Opium + BioChem + Water
        RECIPES.add(new FluidRecipe(
                List.of(new InternalFluidStack(FluidKind.OPIUM, 75),
                        new InternalFluidStack(FluidKind.BIO_CHEM, 10),
                        new InternalFluidStack(FluidKind.WATER, 15)),
                List.of(),
                List.of(new InternalFluidStack(FluidKind.MORPHINE, 50))
        ));

        // Fentanyl from Morphine + BioChem + Water and an item
        RECIPES.add(new FluidRecipe(
                List.of(new InternalFluidStack(FluidKind.MORPHINE, 50),
                        new InternalFluidStack(FluidKind.BIO_CHEM, 25),
                        new InternalFluidStack(FluidKind.WATER, 25)),
                List.of(Items.f_42403_),
                List.of(new InternalFluidStack(FluidKind.FENTANYL, 10))
        ));

        // BioChem from an item alone
        RECIPES.add(new FluidRecipe(
                List.of(),
                List.of(Items.f_42583_),
                List.of(new InternalFluidStack(FluidKind.BIO_CHEM, 10))
        ));

        // Opium from BioChem + Water and an item
        RECIPES.add(new FluidRecipe(
                List.of(new InternalFluidStack(FluidKind.BIO_CHEM, 10),
                        new InternalFluidStack(FluidKind.WATER, 50)),
                List.of(Items.f_42588_),
                List.of(new InternalFluidStack(FluidKind.OPIUM, 50))
        ));
    }

    /**
     * Returns the shared list itself in insertion order: morphine, fentanyl, biochem, then opium.
     */
    public static List<FluidRecipe> getRecipes() { return RECIPES; }
}
