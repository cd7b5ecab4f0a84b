package com.ur.log;

/**
 * Stand-in for the host application's GoToLogConsumer: a part that is handed the GoToLog.
 */
public interface GoToLogConsumer {

    void setGoToLog(GoToLog goToLog);
}
