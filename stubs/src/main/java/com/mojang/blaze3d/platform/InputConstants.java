// Stand-in for Minecraft 1.20.1's input layer (not the game): the kinds of key.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }

    private InputConstants() { }
}
