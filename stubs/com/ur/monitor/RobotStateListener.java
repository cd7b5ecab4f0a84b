package com.ur.monitor;

/**
 * Stand-in for the host application's RobotStateListener: told of every RobotState.
 */
public interface RobotStateListener {

    void updateRobotState(RobotState robotState);
}
