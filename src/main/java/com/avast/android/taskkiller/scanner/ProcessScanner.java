package com.avast.android.taskkiller.scanner;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.avast.android.batterysaver.core.TaskKillerLog;
import com.avast.android.taskkiller.settings.LastRunPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Gathers running processes from the sources used for the current OS version. All methods are
 * static and stateless.
 */
class ProcessScanner {

    /**
     * Collects running processes.
     * 
     * @param context
     *
     * @return Set of running processes, empty if nothing was found.
     */
    static Set<ProcessInfo> collectProcesses(Context context) {
        Set<ProcessInfo> set = new HashSet<>();

        // From Android O on, only usage stats are used. Below it, running services and /proc
        // entries are merged. Entries collapse only when all ProcessInfo fields match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            set.addAll(usageStatsProcesses(context));
        } else {
            set.addAll(activityManagerProcesses(context));
            set.addAll(listProcFsProcesses());
        }

        return set;
    }

    @TargetApi(Build.VERSION_CODES.O)
    static Set<ProcessInfo> usageStatsProcesses(Context context) {
        Set<ProcessInfo> result = new HashSet<>();
        UsageStatsManager mgr = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long t = System.currentTimeMillis();
        long timeSinceLastRun = System.currentTimeMillis() - LastRunPreferences.getLastTaskKillerRun(context);
        // time since the last run, at most 30 minutes
        long maxWindow = TimeUnit.MINUTES.toMillis(30);
        long window;
        // A non-positive elapsed time (last run in the future) also falls back to 30 minutes.
        // Example: 10 minutes since the last run gives a 10-minute window.
        if (timeSinceLastRun <= 0 || timeSinceLastRun >= maxWindow) {
            window = maxWindow;
        } else {
            window = timeSinceLastRun;
        }
        List<UsageStats> queryUsageStats = mgr.queryUsageStats(UsageStatsManager.INTERVAL_BEST, t - window, t);

        // A null or empty query result yields an empty set.
        if (queryUsageStats == null || queryUsageStats.isEmpty()) {
            return result;
        }

        for (UsageStats usageStats : queryUsageStats) {
            // Usage stats carry no pid, so -1 is stored and the package name doubles as the
            // process name. getMemoryUsage then reports unknown RAM.
            result.add(new ProcessInfo(-1, usageStats.getPackageName(), usageStats.getPackageName()));
        }

        return result;
    }

    static Set<ProcessInfo> activityManagerProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Set<ProcessInfo> result = new HashSet<>();

        // Integer.MAX_VALUE asks for every running service without a cap.
        List<RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
        if (runningServices != null) {
            for (RunningServiceInfo serviceInfo : runningServices) {
                // Several services of one process yield a single entry, since pid, process and
                // package all match.
                result.add(new ProcessInfo(serviceInfo.pid, serviceInfo.process, serviceInfo.service.getPackageName()));
            }
        }

        return result;
    }

    public static List<ProcessInfo> listProcFsProcesses() {
        List<ProcessInfo> processes = new ArrayList<>();
        File proc = new File("/proc/");
        String[] list = proc.list();
        StringBuilder sb = new StringBuilder();
        // list() returns null when /proc cannot be listed; the result is then empty.
        if (list != null) {
            for (String filename : list) {
                int pid;
                try {
                    // Only numeric names are process directories. Others become -1 and are skipped
                    // by the pid > 0 check.
                    pid = Integer.parseInt(filename);
                } catch (NumberFormatException e) {
                    pid = -1;
                }
                if (pid > 0) {
                    FileInputStream fis = null;
                    String cmdlineFile = "/proc/" + filename + "/cmdline";
                    File cmdline = new File(cmdlineFile);
                    // Unreadable cmdline files are skipped, leaving fis null.
                    if (cmdline.canRead()) {
                        fis = openCmdline(cmdline);
                    }

                    if (fis != null) {
                        try {
                            // The builder is shared across processes, so it must be reset before
                            // each read.
                            sb.setLength(0);
                            do {
                                int ch = fis.read();
                                // Stops at the first NUL or end of file. cmdline separates
                                // arguments with NUL, so only the first argument, the process
                                // name, is kept. Each byte becomes one char, so non-ASCII names
                                // are not decoded as UTF-8.
                                if (ch <= 0) {
                                    break;
                                }
                                sb.append((char) ch);
                            } while (true);
                            String cmdlineProcess = sb.toString();
                            // Keeps only names with a '.' after the first character, such as
                            // "com.example.app:sync". Empty or dot-less names are dropped.
                            if (looksLikePackage(cmdlineProcess)) {
                                String stripped = ProcessInfo.stripProcessSuffix(cmdlineProcess);
                                // Stores the full name as the process name and the suffix-free
                                // name as the package name.
                                processes.add(new ProcessInfo(pid, cmdlineProcess, stripped));
                            }
                        } catch (IOException e) {
                            TaskKillerLog.utilTag.debug("Cannot read " + cmdlineFile);
                        } finally {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                TaskKillerLog.utilTag.debug("Cannot close " + cmdlineFile);
                            }
                        }
                    }
                }
            }
        }
        return processes;
    }

    private static boolean looksLikePackage(String process) {
        // indexOf > 0 also rejects names that start with '.'.
        return process.indexOf(".") > 0;
    }

    /**
     * Returns null when the file cannot be opened, for example after the process has exited; the
     * caller then skips it.
     */
    private static FileInputStream openCmdline(File f) {
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            TaskKillerLog.utilTag.debug(f.getName() + " not found.");
        }

        return stream;
    }
}
