// Stand-in for Minecraft 1.20.1 (not the game): reads every data/<namespace>/<folder>/**.json as
// JSON, keyed "namespace:name", and hands the map to apply. A file that is not valid JSON is
// logged and left out.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    /**
     * The game's prepare also takes a profiler; this one takes only the manager.
     */
    protected Map<ResourceLocation, JsonElement> prepare(ResourceManager manager) {
        Map<ResourceLocation, JsonElement> out = new HashMap<>();
        manager.m_214159_(directory, id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
            String path = file.getPath();
            ResourceLocation id = new ResourceLocation(file.getNamespace(),
                    path.substring(directory.length() + 1, path.length() - ".json".length()));
            try (Reader reader = new InputStreamReader(resource.open(), StandardCharsets.UTF_8)) {
                JsonElement json = gson.fromJson(reader, JsonElement.class);
                if (json == null) throw new IllegalStateException("empty file");
                out.put(id, json);
            } catch (Exception e) {
                System.err.println("Couldn't parse data file " + id + " from " + file + ": " + e);
            }
        });
        return out;
    }

    @Override
    public void reload(ResourceManager manager) {
        // Always hands apply the no-op profiler, where the game passes the reload's own.
        m_5787_(prepare(manager), manager, ProfilerFiller.EMPTY);
    }

    /** apply */
    protected abstract void m_5787_(Map<ResourceLocation, JsonElement> objects, ResourceManager manager, ProfilerFiller profiler);
}
