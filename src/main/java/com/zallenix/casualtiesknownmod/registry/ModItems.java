/*
 * Declares thirteen container items in one item deferred register, each built by its supplier when
 * the item registry is filled. Other code uses the RegistryObject fields as handles; the creative
 * tab, for example, reads them with get(). They must not be read until register has attached ITEMS
 * to the mod event bus and registration has run. These names share the item registry and namespace
 * with the block item register, so none may equal water_bottle_block.
 */
package com.zallenix.casualtiesknownmod.registry;

import com.zallenix.casualtiesknownmod.item.AppleJuiceItem;
import com.zallenix.casualtiesknownmod.item.CerealBowlItem;
import com.zallenix.casualtiesknownmod.item.ChocolateMilkItem;
import com.zallenix.casualtiesknownmod.item.FentanylSyringeItem;
import com.zallenix.casualtiesknownmod.item.HeroinSyringeItem;
import com.zallenix.casualtiesknownmod.item.MilkCartonItem;
import com.zallenix.casualtiesknownmod.item.MorphineSyringeItem;
import com.zallenix.casualtiesknownmod.item.NaltrexoneBottleItem;
import com.zallenix.casualtiesknownmod.item.OpiumSyringeItem;
import com.zallenix.casualtiesknownmod.item.PainkillerBottleItem;
import com.zallenix.casualtiesknownmod.item.ProcoagulantBottleItem;
import com.zallenix.casualtiesknownmod.item.SoupBowlItem;
import com.zallenix.casualtiesknownmod.item.WaterBottleItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "casualtiesknownmod");

    public static final RegistryObject<Item> WATER_BOTTLE = ITEMS.register("water_bottle",
            () -> new WaterBottleItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> FENTANYL_SYRINGE = ITEMS.register("fentanyl_syringe",
            () -> new FentanylSyringeItem(new Item.Properties().m_41487_(1)));

    /**
     * The opium, morphine and heroin syringes and the apple juice, milk and chocolate milk entries
     * use plain properties. The other seven items chain one extra call with the value 1.
     */
    public static final RegistryObject<Item> OPIUM_SYRINGE = ITEMS.register("opium_syringe",
            () -> new OpiumSyringeItem(new Item.Properties()));

    public static final RegistryObject<Item> MORPHINE_SYRINGE = ITEMS.register("morphine_syringe",
            () -> new MorphineSyringeItem(new Item.Properties()));

    public static final RegistryObject<Item> HEROIN_SYRINGE = ITEMS.register("heroin_syringe",
            () -> new HeroinSyringeItem(new Item.Properties()));

    public static final RegistryObject<Item> APPLE_JUICE_CARTON = ITEMS.register("apple_juice_carton",
            () -> new AppleJuiceItem(new Item.Properties()));

    public static final RegistryObject<Item> MILK_CARTON = ITEMS.register("milk_carton",
            () -> new MilkCartonItem(new Item.Properties()));

    public static final RegistryObject<Item> CHOCOLATE_MILK = ITEMS.register("chocolate_milk",
            () -> new ChocolateMilkItem(new Item.Properties()));

    public static final RegistryObject<Item> PAINKILLER_BOTTLE = ITEMS.register("painkiller_bottle",
            () -> new PainkillerBottleItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> NALTREXONE_BOTTLE = ITEMS.register("naltrexone_bottle",
            () -> new NaltrexoneBottleItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> CEREAL_BOWL = ITEMS.register("cereal_bowl",
            () -> new CerealBowlItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> PROCOAGULANT_BOTTLE = ITEMS.register("procoagulant_bottle",
            () -> new ProcoagulantBottleItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> SOUP_BOWL = ITEMS.register("soup_bowl",
            () -> new SoupBowlItem(new Item.Properties().m_41487_(1)));

    /**
     * Call once with the mod event bus. Until then, every holder above is empty.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
