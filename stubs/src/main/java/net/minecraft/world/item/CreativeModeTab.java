// Stand-in for Minecraft 1.20.1 (not the game): a creative tab, whose entries are built by its
// generator each time its contents are built.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final DisplayItemsGenerator generator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder b) {
        this.generator = b.generator;
    }

    public static Builder builder() { return new Builder(); }

    public List<ItemStack> getDisplayItems() { return displayItems; }

    /** Runs the generator afresh. */
    public void buildContents() {
        displayItems.clear();
        Output out = new Output() {
            @Override public void m_246326_(ItemLike item) { displayItems.add(new ItemStack(item)); }
            @Override public void m_246342_(ItemStack stack) { displayItems.add(stack); }
        };
        if (generator != null) generator.accept(new ItemDisplayParameters(), out);
    }

    public static class ItemDisplayParameters { }

    public interface Output {
        /** accept(ItemLike) */
        void m_246326_(ItemLike item);
        /** accept(ItemStack) */
        void m_246342_(ItemStack stack);
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output output);
    }

    /** Takes a title and an icon as the game does; the stand-in shows neither. */
    public static class Builder {
        private DisplayItemsGenerator generator;

        /** title */
        public Builder m_257941_(Component title) { return this; }
        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        /** build */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
