package com.ur.util.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.inject.Singleton;

/**
 * Stand-in for the host application's EventManager: delivers each publication, on the publishing
 * thread, to the listeners of its type, both its own and those of the EventNotificationService.
 */
@Singleton
public class EventManager {
    private final List<Listener<?>> listeners = new CopyOnWriteArrayList<>();

    public <T> Subscription addStrongListener(Class<T> type, T listener) {
        Listener<T> entry = new Listener<>(type, listener);
        listeners.add(entry);
        return () -> listeners.remove(entry);
    }

    public <T> void publish(Class<T> type, Consumer<? super T> delivery) {
        for (Listener<?> entry : listeners) {
            if (entry.type == type) {
                delivery.accept(type.cast(entry.listener));
            }
        }
        EventNotificationService.listenersOf(type).forEach(delivery);
    }

    private static final class Listener<T> {
        private final Class<T> type;
        private final T listener;

        private Listener(Class<T> type, T listener) {
            this.type = type;
            this.listener = listener;
        }
    }
}
