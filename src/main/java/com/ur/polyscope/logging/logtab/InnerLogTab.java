/*
 * Shows the robot log as a filterable list beside live power-supply and controller readings and
 * per-joint mode, voltage, current and motor temperature. The injected LayoutStrategy builds the
 * widgets into the package-private fields and does all message and attachment filtering, so
 * applyLayoutTo must run before any of those fields is touched. Entering the tab subscribes it to
 * robot state updates, and leaving disposes that subscription and closes the information window.
 * FollowLogEntriesMode reacts to model changes by keeping the view pinned to the newest entry and
 * enabling or clearing the attachment filter. Joint widgets are written from each Arm passed to
 * the recipe's UI-thread callback.
 */
package com.ur.polyscope.logging.logtab;

import com.ur.lang.DecimalFormatFactory;
import com.ur.lang.react.Recipe;
import com.ur.log.LogTab;
import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.log.logentry.robotmessage.RobotMessageListener;
import com.ur.logging.resources.LoggingImageResource;
import com.ur.monitor.RobotState;
import com.ur.monitor.RobotStateListener;
import com.ur.monitor.Source;
import com.ur.monitor.model.Arm;
import com.ur.monitor.model.Joint;
import com.ur.monitor.model.JointType;
import com.ur.polyscope.logging.internal.JointModes;
import com.ur.polyscope.logging.logtab.myur.AssembleMyURDataAction;
import com.ur.polyscope.robot.configuration.RobotConfigurationProvider;
import com.ur.polyscope.robot.configuration.RobotJointCurrent;
import com.ur.swing.BindingRegistration;
import com.ur.swing.BindingRegistrationWasClosed;
import com.ur.swing.CardPanel;
import com.ur.swing.GuiUtilities;
import com.ur.swing.SwingUtil;
import com.ur.swing.URFingerDragScrollMouseListener;
import com.ur.swing.units.Units;
import com.ur.util.event.EventManager;
import com.ur.util.event.Subscription;
import com.ur.util.logging.Log;

import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Singleton log tab that is both the log list panel and a robot state listener while it is shown.
 */
@Singleton
public class InnerLogTab extends CardPanel implements LogTab, RobotStateListener {
  public static final int FILLER_COUNT = 1;
  /**
   * Names applied with setName so these widgets can be looked up by name.
   */
  public static final String LOG_ENTRIES = "logEntries.logTab";
  public static final String INFORMATION_LOG_SELECTOR = "informationSelector.logEntries.logTab";
  public static final String WARNING_LOG_SELECTOR = "warningSelector.logEntries.logTab";
  public static final String ERROR_LOG_SELECTOR = "errorSelector.logEntries.logTab";
  public static final String ATTACHMENT_LOG_SELECTOR = "attachmentSelector.logEntries.logTab";
  public static final String CLEAR_LOG = "clearLog.logEntires.logTab";
  public static final String LOG_SCREEN = "logScreen.HeaderMenu";
  public static final String EXPORT_BUTTON = "exportButton.logEntries.logTab";
  public static final String MYUR_BUTOTN = "myURButton.logTab";
  private static final String DATE_AND_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
  /**
   * Distance in scroll-bar units from the bottom within which the list still counts as following
   * new entries; see logInFollowMode.
   */
  private static final int ARBITRARY_TOLERANCE_FOR_LOG_FOLLOW_MODE = 50;
  private static final int BUFFER_SIZE = 20;
  private final MenuListener menuListener = new ClosePopupWhenMenuSelected();
  /**
   * Joint voltage and current text; half-even rounding to one decimal, e.g. 47.25 shows as 47.2
   * and 47.35 as 47.4.
   */
  private final DecimalFormat yyy_xFormat = DecimalFormatFactory.createHalfEvenDecimalFormat("###0.0");
  private final DecimalFormat decimalFormat = DecimalFormatFactory.createHalfEvenDecimalFormat("#0.0");
  private final DecimalFormat integerFormat = DecimalFormatFactory.createHalfEvenDecimalFormat("#0");
  /**
   * Ring buffer of the last BUFFER_SIZE power samples (voltage times current) used for the
   * displayed moving average.
   */
  private final float[] powerConsumptionBuffer= new float[BUFFER_SIZE];

