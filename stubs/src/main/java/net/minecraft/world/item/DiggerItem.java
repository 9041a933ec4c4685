// Stand-in for Minecraft 1.20.1 (not the game): a digging tool.
package net.minecraft.world.item;

public class DiggerItem extends Item {
    public DiggerItem(Item.Properties properties) {
        super(properties);
    }
}
