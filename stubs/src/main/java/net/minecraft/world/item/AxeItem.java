// Stand-in for Minecraft 1.20.1 (not the game): an axe.
package net.minecraft.world.item;

public class AxeItem extends DiggerItem {
    public AxeItem(Item.Properties properties) {
        super(properties);
    }
}
