package com.ur.swing.units;

import com.ur.lang.DecimalFormatFactory;

import java.text.DecimalFormat;

/**
 * Stand-in for the host application's Units: unit texts and conversions to the units shown. The
 * stand-in host shows metric units.
 */
public final class Units {
    private static final Text TEXT = new Text();
    private static final DecimalFormat TEMPERATURE_FORMAT = DecimalFormatFactory.createHalfEvenDecimalFormat("#0.0");

    private Units() {
    }

    public static Text getText() {
        return TEXT;
    }

    /**
     * A temperature in degrees Celsius, as shown in the temperature unit of the host.
     */
    public static String convert_from_celsius(double celsius) {
        return TEMPERATURE_FORMAT.format(celsius);
    }

    /**
     * The unit symbols.
     */
    public static final class Text {
        public String unitV() {
            return "V";
        }

        public String unitA() {
            return "A";
        }

        public String unitW() {
            return "W";
        }

        public String unitMa() {
            return "mA";
        }

        public String unitDegC() {
            return "\u00b0C";
        }
    }
}
