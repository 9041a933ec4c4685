// Stand-in for Minecraft 1.20.1 (not the game): a chat text, plain strings only.
package net.minecraft.network.chat;

public class Component {
    private final String text;

    private Component(String text) { this.text = text; }

    /** literal(String) */
    public static Component m_237113_(String text) { return new Component(text); }

    public String getString() { return text; }

    @Override public String toString() { return text; }
}
