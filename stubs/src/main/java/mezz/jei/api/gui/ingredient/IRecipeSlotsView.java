// Stand-in for the JEI plugin API (not the library): a view of a laid-out recipe's slots, passed to draw.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView { }
