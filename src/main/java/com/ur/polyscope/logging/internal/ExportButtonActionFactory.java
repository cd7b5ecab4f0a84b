package com.ur.polyscope.logging.internal;

import com.ur.util.logging.Log;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;

/**
 * Creates the actions behind the export button of a log entry's details.
 */
public class ExportButtonActionFactory {
    private final Provider<JFileChooser> fileChooserProvider;

    @Inject
    public ExportButtonActionFactory(Provider<JFileChooser> fileChooserProvider) {
        this.fileChooserProvider = fileChooserProvider;
    }

    /**
     * An action that asks for a folder and copies the attachment into it.
     */
    public Action createExportAttachmentAction(final File attachment) {
        return new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                File folder = chooseFolder((Component) e.getSource());
                if (folder == null) {
                    return;
                }
                try {
                    Files.copy(attachment.toPath(), folder.toPath().resolve(attachment.getName()),
                            StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException ex) {
                    Log.warning("Failed to export " + attachment, ex);
                }
            }
        };
    }

    /**
     * An action that stands disabled while there is nothing to export.
     */
    public Action createDisabledExportAttachmentAction() {
        Action action = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        };
        action.setEnabled(false);
        return action;
    }

    /**
     * Asks the user for a folder; null when the user cancels.
     */
    public File chooseFolder(Component parent) {
        JFileChooser fileChooser = fileChooserProvider.get();
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (fileChooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        return fileChooser.getSelectedFile();
    }
}
