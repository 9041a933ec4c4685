/*
 * Starts the mod and wires its content together. The constructor attaches the item, block, menu,
 * creative-tab, fluid-type and fluid registers to the mod event bus, and adds a game-bus reload
 * listener that loads fluid crafting data. Twelve fluids are static fields. Each one adds a
 * FluidType, a source and a flowing fluid to the two shared DeferredRegisters during class
 * initialization, which finishes before the constructor attaches those registers. Common setup
 * then queues network registration, the FluidKind-to-handler table and the consumption bindings.
 * The bindings call source.get() on the fluids, so they need the registry objects to be filled by
 * then.
 */
package com.zallenix.casualtiesknownmod;

import com.zallenix.casualtiesknownmod.fluid.FluidEffectRegistry;
import com.zallenix.casualtiesknownmod.fluid.FluidKind;
import com.zallenix.casualtiesknownmod.fluid.crafting.FluidCraftingDataLoader;
import com.zallenix.casualtiesknownmod.fluid.effect.BloodRestoreEffect;
import com.zallenix.casualtiesknownmod.fluid.effect.MoodEffect;
import com.zallenix.casualtiesknownmod.fluid.effect.OpioidEffect;
import com.zallenix.casualtiesknownmod.fluid.effect.OpioidRemoveEffect;
import com.zallenix.casualtiesknownmod.fluid.effect.ProcoagulantEffect;
import com.zallenix.casualtiesknownmod.fluid.effect.SicknessEffect;
import com.zallenix.casualtiesknownmod.fluid.effect.StimulantEffect;
import com.zallenix.casualtiesknownmod.fluid.effect.ViscosityEffect;
import com.zallenix.casualtiesknownmod.fluid.types.BioChemFluid;
import com.zallenix.casualtiesknownmod.fluid.types.FentanylFluid;
import com.zallenix.casualtiesknownmod.fluid.types.HoneyFluid;
import com.zallenix.casualtiesknownmod.fluid.types.LavaFluid;
import com.zallenix.casualtiesknownmod.fluid.types.MorphineFluid;
import com.zallenix.casualtiesknownmod.fluid.types.OpiumFluid;
import com.zallenix.casualtiesknownmod.fluid.types.WaterFluid;
import com.zallenix.casualtiesknownmod.network.ModNetwork;
import com.zallenix.casualtiesknownmod.registry.ModBlocks;
import com.zallenix.casualtiesknownmod.registry.ModCreativeTabs;
import com.zallenix.casualtiesknownmod.registry.ModItems;
import com.zallenix.casualtiesknownmod.registry.ModMenuTypes;
import com.zallenix.kianisfluidhandler.fluid.effect.FluidConsumptionRegistry;
import com.zallenix.kianisfluidhandler.fluid.effect.FluidEffect;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's start: attaches the registers to the mod bus, holds the mod's fluids, and on common
 * setup registers the network messages and binds the fluid effects.
 */
@Mod(CasualtiesKnownMod.MODID)
public class CasualtiesKnownMod {
    public static final String MODID = "casualtiesknownmod";

    /**
     * These two registers must stay declared above the ModFluid fields. Static initializers run in
     * text order, and each ModFluid constructor calls FLUID_TYPES.register and FLUIDS.register,
     * which would meet null if the registers came later.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, MODID);
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, MODID);

    /**
     * Creating a ModFluid is all the registration a fluid needs, since its entries are queued
     * before the constructor attaches the registers. It gets consumption effects only if
     * bindFluidEffects names it.
     */
    public static final ModFluid FENTANYL = new ModFluid("fentanyl");
    public static final ModFluid OPIUM = new ModFluid("opium");
    public static final ModFluid MORPHINE = new ModFluid("morphine");
    public static final ModFluid HEROIN = new ModFluid("heroin");
    public static final ModFluid APPLE_JUICE = new ModFluid("apple_juice");
    public static final ModFluid MILK = new ModFluid("milk");
    public static final ModFluid CHOCOLATE_MILK = new ModFluid("chocolate_milk");
    public static final ModFluid PAINKILLERS = new ModFluid("painkillers");
    public static final ModFluid NALTREXONE = new ModFluid("naltrexone");
    public static final ModFluid CEREAL_MIX = new ModFluid("cereal_mix");
    public static final ModFluid PROCOAGULANT = new ModFluid("procoagulant");
    public static final ModFluid SOUP = new ModFluid("soup");

