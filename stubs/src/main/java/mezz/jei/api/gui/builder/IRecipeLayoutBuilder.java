// Stand-in for the JEI plugin API (not the library): lays out a recipe's slots.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {

    /** Adds a slot at (x, y), relative to the category's background. */
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);
}
