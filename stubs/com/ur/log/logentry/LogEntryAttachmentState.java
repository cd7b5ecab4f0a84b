package com.ur.log.logentry;

/**
 * Stand-in for the host application's LogEntryAttachmentState: where a log entry's report stands.
 */
public enum LogEntryAttachmentState {
    /** The entry gets no report. */
    NONE(false, false),
    /** The report is being written. */
    PENDING(true, false),
    /** The report is written and can be exported. */
    AVAILABLE(true, true),
    /** Writing the report failed. */
    UNAVAILABLE(false, false);

    private final boolean attachment;
    private final boolean exportable;

    LogEntryAttachmentState(boolean attachment, boolean exportable) {
        this.attachment = attachment;
        this.exportable = exportable;
    }

    public boolean hasAttachment() {
        return attachment;
    }

    public boolean noAttachment() {
        return !attachment;
    }

    public boolean canExport() {
        return exportable;
    }

    public boolean attachmentPending() {
        return this == PENDING;
    }
}