  private final EventManager eventManager;
  private final RobotJointCurrent robotJointCurrent;
  protected LogEntryModel robotLogModel;
  protected AssembleMyURDataAction assembleMyURDataAction;
  protected BindingRegistrationWasClosed informNoClose = BindingRegistrationWasClosed.NULL_REGISTRATION_WAS_CLOSED;
  LayoutStrategy layoutStrategy;
  ClearLogToolPanel clearLogToolPanel;
  JLabel controllerTempLabel;
  JLabel controllerTempTextLabel;
  JLabel controllerTempUnitLabel;
  Box.Filler filler1;
  Box.Filler filler2;
  Box.Filler filler3;
  JToggleButton filterErrors;
  JToggleButton filterWarning;
  JToggleButton filterInformation;
  JToggleButton filterAttachment;
  JTextField filterTextField;
  JPanel filterPanel;
  JLabel ioCurrentLabel;
  JLabel ioCurrentTextLabel;
  JLabel ioCurrentunitLabel;
  JLabel jLabel2;
  JLabel jLabel24;
  JLabel jLabel25;
  JLabel jLabel26;
  JLabel jLabel27;
  JLabel jLabel28;
  JPanel jPanel1;
  JPanel jPanel10;
  JPanel jPanel11;
  JPanel jPanel4;
  JPanel jPanel5;
  JPanel jPanel53;
  JPanel jPanel57;
  JPanel jPanel6;
  JPanel jPanel7;
  JPanel jPanel71;
  JPanel jPanel72;
  JPanel jPanel73;
  JPanel jPanel74;
  JPanel jPanel75;
  JPanel jPanel76;
  JPanel jPanel77;
  JPanel jPanel78;
  JPanel jPanel79;
  JPanel jPanel8;
  JPanel jPanel80;
  JPanel jPanel81;
  JPanel jPanel82;
  JPanel jPanel83;
  JPanel jPanel9;
  JScrollPane logEntriesScroll;
  JPanel logControlsPanel;
  JList logEntries;
  JPanel logPanel;
  JLabel robotCurrentLabel;
  JLabel robotCurrentTextLabel;
  JLabel robotCurrentUnitLabel;
  JPanel robotHealthPanel;
  JProgressBar robotJoint0CurrentProgressBar;
  JProgressBar robotJoint0MotorTempProgressBar;
  JLabel robotJoint0State;
  JLabel robotJoint0VoltageLabel;
  JProgressBar robotJoint1CurrentProgressBar;
  JProgressBar robotJoint1MotorTempProgressBar;
  JLabel robotJoint1State;
  JLabel robotJoint1VoltageLabel;
  JProgressBar robotJoint2CurrentProgressBar;
  JProgressBar robotJoint2MotorTempProgressBar;
  JLabel robotJoint2State;
  JLabel robotJoint2VoltageLabel;
  JProgressBar robotJoint3CurrentProgressBar;
  JProgressBar robotJoint3MotorTempProgressBar;
  JLabel robotJoint3State;
  JLabel robotJoint3VoltageLabel;
  JProgressBar robotJoint4CurrentProgressBar;
  JProgressBar robotJoint4MotorTempProgressBar;
  JLabel robotJoint4State;
  JLabel robotJoint4VoltageLabel;
  JProgressBar robotJoint5CurrentProgressBar;
  JProgressBar robotJoint5MotorTempProgressBar;
  JLabel robotJoint5State;
  JLabel robotJoint5VoltageLabel;
  JLabel robotPowerLabel;
  JLabel robotPowerUnitLabel;
  JLabel robotVoltageLabel;
  JLabel robotVoltageTextLabel;
  JLabel robotVoltageUnitLabel;
  JLabel robotpowerTextLabel;
  JPanel temperaturePanel;
  JLabel toolCurrentLabel;
  JLabel toolCurrentTextLabel;
  JLabel toolCurrentUnitLabel;
  JLabel uptimeLabel;
  JButton assembleMyURDataButton;

  /**
   * Placeholder until enter subscribes, so exit can dispose it even if enter never ran.
   */
  private Subscription robotStateSubscription = Subscription.NULL;
  /**
   * Running total of every value currently in powerConsumptionBuffer, kept in step by
   * powerConsumptionFilterAdd so the average needs no loop.
   */
  private double powerConsumptionSum = 0;
  /**
   * Slot the next power sample overwrites, cycling 0 to BUFFER_SIZE - 1.
   */
  private int powerConsumptionBufferPointer;

