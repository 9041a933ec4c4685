// Stand-in for Minecraft 1.20.1 (not the game): client options, the key mappings and which keys
// are held.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Options {
    /** hideGui (F1) */
    public boolean f_92062_;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final Set<Integer> held = new HashSet<>();

    /** A key goes down or up, for the mappings bound to it. */
    public void setKey(int key, boolean down) {
        if (down) held.add(key);
        else held.remove(key);
        for (KeyMapping m : keyMappings) if (m.getKey() == key) m.setDown(down);
    }

    public boolean isHeld(int key) { return held.contains(key); }
}
