package com.ur.monitor.model;

/**
 * Stand-in for the host application's Joint: one joint's reading.
 */
public class Joint {
    private final JointType jointType;
    private final int mode;
    private final double voltage;
    private final double current;
    private final double motorTemperature;

    public Joint(JointType jointType, int mode, double voltage, double current, double motorTemperature) {
        this.jointType = jointType;
        this.mode = mode;
        this.voltage = voltage;
        this.current = current;
        this.motorTemperature = motorTemperature;
    }

    public JointType getJointType() {
        return jointType;
    }

    /**
     * The id of the joint's mode; -1 when there is no controller.
     */
    public int getMode() {
        return mode;
    }

    public double getVoltage() {
        return voltage;
    }

    public double getCurrent() {
        return current;
    }

    public double getMotorTemperature() {
        return motorTemperature;
    }
}
