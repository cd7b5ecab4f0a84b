package com.ur.swing.help;

import javax.swing.JComponent;

/**
 * Stand-in for the host application's HelpIdAssigner: tags a component with the help page it
 * opens.
 */
public class HelpIdAssigner {
    public static final String HELP_ID = "helpId";

    public void assignHelpId(JComponent component, String helpId) {
        component.putClientProperty(HELP_ID, helpId);
    }
}
