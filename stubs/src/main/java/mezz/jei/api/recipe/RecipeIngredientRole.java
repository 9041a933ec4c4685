// Stand-in for the JEI plugin API (not the library): what a slot's ingredients are for in a recipe.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT,
    OUTPUT,
    CATALYST
}
