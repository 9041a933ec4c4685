// Stand-in for Minecraft 1.20.1 (not the game): a change to an attribute, found by its UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {
    /** Adding, and multiplying the total by (1 + amount): the operations the mod uses. */
    public enum Operation { ADDITION, MULTIPLY_TOTAL }
}
