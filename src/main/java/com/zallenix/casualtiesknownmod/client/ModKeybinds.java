/*
 * Defines two key mappings under one category, both limited to the in-game conflict context, with
 * G as the default for transfer and C for the craft menu; ClientSetup registers both during
 * key-mapping registration.
 */
package com.zallenix.casualtiesknownmod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public class ModKeybinds {

    /**
     * Category translation key that groups both mappings together in the controls list.
     */
    public static final String CATEGORY = "key.categories.casualtiesknownmod";

    public static final KeyMapping TRANSFER = new KeyMapping(
            "key.casualtiesknownmod.transfer",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            CATEGORY
    );

    public static final KeyMapping CRAFT_MENU = new KeyMapping(
            "key.casualtiesknownmod.craft_menu",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_C,
            CATEGORY
    );
}
