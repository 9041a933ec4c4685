/*
 * Registers this mod's client-side pieces on the mod event bus: the two key mappings held in
 * ModKeybinds, and the factory that builds a FluidCraftingScreen whenever a menu of the
 * FLUID_CRAFTING type opens on the client.
 */
package com.zallenix.casualtiesknownmod.client;

import com.zallenix.casualtiesknownmod.menu.FluidCraftingMenu;
import com.zallenix.casualtiesknownmod.menu.client.FluidCraftingScreen;
import com.zallenix.casualtiesknownmod.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(
        modid = "casualtiesknownmod",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class ClientSetup {

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(ModKeybinds.TRANSFER);
        event.register(ModKeybinds.CRAFT_MENU);
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Registration is queued with enqueueWork so it runs on the main client thread after the
        // parallel setup step.
        event.enqueueWork(() -> {
            System.out.println("[Casualties] registerScreens firing, menuType=" + ModMenuTypes.FLUID_CRAFTING.get());
            try {
                MenuScreens.m_96206_(ModMenuTypes.FLUID_CRAFTING.get(),
                        (MenuScreens.ScreenConstructor<FluidCraftingMenu, FluidCraftingScreen>) (menu, inventory, title) ->
                                new FluidCraftingScreen(menu, inventory, title));
                System.out.println("[Casualties] Screen factory registered OK");
            } catch (Throwable t) {
                System.out.println("[Casualties] FAILED to register screen factory!");
                t.printStackTrace();
            }
        });
    }
}
