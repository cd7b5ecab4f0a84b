/*
 * Supplies the logging module's localized strings from two ResourceBundles loaded once at
 * construction. The bundle for the requested locale serves every lookup, and the Locale.ROOT
 * bundle is used only to build a second instance through getDefaultLocale. Each accessor calls
 * getString on its key and, on any exception, returns the key wrapped in exclamation marks. A
 * missing translation therefore yields visible text such as "!clear!" rather than an exception.
 * runningTime also substitutes its argument into the text, while get, contains and getKeys expose
 * the bundle by arbitrary key.
 */
package com.ur.logging.resources.impl;

import com.ur.lang.resources.LocaleProvider;
import com.ur.lang.resources.UTF8Control;
import com.ur.logging.resources.TextResource;
import com.ur.util.IterableEnumerationWrapper;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.inject.Inject;

public class TextResourceImpl implements TextResource {

    /**
     * Keeps only the part of the literal after the last "resources/", so the bundle base name
     * starts with "i18n/" and is looked up on the class path. The field is an instance field, so
     * this is computed again for each instance.
     */
    private final String fileName = "/home/builder/workspace/pol_polyscope-application/v1.11_toll-gate_pol_polyscope-application/polyscope-logging-impl/src/main/resources/i18n/polyscope-logging-impl_translation".substring("/home/builder/workspace/pol_polyscope-application/v1.11_toll-gate_pol_polyscope-application/polyscope-logging-impl/src/main/resources/i18n/polyscope-logging-impl_translation".lastIndexOf("resources/") + "resources/".length());

    /**
     * Bundle for the requested locale, read by every lookup method. ResourceBundle's parent chain
     * already supplies keys this bundle lacks from less specific bundles.
     */
    private ResourceBundle resource;
    /**
     * Root-locale bundle, read only by getDefaultLocale.
     */
    private ResourceBundle defaultResource;


    /**
     * The locale is read from the provider once. An instance keeps the bundle chosen at that
     * moment, so a later locale change needs a new instance.
     */
    @Inject
    public TextResourceImpl(LocaleProvider locale) {
        // Delegates so that both bundles are loaded by the Locale constructor. A null provider
        // throws NullPointerException before any bundle is loaded.
        this(locale.getLocale());
    }

    public TextResourceImpl(Locale locale) {
        // getBundle throws MissingResourceException when no bundle exists for the base name, so
        // construction fails instead of leaving an instance with null bundles.
        defaultResource = ResourceBundle.getBundle(fileName, Locale.ROOT, new UTF8Control());
        resource = ResourceBundle.getBundle(fileName, locale, new UTF8Control());
    }

    /**
     * Used only by getDefaultLocale. Both fields refer to the same bundle, so the new instance
     * answers every lookup from that bundle.
     */
    private TextResourceImpl(ResourceBundle resource) {
        this.defaultResource = resource;
        this.resource = resource;
    }

    /**
     * Catching Exception covers MissingResourceException for an absent key and ClassCastException
     * for a value that is not a String. Either case returns the key between exclamation marks
     * instead of throwing. The no-argument accessors below follow this same pattern, each with its
     * own key.
     */
    public String jointBrakeFailureMode(){
        try {
            return resource.getString("JOINT_BRAKE_FAILURE_MODE");
        } catch (Exception e) {
            return "!JOINT_BRAKE_FAILURE_MODE!";
        }
    }

    public String jointFaultMode(){
        try {
            return resource.getString("JOINT_FAULT_MODE");
        } catch (Exception e) {
            return "!JOINT_FAULT_MODE!";
        }
    }

    public String runningTime(String timeStamp){
        try {
            String result = resource.getString("runningTime");
            // replaceAll treats its first argument as a regular expression, which is why the
            // braces are escaped. It also treats '$' and a backslash in the replacement as
            // special, so a timestamp containing them can throw and end in the catch. A null
            // timeStamp becomes the text "null" through the concatenation. For example, stored
            // text "Running for {timeStamp}" with "2h 5m" gives "Running for 2h 5m".
            result = result.replaceAll("\\{timeStamp\\}", "" + timeStamp);
            return result;
        } catch (Exception e) {
            // A missing key and a failed substitution both produce this marker, so the result
            // alone cannot tell the two cases apart.
            return "!runningTime!";
        }
    }

