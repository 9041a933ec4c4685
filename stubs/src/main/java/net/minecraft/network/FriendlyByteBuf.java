// Stand-in for Minecraft 1.20.1 (not the game): a byte buffer that messages are written to and
// read back from, in order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private ByteBuffer buffer = ByteBuffer.allocate(64);
    private int readIndex;

    private ByteBuffer room(int bytes) {
        if (buffer.remaining() < bytes) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + bytes));
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
        return buffer;
    }

    private ByteBuffer take(int bytes) {
        if (readIndex + bytes > buffer.position()) throw new IndexOutOfBoundsException("read past the end of the message");
        ByteBuffer view = ByteBuffer.wrap(buffer.array(), readIndex, bytes);
        readIndex += bytes;
        return view;
    }

    public FriendlyByteBuf writeByte(int value) { room(1).put((byte) value); return this; }
    public byte readByte() { return take(1).get(); }
    public FriendlyByteBuf writeInt(int value) { room(4).putInt(value); return this; }
    public int readInt() { return take(4).getInt(); }
    public FriendlyByteBuf writeDouble(double value) { room(8).putDouble(value); return this; }
    public double readDouble() { return take(8).getDouble(); }

    /**
     * Prefixes the UTF-8 bytes with a 4-byte int length and checks no maximum, whereas the game's
     * buffer writes a VarInt length and rejects strings over 32767 characters.
     */
    public FriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        room(bytes.length).put(bytes);
        return this;
    }

    public String readUtf() {
        int length = readInt();
        ByteBuffer view = take(length);
        return new String(view.array(), view.position(), length, StandardCharsets.UTF_8);
    }

    /** writeResourceLocation */
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return writeUtf(id.toString()); }
    /** readResourceLocation */
    public ResourceLocation m_130281_() { return new ResourceLocation(readUtf()); }
}
