// Stand-in for Minecraft 1.20.1 (not the game): the vanilla items the mod and its host name.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public final class Items {
    public static final Item AIR = new Item(new Item.Properties());
    /** three vanilla ingredients the mod's recipes use */
    public static final Item f_42403_ = new Item(new Item.Properties());
    public static final Item f_42583_ = new Item(new Item.Properties());
    public static final Item f_42588_ = new Item(new Item.Properties());
    public static final Item IRON_SWORD = new SwordItem(new Item.Properties().m_41487_(1));

    public static void registerAll(IForgeRegistry<Item> registry) {
        registry.register(id("air"), AIR);
        registry.register(id("sugar"), f_42403_);
        registry.register(id("rotten_flesh"), f_42583_);
        registry.register(id("poppy"), f_42588_);
        registry.register(id("iron_sword"), IRON_SWORD);
    }

    private static ResourceLocation id(String path) { return new ResourceLocation("minecraft", path); }

    private Items() { }
}
