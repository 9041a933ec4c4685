// Stand-in for Minecraft 1.20.1 (not the game): tells the client what one menu slot (or, at -1,
// the cursor) holds.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public record ClientboundContainerSetSlotPacket(int containerId, int stateId, int slot, ItemStack item) implements Packet<Object> {
    public ClientboundContainerSetSlotPacket {
        item = item.m_41777_();
    }
}
