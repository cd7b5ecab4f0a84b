package com.ur.injection;

import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;

/**
 * Stand-in for the host application's Binder: hands each binding on to Guice. An extension point
 * is a Guice set binding, a keyed extension point a Guice map binding.
 */
public class Binder {
    private final com.google.inject.Binder binder;

    public Binder(com.google.inject.Binder binder) {
        this.binder = binder;
    }

    /**
     * Binds a type to the class that implements it.
     */
    public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
        binder.bind(type).to(implementation);
    }

    /**
     * Binds a type to one fixed instance.
     */
    public <T> void bindInstance(Class<T> type, T instance) {
        binder.bind(type).toInstance(instance);
    }

    /**
     * Adds an implementation to the set of extensions of a point.
     */
    public <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation) {
        Multibinder.newSetBinder(binder, extensionPoint).addBinding().to(implementation);
    }

    /**
     * Adds an implementation under a key to the map of extensions of a point.
     */
    @SuppressWarnings("unchecked")
    public <K, T> void bindKeyToExtensionPoint(K key, Class<T> extensionPoint, Class<? extends T> implementation) {
        MapBinder.newMapBinder(binder, (Class<K>) key.getClass(), extensionPoint).addBinding(key).to(implementation);
    }

    /**
     * Has the static @Inject members of a class injected.
     */
    public void requestStaticBinding(Class<?> type) {
        binder.requestStaticInjection(type);
    }
}
