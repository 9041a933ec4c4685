// Replacement for the kianisfluidhandler mod (not that mod): a block recipes can run in, and the
// heat a recipe needs.
package com.zallenix.kianisfluidhandler.recipe;

public interface RecipeCompliantBlock {
    enum HeatRequirement { NONE, HEATED }
}
