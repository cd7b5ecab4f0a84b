package com.ur.polyscope.logging.internal;

import com.ur.dashboardserver.DashBoardAction;
import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.log.logentry.robotmessage.RobotMessageListener;
import com.ur.util.event.EventManager;
import com.ur.view.constants.errorcodes.ReportLevel;

import javax.inject.Inject;

/**
 * Dashboard command "addToLog &lt;text&gt;": puts an information entry with the text into the log.
 */
public class LoggingAction implements DashBoardAction {
    static final String DASHBOARD_SOURCE = "Dashboard server";
    private final EventManager eventManager;

    @Inject
    public LoggingAction(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public String getCommand() {
        return "addToLog";
    }

    public String execute(String text) {
        if (text.isEmpty()) {
            return "Error: no log message to add";
        }
        publish(eventManager, new RobotMessage(DASHBOARD_SOURCE, ReportLevel.INFO, text));
        return "Added log message";
    }

    /**
     * Hands the message to the log's listeners, as the controller's messages are.
     */
    static void publish(EventManager eventManager, RobotMessage message) {
        eventManager.publish(RobotMessageListener.class, listener -> listener.robotMessageReceived(message));
    }
}
