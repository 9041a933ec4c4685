// Stand-in for Minecraft 1.20.1 (not the game): a string NBT value.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    @Override public Tag m_6426_() { return this; }
    @Override public byte getId() { return 8; }
}
