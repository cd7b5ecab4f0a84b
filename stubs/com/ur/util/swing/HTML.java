package com.ur.util.swing;

/**
 * Stand-in for the host application's HTML: wraps text for Swing's HTML rendering.
 */
public final class HTML {

    private HTML() {
    }

    /**
     * The text as an HTML document; null gives an empty one.
     */
    public static String html(String text) {
        return "<html>" + (text == null ? "" : text) + "</html>";
    }

    public static String center(String text) {
        return "<center>" + text + "</center>";
    }
}
