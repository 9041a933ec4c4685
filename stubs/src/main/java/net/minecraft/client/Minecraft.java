// Stand-in for Minecraft 1.20.1 (not the game): the client. It plays one player of the integrated
// server in this same process, ticks, shows menu screens and "renders" a frame into a recording
// GuiGraphics.
package net.minecraft.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** player: null while not in a world */
    public LocalPlayer f_91074_;
    /** options */
    public final Options f_91066_ = new Options();
    public ClientLevel level;
    public Screen screen;
    public int width = 427;
    public int height = 240;
    private MinecraftServer server;

    /** getInstance */
    public static Minecraft m_91087_() { return INSTANCE; }

    public MinecraftServer getSingleplayerServer() { return server; }

    /** Joins the integrated server as its player. */
    public void join(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.level = new ClientLevel();
        this.f_91074_ = new LocalPlayer(level, player.m_20148_());
        this.screen = null;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(width, height);
    }

    public void openMenuScreen(MenuType<?> type, int containerId, Component title) {
        setScreen(MenuScreens.create(type, this, containerId, title));
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) f_91074_.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame: the in-game overlay, then the open screen. */
    public GuiGraphics renderFrame() {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        if (screen != null) screen.m_88315_(graphics, 0, 0, 0f);
        return graphics;
    }
}
