// Stand-in for Minecraft 1.20.1 (not the game): an int NBT value.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override public Tag m_6426_() { return this; }
    @Override public byte getId() { return 3; }
}
