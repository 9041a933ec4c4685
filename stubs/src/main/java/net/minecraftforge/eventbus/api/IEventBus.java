// Stand-in for Forge 1.20.1's event bus (not the library).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods; an object its instance methods. */
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> type, Consumer<T> listener);

    /** Runs every listener of the event's type and returns whether it was cancelled. */
    boolean post(Event event);
}
