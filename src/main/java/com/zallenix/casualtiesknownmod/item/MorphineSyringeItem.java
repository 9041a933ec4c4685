/*
 * Returns SyringeItem's own capacity of 100 and inherits its 10 inject and 5 dump amounts.
 */
package com.zallenix.casualtiesknownmod.item;

import net.minecraft.world.item.Item;

public class MorphineSyringeItem extends SyringeItem {
    public MorphineSyringeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getCapacity() {
        return 100;
    }
}
