/*
 * Sends one mood double from server to client, where handle stores it in ClientMoodData on the
 * main thread.
 */
package com.zallenix.casualtiesknownmod.network;

import com.zallenix.casualtiesknownmod.moodles.ClientMoodData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client: syncs mood level.
 */
public class SyncMoodPacket {
    private final double moodLevel;

    public SyncMoodPacket(double moodLevel) {
        this.moodLevel = moodLevel;
    }

    /**
     * Decoder: reads the single double that toBytes writes, so both must stay a double.
     */
    public SyncMoodPacket(FriendlyByteBuf buf) {
        this.moodLevel = buf.readDouble();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(moodLevel);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientMoodData.set(moodLevel));
        ctx.get().setPacketHandled(true);
    }
}
