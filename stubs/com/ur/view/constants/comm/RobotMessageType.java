package com.ur.view.constants.comm;

/**
 * Stand-in for the host application's RobotMessageType: the kinds of message the controller
 * sends.
 */
public enum RobotMessageType {
    ERROR_CODE
}
