/*
 * Swing action that writes a full flight record into a folder the user picks, after a confirmation
 * dialog. The steps run in order: confirm, choose a folder through ExportButtonActionFactory's
 * directory chooser, record, then tell the user the outcome; cancelling either dialog ends the
 * action with no further dialog.
 */
package com.ur.polyscope.logging.logtab.myur;

import com.ur.logging.resources.LoggingImageResource;
import com.ur.logging.resources.TextResource;
import com.ur.polyscope.flightrecorder.FlightRecorder;
import com.ur.polyscope.logging.internal.ExportButtonActionFactory;
import com.ur.swing.dialog.ConfirmationDialogCreator;
import com.ur.util.logging.Log;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.swing.AbstractAction;

/**
 * The log tab's extract button: once the user agrees, writes a full flight record into a folder
 * the user chooses and tells how that went.
 */
public class AssembleMyURDataAction extends AbstractAction {
    private final TextResource textResource;
    private final ConfirmationDialogCreator dialogCreator;
    private final ExportButtonActionFactory folderChooser;
    private final FlightRecorder flightRecorder;

    @Inject
    public AssembleMyURDataAction(TextResource textResource, ConfirmationDialogCreator dialogCreator,
                                  ExportButtonActionFactory folderChooser, FlightRecorder flightRecorder) {
        super(textResource.extract(), LoggingImageResource.myUr());
        this.textResource = textResource;
        this.dialogCreator = dialogCreator;
        this.folderChooser = folderChooser;
        this.flightRecorder = flightRecorder;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!dialogCreator.confirm(textResource.myURDialogTitle(), textResource.myURContentMessage(),
                textResource.Continue(), textResource.Cancel())) {
            return;
        }
        // The event source serves as the chooser's parent, so the action must be fired by a
        // Component.
        File folder = folderChooser.chooseFolder((Component) e.getSource());
        if (folder == null) {
            return;
        }
        String result;
        try {
            // The record is written on the thread that fired the action, the Swing thread for a
            // button, so the screen waits until it is done.
            flightRecorder.record(folder, false);
            result = textResource.myURExportResultOk();
        } catch (IOException ex) {
            Log.warning("Failed to write a flight record", ex);
            result = textResource.myURExportResultFailed();
        }
        dialogCreator.inform(textResource.myURDialogTitle(), result);
    }
}
