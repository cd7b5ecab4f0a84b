package com.ur.polyscope.logging.logtab;

import com.ur.log.logentry.LogEntry;
import com.ur.log.logentry.LogEntryAttachmentState;
import com.ur.polyscope.flightrecorder.FlightRecorder;
import com.ur.util.logging.Log;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.swing.SwingWorker;

/**
 * Gives log entries their error report: a minimal flight record, written in the background into a
 * reports folder under the system temp folder. flightRecorder is set only through static
 * injection.
 */
public class AttachmentModel {
    private static final File REPORTS_FOLDER = new File(System.getProperty("java.io.tmpdir"), "error-reports");
    private static FlightRecorder flightRecorder;

    @Inject
    public static void setFlightRecorder(FlightRecorder flightRecorder) {
        AttachmentModel.flightRecorder = flightRecorder;
    }

    /**
     * The entry's report is pending until the record is written, then available, or unavailable
     * when writing failed. The model is told of the change on the Swing thread.
     */
    static void createReport(final LogEntry entry, final LogEntryModel model) {
        entry.setAttachmentState(LogEntryAttachmentState.PENDING);
        new SwingWorker<File, Void>() {
            @Override
            protected File doInBackground() throws Exception {
                Files.createDirectories(REPORTS_FOLDER.toPath());
                return flightRecorder.record(REPORTS_FOLDER, true);
            }

            @Override
            protected void done() {
                try {
                    entry.setAttachment(get());
                    entry.setAttachmentState(LogEntryAttachmentState.AVAILABLE);
                } catch (InterruptedException | ExecutionException e) {
                    Log.warning("Failed to write an error report", e);
                    entry.setAttachmentState(LogEntryAttachmentState.UNAVAILABLE);
                }
                model.attachmentStateChanged(entry);
            }
        }.execute();
    }
}
