package com.ur.log.logentry.robotmessage;

import java.io.DataInput;
import java.io.IOException;

/**
 * Stand-in for the host application's RobotMessageConsumer: reads the bytes of one type of
 * controller message into a RobotMessage.
 */
public interface RobotMessageConsumer {

    /**
     * True when the user is to be notified of such a message.
     */
    boolean sendNotification();

    /**
     * Reads the message and returns how many bytes it read.
     */
    int consume(DataInput dataInputStream, int messageLength, RobotMessage robotMessage) throws IOException;
}
