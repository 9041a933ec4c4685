/*
 * Carries one opioid level as a single double. toBytes writes it, the buffer constructor reads it
 * back, and handle stores it in ClientOpioidData.
 */
package com.zallenix.casualtiesknownmod.network;

import com.zallenix.casualtiesknownmod.moodles.ClientOpioidData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncOpioidPacket {

    private final double opioidLevel;

    public SyncOpioidPacket(double opioidLevel) {
        this.opioidLevel = opioidLevel;
    }

    public SyncOpioidPacket(FriendlyByteBuf buf) {
        this.opioidLevel = buf.readDouble();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(opioidLevel);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {

        // enqueueWork runs the store on the main game thread rather than the network thread that
        // decoded the packet.
        ctx.get().enqueueWork(() -> ClientOpioidData.set(opioidLevel));

        ctx.get().setPacketHandled(true);
    }
}
