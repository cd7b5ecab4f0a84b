package com.ur.monitor;

/**
 * Stand-in for the host application's RobotState: one reading of the controller.
 */
public class RobotState {
    public float robotVoltage48V;
    public float robotCurrent;
    public float masterIOCurrent;
    public float toolCurrent;
    public float masterTemperature;
    /**
     * Seconds since the controller started.
     */
    public double timestamp;
}
