package com.ur.swing;

/**
 * Stand-in for the host application's BindingRegistration: a registration that can be removed.
 */
public interface BindingRegistration {

    /**
     * A registration of nothing.
     */
    BindingRegistration NULL_REGISTRATION = () -> { };

    void removeRegistration();
}
