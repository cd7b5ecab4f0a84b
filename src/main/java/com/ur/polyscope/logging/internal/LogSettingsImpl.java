package com.ur.polyscope.logging.internal;

import com.ur.util.logging.Log;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Keeps the log filters in the user's preferences, so they survive a restart. Every category is
 * shown until the user hides it.
 */
public class LogSettingsImpl implements LogSettings {
    private static final String RUNNING_IN_DEVELOPMENT_MODE = "RunningInDevelopmentMode";
    private static final String USE_DUMMY_LANGUAGE = "UseDummyLanguage";
    private static final String INFORMATION = "filterInformation";
    private static final String WARNINGS = "filterWarnings";
    private static final String ERRORS = "filterErrors";
    private static final String ATTACHMENTS = "filterAttachments";

    private final Preferences preferences = Preferences.userNodeForPackage(LogSettingsImpl.class);

    /**
     * True when the system property UseDummyLanguage is "true".
     */
    public static boolean useDummyLanguage() {
        return "true".equals(System.getProperty(USE_DUMMY_LANGUAGE));
    }

    public boolean isRunningInDevelopmentMode() {
        return "true".equals(System.getProperty(RUNNING_IN_DEVELOPMENT_MODE));
    }

    public boolean filterInformation() {
        return preferences.getBoolean(INFORMATION, true);
    }

    public boolean filterWarnings() {
        return preferences.getBoolean(WARNINGS, true);
    }

    public boolean filterErrors() {
        return preferences.getBoolean(ERRORS, true);
    }

    public boolean filterAttachments() {
        return preferences.getBoolean(ATTACHMENTS, true);
    }

    /**
     * Stores the four flags and writes them out at once.
     */
    public void setLogFilters(boolean information, boolean warnings, boolean errors, boolean attachments) {
        preferences.putBoolean(INFORMATION, information);
        preferences.putBoolean(WARNINGS, warnings);
        preferences.putBoolean(ERRORS, errors);
        preferences.putBoolean(ATTACHMENTS, attachments);
        try {
            preferences.flush();
        } catch (BackingStoreException e) {
            Log.warning("Failed to store the log filters", e);
        }
    }
}
