/*
 * Draws each log entry as one list row: a level icon and an attachment icon side by side in a
 * shared TwoIcons, the entry text, alternating row colours, and grey text for entries without an
 * attachment while the tab's attachment filter is selected. Swing reuses the one renderer
 * component for every row, so each call sets icons, text, background and visibility again, and
 * invalid entries are blanked so nothing from the previous row shows through.
 */
package com.ur.polyscope.logging.logtab;

import com.ur.log.logentry.LogEntry;
import com.ur.logging.resources.LoggingImageResource;
import com.ur.swing.TableUtils;
import com.ur.util.swing.TwoIcons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

/**
 * List cell renderer for the tab's log entries.
 */
public class LogEntriesCellRenderer extends DefaultListCellRenderer {

  private final InnerLogTab tab;
  /**
   * One instance set as this label's icon once; each cell call changes its left and right icons in
   * place.
   */
  private TwoIcons twoIcons = new TwoIcons();

  LogEntriesCellRenderer(InnerLogTab tab, Font font) {
    this.tab = tab;
    setOpaque(true);
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setFont(font);
    setIcon(twoIcons);
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index,
                                                boolean isSelected, boolean cellHasFocus) {
    // Assumes every list value is a LogEntry; any other value fails this cast.
    LogEntry entry = (LogEntry) value;

    if(entry.isValid()) {
      twoIcons.setLeftIcon(getEntryIcon(entry));
      twoIcons.setRightIcon(getAttachmentIcon(entry));
      setText(entry.getDisplay(false));
      // Background depends on the row index and selection, giving the alternating row colours.
      setBackground(TableUtils.getRowColor(index,isSelected));
      setTextColor(entry);
      // Valid entries are always drawn. Invalid entries are blanked and hidden.
      setVisible(true);
    }
    else {
      twoIcons.setLeftIcon(null);
      twoIcons.setRightIcon(null);
      setText("   ");
      setBackground(TableUtils.ODD_ROW_COLOR);
      setVisible(false);
    }

    return this;
  }

  private Icon getAttachmentIcon(LogEntry logEntry) {
    return logEntry.getAttachmentState().hasAttachment() ? LoggingImageResource.logReportAvailable() : LoggingImageResource.blank();
  }

  private Icon getEntryIcon(LogEntry entry) {
    return getIconFrom(entry);
  }

  private void setTextColor(LogEntry entry) {
    // Example: with the attachment filter selected, an entry without an attachment is drawn gray
    // and one with an attachment black; with the filter off, every entry is black.
    setForeground(tab.isFilterAttachmentSelected() && entry.getAttachmentState().noAttachment() ? Color.GRAY : Color.BLACK);
  }

  private Icon getIconFrom(LogEntry entry) {
    // Critical and normal faults share one icon, as do both debug levels; a level with no case
    // here throws IllegalStateException during painting.
    switch (entry.getWarningLevel()) {
      case CRITICAL_FAULT:
      case FAULT:
        return LoggingImageResource.formFault();
      case DEVL_FAULT:
        return LoggingImageResource.formDeveloperFault();
      case VIOLATION:
        return LoggingImageResource.formError();
      case DEVL_VIOLATION:
        return LoggingImageResource.formDeveloperError();
      case WARNING:
        return LoggingImageResource.formWarning();
      case DEVL_WARNING:
        return LoggingImageResource.formDeveloperWarning();
      case INFO:
        return LoggingImageResource.formInformation();
      case DEVL_INFO:
        return LoggingImageResource.formDeveloperInfo();
      case DEBUG:
      case DEVL_DEBUG:
        return LoggingImageResource.formDeveloperDebug();

      default:
        throw new IllegalStateException("Unknown warning level");
    }
  }

}
