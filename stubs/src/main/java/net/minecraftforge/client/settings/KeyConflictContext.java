// Stand-in for Forge 1.20.1 (not the loader): when a key mapping is active.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    UNIVERSAL, GUI, IN_GAME
}
