// Stand-in for Minecraft 1.20.1 (not the game): the base of blocks, with their properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        public MapColor mapColor;
        public SoundType sound;
        public boolean instabreak;
        public boolean occludes = true;

        /** of() */
        public static Properties m_284310_() { return new Properties(); }
        /** mapColor */
        public Properties m_284180_(MapColor color) { this.mapColor = color; return this; }
        /** instabreak */
        public Properties m_60966_() { this.instabreak = true; return this; }
        /** noOcclusion */
        public Properties m_60955_() { this.occludes = false; return this; }
        /** sound */
        public Properties m_60918_(SoundType sound) { this.sound = sound; return this; }
    }
}
