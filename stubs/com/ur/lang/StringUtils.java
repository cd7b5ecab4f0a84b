package com.ur.lang;

/**
 * Stand-in for the host application's StringUtils.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True when the text begins and ends with the affix; false for null.
     */
    public static boolean startsAndEndsWith(String affix, String text) {
        return text != null && text.startsWith(affix) && text.endsWith(affix);
    }

    public static boolean isNullOrOnlyWhitespace(String text) {
        return text == null || text.trim().isEmpty();
    }
}
