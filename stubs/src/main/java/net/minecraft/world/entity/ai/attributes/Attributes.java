// Stand-in for Minecraft 1.20.1 (not the game): the vanilla attributes the mod uses.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    /** MOVEMENT_SPEED, 0.1 for a player */
    public static final Attribute f_22279_ = new Attribute(0.1);

    private Attributes() { }
}
