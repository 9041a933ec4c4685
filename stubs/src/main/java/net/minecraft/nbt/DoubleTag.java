// Stand-in for Minecraft 1.20.1 (not the game): a double NBT value.
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
    @Override public Tag m_6426_() { return this; }
    @Override public byte getId() { return 6; }
}
