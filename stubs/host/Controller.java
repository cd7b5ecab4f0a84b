/*
 * Once started, a Swing Timer calls publishState every 100 ms, which sends the five readings,
 * timestamped in seconds since construction, to RobotStateListeners and an Arm of the joints to
 * the recipe StandInHost provides for Arm. handle routes a console line by its first word and
 * turns a parse error or missing word into an Error reply. Reading and joint updates hold the same
 * lock as publishState, so a tick cannot interleave with an update. errorcode encodes four ints
 * and an optional typed value, has the ERROR_CODE consumer decode it, publishes the message and
 * keeps it for gotolog only when sendNotification is true.
 */
package host;

import com.ur.lang.react.Recipe;
import com.ur.log.GoToLog;
import com.ur.log.GoToLogConsumer;
import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.log.logentry.robotmessage.RobotMessageConsumer;
import com.ur.log.logentry.robotmessage.RobotMessageListener;
import com.ur.monitor.RobotState;
import com.ur.monitor.RobotStateListener;
import com.ur.monitor.model.Arm;
import com.ur.monitor.model.Joint;
import com.ur.monitor.model.JointType;
import com.ur.util.event.EventManager;
import com.ur.view.constants.comm.RobotMessageType;
import com.ur.view.constants.errorcodes.ReportDataType;
import com.ur.view.constants.errorcodes.ReportLevel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Stand-in for the robot controller: publishes a RobotState every 100 ms, and an Arm snapshot with
 * it, from the readings the console's state and joint commands set; sends the error-code messages
 * of the errorcode command; is handed the GoToLog, and goes to the last message it notified of on
 * the gotolog command, as the notification's button would.
 */
@Singleton
public class Controller implements GoToLogConsumer {
    private static final int PERIOD_MILLIS = 100;
    private static final String SOURCE = "Controller";
    private final EventManager eventManager;
    private final Map<RobotMessageType, RobotMessageConsumer> consumers;
    private final Recipe<Arm> armRecipe = new Recipe<>();
    private final Timer timer = new Timer(PERIOD_MILLIS, e -> publishState());
    private final long startNanos = System.nanoTime();
    private final RobotState readings = new RobotState();
    private final Joint[] joints = new Joint[JointType.values().length];
    private GoToLog goToLog;
    private RobotMessage notified;

    @Inject
    Controller(EventManager eventManager, Map<RobotMessageType, RobotMessageConsumer> consumers) {
        this.eventManager = eventManager;
        this.consumers = consumers;
        for (JointType jointType : JointType.values()) {
            joints[jointType.getJointNumber()] = new Joint(jointType, -1, 0, 0, 0);
        }
    }

    public void setGoToLog(GoToLog goToLog) {
        this.goToLog = goToLog;
    }

    Recipe<Arm> getArmRecipe() {
        return armRecipe;
    }

    void start() {
        timer.start();
    }

    /**
     * Publishes the readings, stamped with the seconds since the start, and the joints.
     */
    synchronized void publishState() {
        RobotState state = new RobotState();
        state.robotVoltage48V = readings.robotVoltage48V;
        state.robotCurrent = readings.robotCurrent;
        state.masterIOCurrent = readings.masterIOCurrent;
        state.toolCurrent = readings.toolCurrent;
        state.masterTemperature = readings.masterTemperature;
        state.timestamp = (System.nanoTime() - startNanos) / 1e9;
        eventManager.publish(RobotStateListener.class, listener -> listener.updateRobotState(state));
        armRecipe.publish(new Arm(joints));
    }

    /**
     * Carries out a state, joint, errorcode or gotolog line and gives the reply; null for any other
     * line.
     */
    String handle(String line) {
        String[] words = line.split("\\s+");
        try {
            switch (words[0]) {
            case "state":
                return setReadings(words);
            case "joint":
                return setJoint(words);
            case "errorcode":
                return sendErrorCode(words);
            case "gotolog":
                return goToNotified();
            default:
                return null;
            }
        } catch (RuntimeException | IOException e) {
            return "Error: could not read '" + line + "': " + e;
        }
    }

    private synchronized String setReadings(String[] words) {
        readings.robotVoltage48V = Float.parseFloat(words[1]);
        readings.robotCurrent = Float.parseFloat(words[2]);
        readings.masterIOCurrent = Float.parseFloat(words[3]);
        readings.toolCurrent = Float.parseFloat(words[4]);
        readings.masterTemperature = Float.parseFloat(words[5]);
        return "state set";
    }

    private synchronized String setJoint(String[] words) {
        JointType jointType = JointType.fromJointNumber(Integer.parseInt(words[1]));
        joints[jointType.getJointNumber()] = new Joint(jointType, Integer.parseInt(words[2]),
                Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
        return "joint " + jointType.getJointNumber() + " set";
    }

    /**
     * Writes the message's bytes as the controller sends them, has the bound consumer read them and
     * publishes the message.
     */
    private String sendErrorCode(String[] words) throws IOException {
        ReportDataType dataType = ReportDataType.valueOf(words[4]);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(Integer.parseInt(words[1]));
        out.writeInt(Integer.parseInt(words[2]));
        out.writeInt(ReportLevel.valueOf(words[3]).getId());
        out.writeInt(dataType.getId());
        if (dataType == ReportDataType.INT) {
            out.writeInt(Integer.parseInt(words[5]));
        } else if (dataType == ReportDataType.FLOAT) {
            out.writeFloat(Float.parseFloat(words[5]));
        } else if (dataType == ReportDataType.BOOLEAN) {
            out.writeBoolean(Boolean.parseBoolean(words[5]));
        }
        RobotMessage message = new RobotMessage(SOURCE);
        RobotMessageConsumer consumer = consumers.get(RobotMessageType.ERROR_CODE);
        consumer.consume(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), bytes.size(), message);
        eventManager.publish(RobotMessageListener.class, listener -> listener.robotMessageReceived(message));
        if (!consumer.sendNotification()) {
            return "error code sent";
        }
        notified = message;
        return "notification: " + message.getDisplay(true);
    }

    /**
     * Has the GoToLog show the last message notified of, on the Swing thread.
     */
    private String goToNotified() {
        if (notified == null) {
            return "Error: no notification to go to";
        }
        RobotMessage message = notified;
        SwingUtilities.invokeLater(() -> goToLog.goToLog(message));
        return "going to the log";
    }
}