  @Inject
  InnerLogTab(RobotConfigurationProvider robot, LogEntryModel logEntryModel,
              EventManager eventManager, LayoutStrategy layoutStrategy,
              @Source(value = Arm.class) Recipe<Arm> armRecipe,
              AssembleMyURDataAction assembleMyURDataAction) {
    this.robotJointCurrent = robot.getRobotJointCurrent();
    this.layoutStrategy = layoutStrategy;
    this.robotLogModel = logEntryModel;
    this.eventManager = eventManager;
    this.assembleMyURDataAction = assembleMyURDataAction;
    // Must come first: the strategy creates the widget fields that every later statement
    // dereferences.
    layoutStrategy.applyLayoutTo(this);

    for (int ix=0; ix < powerConsumptionBuffer.length; ix++) {
      powerConsumptionBuffer[ix] = 0;
    }

    // Registers the model itself for robot messages, so entries arrive whether or not this tab is
    // shown.
    eventManager.addStrongListener(RobotMessageListener.class, robotLogModel);
    layoutStrategy.initHelpIds(this);
    GuiUtilities.setScrollbarWidthLarge(logEntriesScroll);
    logEntries.setName(LOG_ENTRIES);
    logEntries.setModel(robotLogModel);
    // Listens on the model after it is set, so list changes drive auto-scroll and the attachment
    // filter state.
    logEntries.getModel().addListDataListener(new FollowLogEntriesMode());
    new URFingerDragScrollMouseListener(logEntries);
    filterInformation.setName(INFORMATION_LOG_SELECTOR);
    filterWarning.setName(WARNING_LOG_SELECTOR);
    filterErrors.setName(ERROR_LOG_SELECTOR);
    filterAttachment.setName(ATTACHMENT_LOG_SELECTOR);
    uptimeLabel.setIcon(LoggingImageResource.dateAndTime());
    robotLogModel.startTimers();

    Log.debug("Created Log Tab");

    // For each Arm delivered on the UI thread, writes joints 0 to 5 into their widget row; each
    // JointVisualMetrics does its work in the constructor and is not kept.
    armRecipe.executeOnUIThread().forEach(arm -> {
      new JointVisualMetrics(arm.getJoint(JointType.fromJointNumber(0)), robotJoint0State,
              robotJoint0VoltageLabel, robotJoint0CurrentProgressBar, robotJoint0MotorTempProgressBar);
      new JointVisualMetrics(arm.getJoint(JointType.fromJointNumber(1)), robotJoint1State,
              robotJoint1VoltageLabel, robotJoint1CurrentProgressBar, robotJoint1MotorTempProgressBar);
      new JointVisualMetrics(arm.getJoint(JointType.fromJointNumber(2)), robotJoint2State,
              robotJoint2VoltageLabel, robotJoint2CurrentProgressBar, robotJoint2MotorTempProgressBar);
      new JointVisualMetrics(arm.getJoint(JointType.fromJointNumber(3)), robotJoint3State,
              robotJoint3VoltageLabel, robotJoint3CurrentProgressBar, robotJoint3MotorTempProgressBar);
      new JointVisualMetrics(arm.getJoint(JointType.fromJointNumber(4)), robotJoint4State,
              robotJoint4VoltageLabel, robotJoint4CurrentProgressBar, robotJoint4MotorTempProgressBar);
      new JointVisualMetrics(arm.getJoint(JointType.fromJointNumber(5)), robotJoint5State,
              robotJoint5VoltageLabel, robotJoint5CurrentProgressBar, robotJoint5MotorTempProgressBar);
    });
  }

  /**
   * Read by LogEntriesCellRenderer to grey entries without attachments while this filter is on.
   */
  boolean isFilterAttachmentSelected() {
    return filterAttachment.isSelected();
  }

  @Override
  public void enter(Object argument) {
    super.enter(argument);
    // Re-applies filters on entry, then subscribes; the returned subscription is stored so exit
    // can stop updates.
    layoutStrategy.filterMessages(this);
    robotStateSubscription = eventManager.addStrongListener(RobotStateListener.class, this);
  }

  public void setSelection(RobotMessage robotMessage) {
    // A result of -1 means the message is not in the model; the current selection is then left as
    // is.
    int index = robotLogModel.findIndex(robotMessage);
    if(index != -1) {
      logEntries.setSelectedIndex(index);
    }
  }

  @Override
  public Object exit() {
    // Stops robot state updates before closing the popup and handing off to CardPanel's exit.
    robotStateSubscription.dispose();

    closeInformationWindow();

    return super.exit();
  }

