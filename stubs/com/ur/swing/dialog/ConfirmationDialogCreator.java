package com.ur.swing.dialog;

import javax.swing.JOptionPane;

/**
 * Stand-in for the host application's ConfirmationDialogCreator: asks and tells through
 * JOptionPane.
 */
public class ConfirmationDialogCreator {

    /**
     * True when the user takes the confirming choice.
     */
    public boolean confirm(String title, String message, String confirmText, String cancelText) {
        Object[] choices = {confirmText, cancelText};
        return JOptionPane.showOptionDialog(null, message, title, JOptionPane.DEFAULT_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, choices, cancelText) == 0;
    }

    public void inform(String title, String message) {
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);
    }
}
