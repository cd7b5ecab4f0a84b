package com.ur.injection;

/**
 * Stand-in for the host application's ServicesBinder: a bundle registers one in the service
 * registry; the host calls bind while it builds its injector, then load once it is built.
 */
public interface ServicesBinder {

    /**
     * Adds the bundle's bindings.
     */
    void bind(Binder binder);

    /**
     * Runs once every binder's bindings are in place.
     */
    void load(Builder builder);
}
