// Stand-in for Forge 1.20.1 (not the loader): the properties shared by a fluid's still and flowing
// forms; here only its client extension (the tint).
package net.minecraftforge.fluids;

import java.util.function.Consumer;

import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

public class FluidType {
    private IClientFluidTypeExtensions client;

    public FluidType(Properties properties) { }

    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) { }

    public IClientFluidTypeExtensions clientExtensions() {
        if (client == null) {
            client = IClientFluidTypeExtensions.DEFAULT;
            initializeClient(ext -> client = ext);
        }
        return client;
    }

    public static final class Properties {
        public static Properties create() { return new Properties(); }
    }
}
