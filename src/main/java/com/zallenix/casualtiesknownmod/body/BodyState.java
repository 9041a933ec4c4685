/*
 * Holds one body's physiological values, namely drugs, pain, adrenaline, stimulant time, blood,
 * sickness and mood, plus one LimbState for each LimbBodyPart, all created in the constructor.
 * Most mutators clamp into fixed ranges: blood 0 to 5000, viscosity and mood -100 to 100, clotting
 * 0 to 0.9, sickness and adrenaline at most 100, pain level at most 10. Total bleeding and
 * effective pain are recomputed from the limbs on each call, and reset restores every field and
 * limb.
 */
package com.zallenix.casualtiesknownmod.body;

import java.util.Collection;
import java.util.EnumMap;

public class BodyState {

    private double opioidLevel = 0;
    private double painLevel = 0;

    private double adrenalineLevel = 0;
    private double stimulantDuration = 0;

    /**
     * Starting and maximum volume in ml; addBlood caps at 5000 and reset restores it.
     */
    private double bloodVolume = 5000; 
    private double bloodViscosity = 0; 
    private double clottingFactor = 0; 

    private double sicknessLevel = 0; 

    private double mood = 0; 

    /**
     * Every part is filled in the constructor, so getLimb finds an entry for each LimbBodyPart.
     */
    private final EnumMap<LimbBodyPart, LimbState> limbs = new EnumMap<>(LimbBodyPart.class);

    public double getSicknessLevel() {
        return sicknessLevel;
    }

    public double getBloodVolume() {
        return bloodVolume;
    }

    public void loseBlood(double ml) {
        // Floors at 0, so losing 6000 ml from 5000 leaves 0, not -1000.
        bloodVolume = Math.max(0, bloodVolume - ml);
    }

    public void addBlood(double ml) {
        bloodVolume = Math.min(5000, bloodVolume + ml);
    }

    public double getBloodViscosity() {
        return bloodViscosity;
    }

    public void addViscosity(double amount) {
        bloodViscosity = Math.max(-100, Math.min(100, bloodViscosity + amount));
    }

    public double getClottingFactor() {
        return clottingFactor;
    }

    public void addClotting(double amount) {
        // Clamped to 0 through 0.9, so adding 0.5 twice from 0 gives 0.9, not 1.0.
        clottingFactor = Math.max(0.0, Math.min(0.9, clottingFactor + amount));
    }

    public void decayClotting(double amount) {
        clottingFactor = Math.max(0, clottingFactor - amount);
    }

    public BodyState() {
        for (LimbBodyPart p : LimbBodyPart.values()) {
            limbs.put(p, new LimbState());
        }
    }

    public LimbState getLimb(LimbBodyPart part) {
        return limbs.get(part);
    }

    public Collection<LimbState> getLimbs() {
        // Returns the map's view of the same LimbState objects this body holds.
        return limbs.values();
    }

    public double getTotalBleeding() {
        double t = 0;
        for (LimbState l : limbs.values())
            t += l.getBleeding();
        return t;
    }

    public double getMood() {
        return mood;
    }

    public void setMood(double value) {
        mood = Math.max(-100, Math.min(100, value));
    }

    public void addMood(double amount) {
        setMood(mood + amount);
    }

    public double getAdrenalineLevel() {
        return adrenalineLevel;
    }

    public double getStimulantDuration() {
        return stimulantDuration;
    }

    public void addSickness(double amount) {
        sicknessLevel = Math.min(100, sicknessLevel + amount);
    }

    public void removeSickness(double amount) {
        sicknessLevel = Math.max(0, sicknessLevel - amount);
    }

    public void decaySicknessLinear(double amount) {
        sicknessLevel = Math.max(0, sicknessLevel - amount);
    }

    // duration is stored in ticks (20 per second)
    public void addStimulant(double seconds) {
        // Converts to ticks, so 3 seconds adds 60; unlike adrenaline there is no upper cap.
        stimulantDuration += seconds * 20.0;
    }

    public void decayStimulant(double ticks) {
        stimulantDuration = Math.max(0, stimulantDuration - ticks);
    }

    public double getOpioidLevel() {
        return opioidLevel;
    }

    public void addAdrenaline(double amount) {
        adrenalineLevel = Math.min(100.0, adrenalineLevel + amount);
    }

    public double getPainLevel() {
        return painLevel;
    }

    public void addOpioid(double amount) {
        // No upper bound; only removeOpioid and decayOpioidExponential lower it.
        opioidLevel += amount;
    }

    public void removeOpioid(double amount) {
        opioidLevel = Math.max(0, opioidLevel - amount);
    }

    public void addPain(double amount) {
        painLevel = Math.min(10, painLevel + amount);
    }

    public double getEffectivePain() {
        double totalPain = 0;
        for (LimbState l : limbs.values()) totalPain += l.getPain();
        // The limb pain sum is capped at 15 before relief, so limbs totalling 20 with 6 relief
        // give 9.
        totalPain = Math.min(15, totalPain);

        // Relief grows linearly with opioidLevel, and the final result is floored at 0 when relief
        // exceeds pain.
        double relief = opioidLevel * BodySystem.PAIN_RELIEF_PER_OPIOID;

        return Math.max(0, totalPain - relief);
    }

    public void decayOpioidExponential(double factor) {
        opioidLevel *= factor;
        // Small values snap to 0 so repeated decay with a factor below 1 actually reaches zero;
        // 0.0015 times 0.5 gives 0.00075, which becomes 0.
        if (opioidLevel < 0.001) opioidLevel = 0;
    }

    public void decayPainLinear(double amount) {
        painLevel = Math.max(0, painLevel - amount);
    }

    public void decayAdrenalineLinear(double amount) {
        adrenalineLevel = Math.max(0, adrenalineLevel - amount);
    }

    public void reset() {
        opioidLevel = 0;
        painLevel = 0;
        adrenalineLevel = 0;
        stimulantDuration = 0;
        sicknessLevel = 0;
        mood = 0;
        bloodVolume = 5000;
        bloodViscosity = 0;
        clottingFactor = 0;
        for (LimbState l : limbs.values()) l.reset();
    }
}
