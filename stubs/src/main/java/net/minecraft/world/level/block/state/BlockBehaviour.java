// Stand-in for Minecraft 1.20.1 (not the game): the base of blocks, with their properties (set
// by the mod, read by nothing here).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) { }

    public static class Properties {
        /** of() */
        public static Properties m_284310_() { return new Properties(); }
        /** mapColor */
        public Properties m_284180_(MapColor color) { return this; }
        /** instabreak */
        public Properties m_60966_() { return this; }
        /** noOcclusion */
        public Properties m_60955_() { return this; }
        /** sound */
        public Properties m_60918_(SoundType sound) { return this; }
    }
}
