/*
 * Keeps one static opioid level that SyncOpioidPacket overwrites and other code reads through get.
 */
package com.zallenix.casualtiesknownmod.moodles;

public class ClientOpioidData {
    private static double opioidLevel = 0;

    public static void set(double value) {
        opioidLevel = value;
    }

    public static double get() {
        return opioidLevel;
    }
}
