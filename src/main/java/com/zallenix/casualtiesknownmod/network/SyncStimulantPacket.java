/*
 * Carries a stimulant tick count as a single double. toBytes writes it, the buffer constructor
 * reads it back, and handle stores it in ClientStimulantData.
 */
package com.zallenix.casualtiesknownmod.network;

import com.zallenix.casualtiesknownmod.moodles.ClientStimulantData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncStimulantPacket {

    private final double stimulantTicks;

    public SyncStimulantPacket(double stimulantTicks) {
        this.stimulantTicks = stimulantTicks;
    }

    public SyncStimulantPacket(FriendlyByteBuf buf) {
        this.stimulantTicks = buf.readDouble();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(stimulantTicks);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {

        // The store is queued onto the main game thread, so the value changes between ticks rather
        // than mid-frame.
        ctx.get().enqueueWork(() -> ClientStimulantData.set(stimulantTicks));

        ctx.get().setPacketHandled(true);
    }
}
