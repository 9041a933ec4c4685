// Stand-in for Minecraft 1.20.1 (not the game): a seedable random source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /** nextDouble */
    double m_188500_();
    /** nextBoolean */
    boolean m_188499_();
    /** nextInt(bound) */
    int m_188503_(int bound);

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public double m_188500_() { return random.nextDouble(); }
            @Override public boolean m_188499_() { return random.nextBoolean(); }
            @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        };
    }
}
