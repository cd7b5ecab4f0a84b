package com.ur.dashboardserver;

/**
 * Stand-in for the host application's DashBoardAction: one command of the dashboard server.
 */
public interface DashBoardAction {

    /**
     * The word or words a command line begins with.
     */
    String getCommand();

    /**
     * Carries out the command with the rest of its line and returns the reply.
     */
    String execute(String argument);
}
