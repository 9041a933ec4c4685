// Stand-in for Minecraft 1.20.1 (not the game): an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : this) copy.add(t.m_6426_());
        return copy;
    }

    @Override public byte getId() { return 9; }

    /** getCompound(int) */
    public CompoundTag m_128728_(int index) {
        // Negative index throws; vanilla returns empty compound.
        return index < size() && get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
