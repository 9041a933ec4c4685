// Stand-in for the JEI plugin API (not the library): makes the drawables a category uses.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.world.item.ItemStack;

public interface IGuiHelper {

    /** A drawable of the given size that draws nothing. */
    IDrawable createBlankDrawable(int width, int height);

    /** A 16x16 drawable showing the stack. */
    IDrawable createDrawableItemStack(ItemStack stack);

    /** An 18x18 slot frame. */
    IDrawable getSlotDrawable();
}
