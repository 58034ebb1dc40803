package com.avast.android.batterysaver.util;

import android.text.TextUtils;

import com.avast.android.batterysaver.logging.Alfs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessUtil {

    /** Path of the /proc directory. */
    private static final String PROC_FS_DIR = "/proc/";
    /** Name of the file in a process directory that holds the process command line. */
    private static final String CMD_LINE_FILE = "cmdline";

    /**
     * Get list of all processes with PID > 0 whose command line looks like a process name.
     * 
     * @return list of all matching processes and their PIDs
     */
    public static List<RunningApp> getRunningApps() {
        // Entries of /proc whose names are not positive integers are skipped, so only per-process
        // directories are read.
        List<RunningApp> runningApps = new ArrayList<RunningApp>();

        String[] files = new File(PROC_FS_DIR).list();
        int pid;
        StringBuilder sb = new StringBuilder();
        for (String file : files) {
            pid = -1;
            try {
                pid = Integer.parseInt(file);
            } catch (NumberFormatException e) {
            }
            // A process that exits between listing and opening gives no stream and is skipped
            // after logging in openCmdline.
            if (pid > 0) {
                final String filePath = PROC_FS_DIR + file + "/" + CMD_LINE_FILE;
                FileInputStream stream = openCmdline(new File(filePath));
                if (stream != null) {
                    try {
                        int ch;
                        // One builder is reused for every process, so it must be cleared before
                        // each read.
                        sb.setLength(0);
                        // the command line is read up to the first NUL character
                        while ((ch = stream.read()) != -1 && ch != 0) {
                            // Each byte becomes one char, so only single-byte characters come
                            // through intact.
                            sb.append((char) ch);
                        }

                        String processName = sb.toString();

                        if (isProcessName(processName)) {
                            runningApps.add(new RunningApp(processName, pid));
                        }
                    } catch (IOException e) {
                        Alfs.r.b("Cannot read " + filePath);
                    } finally {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            Alfs.r.b("Cannot close " + filePath);
                        }
                    }
                }
            }
        }

        return runningApps;
    }

    /**
     * Tells if a given string contains a valid process name.
     * 
     * @param string tested string
     * @return true if a given string contains a valid process name, false otherwise
     */
    private static boolean isProcessName(String string) {
        // Non-empty, with no slash (which rules out executable paths) and at least one dot, as in
        // package-style names.
        return !TextUtils.isEmpty(string) && !string.contains("/") && string.contains(".");
    }

    /**
     * Try to create a file input stream from a file in /proc directory.
     * 
     * @param file to be opened
     * @return an opened file input stream, can be null when file doesn't exist
     */
    private static FileInputStream openCmdline(File file) {
        FileInputStream stream = null;

        try {
            stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Alfs.r.b(file.getName() + " not found.");
        }

        return stream;
    }

    /**
     * Some processes have colon and additional process name, like com.example.app:sub. This method removes the extra process name
     * and keeps only the part before the colon, returns null in case the name is null.
     * 
     * @param process name of the process
     * @return process name trimmed by splitting on colon
     */
    public static String trimProcessName(String process) {
        // A null name gives null rather than throwing.
        if (process == null) {
            return null;
        }

        String trimmedName = process;

        // Cut at the first colon: "com.example.app:sub" gives "com.example.app", and a name
        // without a colon is returned unchanged.
        int colonIndex = trimmedName.indexOf(":");
        if (colonIndex != -1) {
            // take the first part of a composite process name - this should be the main process name
            trimmedName = trimmedName.substring(0, colonIndex);
        }

        return trimmedName;
    }
}
