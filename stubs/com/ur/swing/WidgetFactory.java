package com.ur.swing;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Stand-in for the host application's WidgetFactory: creates the widgets of a view.
 */
public class WidgetFactory {
    private final URFontFactory fontFactory;

    WidgetFactory(URFontFactory fontFactory) {
        this.fontFactory = fontFactory;
    }

    /**
     * A small title above its value.
     */
    public JComponent createTitleValuePair(String title, JComponent value) {
        JPanel pair = verticalPanel(0);
        pair.add(new JLabel(title));
        pair.add(value);
        return pair;
    }

    public JToggleButton createToggleButton(Action action) {
        return new JToggleButton(action);
    }

    public JLabel createLabel(String text) {
        return new JLabel(text);
    }

    public JButton createButton(Action action) {
        return new JButton(action);
    }

    public JList createList() {
        return new JList();
    }

    public JScrollPane scrollable(JComponent component) {
        return new JScrollPane(component);
    }

    public JTextField createTextField() {
        return new JTextField();
    }

    /**
     * A panel that stacks its children top to bottom, aligned left, with the given gap between
     * them.
     */
    public JPanel verticalPanel(final int gap) {
        JPanel panel = new JPanel() {
            @Override
            protected void addImpl(Component component, Object constraints, int index) {
                if (getComponentCount() > 0 && index == -1) {
                    super.addImpl(Box.createVerticalStrut(gap), null, -1);
                }
                ((JComponent) component).setAlignmentX(LEFT_ALIGNMENT);
                super.addImpl(component, constraints, index);
            }
        };
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        return panel;
    }

    /**
     * A bold heading.
     */
    public JLabel createColumnTitle(String text) {
        JLabel title = new JLabel(text);
        title.setFont(fontFactory.getRelativeFont(URFontFactory.Style.BOLD, URFontFactory.Size.SMALL));
        return title;
    }
}
