package com.ur.polyscope.logging.internal;

import com.google.inject.Injector;
import com.ur.injection.ServicesBinder;
import com.ur.monitor.RobotState;
import com.ur.monitor.RobotStateListener;
import com.ur.swing.CardPanel;
import com.ur.swing.extensible.Extension;
import com.ur.util.event.EventManager;

import host.HostFixture;
import host.StandInHost;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.junit.jupiter.api.Test;

import static host.HostFixture.onSwing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RunScreenFooterImplTest {

    /**
     * A card contributed to the footer, disabled until the test enables it.
     */
    @Extension("RunScreenFooter")
    public static class ContributedCard extends CardPanel {
        final List<String> calls = new ArrayList<>();

        public ContributedCard() {
            setEnabled(false);
        }

        @Override
        public void enter(Object argument) {
            calls.add("enter");
        }

        @Override
        public Object exit() {
            calls.add("exit");
            return null;
        }
    }

    private static void publish(Injector injector, double timestamp) throws Exception {
        RobotState state = new RobotState();
        state.timestamp = timestamp;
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

        publish(injector, 90061.5);
        assertEquals("1 01:01:01", shown(counter));

        publish(injector, -0.2);
        assertEquals("-- --:--:--", shown(counter));

        publish(injector, 5);
        assertEquals("0 00:00:05", shown(counter));
    }

    @Test
    void anEnabledContributedCardReplacesTheRobotAge() throws Exception {
        ServicesBinder contribution = new ServicesBinder() {
            public void bind(com.ur.injection.Binder binder) {
                binder.bindToExtensionPoint(JComponent.class, ContributedCard.class);
            }

            public void load(com.ur.injection.Builder builder) {
            }
        };
        List<ServicesBinder> binders = new ArrayList<>(StandInHost.startBundle());
        binders.add(contribution);
        Injector injector = StandInHost.createInjector(binders);
        HostFixture.flush();
        TimeCounterWidget robotAge = injector.getInstance(TimeCounterWidget.class);
        ContributedCard card = (ContributedCard) injector.getInstance(RunScreenFooterImpl.class).flippablePanel.getComponent(1);
        assertTrue(robotAge.isVisible());

        onSwing(() -> card.setEnabled(true));
        assertTrue(card.isVisible());
        assertFalse(robotAge.isVisible());
        assertEquals(List.of("enter"), card.calls);

        onSwing(() -> card.setEnabled(false));
        assertTrue(robotAge.isVisible());
        assertEquals(List.of("enter", "exit"), card.calls);
    }
}
