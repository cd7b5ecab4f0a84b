package com.ur.polyscope.logging.internal.flightrecord;

import com.ur.log.logentry.LogEntry;
import com.ur.polyscope.flightrecorder.FlightRecorderProbe;
import com.ur.polyscope.logging.logtab.LogEntryModel;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.inject.Inject;

/**
 * Writes every entry of the log into the full flight records (support files), one line each.
 */
public class FullRobotLogProbe implements FlightRecorderProbe {
    static final String NAME = "robot_log.txt";
    private final LogEntryModel logEntryModel;

    @Inject
    public FullRobotLogProbe(LogEntryModel logEntryModel) {
        this.logEntryModel = logEntryModel;
    }

    public String getName() {
        return NAME;
    }

    public boolean isMinimal() {
        return false;
    }

    public void write(OutputStream out) throws IOException {
        writeEntries(logEntryModel.getAllEntries(), out);
    }

    /**
     * Writes the display text of each entry on a line of its own, leaving the stream open.
     */
    static void writeEntries(List<LogEntry> entries, OutputStream out) throws IOException {
        Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        for (LogEntry entry : entries) {
            writer.write(entry.getDisplay(true));
            writer.write(System.lineSeparator());
        }
        writer.flush();
    }
}
