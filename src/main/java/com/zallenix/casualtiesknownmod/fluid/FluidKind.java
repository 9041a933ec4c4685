/*
 * Fluid kinds a container can hold, each paired with a human-readable display name.
 */
package com.zallenix.casualtiesknownmod.fluid;

public enum FluidKind {

    WATER("Water"),
    LAVA("Lava"),
    HONEY("Honey"),
    FENTANYL("Fentanyl"),
    OPIUM("Opium"),
    BIO_CHEM("Bio-chem"),
    MORPHINE("Morphine");

    private final String displayName;

    FluidKind(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Matches constant names ignoring case, never display names: "bio_chem" finds BIO_CHEM but
     * "Bio-chem" does not. Unmatched or null input gives null.
     */
    public static FluidKind fromString(String name) {
        for (FluidKind kind : values()) {
            if (kind.name().equalsIgnoreCase(name)) {
                return kind;
            }
        }
        return null;
    }
}