  public void updateRobotState(RobotState robotState) {
    // Adds this update's power sample before the labels are set, so the average shown includes it.
    // Example: 48.0 V at 2.5 A adds 120; with only that sample stored the label shows 6, because
    // the average always divides by 20.
    powerConsumptionFilterAdd(robotState.robotVoltage48V * robotState.robotCurrent);

    uptimeLabel.setText(getCurrentTime());
    robotVoltageLabel.setText(decimalFormat.format(robotState.robotVoltage48V));
    robotCurrentLabel.setText(decimalFormat.format(robotState.robotCurrent));
    robotPowerLabel.setText(integerFormat.format(powerConsumptionFilterGetAvg()));
    ioCurrentLabel.setText(decimalFormat.format(robotState.masterIOCurrent));
    // Tool current is multiplied by 1000 and shown as a whole number, e.g. 0.012 shows as 12.
    toolCurrentLabel.setText(integerFormat.format(1000 * robotState.toolCurrent));
    controllerTempLabel.setText(Units.convert_from_celsius(robotState.masterTemperature));
  }

  private String getCurrentTime() {
    // Local wall-clock time formatted with DATE_AND_TIME_FORMAT; the formatter is rebuilt on every
    // call.
    return LocalDateTime.now().format(DateTimeFormatter.ofPattern(DATE_AND_TIME_FORMAT));
  }

  private void powerConsumptionFilterAdd(float powerNow) {
    // Subtract the sample about to be overwritten, then store and add the new one, keeping
    // powerConsumptionSum equal to the buffer total. Example: once 20 samples are in, the pointer
    // is back at 0, and the 21st sample replaces the first one's share of the sum.
    powerConsumptionSum -= powerConsumptionBuffer[powerConsumptionBufferPointer];
    powerConsumptionBuffer[powerConsumptionBufferPointer] = powerNow;
    powerConsumptionSum += powerNow;
    powerConsumptionBufferPointer++;
    if (powerConsumptionBufferPointer == powerConsumptionBuffer.length)
      powerConsumptionBufferPointer=0;
  }

  private float powerConsumptionFilterGetAvg() {
    // Divides by the full buffer length rather than the number of samples received, so until 20
    // updates have arrived the average is scaled down by the zeros still in the buffer.
    return (float) (powerConsumptionSum / powerConsumptionBuffer.length);
  }

  /**
   * Used to scale each joint's current progress bar to a percentage.
   */
  public double getJointMaxCurrent(int jointNumber) {
    return robotJointCurrent.getJointMaxCurrent(jointNumber);
  }

  protected void filterTextChanged() {
    // Pushes the text into the model before filterMessages so the strategy filters with the new
    // text.
    robotLogModel.setFilterText(filterTextField.getText());
    layoutStrategy.filterMessages(this);
  }

  protected void filterInformationStateChanged(ChangeEvent evt) {
    layoutStrategy.filterMessages(this);
  }

  protected void filterErrorsStateChanged(ChangeEvent evt) {
    layoutStrategy.filterMessages(this);
  }

  protected void filterWarningStateChanged(ChangeEvent evt) {
    layoutStrategy.filterMessages(this);
  }

  protected void filterAttachmentStateChanged(ChangeEvent evt) {
    // The attachment toggle goes through filterAttachments, not filterMessages like the level
    // toggles.
    layoutStrategy.filterAttachments(this);
  }

  private void closeInformationWindow() {
    // Removes the stored registration unless it equals the null registration, then puts back the
    // placeholder.
    if (!informNoClose.equals(BindingRegistration.NULL_REGISTRATION)) {
      informNoClose.removeRegistration();
      informNoClose = BindingRegistrationWasClosed.NULL_REGISTRATION_WAS_CLOSED;
    }
  }

  public MenuListener getMenuListener() {
    // Returns the same listener instance on every call.
    return menuListener;
  }

  /**
   * Closes the information window when any menu it is attached to is selected; deselect and cancel
   * do nothing.
   */
  private class ClosePopupWhenMenuSelected implements MenuListener {
    @Override
    public void menuSelected(MenuEvent e) {
      closeInformationWindow();
    }

    @Override
    public void menuDeselected(MenuEvent e) {
    }

    @Override
    public void menuCanceled(MenuEvent e) {
    }
  }

  /**
   * Keeps the log view pinned to the newest entry only when the user is already at or near the
   * bottom.
   */
  public class FollowLogEntriesMode implements ListDataListener {

