/*
 * Flight record probe for minimal records that writes only the newest log entries, using the full
 * probe's entry name and line format so both kinds of record hold the log the same way.
 */
package com.ur.polyscope.logging.internal.flightrecord;

import com.ur.log.logentry.LogEntry;
import com.ur.polyscope.flightrecorder.FlightRecorderProbe;
import com.ur.polyscope.logging.logtab.LogEntryModel;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.inject.Inject;

/**
 * Writes the newest entries of the log into the minimal flight records (error reports).
 */
public class MinimalRobotLogProbe implements FlightRecorderProbe {
    private static final int NEWEST_ENTRIES = 100;
    private final LogEntryModel logEntryModel;

    @Inject
    public MinimalRobotLogProbe(LogEntryModel logEntryModel) {
        this.logEntryModel = logEntryModel;
    }

    public String getName() {
        return FullRobotLogProbe.NAME;
    }

    public boolean isMinimal() {
        return true;
    }

    public void write(OutputStream out) throws IOException {
        List<LogEntry> entries = logEntryModel.getAllEntries();
        // With 150 entries the sublist runs from 50 to 150; with 30, max clamps the start to 0 and
        // all of them are written.
        FullRobotLogProbe.writeEntries(entries.subList(Math.max(0, entries.size() - NEWEST_ENTRIES), entries.size()), out);
    }
}
