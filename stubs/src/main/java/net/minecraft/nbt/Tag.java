// Stand-in for Minecraft 1.20.1 (not the game): one NBT value.
package net.minecraft.nbt;

public interface Tag {
    /** copy() */
    Tag m_6426_();

    /** The NBT type id: 3 int, 8 string, 9 list, 10 compound. */
    byte getId();
}
