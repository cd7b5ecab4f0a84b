/*
 * Dashboard command that writes a full flight record into an existing folder named by the
 * argument, and replies with the file's name or with an error text.
 */
package com.ur.polyscope.logging.internal.dashboardserver;

import com.ur.dashboardserver.DashBoardAction;
import com.ur.polyscope.flightrecorder.FlightRecorder;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Dashboard command "generate support file &lt;folder&gt;": writes a full flight record into the
 * folder and replies with the file's name.
 */
public class GenerateSupportReportAction implements DashBoardAction {
    private final FlightRecorder flightRecorder;

    @Inject
    public GenerateSupportReportAction(FlightRecorder flightRecorder) {
        this.flightRecorder = flightRecorder;
    }

    public String getCommand() {
        return "generate support file";
    }

    public String execute(String folderName) {
        File folder = new File(folderName);
        // A missing path or a plain file is refused before anything is recorded.
        if (!folder.isDirectory()) {
            return "Error: no such folder: '" + folderName + "'";
        }
        try {
            // false asks for the full record, not the minimal one; only the file's name, not its
            // path, goes back to the caller.
            return flightRecorder.record(folder, false).getName();
        } catch (IOException e) {
            return "Error: " + e.getMessage();
        }
    }
}
