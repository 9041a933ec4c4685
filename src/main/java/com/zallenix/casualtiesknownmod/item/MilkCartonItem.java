/*
 * Gives BottleItem its limits for this container: capacity 1000, sip amount 100 and dump amount
 * 20, so capacity equals ten sips.
 */
package com.zallenix.casualtiesknownmod.item;

import net.minecraft.world.item.Item;

public class MilkCartonItem extends BottleItem {
    public MilkCartonItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getCapacity() {
        return 1000;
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
