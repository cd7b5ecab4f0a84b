package com.ur.swing.flippable;

import com.ur.swing.CardPanel;

import java.awt.CardLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Stand-in for the host application's FlippablePanel: shows one of its cards, keyed by class. While
 * the panel is entered, a switch exits the shown card and enters the new one.
 */
public class FlippablePanel extends JPanel {
    private final CardLayout cardLayout = new CardLayout();
    private final Map<Class<?>, CardPanel> cards = new HashMap<>();
    private CardPanel activeCard;
    private boolean entered;

    public FlippablePanel() {
        setLayout(cardLayout);
    }

    /**
     * Adds a card under its own class.
     */
    public void addCardPanel(CardPanel card) {
        addCardPanel(card.getClass(), card);
    }

    public void addCardPanel(Class<?> key, CardPanel card) {
        cards.put(key, card);
        add(card, key.getName());
        if (activeCard == null) {
            activeCard = card;
        }
    }

    public void switchTo(Class<?> key) {
        CardPanel card = cards.get(key);
        if (card == activeCard) {
            return;
        }
        if (entered) {
            activeCard.exit();
        }
        activeCard = card;
        cardLayout.show(this, key.getName());
        if (entered) {
            activeCard.enter(null);
        }
    }

    public void enterActiveChild(Object argument) {
        if (!entered && activeCard != null) {
            entered = true;
            activeCard.enter(argument);
        }
    }

    public void exitActiveChild() {
        if (entered) {
            entered = false;
            activeCard.exit();
        }
    }
}
