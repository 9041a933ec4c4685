// Stand-in for JEI's part as host (not the library): finds @JeiPlugin classes, runs their
// registration phases, keeps what they register, and lays out and draws recipes on request.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

/**
 * Runs every plugin's registerCategories before any plugin's registerRecipes and keeps what they
 * register, but its GUI helpers draw far less than JEI's, and layout records only the role,
 * position, ingredients and last fluid amount of each slot.
 */
public final class JeiHost {

    public static final int SLOT_FRAME_COLOR = 0xFF373737;

    /**
     * One laid-out slot: ingredients holds the added Fluid and ItemStack objects in order;
     * fluidAmount is the amount of the last added fluid (0 if none).
     */
    public record Slot(RecipeIngredientRole role, int x, int y, List<Object> ingredients, long fluidAmount) { }

    /** Draws nothing: a blank, or an item stack, as the stand-in renders no items. */
    private static final IDrawable BLANK = (guiGraphics, xOffset, yOffset) -> { };

    /** 18x18 frame: four 1-px edges filled in SLOT_FRAME_COLOR. */
    private static final IDrawable SLOT = (g, x, y) -> {
        g.m_280509_(x, y, x + 18, y + 1, SLOT_FRAME_COLOR);
        g.m_280509_(x, y + 17, x + 18, y + 18, SLOT_FRAME_COLOR);
        g.m_280509_(x, y + 1, x + 1, y + 17, SLOT_FRAME_COLOR);
        g.m_280509_(x + 17, y + 1, x + 18, y + 17, SLOT_FRAME_COLOR);
    };

    private static final IGuiHelper GUI_HELPER = new IGuiHelper() {
        // Ignores width and height and returns a drawable that paints nothing, whereas JEI's blank
        // drawable has the size asked for.
        @Override public IDrawable createBlankDrawable(int width, int height) { return BLANK; }
        // Draws nothing, whereas JEI renders the item stack.
        @Override public IDrawable createDrawableItemStack(ItemStack stack) { return BLANK; }
        @Override public IDrawable getSlotDrawable() { return SLOT; }
    };

    private static final IJeiHelpers JEI_HELPERS = () -> GUI_HELPER;

    private final List<IModPlugin> plugins = new ArrayList<>();
    private final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();

    private JeiHost() { }

    /**
     * Creates every class that is annotated @JeiPlugin and implements IModPlugin (no-arg
     * constructor), then calls registerCategories on all of them, then registerRecipes.
     */
    public static JeiHost load(Collection<Class<?>> classes) {
        JeiHost host = new JeiHost();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(JeiPlugin.class) && IModPlugin.class.isAssignableFrom(c)) {
                try {
                    host.plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create JEI plugin " + c.getName(), e);
                }
            }
        }
        IRecipeCategoryRegistration categoryRegistration = new IRecipeCategoryRegistration() {
            @Override public void addRecipeCategories(IRecipeCategory<?>... added) {
                for (IRecipeCategory<?> category : added) host.addCategory(category);
            }
            @Override public IJeiHelpers getJeiHelpers() { return JEI_HELPERS; }
        };
        for (IModPlugin plugin : host.plugins) plugin.registerCategories(categoryRegistration);
        IRecipeRegistration recipeRegistration = host::addRecipes;
        for (IModPlugin plugin : host.plugins) plugin.registerRecipes(recipeRegistration);
        return host;
    }

    private void addCategory(IRecipeCategory<?> category) {
        if (category == null) throw new IllegalArgumentException("null recipe category");
        ResourceLocation uid = category.getRecipeType().getUid();
        if (categories.stream().anyMatch(c -> c.getRecipeType().getUid().equals(uid))) {
            throw new IllegalArgumentException("duplicate recipe category " + uid);
        }
        categories.add(category);
    }

    private <T> void addRecipes(RecipeType<T> type, List<T> added) {
        for (Object recipe : added) {
            if (!type.getRecipeClass().isInstance(recipe)) {
                throw new IllegalArgumentException("recipe " + recipe + " is not a "
                        + type.getRecipeClass().getName() + " for " + type.getUid());
            }
        }
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
    }

    public List<IModPlugin> plugins() { return Collections.unmodifiableList(plugins); }

    public List<IRecipeCategory<?>> categories() { return Collections.unmodifiableList(categories); }

    /** The recipes added under the type, in order; empty if none. */
    @SuppressWarnings("unchecked")
    public <T> List<T> recipes(RecipeType<T> type) {
        return Collections.unmodifiableList((List<T>) recipes.getOrDefault(type, List.of()));
    }

    /** Runs setRecipe with a recording builder and returns the slots in the order they were added. */
    public <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
        List<SlotBuilder> builders = new ArrayList<>();
        IRecipeLayoutBuilder layoutBuilder = (role, x, y) -> {
            SlotBuilder b = new SlotBuilder(role, x, y);
            builders.add(b);
            return b;
        };
        category.setRecipe(layoutBuilder, recipe, new IFocusGroup() { });
        return builders.stream()
                .map(b -> new Slot(b.role, b.x, b.y, List.copyOf(b.ingredients), b.fluidAmount))
                .toList();
    }

    /** Calls category.draw on a new GuiGraphics at mouse (0, 0). */
    public <T> GuiGraphics draw(IRecipeCategory<T> category, T recipe) {
        GuiGraphics graphics = new GuiGraphics();
        // Passes an empty slots view and the mouse at (0, 0), so the category's draw code sees no
        // slot contents or hover position.
        category.draw(recipe, new IRecipeSlotsView() { }, graphics, 0, 0);
        return graphics;
    }

    private static final class SlotBuilder implements IRecipeSlotBuilder {
        final RecipeIngredientRole role;
        final int x;
        final int y;
        final List<Object> ingredients = new ArrayList<>();
        long fluidAmount;

        SlotBuilder(RecipeIngredientRole role, int x, int y) { this.role = role; this.x = x; this.y = y; }

        @Override public IRecipeSlotBuilder addFluidStack(Fluid fluid, long amount) {
            if (fluid == null) throw new IllegalArgumentException("null fluid");
            ingredients.add(fluid);
            fluidAmount = amount;
            return this;
        }

        /**
         * Ignores every argument, whereas JEI uses them to size and label the fluid gauge.
         */
        @Override public IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height) {
            return this;
        }

        @Override public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            if (stack == null) throw new IllegalArgumentException("null item stack");
            ingredients.add(stack);
            return this;
        }
    }
}
