package com.ur.swing;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Stand-in for the host application's URFingerDragScrollMouseListener: dragging on the component
 * scrolls the view it sits in.
 */
public class URFingerDragScrollMouseListener extends MouseAdapter {
    private final JComponent component;
    private Point lastPoint;

    public URFingerDragScrollMouseListener(JComponent component) {
        this.component = component;
        component.addMouseListener(this);
        component.addMouseMotionListener(this);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        lastPoint = e.getLocationOnScreen();
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        Point point = e.getLocationOnScreen();
        Rectangle visible = component.getVisibleRect();
        visible.translate(lastPoint.x - point.x, lastPoint.y - point.y);
        component.scrollRectToVisible(visible);
        lastPoint = point;
    }
}
