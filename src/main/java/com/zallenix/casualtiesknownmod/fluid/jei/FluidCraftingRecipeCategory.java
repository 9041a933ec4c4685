/*
 * JEI category that lays out a fluid recipe on a blank 116×54 panel. Fluid inputs stack in a left
 * column, the first item input sits beside them, fluid outputs fill a right column, and a
 * hand-drawn grey arrow sits between. setRecipe places the ingredient slots and draw paints
 * matching slot frames and the arrow, so both must use the same offsets.
 */
package com.zallenix.casualtiesknownmod.fluid.jei;

import com.zallenix.casualtiesknownmod.fluid.crafting.FluidCraftingRecipe;
import com.zallenix.casualtiesknownmod.registry.ModItems;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class FluidCraftingRecipeCategory implements IRecipeCategory<FluidCraftingRecipe> {

    public static final RecipeType<FluidCraftingRecipe> RECIPE_TYPE =
            RecipeType.create("casualtiesknownmod", "fluid_crafting", FluidCraftingRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable slot;

    public FluidCraftingRecipeCategory(IGuiHelper guiHelper) {
        // A height of 54 pixels holds three 18-pixel rows, so three fluid inputs or three outputs
        // fill a column.
        this.background = guiHelper.createBlankDrawable(116, 54);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(ModItems.WATER_BOTTLE.get()));
        this.slot = guiHelper.getSlotDrawable();
    }

    @Override
    public RecipeType<FluidCraftingRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Fluid Crafting");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FluidCraftingRecipe recipe, IFocusGroup focuses) {
        int x = 0;
        int y = 0;

        // Inputs left side
        for (FluidCraftingRecipe.FluidIngredient input : recipe.getFluidInputs()) {
            // Content sits one pixel inside the frame that draw paints at (0, y). The gauge is
            // scaled against 1000, so 500 mB shows half full.
            builder.addSlot(RecipeIngredientRole.INPUT, x + 1, y + 1)
                    .addFluidStack(input.fluid, input.amount)
                    .setFluidRenderer(1000, false, 16, 16);
            y += 18;
        }

        for (FluidCraftingRecipe.ItemIngredient itemIng : recipe.getItemInputs()) {
            builder.addSlot(RecipeIngredientRole.INPUT, x + 25, 1) // to the right of fluids
                    .addItemStack(new ItemStack(itemIng.item, itemIng.amount));
            break; // only the first item input is shown
        }

        // Outputs right side
        x = 80;
        y = 0;
        for (FluidCraftingRecipe.FluidOutput output : recipe.getFluidOutputs()) {
            // Outputs at x 80 line up with frames drawn at x 79. y restarts at 0, so outputs also
            // begin in the top row.
            builder.addSlot(RecipeIngredientRole.OUTPUT, x, y + 1)
                    .addFluidStack(output.fluid, output.amount)
                    .setFluidRenderer(1000, false, 16, 16);
            y += 18;
        }
    }

    @Override
    public void draw(FluidCraftingRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        int y = 0;

        // Inputs left side
        for (int i = 0; i < recipe.getFluidInputs().size(); i++) {
            slot.draw(guiGraphics, 0, y);
            y += 18;
        }

        // Draw one item slot for the first item input
        if (!recipe.getItemInputs().isEmpty()) {
            // Matches the item slot placed at x 25 in setRecipe, one pixel inside this frame.
            slot.draw(guiGraphics, 24, 0); // x=24, top row
        }

        // Outputs right side
        y = 0;
        for (int i = 0; i < recipe.getFluidOutputs().size(); i++) {
            slot.draw(guiGraphics, 79, y);
            y += 18;
        }
        // Arrow in the middle
        drawArrow(guiGraphics, 46, 22, 12, 8);
    }

    /**
     * Draws a right-pointing arrow from rectangle calls: a 2-pixel shaft centred in the box, then
     * a head of one-pixel columns that shrink to the right.
     */
    private void drawArrow(GuiGraphics guiGraphics, int x, int y, int width, int height) {
        int shaftHeight = 2;
        // With the call (46, 22, 12, 8): shaftY = 22 + 4 − 1 = 25, and the shaft spans x 46 to 54.
        int shaftY = y + (height / 2) - (shaftHeight / 2);

        // Shaft
        guiGraphics.m_280509_(x, shaftY, x + width - 4, shaftY + shaftHeight, 0xFFAAAAAA); // grey

        // Arrow head as a filled triangle
        int headWidth = 4;
        // The head starts where the shaft ends: 46 + 12 − 4 = 54.
        int headStartX = x + width - headWidth;

        // Triangle drawn as shrinking vertical columns
        int[] columnHeights = {6, 4, 2, 1}; // height of vertical line on each column
        for (int i = 0; i < headWidth; i++) {
            int h = columnHeights[i];
            // Centres each column vertically. With height 8, the 6-pixel column spans y 23 to 29,
            // and the 1-pixel column starts at 22 + 7/2 = 25 after integer division.
            int startY = y + (height - h) / 2;
            guiGraphics.m_280509_(headStartX + i, startY, headStartX + i + 1, startY + h, 0xFFAAAAAA);
        }
    }

}
