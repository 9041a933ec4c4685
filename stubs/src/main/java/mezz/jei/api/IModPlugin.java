// Stand-in for the JEI plugin API (not the library): a mod's JEI plugin, called by the host in two phases.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {

    /** Unique id of this plugin. */
    ResourceLocation getPluginUid();

    /** First phase: add recipe categories. */
    void registerCategories(IRecipeCategoryRegistration registration);

    /** Second phase: add recipes to the categories' recipe types. */
    void registerRecipes(IRecipeRegistration registration);
}
