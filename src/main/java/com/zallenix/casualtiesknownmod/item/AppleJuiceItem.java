/*
 * Gives BottleItem its limits for this container: capacity 800, sip amount 100 and dump amount 20,
 * so capacity equals eight sips.
 */
package com.zallenix.casualtiesknownmod.item;

import net.minecraft.world.item.Item;

public class AppleJuiceItem extends BottleItem {
    public AppleJuiceItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getCapacity() {
        return 800;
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
