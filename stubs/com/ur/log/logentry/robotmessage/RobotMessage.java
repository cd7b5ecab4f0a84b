package com.ur.log.logentry.robotmessage;

import com.ur.log.logentry.LogEntry;
import com.ur.polyscope.controllerinterface.errorcode.ErrorCode;
import com.ur.view.constants.errorcodes.ReportLevel;

/**
 * Stand-in for the host application's RobotMessage: a log entry that came from the robot, either
 * with a text or as an error code that a RobotMessageConsumer reads.
 */
public class RobotMessage extends LogEntry {
    public ErrorCode errorCode;
    public int errorArgument;
    public ReportLevel warningLevel;
    /**
     * The value that came with an error code, or null.
     */
    public Object value;
    private final String text;
    private String recievedErrorCodeValue;

    /**
     * A message whose fields a consumer fills from the controller's bytes.
     */
    public RobotMessage(String source) {
        this(source, null, null);
    }

    public RobotMessage(String source, ReportLevel warningLevel, String text) {
        super(source);
        this.warningLevel = warningLevel;
        this.text = text;
    }

    public void setRecievedErrorCodeValue(String recievedErrorCodeValue) {
        this.recievedErrorCodeValue = recievedErrorCodeValue;
    }

    @Override
    public ReportLevel getWarningLevel() {
        return warningLevel;
    }

    /**
     * The given text, or for an error code "C<code>A<argument>" and its value.
     */
    @Override
    public String getText() {
        if (text != null) {
            return text;
        }
        return getMessageCode() + "A" + errorArgument + (value == null ? "" : " (" + value + ")");
    }

    @Override
    protected String getMessageCode() {
        return recievedErrorCodeValue == null ? null : "C" + recievedErrorCodeValue;
    }
}
