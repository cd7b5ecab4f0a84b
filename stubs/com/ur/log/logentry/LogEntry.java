package com.ur.log.logentry;

import com.ur.view.constants.errorcodes.ReportLevel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the host application's LogEntry: one line of the log, with its level, its texts and
 * its report.
 */
public abstract class LogEntry {
    private final long time = System.currentTimeMillis();
    private final String source;
    private volatile LogEntryAttachmentState attachmentState = LogEntryAttachmentState.NONE;
    private volatile File attachment;

    protected LogEntry(String source) {
        this.source = source;
    }

    public abstract ReportLevel getWarningLevel();

    /**
     * The entry's own text.
     */
    public abstract String getText();

    /**
     * The error code the explanation and suggestion texts are kept under, or null.
     */
    protected abstract String getMessageCode();

    /**
     * False when the level could not be read.
     */
    public boolean isValid() {
        return getWarningLevel() != null;
    }

    /**
     * Time, source and text on one line, the level before them when asked for.
     */
    public String getDisplay(boolean withLevel) {
        String time = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date(this.time));
        return time + "  " + (withLevel ? getWarningLevel() + "  " : "") + source + ": " + getText();
    }

    public String getFriendlyMessageCodeExplanation() {
        return LanguagePack.getTextResource().getText(getMessageCode() + ".explanation");
    }

    public String getFriendlyMessageCodeSuggestion() {
        return LanguagePack.getTextResource().getText(getMessageCode() + ".suggestion");
    }

    public String getFriendlyMessageCodeSuggestionLabel(LanguagePack languagePack) {
        return languagePack.getText("suggestion");
    }

    /**
     * The suggestion the entry carries itself; entries of this stand-in carry none.
     */
    public String getSuggestion() {
        return "";
    }

    public LogEntryAttachmentState getAttachmentState() {
        return attachmentState;
    }

    public void setAttachmentState(LogEntryAttachmentState attachmentState) {
        this.attachmentState = attachmentState;
    }

    /**
     * The report file, once it is available.
     */
    public File getAttachment() {
        return attachment;
    }

    public void setAttachment(File attachment) {
        this.attachment = attachment;
    }
}
