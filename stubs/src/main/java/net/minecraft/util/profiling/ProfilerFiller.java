// Stand-in for Minecraft 1.20.1 (not the game): the profiler handed to reload listeners (does nothing).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller EMPTY = new ProfilerFiller() { };
}
