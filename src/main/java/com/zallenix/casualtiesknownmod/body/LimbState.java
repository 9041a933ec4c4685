/*
 * Holds one region's bleeding rate, pain and skin health, each clamped in the direction it moves:
 * bleeding capped at 20 and floored at 0 when reduced, pain kept within 0..10, skin within 0..100.
 * BodySystem adds to these on hits and lowers pain and bleeding each tick; reset restores the
 * starting values.
 */
package com.zallenix.casualtiesknownmod.body;

public class LimbState {
    private double bleeding = 0.0;
    private double pain = 0.0;
    private double skinHealth = 100.0;

    public double getBleeding() { return bleeding; }
    public void addBleeding(double mlPerSec) { this.bleeding = Math.min(20.0, this.bleeding + mlPerSec); }

    public void reduceBleeding(double mlPerSec) { this.bleeding = Math.max(0.0, this.bleeding - mlPerSec); }

    public void stopBleeding() { this.bleeding = 0.0; }

    public double getPain() { return pain; }
    public void addPain(double amount) { this.pain = Math.min(10.0, this.pain + amount); }
    public void decayPain(double amount) { this.pain = Math.max(0.0, this.pain - amount); }

    public double getSkinHealth() { return skinHealth; }
    public void damageSkin(double amount) { this.skinHealth = Math.max(0.0, this.skinHealth - amount); }
    public void healSkin(double amount) { this.skinHealth = Math.min(100.0, this.skinHealth + amount); }

    public void reset() {
        bleeding = 0.0;
        pain = 0.0;
        skinHealth = 100.0;
    }
}
