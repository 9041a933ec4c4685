// Stand-in for the JEI plugin API (not the library): something that draws itself at a position.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.GuiGraphics;

public interface IDrawable {

    void draw(GuiGraphics guiGraphics, int xOffset, int yOffset);
}
