/*
 * Holds the latest four bleeding values in static fields, overwritten together by set and read
 * through static getters; blood volume starts at 5000, so the fraction reads full before any
 * update arrives.
 */
package com.zallenix.casualtiesknownmod.moodles;

/**
 * Client-side storage for bleeding data received from the server.
 */
public class ClientBleedingData {
    private static double totalBleed    = 0;
    private static double bloodVolume   = 5000;
    private static double bloodViscosity = 0;
    private static double clottingFactor = 0;

    public static void set(double bleed, double blood, double viscosity, double clotting) {
        totalBleed     = bleed;
        bloodVolume    = blood;
        bloodViscosity = viscosity;
        clottingFactor = clotting;
    }

    public static double getTotalBleed()     { return totalBleed; }
    public static double getBloodVolume()    { return bloodVolume; }
    public static double getBloodViscosity() { return bloodViscosity; }
    public static double getClottingFactor() { return clottingFactor; }
    /**
     * Volume over 5000, clamped to 0..1: 2500 gives 0.5, 6000 gives 1, and a negative volume gives
     * 0.
     */
    public static double getBloodFraction()  { return Math.max(0, Math.min(1, bloodVolume / 5000.0)); }
}
