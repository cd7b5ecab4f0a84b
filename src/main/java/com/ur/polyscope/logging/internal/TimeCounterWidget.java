/*
 * Shows the robot's age as a card. On each robot state update it asks RobotLogService for a
 * millisecond time for the state's timestamp and splits it across a TimeCounter's labels. Updates
 * arrive only between enter and exit, which register and unregister this widget with the event
 * notification service. A negative time resets the labels to "--".
 */
package com.ur.polyscope.logging.internal;

import com.ur.logging.resources.TextResource;
import com.ur.monitor.RobotState;
import com.ur.monitor.RobotStateListener;
import com.ur.swing.CardPanel;
import com.ur.swing.ViewContext;
import com.ur.swing.g5.CardBorder;
import com.ur.swing.help.HelpIdAssigner;
import com.ur.util.event.EventNotificationService;

import java.awt.Dimension;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Counts the duration of the robot being online and up until "now"
 * Extends CardPanel and is made be inserted as a card in a FlippablePanel
 */
@Singleton
public class TimeCounterWidget extends CardPanel implements RobotStateListener {

    private final RobotLogService lifetimeLogger;
    private TimeCounter timeCounter;

    /**
     * Creates the clock and adds it to /run screen/card
     *
     * @param viewContext the context of which the widget should live
     */
    @Inject
    TimeCounterWidget(final ViewContext viewContext, final RobotLogService lifetimeLogger,
            final HelpIdAssigner helpIdAssigner) {
        this.lifetimeLogger = lifetimeLogger;
        timeCounter = new TimeCounter();
        initComponents(viewContext);

        // Help system
        helpIdAssigner.assignHelpId(this, "gui:robot_age");
   }

    public void enter(Object parameter) {
        super.enter(parameter);
        // Registration happens after the card is entered, so the widget receives state updates
        // only while entered.
        EventNotificationService.register(this, RobotStateListener.class, this);
    }

    public Object exit() {
        // Unregisters before leaving, undoing the registration made in enter.
        EventNotificationService.unregister(this);
        return super.exit();
    }

    private void initComponents(ViewContext viewContext) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(new CardBorder(viewContext.getTextResource(TextResource.class).robotAge()));
        // Equal 80-pixel rigid gaps are placed above and below the time panel in the vertical box
        // layout.
        add(Box.createRigidArea(new Dimension(400, 80)));
        JPanel timePanel = new JPanel();
        timeCounter.initializeLabels(timePanel, viewContext);
        add(timePanel);
        add(Box.createRigidArea(new Dimension(400, 80)));
    }

    public void updateRobotState(RobotState rs) {
    	// The state's timestamp is passed through RobotLogService, and the millisecond value it
    	// returns is what gets displayed.
    	setTime(lifetimeLogger.getTimeInMillis(rs.timestamp));
    }

    void setTime(long time) {
        if (time < 0) {
            timeCounter.resetLabels();
        } else {
            // time is in milliseconds
            extractDateFromTimestamp(time);
        }
    }

    /**
     * Each unit is divided from the total and then reduced modulo the next larger unit. For
     * example, 90061000 ms gives 90061 s % 60 = 1, 1501 min % 60 = 1, 25 h % 24 = 1 and 1 day.
     * Days wrap at 10000.
     */
    private void extractDateFromTimestamp(long time) {
        long s = time / 1000;
        long m = time / 60000;
        long h = time / 3600000;
        long d = time / 86400000;

        s = s % 60;
        m = m % 60;
        h = h % 24;
        d = d % 10000;
        timeCounter.updateLabels(d, h, m, s);
    }

    TimeCounter getTimeCounter() {
        return timeCounter;
    }
}
