package com.ur.dashboardserver;

import java.util.Set;

import javax.inject.Inject;

/**
 * Stand-in for the host application's dashboard server: hands a command line to the bound action
 * whose command begins it.
 */
public class DashboardServer {
    private final Set<DashBoardAction> actions;

    @Inject
    public DashboardServer(Set<DashBoardAction> actions) {
        this.actions = actions;
    }

    public String handle(String line) {
        for (DashBoardAction action : actions) {
            String command = action.getCommand();
            if (line.equals(command) || line.startsWith(command + " ")) {
                return action.execute(line.substring(command.length()).trim());
            }
        }
        return "Could not understand: '" + line + "'";
    }
}
