package com.ur.monitor.model;

/**
 * Stand-in for the host application's Arm: a snapshot of the six joints.
 */
public class Arm {
    private final Joint[] joints;

    public Arm(Joint[] joints) {
        this.joints = joints.clone();
    }

    public Joint getJoint(JointType jointType) {
        return joints[jointType.getJointNumber()];
    }
}
