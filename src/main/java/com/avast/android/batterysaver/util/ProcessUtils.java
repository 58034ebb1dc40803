package com.avast.android.batterysaver.util;

import android.app.ActivityManager;

import com.avast.android.batterysaver.logging.LogTags;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Merges two process sources into one set: /proc command lines and running services.
 */
public class ProcessUtils {

    /**
     * Returns all processes visible for this application.
     *
     * @return All processes visible for this application.
     */
    public static Set<RunningProcess> getRunningProcesses(ActivityManager am) {
        Set<RunningProcess> result = new HashSet<>();

        // Entries from both sources that have equal fields collapse into one in the set.
        result.addAll(listProcesses());

        // Integer.MAX_VALUE puts no cap on the number of services returned.
        List<ActivityManager.RunningServiceInfo> serviceInfoList = am.getRunningServices(Integer.MAX_VALUE);
        if (serviceInfoList != null) {
            for (ActivityManager.RunningServiceInfo service : serviceInfoList) {
                result.add(new RunningProcess(service.pid, service.process, service.service.getPackageName()));
            }
        }

        return result;
    }

    /**
     * Parses /proc/<pid>/cmdline entries for package names. Only command lines that look like
     * a package name are returned.
     *
     * @return a non-null (possibly empty) list of running processes.
     */
    public static List<RunningProcess> listProcesses() {
        List<RunningProcess> result = new ArrayList<RunningProcess>();

        String[] masks = new File("/proc/").list();
        if (masks != null) {
            StringBuilder sb = new StringBuilder();
            final String proc = "/proc/";
            final String cmdline = "/cmdline";
            for (String mask : masks) {
                int pid = -1;
                try {
                    // Non-numeric entries leave pid at -1 and are skipped below.
                    pid = Integer.parseInt(mask);
                } catch (NumberFormatException e0) {
                    // this is OK, it's not a PID entry
                }

                if (pid > 0) {
                    final String filename = proc + mask + cmdline;
                    final File cmdlineFile = new File(filename);
                    FileInputStream is = null;
                    // Unreadable cmdline files are skipped without logging.
                    if (cmdlineFile.canRead()) {
                        is = openStream(cmdlineFile);
                    }

                    if (is != null) {
                        try {
                            int ch;
                            // The builder is reused for every pid, so it is cleared before each
                            // read.
                            sb.setLength(0);
                            // cmdline arguments are NUL-separated, so only the first one is read.
                            while ((ch = is.read()) != -1 && ch != 0) {
                                sb.append((char) ch);
                            }
                            String cmdLine = sb.toString();
                            if (looksLikePackageName(cmdLine)) {
                                String processName = stripProcessSuffix(cmdLine);
                                // The full command line is the process name. The part before ':'
                                // is passed as the package name.
                                result.add(new RunningProcess(pid, cmdLine, processName));
                            }
                        } catch (IOException e) {
                            LogTags.UTIL.debug("Cannot read " + filename);
                        } finally {
                            try {
                                is.close();
                            } catch (IOException e) {
                                LogTags.UTIL.debug("Cannot close " + filename);
                            }
                        }
                    }
                }
            }
        }

        return result;
    }


    private static boolean looksLikePackageName(String cmdLine) {
        // True only when a dot appears after the first character. Example: "com.app" passes,
        // ".app" and "init" do not.
        return cmdLine.indexOf(".") > 0;
    }

    private static FileInputStream openStream(File file) {
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            LogTags.UTIL.debug(file.getName() + " not found.");
        }
        return is;
    }

    /**
     * Process names can be in the form of the package name with a suffix,
     * e.g. com.montunosoftware.pocketpc.lite:Pocket PC Lite
     * This method transforms e.g. the above string to the packagename by removing
     * the suffix.
     */
    public static String stripProcessSuffix(String process) {
        // Input without ':' comes back unchanged. Example: "com.example:remote" gives
        // "com.example".
        return process.split(":")[0];
    }
}
