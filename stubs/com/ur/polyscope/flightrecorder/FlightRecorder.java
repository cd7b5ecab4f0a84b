package com.ur.polyscope.flightrecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stand-in for the host application's flight recorder: writes the parts of the bound probes of one
 * kind into one zip file.
 */
@Singleton
public class FlightRecorder {
    private final Set<FlightRecorderProbe> probes;

    @Inject
    public FlightRecorder(Set<FlightRecorderProbe> probes) {
        this.probes = probes;
    }

    /**
     * Writes a minimal or a full record into a new file of the folder and returns the file.
     */
    public File record(File folder, boolean minimal) throws IOException {
        File file = File.createTempFile(minimal ? "error_report_" : "support_file_", ".zip", folder);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (FlightRecorderProbe probe : probes) {
                if (probe.isMinimal() == minimal) {
                    zip.putNextEntry(new ZipEntry(probe.getName()));
                    probe.write(zip);
                    zip.closeEntry();
                }
            }
        }
        return file;
    }
}
