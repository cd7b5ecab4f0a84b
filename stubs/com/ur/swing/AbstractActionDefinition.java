package com.ur.swing;

import javax.swing.AbstractAction;

/**
 * Stand-in for the host application's AbstractActionDefinition.
 */
public abstract class AbstractActionDefinition extends AbstractAction implements ActionDefinition {
}
