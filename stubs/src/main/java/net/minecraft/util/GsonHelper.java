// Stand-in for Minecraft 1.20.1 (not the game): JSON field readers that fail with a clear message.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class GsonHelper {
    /** getAsJsonArray(object, key, default) */
    public static JsonArray m_13832_(JsonObject obj, String key, JsonArray fallback) {
        if (!obj.has(key)) return fallback;
        JsonElement e = obj.get(key);
        // Puts the offending JSON itself after "was", where the game names only its kind, such as
        // an array.
        if (!e.isJsonArray()) throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + e);
        return e.getAsJsonArray();
    }

    /** getAsString(object, key) */
    public static String m_13906_(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        if (e == null) throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
        if (!e.isJsonPrimitive()) throw new JsonSyntaxException("Expected " + key + " to be a string, was " + e);
        return e.getAsString();
    }

    /** getAsInt(object, key) */
    public static int m_13927_(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        if (e == null) throw new JsonSyntaxException("Missing " + key + ", expected to find an int");
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber())
            throw new JsonSyntaxException("Expected " + key + " to be an int, was " + e);
        return e.getAsInt();
    }

    /** getAsInt(object, key, default) */
    public static int m_13824_(JsonObject obj, String key, int fallback) {
        return obj.has(key) ? m_13927_(obj, key) : fallback;
    }

    private GsonHelper() { }
}
