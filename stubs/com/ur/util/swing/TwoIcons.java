/*
 * Paints the right icon just past the left one's width; a missing icon counts as zero size.
 */
package com.ur.util.swing;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Stand-in for the host application's TwoIcons: two icons side by side, either of which may be
 * missing.
 */
public class TwoIcons implements Icon {
    private Icon leftIcon;
    private Icon rightIcon;

    public void setLeftIcon(Icon leftIcon) {
        this.leftIcon = leftIcon;
    }

    public void setRightIcon(Icon rightIcon) {
        this.rightIcon = rightIcon;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        if (leftIcon != null) {
            leftIcon.paintIcon(c, g, x, y);
        }
        if (rightIcon != null) {
            rightIcon.paintIcon(c, g, x + width(leftIcon), y);
        }
    }

    @Override
    public int getIconWidth() {
        return width(leftIcon) + width(rightIcon);
    }

    @Override
    public int getIconHeight() {
        return Math.max(leftIcon == null ? 0 : leftIcon.getIconHeight(), rightIcon == null ? 0 : rightIcon.getIconHeight());
    }

    private static int width(Icon icon) {
        return icon == null ? 0 : icon.getIconWidth();
    }
}
