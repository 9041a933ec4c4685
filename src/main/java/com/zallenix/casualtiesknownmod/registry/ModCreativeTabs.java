/*
 * Builds one creative tab through a deferred register. Its icon is the water bottle block item,
 * and it lists the empty water bottle followed by twelve prefilled containers. Each prefilled
 * stack comes from makeFilledContainer. That method reads the item's capacity through getCapacity
 * and wraps the stack in a MultiFluidHandler of that size. It then fills the stack either with one
 * fluid up to the requested amount or with mostly water plus the target fluid. The fluids come
 * from the source holders on the main mod class, so those must be registered before the tab
 * contents are built.
 */
package com.zallenix.casualtiesknownmod.registry;

import com.zallenix.casualtiesknownmod.CasualtiesKnownMod;
import com.zallenix.kianisfluidhandler.fluid.MultiFluidHandler;
import com.zallenix.kianisfluidhandler.item.FluidContainerItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "casualtiesknownmod");

    /**
     * The display lambda runs when the tab's contents are built, not when the tab is registered.
     * So every get() call here happens after registration, and each stack is created at that
     * point.
     */
    public static final RegistryObject<CreativeModeTab> CASUALTIES_TAB = TABS.register("casualties_tab", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("Casualties: Known"))
                    .m_257737_(() -> new ItemStack(ModBlocks.WATER_BOTTLE_BLOCK_ITEM.get()))
                    .m_257501_((params, output) -> {
                        // Empty water bottle
                        output.m_246326_(ModItems.WATER_BOTTLE.get());

                        // Fentanyl is diluted with water; the rest are filled with the given amount
                        output.m_246342_(makeFilledContainer(ModItems.FENTANYL_SYRINGE.get(),
                                CasualtiesKnownMod.FENTANYL.source.get(), true, 100));

                        output.m_246342_(makeFilledContainer(ModItems.OPIUM_SYRINGE.get(),
                                CasualtiesKnownMod.OPIUM.source.get(), false, 100));

                        output.m_246342_(makeFilledContainer(ModItems.MORPHINE_SYRINGE.get(),
                                CasualtiesKnownMod.MORPHINE.source.get(), false, 100));

                        // Heroin asks for 150 units. If the syringe's capacity is smaller, the
                        // Math.min in makeFilledContainer clips the amount, for example to 100
                        // when the capacity is 100.
                        output.m_246342_(makeFilledContainer(ModItems.HEROIN_SYRINGE.get(),
                                CasualtiesKnownMod.HEROIN.source.get(), false, 150));

                        // An item that is not a FluidContainerItem gets a capacity of 1000, so the
                        // requested 800 fits unchanged.
                        output.m_246342_(makeFilledContainer(ModItems.APPLE_JUICE_CARTON.get(),
                                CasualtiesKnownMod.APPLE_JUICE.source.get(), false, 800));

                        output.m_246342_(makeFilledContainer(ModItems.MILK_CARTON.get(),
                                CasualtiesKnownMod.MILK.source.get(), false, 1000));

                        output.m_246342_(makeFilledContainer(ModItems.CHOCOLATE_MILK.get(),
                                CasualtiesKnownMod.CHOCOLATE_MILK.source.get(), false, 1000));

                        output.m_246342_(makeFilledContainer(ModItems.PAINKILLER_BOTTLE.get(),
                                CasualtiesKnownMod.PAINKILLERS.source.get(), false, 100));

                        output.m_246342_(makeFilledContainer(ModItems.NALTREXONE_BOTTLE.get(),
                                CasualtiesKnownMod.NALTREXONE.source.get(), false, 100));

                        output.m_246342_(makeFilledContainer(ModItems.CEREAL_BOWL.get(),
                                CasualtiesKnownMod.CEREAL_MIX.source.get(), false, 500));

                        output.m_246342_(makeFilledContainer(ModItems.PROCOAGULANT_BOTTLE.get(),
                                CasualtiesKnownMod.PROCOAGULANT.source.get(), false, 100));

                        output.m_246342_(makeFilledContainer(ModItems.SOUP_BOWL.get(),
                                CasualtiesKnownMod.SOUP.source.get(), false, 300));
                    })
                    .m_257652_());

    /**
     * Without this call, CASUALTIES_TAB never receives a value.
     */
    public static void register(IEventBus bus) {
        TABS.register(bus);
    }

    /**
     * Creates a single filled container.
     *
     * @param item       the item to fill
     * @param fluid      target fluid (the source Fluid, not the flowing variant)
     * @param dilute     true = fill 90% water first, then the rest with target fluid (diluted)
     * @param amount     amount of target fluid when not diluted, capped at the capacity
     */
    private static ItemStack makeFilledContainer(Item item, Fluid fluid, boolean dilute, int amount) {
        ItemStack stack = new ItemStack(item);
        int cap = getCapacity(stack);
        // targetTotal is read only in the non-diluted branch, where the requested amount is
        // clipped to the capacity, for example 150 with a capacity of 100 gives 100. In the
        // diluted case, amount is ignored.
        int targetTotal = dilute ? cap : Math.min(amount, cap);

        MultiFluidHandler handler = new MultiFluidHandler(stack, cap);
        if (dilute) {
            // The cast truncates toward zero. A capacity of 100 gives 90 units of water, and a
            // capacity of 15 gives 13 (from 13.5).
            int waterAmt = (int) (cap * 0.9);
            handler.fill(Fluids.f_76193_, waterAmt);
            // The target fluid gets the space actually left after the water fill, but never more
            // than cap minus waterAmt. With a capacity of 100 and 90 units of water stored, it
            // gets 10. If the water fill came up short, it still gets at most 10.
            int remaining = cap - handler.getAmountStored();
            handler.fill(fluid, Math.min(remaining, cap - waterAmt));
        } else {
            handler.fill(fluid, targetTotal);
        }
        // Returns the same stack the handler was built around.
        return stack;
    }

    private static int getCapacity(ItemStack stack) {
        // Any item that is not a FluidContainerItem falls back to a capacity of 1000.
        if (stack.m_41720_() instanceof FluidContainerItem fcItem) return fcItem.getCapacity();
        return 1000;
    }
}
