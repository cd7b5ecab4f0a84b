package com.ur.view.constants.dev;

/**
 * Stand-in for the host application's JointMode: the modes of a joint, by id. An id it does not
 * know gives UNKNOWN.
 */
public enum JointMode {
    NOT_RESPONDING, MOTOR_INITIALISATION, BOOTING, PART_D_CALIBRATION_ERROR, BOOTLOADER, CALIBRATION,
    FAULT, RUNNING, IDLE, SHUTTING_DOWN, READY_FOR_POWER_OFF, POWER_OFF, BACKDRIVE, PART_D_CALIBRATION,
    BRAKE_FAILURE, UNKNOWN;

    public static JointMode byId(int id) {
        return id >= 0 && id < UNKNOWN.ordinal() ? values()[id] : UNKNOWN;
    }
}
