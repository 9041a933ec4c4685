// Stand-in for Minecraft 1.20.1 (not the game): the advancements loaded from
// data/<namespace>/advancements/*.json (the names of their criteria only).
package net.minecraft.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

public class ServerAdvancementManager extends SimpleJsonResourceReloadListener {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public ServerAdvancementManager() { super(new Gson(), "advancements"); }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> objects, ResourceManager manager, ProfilerFiller profiler) {
        advancements.clear();
        objects.forEach((id, json) -> {
            try {
                // An empty criteria object is accepted here, though the game rejects it; a missing
                // one throws and is logged, as in the game.
                advancements.put(id, new Advancement(id,
                        new ArrayList<>(json.getAsJsonObject().getAsJsonObject("criteria").keySet())));
            } catch (RuntimeException e) {
                System.err.println("Parsing error loading advancement " + id + ": " + e);
            }
        });
    }

    /** getAdvancement */
    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }

    public Map<ResourceLocation, Advancement> getAllAdvancements() { return advancements; }
}
