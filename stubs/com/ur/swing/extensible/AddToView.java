package com.ur.swing.extensible;

import javax.swing.JComponent;

/**
 * Stand-in for the host application's AddToView: an extension point that takes the components
 * contributed to it.
 */
public interface AddToView {

    void addComponent(JComponent component);
}
