// Stand-in for Minecraft 1.20.1 (not the game): a count of one item with optional NBT, and the
// Forge capabilities its item gives it.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;
    private ICapabilityProvider capabilities;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** getItem */
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    /** isEmpty */
    public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    /** shrink */
    public void m_41774_(int amount) { count -= amount; }
    public void grow(int amount) { count += amount; }
    /** split: takes up to amount off this stack as a new one */
    public ItemStack split(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack part = m_41777_();
        if (taken <= 0) return f_41583_;
        part.setCount(taken);
        m_41774_(taken);
        return part;
    }
    public int getMaxStackSize() { return m_41619_() ? 64 : item.getMaxStackSize(); }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    /** hasTag */
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128431_().isEmpty(); }
    /** getTag */
    public CompoundTag m_41783_() { return tag; }
    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
    /** setTag */
    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    /** is(TagKey<Item>) */
    public boolean m_204117_(TagKey<Item> itemTag) {
        return itemTag.contains(ForgeRegistries.ITEMS.getKey(m_41720_()));
    }

    public boolean isSameItemSameTags(ItemStack other) {
        return m_41720_() == other.m_41720_() && java.util.Objects.equals(tag, other.tag);
    }

    /** Forge: a capability of this stack, built by its item once per stack. */
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        if (m_41619_()) return LazyOptional.empty();
        // The item's provider is built on the first request here, where Forge builds it when the
        // stack is made.
        if (capabilities == null) capabilities = item.initCapabilities(this, null);
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, null);
    }

    @Override public String toString() {
        // Gives the full registry id and appends the tag, which the game's text leaves out.
        return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(m_41720_()) + (tag == null ? "" : " " + tag);
    }
}
