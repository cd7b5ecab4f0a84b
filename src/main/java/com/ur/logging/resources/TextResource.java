/*
 * Declares the localized text the logging module reads. It has one no-argument accessor per @Key
 * string, one accessor that fills a timestamp into its text, and three methods that work on
 * arbitrary keys. In this document, TextResourceImpl implements it by reading the key named in
 * each @Key annotation from a locale-specific ResourceBundle, returning "!key!" when the lookup
 * fails.
 */
package com.ur.logging.resources;

import com.ur.lang.resources.Key;
import com.ur.swing.i18n.LocalizationResource;

import org.osgi.annotation.versioning.ProviderType;

/**
 * These resources depend on Locale, so they can exist in many variations.
 */
@ProviderType
public interface TextResource extends LocalizationResource {


    @Key("JOINT_BRAKE_FAILURE_MODE")
    public String jointBrakeFailureMode();

    @Key("JOINT_FAULT_MODE")
    public String jointFaultMode();

    /**
     * The implementation replaces every "{timeStamp}" in the stored text with this argument. Text
     * without that placeholder comes back unchanged.
     */
    @Key("runningTime")
    public String runningTime(String timeStamp);


    @Key("JOINT_SHUTTING_DOWN_MODE")
    public String jointShuttingDownMode();

    @Key("JOINT_NOT_RESPONDING_MODE")
    public String jointNotRespondingMode();

    @Key("confirmClearLogAction")
    public String confirmClearLogAction();

    @Key("UNKNOWN_JOINT_STATE")
    public String unknownJointState();


    @Key("JOINT_RUNNING_MODE")
    public String jointRunningMode();

    /**
     * Capitalised names such as Seconds, Current, Cancel and Continue are kept as declared, and
     * each reads the key with the same spelling, e.g. "Seconds".
     */
    @Key("Seconds")
    public String Seconds();

    @Key("logTab")
    public String logTab();


    @Key("pleaseSelectEntry")
    public String pleaseSelectEntry();

    @Key("myURExportResultFailed")
    public String myURExportResultFailed();

    @Key("JOINT_IDLE_MODE")
    public String jointIdleMode();

    @Key("reportGenerating")
    public String reportGenerating();

    @Key("myURExportResultOk")
    public String myURExportResultOk();

    /**
     * Keys in this group use underscores ("Robot_Current") while the methods are camel case. The
     * annotation value, not the method name, is what must match the bundle.
     */
    @Key("Robot_Current")
    public String robotCurrent();

    @Key("JOINT_BACKDRIVE_MODE")
    public String jointBackdriveMode();

    @Key("NO_CONTROLLER")
    public String noController();

    @Key("Current")
    public String Current();

    @Key("Robot_Power")
    public String robotPower();

    @Key("confirmClearLogExplanation")
    public String confirmClearLogExplanation();

    /**
     * Seven joint name keys exist, Joint_0_name to Joint_6_name, declared out of numeric order,
     * and each has its own accessor.
     */
    @Key("Joint_0_name")
    public String joint0Name();

    @Key("Joint_2_name")
    public String joint2Name();

    @Key("JOINT_PART_D_CALIBRATION_ERROR_MODE")
    public String jointPartDCalibrationErrorMode();

    @Key("Joint_4_name")
    public String joint4Name();

    @Key("Joint_6_name")
    public String joint6Name();

    @Key("extract")
    public String extract();

    @Key("confirmClearLogTitle")
    public String confirmClearLogTitle();

    @Key("myURExportResultWithErrors")
    public String myURExportResultWithErrors();

    @Key("Avg_Robot_Power")
    public String avgRobotPower();

    @Key("Tool_Current")
    public String toolCurrent();

    @Key("IO_Current")
    public String ioCurrent();

    @Key("Cancel")
    public String Cancel();

    @Key("Robot_Voltage")
    public String robotVoltage();

    @Key("cancelConfirmation")
    public String cancelConfirmation();

    @Key("myURContentMessage")
    public String myURContentMessage();

    @Key("Continue")
    public String Continue();

    @Key("Joint_Load")
    public String jointLoad();

    @Key("JOINT_MOTOR_INITIALISATION_MODE")
    public String jointMotorInitialisationMode();

    @Key("clear")
    public String clear();

    @Key("Minutes")
    public String Minutes();

    @Key("Export_report")
    public String exportReport();

    @Key("explanation")
    public String explanation();

    @Key("JOINT_BOOTING_MODE")
    public String jointBootingMode();

    @Key("JOINT_READY_FOR_POWER_OFF_MODE")
    public String jointReadyForPowerOffMode();

    @Key("suggestion")
    public String suggestion();

    @Key("myURDialogTitle")
    public String myURDialogTitle();

    @Key("robotAge")
    public String robotAge();

    @Key("details")
    public String details();

    @Key("Readings")
    public String Readings();

    @Key("Joint_1_name")
    public String joint1Name();

    @Key("JOINT_POWER_OFF_MODE")
    public String jointPowerOffMode();

    @Key("Hours")
    public String Hours();

    @Key("dateLog")
    public String dateLog();

    @Key("Joint_3_name")
    public String joint3Name();

    @Key("View")
    public String View();

    @Key("JOINT_MODE_UNKNOWN")
    public String jointModeUnknown();

    @Key("JOINT_CALIBRATION_MODE")
    public String jointCalibrationMode();

    @Key("Joint_5_name")
    public String joint5Name();

    @Key("Controller_Temp")
    public String controllerTemp();

    @Key("JOINT_INITIALIZATION_MODE")
    public String jointInitializationMode();

    @Key("JOINT_BOOTLOADER_MODE")
    public String jointBootloaderMode();

    @Key("Days")
    public String Days();

    /**
     * Reads any key given as a string, including keys without an accessor. The implementation
     * marks it deprecated and returns "!key!" when the lookup fails, e.g. "!Foo!" for "Foo".
     */
    public String get(String key);

    /**
     * Lets a caller test for a key first instead of relying on the "!key!" fallback text.
     */
    public boolean contains(String key);

    /**
     * The implementation takes these from ResourceBundle.getKeys, so they include keys from parent
     * bundles as well.
     */
    public Iterable<String> getKeys();

}
