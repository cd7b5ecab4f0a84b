package com.ur.polyscope.logging.logtab;

import com.ur.log.logentry.LogEntry;
import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.log.logentry.robotmessage.RobotMessageListener;
import com.ur.view.constants.errorcodes.ReportLevel;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Singleton;
import javax.swing.AbstractListModel;
import javax.swing.Timer;

/**
 * The log: every entry received, and the list of those the filters let through. Messages may
 * arrive on any thread; they wait in a queue until the timer moves them into the log on the Swing
 * thread. Entries of the error levels get an error report.
 */
@Singleton
public class LogEntryModel extends AbstractListModel<LogEntry> implements RobotMessageListener {
    private static final int MOVE_PERIOD_MILLIS = 200;
    private static final Set<ReportLevel> INFORMATION_LEVELS =
            EnumSet.of(ReportLevel.INFO, ReportLevel.DEBUG, ReportLevel.DEVL_INFO, ReportLevel.DEVL_DEBUG);
    private static final Set<ReportLevel> WARNING_LEVELS = EnumSet.of(ReportLevel.WARNING, ReportLevel.DEVL_WARNING);
    private static final Set<ReportLevel> ERROR_REPORT_LEVELS =
            EnumSet.of(ReportLevel.VIOLATION, ReportLevel.FAULT, ReportLevel.CRITICAL_FAULT);

    private final Queue<RobotMessage> receivedMessages = new ConcurrentLinkedQueue<>();
    /**
     * Written on the Swing thread, read by the flight record probes on theirs.
     */
    private final List<LogEntry> allEntries = new ArrayList<>();
    private final List<LogEntry> listedEntries = new ArrayList<>();
    private final Timer moveTimer = new Timer(MOVE_PERIOD_MILLIS, e -> moveReceivedMessages());
    private boolean showInformation = true;
    private boolean showWarnings = true;
    private boolean showErrors = true;
    private String filterText = "";

    public void robotMessageReceived(RobotMessage message) {
        receivedMessages.add(message);
    }

    /**
     * Starts moving received messages into the log.
     */
    public void startTimers() {
        moveTimer.start();
    }

    private void moveReceivedMessages() {
        int firstAdded = listedEntries.size();
        RobotMessage message;
        while ((message = receivedMessages.poll()) != null) {
            synchronized (allEntries) {
                allEntries.add(message);
            }
            if (isListed(message)) {
                listedEntries.add(message);
            }
            if (ERROR_REPORT_LEVELS.contains(message.getWarningLevel())) {
                AttachmentModel.createReport(message, this);
            }
        }
        if (listedEntries.size() > firstAdded) {
            fireIntervalAdded(this, firstAdded, listedEntries.size() - 1);
        }
    }

    /**
     * Chooses the levels listed: information is INFO and DEBUG, warnings WARNING, errors the rest,
     * each with its DEVL_ form.
     */
    public void setFilters(boolean information, boolean warnings, boolean errors) {
        showInformation = information;
        showWarnings = warnings;
        showErrors = errors;
        relist();
    }

    /**
     * Lists only the entries whose display text holds the text, ignoring case.
     */
    public void setFilterText(String text) {
        filterText = text.toLowerCase(Locale.ROOT);
        relist();
    }

    private void relist() {
        unlistAll();
        for (LogEntry entry : getAllEntries()) {
            if (isListed(entry)) {
                listedEntries.add(entry);
            }
        }
        if (!listedEntries.isEmpty()) {
            fireIntervalAdded(this, 0, listedEntries.size() - 1);
        }
    }

    private boolean isListed(LogEntry entry) {
        return isLevelShown(entry.getWarningLevel())
                && entry.getDisplay(false).toLowerCase(Locale.ROOT).contains(filterText);
    }

    private boolean isLevelShown(ReportLevel level) {
        if (INFORMATION_LEVELS.contains(level)) {
            return showInformation;
        }
        if (WARNING_LEVELS.contains(level)) {
            return showWarnings;
        }
        return showErrors;
    }

    @Override
    public int getSize() {
        return listedEntries.size();
    }

    @Override
    public LogEntry getElementAt(int index) {
        return listedEntries.get(index);
    }

    public LogEntry getLogEntry(int index) {
        return listedEntries.get(index);
    }

    /**
     * The index of the entry in the list, -1 when it is not listed.
     */
    public int findIndex(LogEntry entry) {
        return listedEntries.indexOf(entry);
    }

    public boolean doAnyMessagesHaveAttachments() {
        return getAllEntries().stream().anyMatch(entry -> entry.getAttachmentState().hasAttachment());
    }

    /**
     * Empties the log.
     */
    public void clear() {
        synchronized (allEntries) {
            allEntries.clear();
        }
        unlistAll();
    }

    private void unlistAll() {
        int oldSize = listedEntries.size();
        listedEntries.clear();
        if (oldSize > 0) {
            fireIntervalRemoved(this, 0, oldSize - 1);
        }
    }

    /**
     * Every entry, whatever the filters, oldest first.
     */
    public List<LogEntry> getAllEntries() {
        synchronized (allEntries) {
            return new ArrayList<>(allEntries);
        }
    }

    /**
     * Called on the Swing thread when an entry's report changed state.
     */
    void attachmentStateChanged(LogEntry entry) {
        int index = findIndex(entry);
        fireContentsChanged(this, index, index);
    }
}
