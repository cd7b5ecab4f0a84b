package com.ur.swing;

import javax.swing.SwingUtilities;

/**
 * Stand-in for the host application's SwingUtil.
 */
public final class SwingUtil {

    private SwingUtil() {
    }

    /**
     * Runs the task later on the Swing thread.
     */
    public static void invokeLater(Runnable task) {
        SwingUtilities.invokeLater(task);
    }
}
