/*
 * Tests that drive the log through a started host: dashboard commands and their replies, the
 * support file written from the dashboard, the line counts of the two log probes, and how
 * ErrorCodeMessageConsumer reads one encoded message.
 */
package com.ur.polyscope.logging.internal;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.ur.dashboardserver.DashboardServer;
import com.ur.log.logentry.LogEntry;
import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.polyscope.flightrecorder.FlightRecorderProbe;
import com.ur.polyscope.logging.logtab.LogEntryModel;
import com.ur.view.constants.errorcodes.ReportDataType;
import com.ur.view.constants.errorcodes.ReportLevel;

import host.HostFixture;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static host.HostFixture.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DashboardAndFlightRecordTest {

    @TempDir
    Path folder;

    private static Injector startInDevelopmentMode() throws Exception {
        // The property is set only around the start and cleared in finally, even when the start
        // throws, so later tests in the same JVM start without it.
        System.setProperty("RunningInDevelopmentMode", "true");
        try {
            return HostFixture.start();
        } finally {
            System.clearProperty("RunningInDevelopmentMode");
        }
    }

    @Test
    void dashboardCommandsActAndReply() throws Exception {
        Injector injector = startInDevelopmentMode();
        DashboardServer server = injector.getInstance(DashboardServer.class);
        LogEntryModel log = injector.getInstance(LogEntryModel.class);

        assertEquals("Added log message", server.handle("addToLog hello there"));
        // A bare command must reply with an error text and add nothing.
        assertTrue(server.handle("addToLog").startsWith("Error"));
        assertEquals("Published robot message", server.handle("robotmessage WARNING careful"));
        // LOUD is not a ReportLevel constant, so valueOf fails and the reply is an error.
        assertTrue(server.handle("robotmessage LOUD careful").startsWith("Error"));
        // Messages reach the list only when the log's timer moves them, so the test waits; a size
        // of two shows the failed commands added nothing.
        waitFor(() -> log.getSize() == 2);
        assertEquals(ReportLevel.INFO, log.getLogEntry(0).getWarningLevel());
        assertTrue(log.getLogEntry(0).getDisplay(false).endsWith("hello there"));
        assertEquals(ReportLevel.WARNING, log.getLogEntry(1).getWarningLevel());

        // The reply is the file's name, opened here as a zip in the same folder to find the log
        // probe's robot_log.txt entry.
        String fileName = server.handle("generate support file " + folder);
        try (ZipFile supportFile = new ZipFile(new File(folder.toFile(), fileName))) {
            String written = new String(supportFile.getInputStream(supportFile.getEntry("robot_log.txt")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(written.contains("hello there") && written.contains("careful"));
        }
        // A folder that does not exist must give an error reply.
        assertTrue(server.handle("generate support file " + folder.resolve("missing")).startsWith("Error"));
    }

    @Test
    void minimalProbeWritesTheNewestHundredEntriesAndFullProbeAll() throws Exception {
        Injector injector = HostFixture.start();
        LogEntryModel log = injector.getInstance(LogEntryModel.class);
        for (int i = 0; i < 150; i++) {
            log.robotMessageReceived(new RobotMessage("Test", ReportLevel.INFO, "entry " + i));
        }
        waitFor(() -> log.getSize() == 150);

        for (FlightRecorderProbe probe : injector.getInstance(Key.get(new TypeLiteral<Set<FlightRecorderProbe>>() { }))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            probe.write(out);
            List<String> lines = out.toString(StandardCharsets.UTF_8).lines().toList();
            // Each probe in the bound set is checked against the log expectations: the minimal one
            // holds entries 50 to 149, the full one entries 0 to 149.
            assertEquals(probe.isMinimal() ? 100 : 150, lines.size());
            assertTrue(lines.get(0).endsWith(probe.isMinimal() ? "entry 50" : "entry 0"));
            assertTrue(lines.get(lines.size() - 1).endsWith("entry 149"));
        }
    }

    @Test
    void errorCodeConsumerReadsTheMessageAndCountsItsBytes() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(2);
        out.writeInt(7);
        out.writeInt(ReportLevel.VIOLATION.getId());
        out.writeInt(ReportDataType.INT.getId());
        out.writeInt(42);
        // The message starts with only its source; consume is expected to fill in the level, the
        // text and the explanation.
        RobotMessage message = new RobotMessage("Controller");

        int read = new ErrorCodeMessageConsumer().consume(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), bytes.size(), message);

        // Five ints were written at four bytes each, so the consumer is expected to report 20
        // bytes read.
        assertEquals(20, read);
        assertEquals(ReportLevel.VIOLATION, message.getWarningLevel());
        assertEquals("C2A7 (42)", message.getText());
        assertEquals("The measured voltage of the 48 V supply is out of range.", message.getFriendlyMessageCodeExplanation());
    }
}
