package com.ur.util.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host application's EventNotificationService: listeners registered by their
 * owner. Every publication of the EventManager reaches them too.
 */
public final class EventNotificationService {
    private static final Map<Object, Map<Class<?>, Object>> LISTENERS_BY_OWNER = new ConcurrentHashMap<>();

    private EventNotificationService() {
    }

    public static <T> void register(Object owner, Class<T> type, T listener) {
        LISTENERS_BY_OWNER.computeIfAbsent(owner, o -> new ConcurrentHashMap<>()).put(type, listener);
    }

    /**
     * Removes every listener of the owner.
     */
    public static void unregister(Object owner) {
        LISTENERS_BY_OWNER.remove(owner);
    }

    static <T> List<T> listenersOf(Class<T> type) {
        List<T> listeners = new ArrayList<>();
        for (Map<Class<?>, Object> ownerListeners : LISTENERS_BY_OWNER.values()) {
            Object listener = ownerListeners.get(type);
            if (listener != null) {
                listeners.add(type.cast(listener));
            }
        }
        return listeners;
    }
}
