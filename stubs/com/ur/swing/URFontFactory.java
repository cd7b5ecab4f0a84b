package com.ur.swing;

import java.awt.Font;

import javax.swing.UIManager;

/**
 * Stand-in for the host application's URFontFactory: fonts scaled from the look and feel's label
 * font.
 */
public class URFontFactory {

    public enum Size {
        TINY(0.75f), SMALL(0.9f), VERY_LARGE(2.5f);

        private final float scale;

        Size(float scale) {
            this.scale = scale;
        }
    }

    public enum Style {
        BOLD(Font.BOLD);

        private final int awtStyle;

        Style(int awtStyle) {
            this.awtStyle = awtStyle;
        }
    }

    public enum Typeface {
        MONOSPACED(Font.MONOSPACED);

        private final String family;

        Typeface(String family) {
            this.family = family;
        }
    }

    public Font getRelativeFont(Size size) {
        Font base = baseFont();
        return base.deriveFont(base.getSize2D() * size.scale);
    }

    public Font getRelativeFont(Style style, Size size) {
        return getRelativeFont(size).deriveFont(style.awtStyle);
    }

    public Font getRelativeFont(Typeface typeface, Size size) {
        Font sized = getRelativeFont(size);
        return new Font(typeface.family, sized.getStyle(), sized.getSize());
    }

    private static Font baseFont() {
        return UIManager.getFont("Label.font");
    }
}
