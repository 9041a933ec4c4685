// Stand-in for the JEI plugin API (not the library): the ingredients the user is looking up, passed to setRecipe.
package mezz.jei.api.recipe;

public interface IFocusGroup { }