    public String jointShuttingDownMode(){
        try {
            return resource.getString("JOINT_SHUTTING_DOWN_MODE");
        } catch (Exception e) {
            return "!JOINT_SHUTTING_DOWN_MODE!";
        }
    }

    public String jointNotRespondingMode(){
        try {
            return resource.getString("JOINT_NOT_RESPONDING_MODE");
        } catch (Exception e) {
            return "!JOINT_NOT_RESPONDING_MODE!";
        }
    }

    public String confirmClearLogAction(){
        try {
            return resource.getString("confirmClearLogAction");
        } catch (Exception e) {
            return "!confirmClearLogAction!";
        }
    }

    public String unknownJointState(){
        try {
            return resource.getString("UNKNOWN_JOINT_STATE");
        } catch (Exception e) {
            return "!UNKNOWN_JOINT_STATE!";
        }
    }

    public String jointRunningMode(){
        try {
            return resource.getString("JOINT_RUNNING_MODE");
        } catch (Exception e) {
            return "!JOINT_RUNNING_MODE!";
        }
    }

    public String Seconds(){
        try {
            return resource.getString("Seconds");
        } catch (Exception e) {
            return "!Seconds!";
        }
    }

    public String logTab(){
        try {
            return resource.getString("logTab");
        } catch (Exception e) {
            return "!logTab!";
        }
    }

    public String pleaseSelectEntry(){
        try {
            return resource.getString("pleaseSelectEntry");
        } catch (Exception e) {
            return "!pleaseSelectEntry!";
        }
    }

    public String myURExportResultFailed(){
        try {
            return resource.getString("myURExportResultFailed");
        } catch (Exception e) {
            return "!myURExportResultFailed!";
        }
    }

    public String jointIdleMode(){
        try {
            return resource.getString("JOINT_IDLE_MODE");
        } catch (Exception e) {
            return "!JOINT_IDLE_MODE!";
        }
    }

    public String reportGenerating(){
        try {
            return resource.getString("reportGenerating");
        } catch (Exception e) {
            return "!reportGenerating!";
        }
    }

    public String myURExportResultOk(){
        try {
            return resource.getString("myURExportResultOk");
        } catch (Exception e) {
            return "!myURExportResultOk!";
        }
    }

    public String robotCurrent(){
        try {
            return resource.getString("Robot_Current");
        } catch (Exception e) {
            return "!Robot_Current!";
        }
    }

    public String jointBackdriveMode(){
        try {
            return resource.getString("JOINT_BACKDRIVE_MODE");
        } catch (Exception e) {
            return "!JOINT_BACKDRIVE_MODE!";
        }
    }

    public String noController(){
        try {
            return resource.getString("NO_CONTROLLER");
        } catch (Exception e) {
            return "!NO_CONTROLLER!";
        }
    }

    public String Current(){
        try {
            return resource.getString("Current");
        } catch (Exception e) {
            return "!Current!";
        }
    }

    public String robotPower(){
        try {
            return resource.getString("Robot_Power");
        } catch (Exception e) {
            return "!Robot_Power!";
        }
    }

    public String confirmClearLogExplanation(){
        try {
            return resource.getString("confirmClearLogExplanation");
        } catch (Exception e) {
            return "!confirmClearLogExplanation!";
        }
    }

    /**
     * Joint name keys run from Joint_0_name to Joint_6_name, each with its own accessor. No method
     * builds the key from an index.
     */
    public String joint0Name(){
        try {
            return resource.getString("Joint_0_name");
        } catch (Exception e) {
            return "!Joint_0_name!";
        }
    }

    public String joint2Name(){
        try {
            return resource.getString("Joint_2_name");
        } catch (Exception e) {
            return "!Joint_2_name!";
        }
    }

