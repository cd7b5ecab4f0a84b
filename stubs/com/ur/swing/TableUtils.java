package com.ur.swing;

import java.awt.Color;

/**
 * Stand-in for the host application's TableUtils: the row colours of lists and tables.
 */
public final class TableUtils {
    public static final Color ODD_ROW_COLOR = new Color(242, 242, 242);
    public static final Color EVEN_ROW_COLOR = Color.WHITE;
    public static final Color SELECTED_ROW_COLOR = new Color(184, 207, 229);

    private TableUtils() {
    }

    public static Color getRowColor(int index, boolean isSelected) {
        if (isSelected) {
            return SELECTED_ROW_COLOR;
        }
        return index % 2 == 0 ? EVEN_ROW_COLOR : ODD_ROW_COLOR;
    }
}
