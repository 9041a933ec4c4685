// Stand-in for Minecraft 1.20.1's render system (not a renderer): keeps the blend state and the
// shader colour only.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static boolean blend;
    public static float[] shaderColor = {1f, 1f, 1f, 1f};

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void defaultBlendFunc() { }
    public static void setShaderColor(float r, float g, float b, float a) { shaderColor = new float[] {r, g, b, a}; }

    private RenderSystem() { }
}
