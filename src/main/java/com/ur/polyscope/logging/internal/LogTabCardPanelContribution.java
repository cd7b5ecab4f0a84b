package com.ur.polyscope.logging.internal;

import com.ur.log.LogTab;
import com.ur.swing.CardPanel;
import com.ur.swing.CardPanelMappedContribution;

import javax.inject.Inject;

/**
 * Hands the log tab to the main screen as one of its cards.
 */
public class LogTabCardPanelContribution implements CardPanelMappedContribution {
    private final LogTab logTab;

    @Inject
    public LogTabCardPanelContribution(LogTab logTab) {
        this.logTab = logTab;
    }

    public CardPanel getCardPanel() {
        return (CardPanel) logTab;
    }
}
