package com.ur.log.logentry.robotmessage;

/**
 * Stand-in for the host application's RobotMessageListener: told of every robot message.
 */
public interface RobotMessageListener {

    void robotMessageReceived(RobotMessage message);
}
