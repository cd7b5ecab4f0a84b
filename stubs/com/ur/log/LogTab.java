package com.ur.log;

/**
 * Stand-in for the host application's LogTab: the screen that lists the log.
 */
public interface LogTab {
}
