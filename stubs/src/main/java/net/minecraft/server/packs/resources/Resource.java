// Stand-in for Minecraft 1.20.1 (not the game): one file of a data pack.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

public interface Resource {
    InputStream open() throws IOException;
}
