// Stand-in for Minecraft 1.20.1 (not the game): the vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

/**
 * Unlike the game, which also has flowing water and lava, only these three fluids exist.
 */
public final class Fluids {
    public static final Fluid EMPTY = vanilla(0x00000000);
    /** WATER */
    public static final Fluid f_76193_ = vanilla(0xFF3F76E4);
    /** LAVA */
    public static final Fluid f_76195_ = vanilla(0xFFFF6A00);

    private static Fluid vanilla(int tint) {
        FluidType type = new FluidType(FluidType.Properties.create()) {
            @Override public void initializeClient(java.util.function.Consumer<IClientFluidTypeExtensions> consumer) {
                consumer.accept(new IClientFluidTypeExtensions() {
                    @Override public int getTintColor() { return tint; }
                });
            }
        };
        return new Fluid() {
            @Override public FluidType getFluidType() { return type; }
        };
    }

    private Fluids() { }
}
