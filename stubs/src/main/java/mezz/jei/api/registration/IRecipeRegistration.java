// Stand-in for the JEI plugin API (not the library): the second registration phase, where plugins add recipes.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.recipe.RecipeType;

public interface IRecipeRegistration {

    /** Adds recipes under a type; each recipe must be an instance of the type's recipe class. */
    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
