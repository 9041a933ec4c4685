/*
 * Gives BottleItem its limits for this container: capacity 300, sip amount 100 and dump amount 20,
 * so capacity equals three sips.
 */
package com.zallenix.casualtiesknownmod.item;

import net.minecraft.world.item.Item;

public class SoupBowlItem extends BottleItem {
    public SoupBowlItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getCapacity() {
        return 300;
    }

    @Override
    protected int getSipAmount() {
        return 100;
    }

    @Override
    protected int getDumpAmount() {
        return 20;
    }
}
