/*
 * The six body regions that pickLimb chooses between when a hit lands.
 */
package com.zallenix.casualtiesknownmod.body;

public enum LimbBodyPart {
    HEAD, TORSO, LEFT_ARM, RIGHT_ARM, LEFT_LEG, RIGHT_LEG
}
