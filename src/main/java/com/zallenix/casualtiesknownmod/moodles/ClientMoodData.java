package com.zallenix.casualtiesknownmod.moodles;

/**
 * Client-side storage for mood level received from the server.
 * Updated by SyncMoodPacket.
 */
public class ClientMoodData {
    private static double moodLevel = 0;

    /**
     * Stored as sent, with no clamping; reads 0 until the first sync.
     */
    public static void set(double value) { moodLevel = value; }
    public static double get()           { return moodLevel; }
}
