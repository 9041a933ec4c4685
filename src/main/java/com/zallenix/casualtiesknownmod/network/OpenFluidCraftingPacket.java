/*
 * Carries no data: the buffer constructor and toBytes read and write nothing, so the packet's
 * arrival is the whole message. handle queues the menu opening on the network context's work queue
 * and marks the packet handled at once.
 */
package com.zallenix.casualtiesknownmod.network;

import com.zallenix.casualtiesknownmod.menu.FluidCraftingMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * Client → server when the craft-menu key is pressed: opens the Fluid Crafting menu for the
 * sender, as WaterBottleBlock does.
 */
public class OpenFluidCraftingPacket {

    /**
     * No payload.
     */
    public OpenFluidCraftingPacket() {}
    public OpenFluidCraftingPacket(FriendlyByteBuf buf) {}
    public void toBytes(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // getSender is null when no player sent the packet, and in that case nothing opens.
            if (player == null) return;
            NetworkHooks.openScreen(player, new SimpleMenuProvider((id, inv, p) -> new FluidCraftingMenu(id, inv), Component.m_237113_("Fluid Crafting")));
        });
        ctx.get().setPacketHandled(true);
    }
}
