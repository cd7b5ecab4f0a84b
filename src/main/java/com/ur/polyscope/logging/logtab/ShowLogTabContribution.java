/*
 * Supplies a header button that flips the main screen to the log tab's card, as GoToInnerLogTab
 * does but without selecting a message.
 */
package com.ur.polyscope.logging.logtab;

import com.ur.logging.resources.LoggingImageResource;
import com.ur.logging.resources.TextResource;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.swing.extensible.MenuExtension;

import javax.inject.Inject;
import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * The header item that shows the log tab on the main screen.
 */
public class ShowLogTabContribution implements MenuExtension {
    private final TextResource textResource;
    private final FlippablePanel mainScreen;

    @Inject
    public ShowLogTabContribution(TextResource textResource, FlippablePanel mainScreen) {
        this.textResource = textResource;
        this.mainScreen = mainScreen;
    }

    public JComponent createMenuItem() {
        // Each call builds a new button, so every menu that asks gets its own item and listener.
        JButton item = new JButton(textResource.logTab(), LoggingImageResource.logWhite());
        item.setName(InnerLogTab.LOG_SCREEN);
        item.addActionListener(e -> mainScreen.switchTo(InnerLogTab.class));
        return item;
    }
}
