// Stand-in for the JEI plugin API (not the library): a kind of recipe, by id and recipe class.
package mezz.jei.api.recipe;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {
    private final ResourceLocation uid;
    private final Class<? extends T> recipeClass;

    /**
     * The constructor is private in this stub, so only create makes instances, unlike JEI, where
     * it is public.
     */
    private RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) {
        this.uid = Objects.requireNonNull(uid);
        this.recipeClass = Objects.requireNonNull(recipeClass);
    }

    public static <T> RecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) {
        return new RecipeType<>(new ResourceLocation(namespace, path), recipeClass);
    }

    public ResourceLocation getUid() { return uid; }

    public Class<? extends T> getRecipeClass() { return recipeClass; }

    @Override public boolean equals(Object o) {
        return o instanceof RecipeType<?> r && r.uid.equals(uid) && r.recipeClass.equals(recipeClass);
    }

    @Override public int hashCode() { return 31 * uid.hashCode() + recipeClass.hashCode(); }

    @Override public String toString() { return "RecipeType[" + uid + ", " + recipeClass.getName() + "]"; }
}
