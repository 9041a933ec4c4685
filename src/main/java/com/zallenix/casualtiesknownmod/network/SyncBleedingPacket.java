/*
 * Carries four bleeding values from server to client and stores them in ClientBleedingData when
 * handled. The encoder and decoder use a fixed order of four doubles.
 */
package com.zallenix.casualtiesknownmod.network;

import com.zallenix.casualtiesknownmod.moodles.ClientBleedingData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client: syncs blood volume, viscosity, bleed and clotting.
 */
public class SyncBleedingPacket {
    private final double totalBleed;
    private final double bloodVolume;
    private final double bloodViscosity;
    private final double clottingFactor;

    public SyncBleedingPacket(double totalBleed, double bloodVolume, double bloodViscosity, double clottingFactor) {
        this.totalBleed = totalBleed; this.bloodVolume = bloodVolume;
        this.bloodViscosity = bloodViscosity; this.clottingFactor = clottingFactor;
    }
    /**
     * Reads the doubles in the order toBytes writes them: bleed, volume, viscosity, clotting.
     * Changing one side without the other mixes the values up.
     */
    public SyncBleedingPacket(FriendlyByteBuf buf) {
        this.totalBleed     = buf.readDouble();
        this.bloodVolume    = buf.readDouble();
        this.bloodViscosity = buf.readDouble();
        this.clottingFactor = buf.readDouble();
    }
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(totalBleed);
        buf.writeDouble(bloodVolume);
        buf.writeDouble(bloodViscosity);
        buf.writeDouble(clottingFactor);
    }
    /**
     * The store is updated on the client main thread through enqueueWork; the packet is marked
     * handled before that work runs.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
                ClientBleedingData.set(totalBleed, bloodVolume, bloodViscosity, clottingFactor));
        ctx.get().setPacketHandled(true);
    }
}
