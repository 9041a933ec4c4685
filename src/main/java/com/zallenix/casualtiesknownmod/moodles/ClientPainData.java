/*
 * Keeps one static pain level that SyncPainPacket overwrites and other code reads through get.
 */
package com.zallenix.casualtiesknownmod.moodles;

public class ClientPainData {
    private static double painLevel = 0;

    public static void set(double value) {
        painLevel = value;
    }

    public static double get() {
        return painLevel;
    }
}
