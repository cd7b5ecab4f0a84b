/*
 * Turns joint mode ids and JointMode values into display text from a statically held TextResource,
 * which must be injected through setTextResource before either getString is called. The int
 * overload treats -1 as no controller and otherwise resolves the id through JointMode.byId before
 * delegating to the enum overload.
 */
package com.ur.polyscope.logging.internal;

import com.ur.logging.resources.TextResource;
import com.ur.view.constants.dev.JointMode;

import javax.inject.Inject;

public class JointModes {

    private static TextResource textResource;

    /**
     * Static injection point; ServiceBinderImpl requests static binding for this class, which
     * fills the shared field.
     */
    @Inject
    public static void setTextResource(TextResource textResource) {
        JointModes.textResource = textResource;
    }

    public static String getString(int id) {
        // -1 is checked before byId, so it never reaches the enum lookup and yields the
        // no-controller text instead.
        if (id == -1) {
            return textResource.noController();
        }
        return getString(JointMode.byId(id));
    }

    public static String getString(JointMode mode) {
        switch (mode) {
        case NOT_RESPONDING:
            return textResource.jointNotRespondingMode();
        case MOTOR_INITIALISATION:
            return textResource.jointMotorInitialisationMode();
        case BOOTING:
            return textResource.jointBootingMode();
        case PART_D_CALIBRATION_ERROR:
            return textResource.jointPartDCalibrationErrorMode();
        case BOOTLOADER:
            return textResource.jointBootloaderMode();
        case CALIBRATION:
            return textResource.jointCalibrationMode();
        case FAULT:
            return textResource.jointFaultMode();
        case RUNNING:
            return textResource.jointRunningMode();
        case IDLE:
            return textResource.jointIdleMode();
        case SHUTTING_DOWN:
            return textResource.jointShuttingDownMode();
        case READY_FOR_POWER_OFF:
            return textResource.jointReadyForPowerOffMode();
        case POWER_OFF:
            return textResource.jointPowerOffMode();
        case BACKDRIVE:
            return textResource.jointBackdriveMode();
        case PART_D_CALIBRATION:
            // This mode returns a fixed literal rather than text from the resource, so it reads
            // the same in every language.
            return "PART_D_CAL";
        case BRAKE_FAILURE:
            return textResource.jointBrakeFailureMode();
        default:
            // Modes without a case fall back to the unknown-mode text followed by a space and the
            // enum's string form.
            return textResource.jointModeUnknown() + " " + mode;
        }
    }
}
