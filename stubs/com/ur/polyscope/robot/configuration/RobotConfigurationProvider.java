package com.ur.polyscope.robot.configuration;

/**
 * Stand-in for the host application's RobotConfigurationProvider: the configuration of the robot
 * in use.
 */
public interface RobotConfigurationProvider {

    RobotJointCurrent getRobotJointCurrent();
}
