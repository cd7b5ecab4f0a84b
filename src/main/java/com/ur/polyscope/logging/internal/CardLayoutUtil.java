package com.ur.polyscope.logging.internal;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * Helpers for panels laid out with a CardLayout.
 */
public final class CardLayoutUtil {

    private CardLayoutUtil() {
    }

    /**
     * Shows the card added to the panel under that name.
     */
    public static void flipToCard(JPanel panel, String card) {
        ((CardLayout) panel.getLayout()).show(panel, card);
    }
}
