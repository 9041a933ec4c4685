// Stand-in for Forge 1.20.1 (not the loader): a channel of messages by id. Sending encodes the
// message with its id, decodes it on the other side (client and server share this process) and
// runs its handler there.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { }

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byId = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byId.containsKey(id)) throw new IllegalArgumentException("Duplicate message id " + id + " on " + name);
        byId.put(id, new Message<>(id, type, encoder, decoder, handler));
    }

    /** The registered message types by id. */
    public Map<Integer, Class<?>> messages() {
        Map<Integer, Class<?>> out = new LinkedHashMap<>();
        byId.forEach((id, m) -> out.put(id, m.type()));
        return out;
    }

    public ResourceLocation getName() { return name; }

    /** Server to client; delivered when the target is the player this process's client plays. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ == null || !client.f_91074_.m_20148_().equals(target.player().m_20148_())) return;
        deliver(message, new NetworkEvent.Context(null));
    }

    /** Client to server; the sender is the server's player for this client. */
    public <M> void sendToServer(M message) {
        Minecraft client = Minecraft.m_91087_();
        ServerPlayer sender = client.getSingleplayerServer().getPlayer(client.f_91074_.m_20148_());
        deliver(message, new NetworkEvent.Context(sender));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Message<M> sent = (Message<M>) byId.values().stream().filter(m -> m.type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name));
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(sent.id());
        sent.encoder().accept(message, buf);
        Message<Object> received = (Message<Object>) byId.get((int) buf.readByte());
        Object decoded = received.decoder().apply(buf);
        received.handler().accept(decoded, () -> context);
    }
}
