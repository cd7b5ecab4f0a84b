package com.ur.swing.extensible;

import javax.swing.JComponent;

/**
 * Stand-in for the host application's FooterExtension: a footer of the run screen.
 */
public interface FooterExtension {

    JComponent createFooter();
}
