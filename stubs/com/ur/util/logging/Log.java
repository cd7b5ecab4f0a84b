/*
 * Debug logs at FINE; warning at WARNING.
 */
package com.ur.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the host application's Log: writes through java.util.logging.
 */
public final class Log {
    private static final Logger LOGGER = Logger.getLogger("host");

    private Log() {
    }

    public static void debug(String message) {
        LOGGER.fine(message);
    }

    public static void warning(String message, Throwable cause) {
        LOGGER.log(Level.WARNING, message, cause);
    }
}
