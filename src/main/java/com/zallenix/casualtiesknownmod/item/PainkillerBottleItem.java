/*
 * Gives BottleItem small limits: capacity 100, sip amount 10 and dump amount 5, the same measures
 * SyringeItem uses for inject and dump.
 */
package com.zallenix.casualtiesknownmod.item;

import net.minecraft.world.item.Item;

public class PainkillerBottleItem extends BottleItem {
    public PainkillerBottleItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getCapacity() {
        return 100;
    }

    @Override
    protected int getSipAmount() {
        return 10;
    }

    @Override
    protected int getDumpAmount() {
        return 5;
    }
}
