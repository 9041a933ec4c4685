/*
 * Carries one pain level as a single double. toBytes writes it, the buffer constructor reads it
 * back, and handle stores it in ClientPainData.
 */
package com.zallenix.casualtiesknownmod.network;

import com.zallenix.casualtiesknownmod.moodles.ClientPainData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncPainPacket {

    private final double painLevel;

    public SyncPainPacket(double painLevel) {
        this.painLevel = painLevel;
    }

    public SyncPainPacket(FriendlyByteBuf buf) {
        // Reads exactly the one double that toBytes writes, so both sides stay aligned.
        this.painLevel = buf.readDouble();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(painLevel);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {

        ctx.get().enqueueWork(() -> ClientPainData.set(painLevel));

        ctx.get().setPacketHandled(true);
    }
}
