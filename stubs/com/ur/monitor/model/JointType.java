package com.ur.monitor.model;

/**
 * Stand-in for the host application's JointType: the six joints, from the base out.
 */
public enum JointType {
    BASE, SHOULDER, ELBOW, WRIST1, WRIST2, WRIST3;

    public static JointType fromJointNumber(int jointNumber) {
        return values()[jointNumber];
    }

    public int getJointNumber() {
        return ordinal();
    }
}
