/*
 * Hit categories, each giving whether the hit bleeds and a multiplier that onLivingDamage applies
 * to both the pain and the bleeding it adds.
 */
package com.zallenix.casualtiesknownmod.body;

public enum DamageKind {
    BLUNT    (false, 1.0),
    CUTTING  (true,  1.0),
    PIERCING (true,  0.8),
    BURN     (false, 0.5),
    TOXIN    (false, 0.3),
    BLAST    (true,  1.5),
    INTERNAL (false, 0.0);

    public final boolean bleeds;
    public final double bleedMultiplier;

    DamageKind(boolean bleeds, double bleedMultiplier) {
        this.bleeds = bleeds;
        this.bleedMultiplier = bleedMultiplier;
    }
}
