/*
 * Handles a development dashboard command that publishes a robot message of a named level to the
 * log listeners, under the same dashboard source as addToLog entries. It replies with an error for
 * an unknown level and otherwise reports success.
 */
package com.ur.polyscope.logging.internal;

import com.ur.dashboardserver.DashBoardAction;
import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.util.event.EventManager;
import com.ur.view.constants.errorcodes.ReportLevel;

import javax.inject.Inject;

/**
 * Dashboard command "robotmessage &lt;LEVEL&gt; &lt;text&gt;", for development: puts a robot
 * message of that level into the log.
 */
public class RobotMessageAction implements DashBoardAction {
    private final EventManager eventManager;

    @Inject
    public RobotMessageAction(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public String getCommand() {
        return "robotmessage";
    }

    public String execute(String argument) {
        // A limit of 2 splits at the first space only: "WARNING be careful" gives level "WARNING"
        // and text "be careful", while "WARNING" alone gives an empty text.
        String[] levelAndText = argument.split(" ", 2);
        ReportLevel level;
        try {
            level = ReportLevel.valueOf(levelAndText[0]);
        } catch (IllegalArgumentException e) {
            return "Error: unknown report level: '" + levelAndText[0] + "'";
        }
        String text = levelAndText.length > 1 ? levelAndText[1] : "";
        LoggingAction.publish(eventManager, new RobotMessage(LoggingAction.DASHBOARD_SOURCE, level, text));
        return "Published robot message";
    }
}
