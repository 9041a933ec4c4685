// Stand-in for Minecraft 1.20.1 (not the game): no renderer; it records each draw call and notes
// textures that are missing from the classpath.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {

    /** One recorded draw: a blit of a texture or a fill of a colour. */
    public record Draw(String kind, ResourceLocation texture, int x, int y, int width, int height, int color,
                       boolean textureMissing) { }

    public final List<Draw> draws = new ArrayList<>();

    /** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int tw, int th) {
        blit(tex, x, y, w, h);
    }

    /** blit(texture, x, y, u, v, width, height) */
    public void m_280218_(ResourceLocation tex, int x, int y, int u, int v, int w, int h) {
        blit(tex, x, y, w, h);
    }

    /** fill(x1, y1, x2, y2, argb) */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        draws.add(new Draw("fill", null, x1, y1, x2 - x1, y2 - y1, color, false));
    }

    private void blit(ResourceLocation tex, int x, int y, int w, int h) {
        String file = "assets/" + tex.getNamespace() + "/" + tex.getPath();
        boolean missing = GuiGraphics.class.getClassLoader().getResource(file) == null;
        if (missing) System.out.println("[stand-in renderer] missing texture " + tex);
        draws.add(new Draw("blit", tex, x, y, w, h, 0, missing));
    }
}
