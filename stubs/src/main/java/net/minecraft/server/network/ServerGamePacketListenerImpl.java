// Stand-in for Minecraft 1.20.1 (not the game): a player's connection; the one client here shares
// the server's state, so nothing needs to be sent.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    /** send */
    public void m_9829_(Packet<?> packet) { }
}
