package com.ur.swing;

/**
 * Stand-in for the host application's CardPanelMappedContribution: a card that a bundle hands to
 * the main screen, which keys it by its class.
 */
public interface CardPanelMappedContribution {

    CardPanel getCardPanel();
}