    /**
     * One fluid: its type, its still form (source) and its flowing form, registered as name and
     * flowing_name.
     */
    public static final class ModFluid {
        public final RegistryObject<FluidType> type;
        public final RegistryObject<ForgeFlowingFluid.Source> source;
        public final RegistryObject<ForgeFlowingFluid.Flowing> flowing;

        private ModFluid(String name) {
            type = FLUID_TYPES.register(name, () -> new FluidType(FluidType.Properties.create()));
            // The Properties get method references rather than fluids because source and flowing
            // are still null at this point. still and flowingForm read the fields only when Forge
            // calls them after registration.
            ForgeFlowingFluid.Properties properties =
                    new ForgeFlowingFluid.Properties(type, this::still, this::flowingForm);
            // Source and flowing share one Properties, so each can find its counterpart. For the
            // name "opium" the ids are opium and flowing_opium.
            source = FLUIDS.register(name, () -> new ForgeFlowingFluid.Source(properties));
            flowing = FLUIDS.register("flowing_" + name, () -> new ForgeFlowingFluid.Flowing(properties));
        }

        private Fluid still() { return source.get(); }
        private Fluid flowingForm() { return flowing.get(); }
    }

    public CasualtiesKnownMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(bus);
        ModBlocks.register(bus);
        ModMenuTypes.register(bus);
        ModCreativeTabs.register(bus);
        FLUID_TYPES.register(bus);
        FLUIDS.register(bus);
        bus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, this::commonSetup);
        // This listener is on the game bus, not the mod bus, and every reload event gets a new
        // FluidCraftingDataLoader.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, AddReloadListenerEvent.class,
                event -> event.addListener(new FluidCraftingDataLoader()));
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the block on the main thread after the parallel setup stage. By then
        // the RegistryObjects resolve, which bindFluidEffects relies on.
        event.enqueueWork(() -> {
            ModNetwork.register();
            registerFluidKinds();
            bindFluidEffects();
        });
    }

    /**
     * Maps seven FluidKinds to their handlers in FluidEffectRegistry; a kind left out here gets no
     * entry.
     */
    private static void registerFluidKinds() {
        FluidEffectRegistry.register(FluidKind.WATER, new WaterFluid());
        FluidEffectRegistry.register(FluidKind.LAVA, new LavaFluid());
        FluidEffectRegistry.register(FluidKind.HONEY, new HoneyFluid());
        FluidEffectRegistry.register(FluidKind.FENTANYL, new FentanylFluid());
        FluidEffectRegistry.register(FluidKind.OPIUM, new OpiumFluid());
        FluidEffectRegistry.register(FluidKind.BIO_CHEM, new BioChemFluid());
        FluidEffectRegistry.register(FluidKind.MORPHINE, new MorphineFluid());
    }

    /**
     * Syringe fluids are bound for "inject", the rest for drinking (the default method). The rates
     * are the ones the effects' comments give.
     */
    private static void bindFluidEffects() {
        // The four opioid fluids share a rate of 0.5 and are bound under "inject" rather than the
        // default method.
        for (ModFluid opioid : new ModFluid[] {FENTANYL, OPIUM, MORPHINE, HEROIN})
            bind(opioid.source.get(), "inject", new OpioidEffect(0.5));
        // PAINKILLERS gets two bindings under the default method: an OpioidEffect and a
        // ViscosityEffect with a negative rate.
        bind(PAINKILLERS.source.get(), null, new OpioidEffect(0.5));
        bind(PAINKILLERS.source.get(), null, new ViscosityEffect(-0.2));
        bind(NALTREXONE.source.get(), null, new OpioidRemoveEffect(0.5));
        bind(PROCOAGULANT.source.get(), null, new ProcoagulantEffect());
        // Five food fluids share MoodEffect(0.1). CHOCOLATE_MILK and SOUP each receive one more
        // effect below.
        for (ModFluid food : new ModFluid[] {APPLE_JUICE, MILK, CHOCOLATE_MILK, CEREAL_MIX, SOUP})
            bind(food.source.get(), null, new MoodEffect(0.1));
        bind(CHOCOLATE_MILK.source.get(), null, new StimulantEffect(0.1, false));
        bind(SOUP.source.get(), null, new BloodRestoreEffect(2.0));
        // This binds a vanilla fluid from Fluids, not a ModFluid, so there is no .source.get()
        // call.
        bind(Fluids.f_76193_, null, new SicknessEffect(0.5));
    }

    /**
     * Every binding passes null as the second argument of FluidConsumptionRegistry.register; only
     * the fluid, method and effect vary between calls.
     */
    private static void bind(Fluid fluid, String method, FluidEffect effect) {
        FluidConsumptionRegistry.register(fluid, null, method, effect);
    }
}
