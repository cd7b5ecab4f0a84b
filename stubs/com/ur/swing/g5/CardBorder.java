package com.ur.swing.g5;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * Stand-in for the host application's CardBorder: a titled line around a card.
 */
public class CardBorder extends TitledBorder {

    public CardBorder(String title) {
        super(BorderFactory.createLineBorder(Color.LIGHT_GRAY), title);
    }
}
