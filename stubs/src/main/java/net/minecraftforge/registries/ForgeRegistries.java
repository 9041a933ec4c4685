// Stand-in for Forge 1.20.1 (not the loader): the registries the mod reads and fills. The
// vanilla entries the mod names are registered here under the minecraft namespace.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidType;

public final class ForgeRegistries {
    /** Every registry by key, in the order Forge fires their registration. */
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> ALL = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = make(Registries.BLOCK);
    public static final IForgeRegistry<FluidType> FLUID_TYPES = make(Keys.FLUID_TYPES);
    public static final IForgeRegistry<Fluid> FLUIDS = make(Registries.FLUID);
    public static final IForgeRegistry<Item> ITEMS = make(Registries.f_256913_);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make(Registries.MENU);
    static {
        make(Registries.f_279569_);
        // Of the vanilla fluids, only water and lava get ids here, so getKey of Fluids.EMPTY or a
        // flowing fluid gives null; in the game this registry also holds empty, flowing_water and
        // flowing_lava.
        FLUIDS.register(new ResourceLocation("minecraft", "water"), Fluids.f_76193_);
        FLUIDS.register(new ResourceLocation("minecraft", "lava"), Fluids.f_76195_);
        Items.registerAll(ITEMS);
    }

    public static final class Keys {
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES =
                ResourceKey.createRegistryKey(new ResourceLocation("forge", "fluid_type"));
        private Keys() { }
    }

    private static <V> IForgeRegistry<V> make(ResourceKey<Registry<V>> key) {
        ForgeRegistry<V> registry = new ForgeRegistry<>(key);
        ALL.put(key, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key) {
        return (IForgeRegistry<V>) ALL.get(key);
    }

    public static Iterable<IForgeRegistry<?>> all() { return ALL.values(); }

    private ForgeRegistries() { }
}
