/*
 * Parses the body of an error-code robot message from a DataInput into a RobotMessage. The body is
 * four big-endian ints: the code id, the argument, the severity and the data type of an extra
 * value. That value follows, encoded according to the type, and the method returns how many bytes
 * it consumed.
 */
package com.ur.polyscope.logging.internal;

import com.ur.log.logentry.robotmessage.RobotConsumerUtil;
import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.log.logentry.robotmessage.RobotMessageConsumer;
import com.ur.polyscope.controllerinterface.errorcode.ErrorCode;
import com.ur.view.constants.errorcodes.ReportDataType;
import com.ur.view.constants.errorcodes.ReportLevel;

import java.io.DataInput;
import java.io.IOException;

public class ErrorCodeMessageConsumer implements RobotMessageConsumer {

    /* (non-Javadoc)
     * @see com.ur.log.logentry.robotmessage.RobotMessageConsumer#sendNotification()
     */
    public boolean sendNotification() {
        // always send notifications on errorcode messages
        return true;
    }

    /* (non-Javadoc)
     * @see com.ur.log.logentry.robotmessage.RobotMessageConsumer#consume(java.io.DataInput, int, com.ur.log.logentry.robotmessage.RobotMessage)
     */
    public int consume(DataInput dataInputStream, int messageLength, RobotMessage robotMessage) throws IOException {
        // Running byte count returned to the caller; each readInt adds 4, so the fixed part is 16
        // bytes before the typed value.
        int parsedBytes = 0;
        // errorcode id
        int recievedErrorCodeValue =  dataInputStream.readInt();
        robotMessage.errorCode = ErrorCode.byId(recievedErrorCodeValue);
        // The raw id is kept as text as well as resolved through ErrorCode.byId, so the received
        // number stays available whatever byId returns for it.
        robotMessage.setRecievedErrorCodeValue(Integer.toString(recievedErrorCodeValue));
        parsedBytes += 4;
        // errorcode argument
        robotMessage.errorArgument = dataInputStream.readInt();
        parsedBytes += 4;
        // errorcode severity
        robotMessage.warningLevel = ReportLevel.byId(dataInputStream.readInt());
        parsedBytes += 4;
        // data type for expected value
        final ReportDataType reportDataType = ReportDataType.byId(dataInputStream.readInt());
        parsedBytes += 4;
        // expected value
        parsedBytes += RobotConsumerUtil.readValueFromStream(reportDataType, dataInputStream,robotMessage);

        // Total is 16 plus what readValueFromStream reports for the typed value, e.g. 20 when that
        // value took 4 bytes.
        return parsedBytes;
    }


}