    public String jointPartDCalibrationErrorMode(){
        try {
            return resource.getString("JOINT_PART_D_CALIBRATION_ERROR_MODE");
        } catch (Exception e) {
            return "!JOINT_PART_D_CALIBRATION_ERROR_MODE!";
        }
    }

    public String joint4Name(){
        try {
            return resource.getString("Joint_4_name");
        } catch (Exception e) {
            return "!Joint_4_name!";
        }
    }

    public String joint6Name(){
        try {
            return resource.getString("Joint_6_name");
        } catch (Exception e) {
            return "!Joint_6_name!";
        }
    }

    public String extract(){
        try {
            return resource.getString("extract");
        } catch (Exception e) {
            return "!extract!";
        }
    }

    public String confirmClearLogTitle(){
        try {
            return resource.getString("confirmClearLogTitle");
        } catch (Exception e) {
            return "!confirmClearLogTitle!";
        }
    }

    public String myURExportResultWithErrors(){
        try {
            return resource.getString("myURExportResultWithErrors");
        } catch (Exception e) {
            return "!myURExportResultWithErrors!";
        }
    }

    public String avgRobotPower(){
        try {
            return resource.getString("Avg_Robot_Power");
        } catch (Exception e) {
            return "!Avg_Robot_Power!";
        }
    }

    public String toolCurrent(){
        try {
            return resource.getString("Tool_Current");
        } catch (Exception e) {
            return "!Tool_Current!";
        }
    }

    public String ioCurrent(){
        try {
            return resource.getString("IO_Current");
        } catch (Exception e) {
            return "!IO_Current!";
        }
    }

    public String Cancel(){
        try {
            return resource.getString("Cancel");
        } catch (Exception e) {
            return "!Cancel!";
        }
    }

    public String robotVoltage(){
        try {
            return resource.getString("Robot_Voltage");
        } catch (Exception e) {
            return "!Robot_Voltage!";
        }
    }

    public String cancelConfirmation(){
        try {
            return resource.getString("cancelConfirmation");
        } catch (Exception e) {
            return "!cancelConfirmation!";
        }
    }

    public String myURContentMessage(){
        try {
            return resource.getString("myURContentMessage");
        } catch (Exception e) {
            return "!myURContentMessage!";
        }
    }

    public String Continue(){
        try {
            return resource.getString("Continue");
        } catch (Exception e) {
            return "!Continue!";
        }
    }

    public String jointLoad(){
        try {
            return resource.getString("Joint_Load");
        } catch (Exception e) {
            return "!Joint_Load!";
        }
    }

    public String jointMotorInitialisationMode(){
        try {
            return resource.getString("JOINT_MOTOR_INITIALISATION_MODE");
        } catch (Exception e) {
            return "!JOINT_MOTOR_INITIALISATION_MODE!";
        }
    }

    public String clear(){
        try {
            return resource.getString("clear");
        } catch (Exception e) {
            return "!clear!";
        }
    }

    public String Minutes(){
        try {
            return resource.getString("Minutes");
        } catch (Exception e) {
            return "!Minutes!";
        }
    }

    /**
     * The key keeps its own mixed casing, "Export_report", which differs from the method name.
     */
    public String exportReport(){
        try {
            return resource.getString("Export_report");
        } catch (Exception e) {
            return "!Export_report!";
        }
    }

    public String explanation(){
        try {
            return resource.getString("explanation");
        } catch (Exception e) {
            return "!explanation!";
        }
    }

    public String jointBootingMode(){
        try {
            return resource.getString("JOINT_BOOTING_MODE");
        } catch (Exception e) {
            return "!JOINT_BOOTING_MODE!";
        }
    }

    public String jointReadyForPowerOffMode(){
        try {
            return resource.getString("JOINT_READY_FOR_POWER_OFF_MODE");
        } catch (Exception e) {
            return "!JOINT_READY_FOR_POWER_OFF_MODE!";
        }
    }

    public String suggestion(){
        try {
            return resource.getString("suggestion");
        } catch (Exception e) {
            return "!suggestion!";
        }
    }

    public String myURDialogTitle(){
        try {
            return resource.getString("myURDialogTitle");
        } catch (Exception e) {
            return "!myURDialogTitle!";
        }
    }

