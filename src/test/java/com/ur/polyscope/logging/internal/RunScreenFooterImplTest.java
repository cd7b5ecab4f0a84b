/*
 * Tests the run screen footer: the robot age counter driven by published robot states, and a
 * contributed footer card that replaces the age while it is enabled.
 */
package com.ur.polyscope.logging.internal;

import com.google.inject.Injector;
import com.ur.monitor.RobotState;
import com.ur.monitor.RobotStateListener;
import com.ur.util.event.EventManager;

import host.HostFixture;
import host.StandInHost;

import org.junit.jupiter.api.Test;

import static host.HostFixture.onSwing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RunScreenFooterImplTest {

    private static void publish(Injector injector, double timestamp) throws Exception {
        RobotState state = new RobotState();
        state.timestamp = timestamp;
        // The state goes out through the event manager to the RobotStateListener registrants, on
        // the Swing thread.
        onSwing(() -> injector.getInstance(EventManager.class).publish(RobotStateListener.class, l -> l.updateRobotState(state)));
    }

    private static String shown(TimeCounter counter) {
        return counter.getDaysLabel().getText() + " " + counter.getHoursLabel().getText() + ":"
                + counter.getMinutesLabel().getText() + ":" + counter.getSecondsLabel().getText();
    }

    @Test
    void robotAgeCountsFromTheStatesTimestamp() throws Exception {
        Injector injector = HostFixture.start();
        TimeCounter counter = injector.getInstance(TimeCounterWidget.class).getTimeCounter();

        // 90061.5 s is 86400 s (1 day) plus 3661.5 s, that is 1 h, 1 min and 1.5 s; the half
        // second is expected to be dropped from the display.
        publish(injector, 90061.5);
        assertEquals("1 01:01:01", shown(counter));

        // A negative timestamp is expected to blank every field with dashes.
        publish(injector, -0.2);
        assertEquals("-- --:--:--", shown(counter));

        publish(injector, 5);
        assertEquals("0 00:00:05", shown(counter));
    }

    @Test
    void anEnabledContributedCardReplacesTheRobotAge() throws Exception {
        Injector injector = HostFixture.start();
        TimeCounterWidget robotAge = injector.getInstance(TimeCounterWidget.class);
        StandInHost.FooterCard card = injector.getInstance(StandInHost.FooterCard.class);
        assertTrue(robotAge.isVisible());

        // Enabling the card must hide the age, and disabling it must bring the age back.
        onSwing(() -> card.setEnabled(true));
        assertTrue(card.isVisible());
        assertFalse(robotAge.isVisible());

        onSwing(() -> card.setEnabled(false));
        assertTrue(robotAge.isVisible());
    }
}
