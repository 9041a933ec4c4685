/*
 * Keeps one static stimulant tick count, stored as a double, that SyncStimulantPacket overwrites.
 */
package com.zallenix.casualtiesknownmod.moodles;

public class ClientStimulantData {
    private static double stimulantTicks = 0;

    public static void set(double value) {
        stimulantTicks = value;
    }

    public static double get() {
        return stimulantTicks;
    }
}
