// Stand-in for Minecraft 1.20.1 (not the game): a screen with a size.
package net.minecraft.client.gui.screens;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    /** width */
    public int f_96543_;
    /** height */
    public int f_96544_;

    protected Screen(Component title) { }

    public final void init(int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    /** init */
    protected void m_7856_() { }

    /** render */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { }

    /** renderBackground: darkens the world behind the screen. */
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    /** hasShiftDown */
    public static boolean m_96638_() {
        Minecraft mc = Minecraft.m_91087_();
        return mc.f_91066_.isHeld(GLFW.GLFW_KEY_LEFT_SHIFT) || mc.f_91066_.isHeld(GLFW.GLFW_KEY_RIGHT_SHIFT);
    }
}
