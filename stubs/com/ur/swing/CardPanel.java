package com.ur.swing;

import javax.swing.JPanel;

/**
 * Stand-in for the host application's CardPanel: a panel that is entered when it is shown and
 * exited when it is left.
 */
public class CardPanel extends JPanel {
    private Object argument;

    /**
     * Called when the card is shown; keeps the argument it was entered with.
     */
    public void enter(Object argument) {
        this.argument = argument;
    }

    /**
     * Called when the card is left; gives back the argument it was entered with.
     */
    public Object exit() {
        Object result = argument;
        argument = null;
        return result;
    }
}
