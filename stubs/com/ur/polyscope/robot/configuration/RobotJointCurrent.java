package com.ur.polyscope.robot.configuration;

/**
 * Stand-in for the host application's RobotJointCurrent: the maximum current of each of the six
 * joints.
 */
public class RobotJointCurrent {
    private final double[] maxCurrents;

    public RobotJointCurrent(double... maxCurrents) {
        this.maxCurrents = maxCurrents.clone();
    }

    public double getJointMaxCurrent(int jointNumber) {
        return maxCurrents[jointNumber];
    }
}
