package com.ur.swing;

/**
 * Stand-in for the host application's BindingRegistrationWasClosed: a registration that is told
 * when the window it belongs to was closed.
 */
public interface BindingRegistrationWasClosed extends BindingRegistration {

    /**
     * A registration of nothing.
     */
    BindingRegistrationWasClosed NULL_REGISTRATION_WAS_CLOSED = () -> { };
}