    public String robotAge(){
        try {
            return resource.getString("robotAge");
        } catch (Exception e) {
            return "!robotAge!";
        }
    }

    public String details(){
        try {
            return resource.getString("details");
        } catch (Exception e) {
            return "!details!";
        }
    }

    public String Readings(){
        try {
            return resource.getString("Readings");
        } catch (Exception e) {
            return "!Readings!";
        }
    }

    public String joint1Name(){
        try {
            return resource.getString("Joint_1_name");
        } catch (Exception e) {
            return "!Joint_1_name!";
        }
    }

    public String jointPowerOffMode(){
        try {
            return resource.getString("JOINT_POWER_OFF_MODE");
        } catch (Exception e) {
            return "!JOINT_POWER_OFF_MODE!";
        }
    }

    public String Hours(){
        try {
            return resource.getString("Hours");
        } catch (Exception e) {
            return "!Hours!";
        }
    }

    public String dateLog(){
        try {
            return resource.getString("dateLog");
        } catch (Exception e) {
            return "!dateLog!";
        }
    }

    public String joint3Name(){
        try {
            return resource.getString("Joint_3_name");
        } catch (Exception e) {
            return "!Joint_3_name!";
        }
    }

    public String View(){
        try {
            return resource.getString("View");
        } catch (Exception e) {
            return "!View!";
        }
    }

    public String jointModeUnknown(){
        try {
            return resource.getString("JOINT_MODE_UNKNOWN");
        } catch (Exception e) {
            return "!JOINT_MODE_UNKNOWN!";
        }
    }

    public String jointCalibrationMode(){
        try {
            return resource.getString("JOINT_CALIBRATION_MODE");
        } catch (Exception e) {
            return "!JOINT_CALIBRATION_MODE!";
        }
    }

    public String joint5Name(){
        try {
            return resource.getString("Joint_5_name");
        } catch (Exception e) {
            return "!Joint_5_name!";
        }
    }

    public String controllerTemp(){
        try {
            return resource.getString("Controller_Temp");
        } catch (Exception e) {
            return "!Controller_Temp!";
        }
    }

    public String jointInitializationMode(){
        try {
            return resource.getString("JOINT_INITIALIZATION_MODE");
        } catch (Exception e) {
            return "!JOINT_INITIALIZATION_MODE!";
        }
    }

    public String jointBootloaderMode(){
        try {
            return resource.getString("JOINT_BOOTLOADER_MODE");
        } catch (Exception e) {
            return "!JOINT_BOOTLOADER_MODE!";
        }
    }

    /**
     * Like the other accessors, it returns "!Days!" instead of throwing when the key is absent.
     */
    public String Days(){
        try {
            return resource.getString("Days");
        } catch (Exception e) {
            return "!Days!";
        }
    }

    /**
     * Unlike the accessors, the key comes from the caller, so any bundle key can be read. A null
     * key makes getString throw NullPointerException, which the catch turns into "!null!", and a
     * missing key "Foo" gives "!Foo!".
     */
    @Deprecated
    public String get(String key) {
        try {
            return resource.getString(key);
        } catch (Exception e) {
            return "!" + key + "!";
        }
    }

    /**
     * containsKey also searches the bundle's parent chain. Unlike get, a null key is not caught
     * here, so its NullPointerException reaches the caller.
     */
    public boolean contains(String key) {
        return resource.containsKey(key);
    }

    /**
     * ResourceBundle.getKeys enumerates the keys of this bundle and its parents. The wrapper
     * adapts that Enumeration to the Iterable the interface returns.
     */
    public Iterable<String> getKeys() {
        return new IterableEnumerationWrapper<String>(resource.getKeys());
    }

    /**
     * Builds a new instance on each call, backed by the root-locale bundle loaded in the public
     * constructor. If this instance was itself made here, both of its fields already hold that
     * bundle, so the result reads the same bundle again.
     */
    public TextResource getDefaultLocale(){
        return new TextResourceImpl(defaultResource);
    }
}
