package com.ur.log;

import com.ur.log.logentry.robotmessage.RobotMessage;

/**
 * Stand-in for the host application's GoToLog: takes the user to a message in the log.
 */
public interface GoToLog {

    void goToLog(RobotMessage message);
}