    @Override
    public void intervalRemoved(ListDataEvent e) {
      updateList();
    }

    @Override
    public void intervalAdded(ListDataEvent e) {
      updateList();
    }

    @Override
    public void contentsChanged(ListDataEvent e) {
      // A change in entry contents may change attachment states, so the strategy is told and the
      // attachment toggle is re-evaluated; scrolling is left alone.
      layoutStrategy.attachmentStatesUpdated();
      setFilterAttachmentEnabled();
    }

    private void updateList() {
      showLastItem();
      setFilterAttachmentEnabled();
    }

    private void showLastItem() {
      JScrollBar scrollBar = logEntriesScroll.getVerticalScrollBar();

      if (logInFollowMode(scrollBar)) {
        // The scroll model clamps this to maximum minus extent, which is the bottom of the list.
        scrollBar.setValue(Integer.MAX_VALUE);
      }
    }

    private boolean logInFollowMode(JScrollBar scrollBar) {
      // Example: maximum 1000, extent 200. At value 760, 960 > 950, so the list follows; at 740,
      // 940 is not above 950, so the position the user scrolled to is kept.
      return scrollBar.getValue() + scrollBar.getModel().getExtent() > scrollBar.getMaximum() - ARBITRARY_TOLERANCE_FOR_LOG_FOLLOW_MODE;
    }

    private void setFilterAttachmentEnabled() {
      // Deferred with invokeLater so it runs on the Swing event thread after the current model
      // event is handled.
      SwingUtil.invokeLater(
        () -> {
          if(robotLogModel.doAnyMessagesHaveAttachments()) {
            filterAttachment.setEnabled(true);
          }
          else {
            // With no attachments left the toggle is disabled and deselected, and attachment
            // filtering is re-run so the list is not left filtered by a control the user cannot
            // reach.
            filterAttachment.setEnabled(false);
            filterAttachment.setSelected(false);
            layoutStrategy.filterAttachments(InnerLogTab.this);
          }
        }
      );
    }
  }

  /**
   * Writes one joint's mode, voltage, current and motor temperature into its widget row once, at
   * construction.
   */
  private class JointVisualMetrics {
    JointVisualMetrics(Joint joint, JLabel robotJointState, JLabel robotJointVoltageLabel,
                       JProgressBar robotJointCurrentProgressBar, JProgressBar robotJointTemperature) {
      robotJointState.setText(JointModes.getString(joint.getMode()));
      robotJointVoltageLabel.setText(yyy_xFormat.format(joint.getVoltage()) + " " + Units.getText().unitV());
      updateCurrentOfJoint(joint, robotJointCurrentProgressBar);
      updateTemperatureOfJoint(joint, robotJointTemperature);
    }

    private void updateCurrentOfJoint(Joint joint, JProgressBar robotJointCurrentProgressBar) {
      robotJointCurrentProgressBar.setString(yyy_xFormat.format(Math.abs(joint.getCurrent())) + Units.getText().unitA());
      double jointMaxCurrent = getJointMaxCurrent(joint.getJointType().getJointNumber());
      // Bar value is the absolute current as a percent of the joint's maximum, truncated. Example:
      // 3.0 A with a 12 A maximum gives 3.0 * (100 / 12) = 25.
      robotJointCurrentProgressBar.setValue((int) (Math.abs(joint.getCurrent()) * (100 / jointMaxCurrent)));
    }

    private void updateTemperatureOfJoint(Joint joint, JProgressBar robotJointTemperature) {
      // The bar value is the motor temperature in Celsius, truncated; at -30 °C or below the text
      // shows the fixed "- NC -" string instead of a value.
      robotJointTemperature.setValue((int) (joint.getMotorTemperature()));
      if (joint.getMotorTemperature() > -30.0) {
        robotJointTemperature.setString(Units.convert_from_celsius(joint.getMotorTemperature()) + " " + Units.getText().unitDegC());
      } else {
        robotJointTemperature.setString ("- NC -");
      }
    }
  }

  /**
   * Supplies layout, filtering, help ids and attachment updates for the tab; each method other
   * than attachmentStatesUpdated receives the tab so it can reach the widget fields.
   */
  public interface LayoutStrategy {

    void applyLayoutTo(InnerLogTab tab);

    void filterMessages(InnerLogTab tab);

    void filterAttachments(InnerLogTab tab);

    void initHelpIds(InnerLogTab tab);

    void attachmentStatesUpdated();

  }
}
