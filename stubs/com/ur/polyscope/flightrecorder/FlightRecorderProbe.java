package com.ur.polyscope.flightrecorder;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the host application's FlightRecorderProbe: writes one part of a flight record.
 */
public interface FlightRecorderProbe {

    /**
     * The name of the part in the record.
     */
    String getName();

    /**
     * True for a part of the minimal records (error reports), false for one of the full records
     * (support files).
     */
    boolean isMinimal();

    /**
     * Writes the part; the stream stays open.
     */
    void write(OutputStream out) throws IOException;
}
