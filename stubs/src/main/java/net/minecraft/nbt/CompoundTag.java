// Stand-in for Minecraft 1.20.1 (not the game): an NBT compound, a map of named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /** putInt */
    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); }
    /** putString */
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }
    /** put */
    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }

    /** getInt */
    public int m_128451_(String key) { return tags.get(key) instanceof IntTag t ? t.value() : 0; }
    /** getString */
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag t ? t.value() : ""; }
    /** getCompound */
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    /** getList(key, element type) */
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type)) return list;
        return new ListTag();
    }

    /** contains */
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    /** getAllKeys */
    public Set<String> m_128431_() { return tags.keySet(); }

    @Override public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Override public byte getId() { return 10; }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Prints the Java map form, such as {count=IntTag[value=3]}, not the SNBT text {count:3} that
     * the game's compound gives.
     */
    @Override public String toString() { return tags.toString(); }
}
