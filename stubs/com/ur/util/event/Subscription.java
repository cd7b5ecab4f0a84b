package com.ur.util.event;

/**
 * Stand-in for the host application's Subscription: ends a listener's registration.
 */
public interface Subscription {

    /**
     * A subscription to nothing.
     */
    Subscription NULL = () -> { };

    void dispose();
}
