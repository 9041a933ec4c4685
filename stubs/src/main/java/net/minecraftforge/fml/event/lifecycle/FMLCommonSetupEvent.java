// Stand-in for Forge 1.20.1 (not the loader): common setup, on the mod bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
