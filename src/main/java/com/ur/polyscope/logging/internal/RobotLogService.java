package com.ur.polyscope.logging.internal;

import javax.inject.Singleton;

/**
 * Turns the timestamps of robot states into the time the robot has been running.
 */
@Singleton
public class RobotLogService {

    /**
     * The timestamp, seconds since the controller started, in milliseconds. Rounded down, so a
     * negative timestamp stays negative.
     */
    public long getTimeInMillis(double timestamp) {
        return (long) Math.floor(timestamp * 1000);
    }
}
