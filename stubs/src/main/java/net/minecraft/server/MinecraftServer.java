// Stand-in for Minecraft 1.20.1 (not the game): a server with one world and its players. Starting
// or reloading builds the command tree (RegisterCommandsEvent), binds the item and fluid tags and
// runs the reload listeners (AddReloadListenerEvent) over the data files; each tick ticks every
// player. Operators run commands at permission level 4, other players at 0.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    private final ServerLevel level = new ServerLevel();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> operators = new HashSet<>();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
    private Commands commands = new Commands();

    /**
     * Takes a ResourceManager and returns once every listener has run, whereas the game's method
     * takes pack ids and returns a CompletableFuture.
     */
    public void reloadResources(ResourceManager resources) {
        commands = new Commands();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        reloadListeners.clear();
        reloadListeners.add(new TagLoader<>(Registries.f_256913_, "items"));
        reloadListeners.add(new TagLoader<>(Registries.FLUID, "fluids"));
        reloadListeners.add(advancements);
        reloadListeners.addAll(event.getListeners());
        for (PreparableReloadListener listener : reloadListeners) listener.reload(resources);
    }

    public List<PreparableReloadListener> getReloadListeners() { return reloadListeners; }

    /** getAdvancements */
    public ServerAdvancementManager m_129889_() { return advancements; }

    public Commands getCommands() { return commands; }
    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer addPlayer(UUID uuid) {
        ServerPlayer player = new ServerPlayer(this, level, uuid);
        players.add(player);
        return player;
    }

    public ServerPlayer getPlayer(UUID uuid) {
        return players.stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public void op(ServerPlayer player) { operators.add(player.m_20148_()); }

    public CommandSourceStack createCommandSourceStack(ServerPlayer player) {
        return new CommandSourceStack(player, operators.contains(player.m_20148_()) ? 4 : 0);
    }

    public void tickServer() {
        // Only the players are ticked, over a copy of the list; the game's tick also runs the
        // levels and connections.
        for (ServerPlayer player : new ArrayList<>(players)) player.tick();
    }
}
