// Stand-in for Minecraft 1.20.1's render system (not a renderer): the state calls the mod makes,
// which change nothing here.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void enableBlend() { }
    public static void disableBlend() { }
    public static void defaultBlendFunc() { }
    public static void setShaderColor(float r, float g, float b, float a) { }

    private RenderSystem() { }
}
