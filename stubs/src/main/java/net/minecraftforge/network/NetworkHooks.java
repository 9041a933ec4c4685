// Stand-in for Forge 1.20.1 (not the loader): opens a menu on the server and tells the player's
// client (in this same process) to show its screen.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        if (player.f_36096_ != null) player.f_36096_.m_6877_(player);
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.createMenu(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ != null && client.f_91074_.m_20148_().equals(player.m_20148_()))
            client.openMenuScreen(menu.getType(), id, provider.getDisplayName());
    }

    private NetworkHooks() { }
}
