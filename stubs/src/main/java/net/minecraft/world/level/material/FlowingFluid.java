// Stand-in for Minecraft 1.20.1 (not the game): a fluid with a still and a flowing form.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid getSource();
    public abstract Fluid getFlowing();
}
