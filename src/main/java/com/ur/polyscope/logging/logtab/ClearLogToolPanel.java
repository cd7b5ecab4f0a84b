/*
 * Panel with a single button that empties the log once the user confirms in a dialog; a cancel
 * leaves the log as it is.
 */
package com.ur.polyscope.logging.logtab;

import com.ur.logging.resources.TextResource;
import com.ur.swing.dialog.ConfirmationDialogCreator;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The log's clear button: empties the log once the user has confirmed it.
 */
public class ClearLogToolPanel extends JPanel {

    public ClearLogToolPanel(final LogEntryModel logEntryModel, final TextResource textResource,
                             final ConfirmationDialogCreator dialogCreator) {
        JButton clearButton = new JButton(textResource.clear());
        clearButton.setName(InnerLogTab.CLEAR_LOG);
        clearButton.addActionListener(e -> {
            if (dialogCreator.confirm(textResource.confirmClearLogTitle(), textResource.confirmClearLogExplanation(),
                    textResource.confirmClearLogAction(), textResource.Cancel())) {
                // Clears every entry, including those the filters hide, and tells the list's
                // listeners that the listed rows went away.
                logEntryModel.clear();
            }
        });
        add(clearButton);
    }
}
