// Stand-in for Minecraft 1.20.1 (not the game): an attribute with a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;

    public Attribute(double defaultValue) { this.defaultValue = defaultValue; }

    public double getDefaultValue() { return defaultValue; }
}
