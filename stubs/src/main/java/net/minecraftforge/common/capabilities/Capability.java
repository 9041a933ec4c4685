// Stand-in for Forge 1.20.1 (not the loader): a kind of capability.
package net.minecraftforge.common.capabilities;

public final class Capability<T> { }
