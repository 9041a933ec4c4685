/*
 * Registers one block and its block item under the mod's namespace, using one deferred register
 * for blocks and one for items. Neither entry exists until register attaches both registers to the
 * mod event bus. The item's supplier reads the block holder, so the block must already be in the
 * block registry when the item registry is filled.
 */
package com.zallenix.casualtiesknownmod.registry;

import com.zallenix.casualtiesknownmod.block.WaterBottleBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "casualtiesknownmod");
    public static final DeferredRegister<Item> BLOCK_ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "casualtiesknownmod");

    /**
     * The block class receives a chain of property settings built on a fresh properties object,
     * including a MapColor value and a SoundType value.
     */
    public static final RegistryObject<Block> WATER_BOTTLE_BLOCK = BLOCKS.register("water_bottle_block", () ->
            new WaterBottleBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283864_)
                    .m_60966_()
                    .m_60955_()
                    .m_60918_(SoundType.f_56744_)));

    /**
     * get() is called inside the supplier rather than when the class loads, because the block
     * holder stays empty until the block registry has been filled.
     */
    public static final RegistryObject<Item> WATER_BOTTLE_BLOCK_ITEM = BLOCK_ITEMS.register("water_bottle_block", () ->
            new BlockItem(WATER_BOTTLE_BLOCK.get(), new Item.Properties()));

    /**
     * Call once with the mod event bus. If either call is left out, that register's holders stay
     * empty and their get() fails.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        BLOCK_ITEMS.register(bus);
    }
}
