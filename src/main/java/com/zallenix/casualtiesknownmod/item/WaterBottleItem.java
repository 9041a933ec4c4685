package com.zallenix.casualtiesknownmod.item;

import net.minecraft.world.item.Item;

public class WaterBottleItem extends BottleItem {
    public WaterBottleItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getCapacity() {
        return 500;
    }

    @Override
    protected int getSipAmount() {
        return 100;
    }

    /**
     * Gives BottleItem its limits for this container: capacity 500, sip amount 100 and a larger
     * dump amount of 50 than the other drink bottles.
     */
    @Override
    protected int getDumpAmount() {
        return 50;
    }
}
