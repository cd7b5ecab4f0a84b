/*
 * Builds the singleton run-screen footer, a fixed-size panel wrapping a FlippablePanel whose
 * default card is the TimeCounterWidget. Contributed CardPanels arrive through addComponent and
 * are added as extra cards. A contribution takes over the view while it is enabled, and the footer
 * flips back to the time counter when one is disabled. Showing or hiding the footer enters or
 * exits the active card, so that card's enter and exit follow the footer's visibility.
 */
package com.ur.polyscope.logging.internal;

import com.ur.swing.CardPanel;
import com.ur.swing.extensible.AddToView;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.extensible.FooterExtension;
import com.ur.swing.flippable.FlippablePanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.JComponent;
import javax.swing.JPanel;

@Singleton
@Extension("RunScreen")
@ExtensionPoint("RunScreenFooter")
public class RunScreenFooterImpl extends JPanel implements FooterExtension, AddToView {
    final FlippablePanel flippablePanel = new FlippablePanel();

    @Inject
    public RunScreenFooterImpl(TimeCounterWidget timeCounterWidget) {
        flippablePanel.addCardPanel(TimeCounterWidget.class, timeCounterWidget);
        // The time counter is the first card and stays visible until an enabled contribution
        // replaces it.
        flippablePanel.switchTo(TimeCounterWidget.class);

        initComponents();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(400, 250));
        setMinimumSize(new Dimension(400, 250));
        add(flippablePanel);
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                // The active card is entered with a null parameter each time the footer becomes
                // visible, and exited when it is hidden.
                flippablePanel.enterActiveChild(null);
            }

            @Override
            public void componentHidden(ComponentEvent e) {
                flippablePanel.exitActiveChild();
            }
        });
    }

    public void addComponent(JComponent c) {
        // Every contributed component must be a CardPanel; anything else fails here with a
        // ClassCastException.
        final CardPanel contributedCardPanel = (CardPanel) c;
        flippablePanel.addCardPanel(contributedCardPanel);
        // An already enabled contribution is shown at once; a disabled one stays hidden until its
        // enabled property changes to true.
        if (contributedCardPanel.isEnabled()) {
            flippablePanel.switchTo(contributedCardPanel.getClass());
        }
        contributedCardPanel.addPropertyChangeListener(new PropertyChangeListener(){
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if ("enabled".equals(evt.getPropertyName())) {
                    if (evt.getNewValue() == Boolean.TRUE) {
                        flippablePanel.switchTo(contributedCardPanel.getClass());
                    } else {
                        // Disabling any contribution shows the time counter, even if a different
                        // contribution was the visible card.
                        flippablePanel.switchTo(TimeCounterWidget.class);
                    }
                }
            }
        });
    }

    public JComponent createFooter() {
        return this;
    }
}
