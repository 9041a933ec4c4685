/*
 * Raises capacity to 150 and keeps SyringeItem's 10 inject and 5 dump amounts; its bar scales
 * against 150.
 */
package com.zallenix.casualtiesknownmod.item;

import net.minecraft.world.item.Item;

public class HeroinSyringeItem extends SyringeItem {
    public HeroinSyringeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getCapacity() {
        return 150;
    }
}
