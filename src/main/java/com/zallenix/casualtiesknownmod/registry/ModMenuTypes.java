/*
 * Registers the menu type for the fluid crafting menu through a deferred register; the type exists
 * only once register attaches MENUS to the mod event bus.
 */
package com.zallenix.casualtiesknownmod.registry;

import com.zallenix.casualtiesknownmod.menu.FluidCraftingMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "casualtiesknownmod");

    /**
     * The factory receives a window id, the player inventory and an extra data buffer. The buffer
     * is never read, so the menu is built from the id and inventory alone.
     */
    public static final RegistryObject<MenuType<FluidCraftingMenu>> FLUID_CRAFTING =
            MENUS.register("fluid_crafting", () ->
                    IForgeMenuType.create((windowId, inv, data) ->
                            new FluidCraftingMenu(windowId, inv)));

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}
