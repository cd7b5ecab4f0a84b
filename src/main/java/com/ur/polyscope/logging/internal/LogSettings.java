package com.ur.polyscope.logging.internal;

/**
 * The log screen's settings. Each filter flag is true when that category is shown.
 */
public interface LogSettings {

    boolean isRunningInDevelopmentMode();

    boolean filterInformation();

    boolean filterWarnings();

    boolean filterErrors();

    boolean filterAttachments();

    void setLogFilters(boolean information, boolean warnings, boolean errors, boolean attachments);
}
