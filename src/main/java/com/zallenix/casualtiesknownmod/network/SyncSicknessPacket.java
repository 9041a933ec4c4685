/*
 * Sends one sickness double to the client, where handle writes it into ClientSicknessData through
 * queued work.
 */
package com.zallenix.casualtiesknownmod.network;

import com.zallenix.casualtiesknownmod.moodles.ClientSicknessData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client: syncs sickness level.
 */
public class SyncSicknessPacket {
    private final double sicknessLevel;

    public SyncSicknessPacket(double sicknessLevel) {
        this.sicknessLevel = sicknessLevel;
    }

    public SyncSicknessPacket(FriendlyByteBuf buf) {
        this.sicknessLevel = buf.readDouble();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(sicknessLevel);
    }

    /**
     * setPacketHandled runs right away; the stored level changes only once the queued work runs.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientSicknessData.set(sicknessLevel));
        ctx.get().setPacketHandled(true);
    }
}
