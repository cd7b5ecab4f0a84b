package com.ur.swing.extensible;

import javax.swing.JComponent;

/**
 * Stand-in for the host application's MenuExtension: an item of the header.
 */
public interface MenuExtension {

    JComponent createMenuItem();
}
