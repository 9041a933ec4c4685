/*
 * Subscribes to the Forge event bus for the casualtiesknownmod mod and passes the dispatcher to
 * FillBottleCommand.register whenever commands are registered.
 */
package com.zallenix.casualtiesknownmod.command;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "casualtiesknownmod")
public class ModCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        FillBottleCommand.register(event.getDispatcher());
    }
}
