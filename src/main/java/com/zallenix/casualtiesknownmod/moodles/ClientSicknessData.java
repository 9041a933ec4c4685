package com.zallenix.casualtiesknownmod.moodles;

/**
 * Client-side storage for sickness level received from the server.
 * Updated by SyncSicknessPacket.
 */
public class ClientSicknessData {
    private static double sicknessLevel = 0;

    /**
     * Stored as sent, with no clamping; reads 0 until the first sync.
     */
    public static void set(double value) { sicknessLevel = value; }
    public static double get()           { return sicknessLevel; }
}
