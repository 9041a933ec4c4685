// Stand-in for Minecraft 1.20.1 (not the game): an attribute's base value and its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { this.base = attribute.getDefaultValue(); }

    /** getModifier */
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    /** removeModifier */
    public void m_22120_(UUID id) { modifiers.remove(id); }

    /** addTransientModifier; a second modifier with the same UUID is refused, as in the game. */
    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.id())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.id(), modifier);
    }

    /** Base plus the additions, then times (1 + amount) for each multiplier, as in the game. */
    public double getValue() {
        double value = base;
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.ADDITION) value += m.amount();
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1 + m.amount();
        return value;
    }
}
