/*
 * Owns four labels that show a duration split into days, hours, minutes and seconds.
 * initializeLabels places them into a caller's panel with titles and a very large bold font.
 * Values are written by updateLabels or by the single setters, and resetLabels puts "--" in every
 * label. Each setter parses the label's current text back to a number and calls setText only when
 * the value differs, so repeating the same value leaves the label untouched.
 */
package com.ur.polyscope.logging.internal;

import com.ur.lang.DecimalFormatFactory;
import com.ur.logging.resources.TextResource;
import com.ur.swing.URFontFactory;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;

import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Displays a duration on four separate labels, one for each of the four
 * different time intervals: days, hours, minutes and seconds.
 */
public class TimeCounter {

    public static final String TIME_COUNTER_SECONDS = "timeCounterSeconds.G5RunPanel";
    private static final String UNDEFINED_TIME_STRING = "--";
    /**
     * Pads hours, minutes and seconds to at least two digits, e.g. 7 becomes "07"; days use
     * String.valueOf and are not padded.
     */
    private final DecimalFormat twoDigitFormat = DecimalFormatFactory.createHalfEvenDecimalFormat("00");
    private JLabel daysLabel;
    private JLabel hoursLabel;
    private JLabel minutesLabel;
    private JLabel secondsLabel;

    public TimeCounter() {
        daysLabel = new JLabel();
        hoursLabel = new JLabel();
        minutesLabel = new JLabel();
        secondsLabel = new JLabel();
        // The seconds label alone gets a component name, the public TIME_COUNTER_SECONDS constant.
        secondsLabel.setName(TIME_COUNTER_SECONDS);
    }

    /**
     * Labels are added to the panel in days, hours, minutes, seconds order, each wrapped in a
     * title-value pair from the view's widget factory.
     */
    public void initializeLabels(JPanel panel, ViewContext viewContext) {

        WidgetFactory widgetFactory = viewContext.createWidgetFactory();
        TextResource textResource = viewContext.getTextResource(TextResource.class);
        URFontFactory fontFactory = viewContext.getFontFactory();

        panel.add(widgetFactory.createTitleValuePair(textResource.Days(), daysLabel));
        panel.add(widgetFactory.createTitleValuePair(textResource.Hours(), hoursLabel));
        panel.add(widgetFactory.createTitleValuePair(textResource.Minutes(), minutesLabel));
        panel.add(widgetFactory.createTitleValuePair(textResource.Seconds(), secondsLabel));

        URFontFactory.Size fontSize = URFontFactory.Size.VERY_LARGE;
        URFontFactory.Style fontStyle = URFontFactory.Style.BOLD;
        daysLabel.setFont(fontFactory.getRelativeFont(fontStyle, fontSize));
        hoursLabel.setFont(fontFactory.getRelativeFont(fontStyle, fontSize));
        minutesLabel.setFont(fontFactory.getRelativeFont(fontStyle, fontSize));
        secondsLabel.setFont(fontFactory.getRelativeFont(fontStyle, fontSize));

    }

    public void resetLabels() {
        daysLabel.setText(UNDEFINED_TIME_STRING);
        hoursLabel.setText(UNDEFINED_TIME_STRING);
        minutesLabel.setText(UNDEFINED_TIME_STRING);
        secondsLabel.setText(UNDEFINED_TIME_STRING);
    }

    /**
     * Setters run in days, hours, minutes, seconds order, each comparing against its own label
     * independently.
     */
    public void updateLabels(long days, long hours, long minutes, long seconds) {
        setDays(days);
        setHours(hours);
        setMinutes(minutes);
        setSeconds(seconds);
    }

    public JLabel getDaysLabel() {
        return daysLabel;
    }

    public JLabel getHoursLabel() {
        return hoursLabel;
    }

    public JLabel getMinutesLabel() {
        return minutesLabel;
    }

    public JLabel getSecondsLabel() {
        return secondsLabel;
    }

    public void setDays(long days) {
        if (days != parseLongOrDefault(daysLabel)) {
        	daysLabel.setText(String.valueOf(days));
        }
    }

    public void setHours(long hours) {
        // A label showing "07" parses back to 7, so the two-digit padding does not defeat the
        // comparison and an unchanged hour is not rewritten.
        if (hours != parseLongOrDefault(hoursLabel)) {
        	hoursLabel.setText(twoDigitFormat.format(hours));
        }
    }

    public void setMinutes(long minutes) {
        if (minutes != parseLongOrDefault(minutesLabel)) {
        	minutesLabel.setText(twoDigitFormat.format(minutes));
        }
    }

    public void setSeconds(long seconds) {
        if (seconds != parseLongOrDefault(secondsLabel)) {
        	secondsLabel.setText(twoDigitFormat.format(seconds));
        }
    }

    /**
     * Returns -1 both for the reset text and for any text Long.parseLong rejects, such as the
     * empty text of a fresh JLabel, so the first real value is always written. A value of -1
     * itself would match this result and be skipped.
     */
    private long parseLongOrDefault(JLabel label) {
        if (label.getText().equals(UNDEFINED_TIME_STRING)) { // Handles the reset case
            return -1;
        }
        try {
            return Long.parseLong(label.getText());
        } catch (NumberFormatException ex) {
            return -1;
        }
    }
}
