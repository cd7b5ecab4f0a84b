package com.ur.swing;

import java.awt.Dimension;

import javax.swing.JScrollPane;

/**
 * Stand-in for the host application's GuiUtilities.
 */
public final class GuiUtilities {
    private static final int LARGE_SCROLLBAR_WIDTH = 40;

    private GuiUtilities() {
    }

    /**
     * Widens the vertical scroll bar so a finger can take it.
     */
    public static void setScrollbarWidthLarge(JScrollPane scrollPane) {
        scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(LARGE_SCROLLBAR_WIDTH, 0));
    }
}
