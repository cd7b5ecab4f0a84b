/*
 * Drives the log tab along the paths the running program uses: messages go through the
 * EventManager, controller lines through HostFixture.controller, and clicks and selections run on
 * the Swing thread via onSwing. Each test gets a new injector and tab from start, with
 * confirmations and the folder chooser answered by the test's own Answers and FolderChooser, and a
 * temporary folder for exported files. Filter settings outlive the objects that set them, so every
 * filter is switched on before and after each test. Assertions read the tab's package-visible
 * fields, and components found by name.
 */
package com.ur.polyscope.logging.logtab;

import com.google.inject.Injector;
import com.ur.injection.Builder;
import com.ur.log.LogTab;
import com.ur.log.logentry.LogEntry;
import com.ur.log.logentry.LogEntryAttachmentState;
import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.log.logentry.robotmessage.RobotMessageListener;
import com.ur.polyscope.logging.internal.LogSettings;
import com.ur.polyscope.logging.internal.LogSettingsImpl;
import com.ur.swing.extensible.MenuExtension;
import com.ur.util.event.EventManager;
import com.ur.view.constants.errorcodes.ReportLevel;

import host.HostFixture;
import host.HostFixture.Answers;
import host.HostFixture.FolderChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static host.HostFixture.find;
import static host.HostFixture.onSwing;
import static host.HostFixture.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InnerLogTabTest {
    /**
     * Confirmations return the confirmation field, and informed messages are collected in told, so
     * tests can steer and inspect dialogs without a user.
     */
    private final Answers answers = new Answers();
    private final FolderChooser folderChooser = new FolderChooser();
    private Injector injector;
    private InnerLogTab tab;

    /**
     * JUnit injects a new temporary folder for each test, so files exported by one test never show
     * up in another.
     */
    @TempDir
    Path folder;

    @BeforeEach
    void start() throws Exception {
        // A new LogSettingsImpl changes what later instances read (see
        // filterTogglesHideTheirLevelAndAreStored), so a toggle left off by one test would hide
        // entries in the next.
        new LogSettingsImpl().setLogFilters(true, true, true, true);
        folderChooser.folder = folder.toFile();
        // The answering module puts the test's dialogs and folder chooser in the place of the
        // host's.
        injector = HostFixture.start(HostFixture.answering(answers, folderChooser));
        // The cast relies on LogTab resolving to InnerLogTab, which ServiceBinderImplTest checks.
        tab = (InnerLogTab) injector.getInstance(LogTab.class);
    }

    @AfterEach
    void resetFilters() {
        new LogSettingsImpl().setLogFilters(true, true, true, true);
    }

    private RobotMessage publish(ReportLevel level, String text) throws Exception {
        RobotMessage message = new RobotMessage("Test", level, text);
        // Publishing through the EventManager drives the listener path the host uses instead of
        // filling the model directly.
        injector.getInstance(EventManager.class).publish(RobotMessageListener.class, l -> l.robotMessageReceived(message));
        // The entry reaches the model later, so this polls on the Swing thread for up to ten
        // seconds before going on.
        waitFor(() -> tab.robotLogModel.getAllEntries().contains(message));
        return message;
    }

    private String labelText(String name) {
        // find searches nested containers by component name; the cast fails if that name belongs
        // to something other than a JLabel.
        return ((JLabel) find(tab, name)).getText();
    }

    @Test
    void publishedMessageIsListed() throws Exception {
        publish(ReportLevel.INFO, "hello");
        RobotMessage withoutText = publish(ReportLevel.INFO, "");

        assertEquals(2, tab.logEntries.getModel().getSize());
        assertTrue(((LogEntry) tab.logEntries.getModel().getElementAt(0)).getDisplay(false).endsWith("Test: hello"));
        JList list = tab.logEntries;
        // A message with empty text must still render as a visible cell.
        assertTrue(list.getCellRenderer().getListCellRendererComponent(list, withoutText, 1, false, false).isVisible());
    }

    @Test
    void filterTogglesHideTheirLevelAndAreStored() throws Exception {
        // The tab is entered as the user would open it; the test then waits for filterAttachment
        // to be enabled, since doClick on a disabled button fires no action.
        onSwing(() -> tab.enter(null));
        publish(ReportLevel.INFO, "hello");
        publish(ReportLevel.WARNING, "careful");
        RobotMessage fault = publish(ReportLevel.FAULT, "broken");
        waitFor(() -> tab.filterAttachment.isEnabled());

        // The entries are INFO, WARNING and FAULT. Hiding warnings leaves 2 rows and moves the
        // fault from index 2 to index 1.
        onSwing(tab.filterWarning::doClick);

        assertEquals(2, tab.logEntries.getModel().getSize());
        assertEquals(1, tab.robotLogModel.findIndex(fault));
        // A new LogSettingsImpl reads the change, which shows the toggle was stored. The injected
        // settings still show information entries.
        assertFalse(new LogSettingsImpl().filterWarnings());
        assertTrue(injector.getInstance(LogSettings.class).filterInformation());

        // With the attachment filter off, no row disappears; the renderer draws the info entry
        // gray and the fault black.
        onSwing(tab.filterAttachment::doClick);

        assertFalse(new LogSettingsImpl().filterAttachments());
        JList list = tab.logEntries;
        assertEquals(Color.GRAY, list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(0), 0, false, false).getForeground());
        assertEquals(Color.BLACK, list.getCellRenderer().getListCellRendererComponent(list, fault, 1, false, false).getForeground());
    }

    @Test
    void faultShowsDetailsAndItsReportIsExported() throws Exception {
        List<LogEntryAttachmentState> statesWhenListed = new ArrayList<>();
        // Records each entry's attachment state at the moment it is listed, to show the entry
        // appears while its report is still PENDING, before it turns AVAILABLE.
        tab.robotLogModel.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
                statesWhenListed.add(tab.robotLogModel.getLogEntry(e.getIndex0()).getAttachmentState());
            }

            public void intervalRemoved(ListDataEvent e) {
            }

            public void contentsChanged(ListDataEvent e) {
            }
        });
        HostFixture.controller(injector, "errorcode 1 3 FAULT FLOAT 12.5");
        waitFor(() -> tab.robotLogModel.getSize() == 1
                && tab.robotLogModel.getLogEntry(0).getAttachmentState() == LogEntryAttachmentState.AVAILABLE);
        assertEquals(List.of(LogEntryAttachmentState.PENDING), statesWhenListed);

        onSwing(() -> tab.logEntries.setSelectedIndex(0));

        // Selecting the entry fills the detail label with the error code's explanation from the
        // language pack, wrapped in html.
        assertEquals("<html>A joint did not answer the controller in time.</html>", labelText(LogTabLayoutStrategy.DETAIL_EXPLANATION_LOG));
        // The export copies the report into the folder that FolderChooser hands back, keeping the
        // report's file name.
        onSwing(((AbstractButton) find(tab, InnerLogTab.EXPORT_BUTTON))::doClick);
        File report = tab.robotLogModel.getLogEntry(0).getAttachment();
        assertTrue(new File(folder.toFile(), report.getName()).isFile());
    }

    @Test
    void detailsHideTextsMarkedWithExclamationMarks() throws Exception {
        publish(ReportLevel.INFO, "hello");

        onSwing(() -> tab.logEntries.setSelectedIndex(0));

        // An info entry has no error code, so its texts come back marked with exclamation marks
        // and are dropped, leaving empty html. It also has no report, so no export button is
        // added.
        assertEquals("<html></html>", labelText(LogTabLayoutStrategy.DETAIL_EXPLANATION_LOG));
        assertNull(find(tab, InnerLogTab.EXPORT_BUTTON));
    }

    @Test
    void clearButtonEmptiesTheLogOnlyWhenConfirmed() throws Exception {
        publish(ReportLevel.INFO, "hello");
        AbstractButton clear = find(tab, InnerLogTab.CLEAR_LOG);

        // With the confirmation refused, the click must leave the entry in place.
        answers.confirmation = false;
        onSwing(clear::doClick);
        assertEquals(1, tab.logEntries.getModel().getSize());

        answers.confirmation = true;
        onSwing(clear::doClick);
        assertEquals(0, tab.logEntries.getModel().getSize());
        // Clearing empties the model's full entry list, not only the rows shown through the
        // filters.
        assertTrue(tab.robotLogModel.getAllEntries().isEmpty());
    }

    @Test
    void robotStateFillsReadingsAndArmFillsJointRows() throws Exception {
        onSwing(() -> tab.enter(null));
        // Only joints 0 to 2 get a line. Joint 1's mode is one the tab does not know, and joint 3
        // is never reported, so it shows No controller.
        HostFixture.controller(injector, "state 48 2 0.1 0.02 35");
        HostFixture.controller(injector, "joint 0 7 48 1 30");
        HostFixture.controller(injector, "joint 1 999 48 1 30");
        HostFixture.controller(injector, "joint 2 8 47.5 -3.2 -40");

        HostFixture.publishState(injector);

        assertEquals("48.0", tab.robotVoltageLabel.getText());
        assertEquals("2.0", tab.robotCurrentLabel.getText());
        // Power is averaged over 20 slots even before the buffer is full: 48 V × 2 A = 96, and 96
        // / 20 = 4.8, shown as "5".
        assertEquals("5", tab.robotPowerLabel.getText());
        assertEquals("0.1", tab.ioCurrentLabel.getText());
        // A tool current of 0.02 A is shown as 20.
        assertEquals("20", tab.toolCurrentLabel.getText());
        assertEquals("35.0", tab.controllerTempLabel.getText());
        assertEquals("Running", tab.robotJoint0State.getText());
        assertEquals("Unknown mode UNKNOWN", tab.robotJoint1State.getText());
        assertEquals("No controller", tab.robotJoint3State.getText());
        assertEquals("47.5 V", tab.robotJoint2VoltageLabel.getText());
        // A negative current is shown without its sign, as "3.2A".
        assertEquals("3.2A", tab.robotJoint2CurrentProgressBar.getString());
        assertEquals(40, tab.robotJoint2CurrentProgressBar.getValue());
        assertEquals("- NC -", tab.robotJoint2MotorTempProgressBar.getString());
    }

    @Test
    void averagePowerFillsTheBufferThenDropsTheOldestSample() throws Exception {
        onSwing(() -> tab.enter(null));
        HostFixture.controller(injector, "state 48 2 0 0 35");
        for (int i = 0; i < 20; i++) {
            HostFixture.publishState(injector);
        }
        // Twenty ticks of 48 V × 2 A fill every slot with 96, so the average is 96.
        assertEquals("96", tab.robotPowerLabel.getText());

        HostFixture.controller(injector, "state 48 0 0 0 35");
        HostFixture.publishState(injector);

        // The zero sample replaces the oldest 96: 19 × 96 / 20 = 91.2, shown as "91".
        assertEquals("91", tab.robotPowerLabel.getText());
    }

    @Test
    void newEntriesScrollTheListOnlyNearItsBottom() {
        // A 1000-pixel list in a 200-pixel viewport scrolls to 800 at most, as the last assertion
        // shows.
        tab.logEntries.setPreferredSize(new Dimension(50, 1000));
        tab.logEntriesScroll.setSize(300, 200);
        tab.logEntriesScroll.doLayout();
        JScrollBar scrollBar = tab.logEntriesScroll.getVerticalScrollBar();
        InnerLogTab.FollowLogEntriesMode followMode = tab.new FollowLogEntriesMode();

        // At 740, 60 pixels above the bottom, a new entry leaves the position alone. The event
        // argument is null, so the follow mode decides from the scroll bar alone.
        scrollBar.setValue(740);
        followMode.intervalAdded(null);
        assertEquals(740, scrollBar.getValue());

        // At 760, 40 pixels above the bottom, a new entry jumps the list to the bottom at 800.
        scrollBar.setValue(760);
        followMode.intervalAdded(null);
        assertEquals(800, scrollBar.getValue());
    }

    @Test
    void filterTextListsEntriesHoldingItIgnoringCase() throws Exception {
        publish(ReportLevel.INFO, "hello");
        publish(ReportLevel.INFO, "world");

        // "HEL" matches "hello" regardless of case, and the model's size then counts matching
        // entries only.
        onSwing(() -> tab.robotLogModel.setFilterText("HEL"));

        assertEquals(1, tab.robotLogModel.getSize());
        assertTrue(tab.robotLogModel.getLogEntry(0).getDisplay(false).endsWith("hello"));
    }

    @Test
    void extractButtonWritesASupportFileIntoTheChosenFolder() throws Exception {
        // The button name is used as it stands. The click writes a support file into the folder
        // the chooser returns, then informs the user once.
        onSwing(((AbstractButton) find(tab, InnerLogTab.MYUR_BUTOTN))::doClick);

        assertEquals(1, folder.toFile().list((dir, name) -> name.startsWith("support_file_")).length);
        assertEquals(List.of("The robot data was saved."), answers.told);
    }

    @Test
    void goToLogShowsTheTabWithTheNotifiedMessageSelected() throws Exception {
        publish(ReportLevel.INFO, "hello");
        // Entries end up as hello (0), the fault (1) and world (2).
        HostFixture.controller(injector, "errorcode 1 3 FAULT FLOAT 12.5");
        waitFor(() -> tab.robotLogModel.getSize() == 2);
        publish(ReportLevel.INFO, "world");
        // The tab must start hidden, so that the later assertion shows gotolog made it visible.
        assertFalse(tab.isVisible());

        // The console command runs outside the Swing thread; flush lets the queued work finish
        // before the checks.
        HostFixture.controller(injector, "gotolog");
        HostFixture.flush();

        assertTrue(tab.isVisible());
        // The selection lands on the notified fault at index 1, not on the newest entry.
        assertEquals(1, tab.logEntries.getSelectedIndex());
    }

    @Test
    void headerItemShowsTheTab() throws Exception {
        // The first bound menu extension is the header item; clicking the item it creates must
        // show the tab.
        MenuExtension item = new Builder(injector).getExtensions(MenuExtension.class).iterator().next();

        onSwing(((AbstractButton) item.createMenuItem())::doClick);

        assertTrue(tab.isVisible());
    }
}
