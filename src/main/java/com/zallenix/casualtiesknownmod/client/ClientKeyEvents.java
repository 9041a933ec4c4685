package com.zallenix.casualtiesknownmod.client;

import com.zallenix.casualtiesknownmod.network.FluidTransferPacket;
import com.zallenix.casualtiesknownmod.network.ModNetwork;
import com.zallenix.casualtiesknownmod.network.OpenFluidCraftingPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles key inputs on the client side.
 */
@Mod.EventBusSubscriber(modid = "casualtiesknownmod", value = Dist.CLIENT)
public class ClientKeyEvents {
    // Track if key was pressed last tick
    private static boolean wasDown = false;

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return; // not in world

        // The previous tick's state is kept so packets go out only on the press edge, not every
        // tick the key is held.
        boolean down = ModKeybinds.TRANSFER.m_90857_();
        // Each loop pass sends one packet, so several queued presses send several packets in one
        // tick. Queued presses are taken every tick, so a press released before this tick still
        // sends and none is left over for a later press.
        // Process all queued key presses
        while (ModKeybinds.TRANSFER.m_90859_()) {
            if (!wasDown) { // pressed since the last tick
                // Send packet to server
                ModNetwork.CHANNEL.sendToServer(new FluidTransferPacket());
            }
        }
        // Updated every tick, so releasing the key re-arms the next press.
        wasDown = down;

        while (ModKeybinds.CRAFT_MENU.m_90859_()) {
            ModNetwork.CHANNEL.sendToServer(new OpenFluidCraftingPacket());
        }
    }
}
