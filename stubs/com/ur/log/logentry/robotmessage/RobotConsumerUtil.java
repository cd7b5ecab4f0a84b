package com.ur.log.logentry.robotmessage;

import com.ur.view.constants.errorcodes.ReportDataType;

import java.io.DataInput;
import java.io.IOException;

/**
 * Stand-in for the host application's RobotConsumerUtil.
 */
public final class RobotConsumerUtil {

    private RobotConsumerUtil() {
    }

    /**
     * Reads a value of the type into the message and returns how many bytes it read; an unknown
     * type reads none.
     */
    public static int readValueFromStream(ReportDataType type, DataInput in, RobotMessage message) throws IOException {
        if (type == ReportDataType.INT) {
            message.value = in.readInt();
            return 4;
        }
        if (type == ReportDataType.FLOAT) {
            message.value = in.readFloat();
            return 4;
        }
        if (type == ReportDataType.BOOLEAN) {
            message.value = in.readBoolean();
            return 1;
        }
        return 0;
    }
}
