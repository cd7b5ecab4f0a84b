package com.ur.lang;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Stand-in for the host application's DecimalFormatFactory.
 */
public final class DecimalFormatFactory {

    private DecimalFormatFactory() {
    }

    /**
     * A format of the pattern that rounds half to even and writes '.' as the decimal point.
     */
    public static DecimalFormat createHalfEvenDecimalFormat(String pattern) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setRoundingMode(RoundingMode.HALF_EVEN);
        return format;
    }
}
