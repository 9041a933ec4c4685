/*
 * Owns the mod's single SimpleChannel and registers all nine message types on it. register assigns
 * ids from a static counter in call order, pairing each class with its encoder, its
 * FriendlyByteBuf constructor as decoder, and its handler.
 */
package com.zallenix.casualtiesknownmod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    private static final String VERSION = "1";

    /**
     * Both the client-side and server-side checks accept a peer only when its protocol string
     * equals VERSION, so peers with a different VERSION are refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("casualtiesknownmod", "main"),
            () -> VERSION,
            VERSION::equals,
            VERSION::equals
    );

    /**
     * Ids follow registration order, 0 through 8. Both sides must register the same messages in
     * the same order, and inserting one shifts every id after it.
     */
    private static int id = 0;
    /**
     * Guard so a second register call returns at once; without it the counter would carry on from
     * 9 and the same classes would be registered again.
     */
    private static boolean registered = false;

    public static void register() {
        if (registered) return;
        registered = true;

        // id 0. Each registration passes the encoder, the buffer constructor as decoder, and the
        // handler.
        CHANNEL.registerMessage(id++,
                FluidTransferPacket.class,
                FluidTransferPacket::toBytes,
                FluidTransferPacket::new,
                FluidTransferPacket::handle);

        // id 1, the pain sync message.
        CHANNEL.registerMessage(id++,
                SyncPainPacket.class,
                SyncPainPacket::toBytes,
                SyncPainPacket::new,
                SyncPainPacket::handle);

        // id 2, the opioid sync message.
        CHANNEL.registerMessage(id++,
                SyncOpioidPacket.class,
                SyncOpioidPacket::toBytes,
                SyncOpioidPacket::new,
                SyncOpioidPacket::handle);

        // id 3; the next registration gets id 4.
        CHANNEL.registerMessage(id++,
                SyncStimulantPacket.class,
                SyncStimulantPacket::toBytes,
                SyncStimulantPacket::new,
                SyncStimulantPacket::handle);

        // id 4 — open fluid crafting
        CHANNEL.registerMessage(id++,
                OpenFluidCraftingPacket.class,
                OpenFluidCraftingPacket::toBytes,
                OpenFluidCraftingPacket::new,
                OpenFluidCraftingPacket::handle);

        // id 5 — sickness level sync
        CHANNEL.registerMessage(id++,
                SyncSicknessPacket.class,
                SyncSicknessPacket::toBytes,
                SyncSicknessPacket::new,
        SyncSicknessPacket::handle);

        // id 6 — mood level sync
        CHANNEL.registerMessage(id++,
                SyncMoodPacket.class,
                SyncMoodPacket::toBytes,
                SyncMoodPacket::new,
        SyncMoodPacket::handle);

        // id 7 — bleeding data sync
        CHANNEL.registerMessage(id++,
                SyncBleedingPacket.class,
                SyncBleedingPacket::toBytes,
                SyncBleedingPacket::new,
        SyncBleedingPacket::handle);

        // id 8 — craft a recipe by id
        CHANNEL.registerMessage(id++,
                CraftFluidRecipePacket.class,
                CraftFluidRecipePacket::toBytes,
                CraftFluidRecipePacket::new,
                CraftFluidRecipePacket::handle);
    }
}
