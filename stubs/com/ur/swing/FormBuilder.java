package com.ur.swing;

import com.ur.swing.g5.CardBorder;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Stand-in for the host application's FormBuilder: lays out rows of cells on a GridBagLayout. Each
 * label or component takes the next cell of the current row, end starts a new row.
 */
public class FormBuilder {

    public enum PanelConstraints {
        /**
         * The cell spans this row and every row below it.
         */
        FILL_ROWS
    }

    private final GridBagLayout layout = new GridBagLayout();
    private final JPanel form = new JPanel(layout);
    private final Map<Integer, List<JComponent>> columns = new HashMap<>();
    private final List<int[]> columnGroups = new ArrayList<>();
    private final Map<Integer, Integer> fixedWidths = new HashMap<>();
    private int row;
    private int column;

    public FormBuilder label(String text) {
        return component(new JLabel(text));
    }

    public FormBuilder label(Icon icon, String text) {
        return component(new JLabel(text, icon, JLabel.LEADING));
    }

    public FormBuilder label(JComponent component, PanelConstraints constraints) {
        GridBagConstraints cell = cell();
        cell.gridheight = GridBagConstraints.REMAINDER;
        form.add(component, cell);
        column++;
        return this;
    }

    public FormBuilder component(JComponent component) {
        form.add(component, cell());
        columns.computeIfAbsent(column, c -> new ArrayList<>()).add(component);
        column++;
        return this;
    }

    /**
     * Leaves the next cell of the row empty.
     */
    public FormBuilder spacer() {
        column++;
        return this;
    }

    public FormBuilder end() {
        row++;
        column = 0;
        return this;
    }

    /**
     * Gives the listed columns one width, that of the widest of them.
     */
    public FormBuilder groupColumns(int[] group) {
        columnGroups.add(group);
        return this;
    }

    /**
     * Pairs of column index and width in pixels.
     */
    public FormBuilder fixedSizeColumnAndWidthPairs(int[] pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            fixedWidths.put(pairs[i], pairs[i + 1]);
        }
        return this;
    }

    /**
     * The form on a card with the given title.
     */
    public JPanel getCardPanel(String title) {
        int columnCount = columns.keySet().stream().mapToInt(c -> c + 1).max().orElse(0);
        int[] widths = new int[columnCount];
        for (int[] group : columnGroups) {
            int widest = 0;
            for (int c : group) {
                for (JComponent component : columns.getOrDefault(c, List.of())) {
                    widest = Math.max(widest, component.getPreferredSize().width);
                }
            }
            for (int c : group) {
                if (c < columnCount) {
                    widths[c] = widest;
                }
            }
        }
        fixedWidths.forEach((c, width) -> {
            if (c < columnCount) {
                widths[c] = width;
            }
        });
        layout.columnWidths = widths;
        form.setBorder(new CardBorder(title));
        return form;
    }

    private GridBagConstraints cell() {
        GridBagConstraints cell = new GridBagConstraints();
        cell.gridx = column;
        cell.gridy = row;
        cell.anchor = GridBagConstraints.LINE_START;
        cell.fill = GridBagConstraints.HORIZONTAL;
        cell.insets = new Insets(2, 4, 2, 4);
        return cell;
    }
}
