package com.avast.android.batterysaver.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.scanner.rating.ProtectedPackageSets;
import com.avast.android.batterysaver.util.PackageUtils;
import com.avast.android.batterysaver.util.ProcessUtils;
import com.avast.android.batterysaver.util.RunningProcess;

/**
 * Tool for gathering and exporting information about runtime of all running processes in the system.
 * If regularly called via getSnapshot tool updates actual process list and gathers information about
 * how many processor time (CPU) all the other running processes consumed.
 *
 * Only one instance should exist at any one time. For example, if realtime and non-realtime process list user each one with CPU time measurement it
 * will cause problems (each measurement will end with same result as previous measurement since
 * measurement isn't stored anywhere and only stores the first one).
 *
 */
@Singleton
public class ProcessCpuMonitor implements ProcessSource {
    /**
     * Skips the pid, the parenthesised name and 11 fields of /proc/<pid>/stat, then captures
     * fields 14 and 15 (user and system jiffies). A name containing parentheses does not match and
     * yields 0.
     */
    private static final Pattern PROC_STAT_PATTERN = Pattern.compile("^\\S+\\s+[(][^()]+[)](?:\\s+\\S+){11}\\s+(\\d+)\\s+(\\d+)[\\s\\S]*");
    /**
     * Captures the first seven counters of the aggregate "cpu" line. Their sum is taken as total
     * jiffies.
     */
    private static final Pattern CPU_STAT_PATTERN = Pattern.compile("^cpu\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)[\\s\\S]*");
    /**
     * Maps PID of process to ProcessEntry object for easy access in map-related methods.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, ProcessEntry> processMap = new HashMap<>();
    /**
     * Wall-clock start of the current interval, set by resetSnapshot.
     */
    private long lastSampleMillis;
    private final Context context;
    private final ActivityManager activityManager;
    private final PackageManager packageManager;
    private final ProtectedPackageSets ratingRepository;
    private List<JiffMeasurement> measurements = new ArrayList<JiffMeasurement>();
    /**
     * -1 means there is no baseline yet; see hasBaseline.
     */
    private long lastSystemJiffies;

    @Inject
    public ProcessCpuMonitor(Context context, ProtectedPackageSets ratingRepository) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.packageManager = context.getPackageManager();
        this.ratingRepository = ratingRepository;
        // The monitor starts without a baseline, so the first delta snapshot only records
        // counters.
        refresh();
    }

    @Override
    public void refresh() {
        // Drops the baseline. The next getSnapshot(false) records a new one and returns an empty
        // snapshot.
        lastSystemJiffies = -1;
    }

    /**
     * @return Total number of jiffies since boot.
     */
    private long readSystemCpuTotal() {
        return sumStatFields("/proc/stat", CPU_STAT_PATTERN);
    }

    private long readProcessJiffies(Integer pid) {
        // PID 0 is never read and counts as 0 jiffies.
        return (pid == 0) ? 0 : sumStatFields(String.format(Locale.ENGLISH, "/proc/%d/stat", pid), PROC_STAT_PATTERN);
    }

    /**
     * Sums the values captured by the pattern from the first line of a stat file.
     *
     * @param path    Path to the stat file.
     * @param pattern Pattern to extract values from.
     * @return 0 on error.
     */
    private long sumStatFields(String path, Pattern pattern) {
        // Only the first line is parsed. An unreadable file, an empty file or a non-matching line
        // leaves the sum at 0.
        long totalSum = 0;
        final BufferedReader reader = openReader(path);
        if (reader != null) {
            try {
                final String loadStat = reader.readLine();
                reader.close();
                if (loadStat != null) {
                    final Matcher matcher = pattern.matcher(loadStat);
                    if (matcher.matches()) {
                        final int groups = matcher.groupCount();
                        for (int group = 1; group <= groups; group++) {
                            totalSum += Long.parseLong(matcher.group(group));
                        }
                    }
                }
            }
            catch (IOException e) {
                LogTags.APP_CONSUMPTION.error(e, "Cannot get sum (path: " + path + ")");
            }
        }
        return totalSum;
    }

    /**
     * Returns null for a null path, an unreadable file or a missing file. The caller must close a
     * non-null reader.
     */
    private BufferedReader openReader(String path) {
        BufferedReader reader = null;
        if (path != null) {
            File file = new File(path);
            if (file.canRead()) {
                try {
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charset.defaultCharset()));
                }
                catch (FileNotFoundException e) {
                    LogTags.APP_CONSUMPTION.error(e, path + " not found.");
                }
            }
        }
        return reader;
    }

    /**
     * Resets current state of counters with current CPU state.
     */
    private void takeBaselineSnapshot() {
        // Rescanning first sets the interval start time and the process set that the measurements
        // below start from.
        resetSnapshot();
        lastSystemJiffies = readSystemCpuTotal();
        for (Map.Entry<Integer, ProcessEntry> mapEntry : processMap.entrySet()) {
            ProcessEntry processEntry = mapEntry.getValue();
            String shortProcessName = stripProcessSuffix(processEntry.processName);
            measurements.add(new JiffMeasurement(processEntry.pid, processEntry.packageNames,
                    processEntry.processName, shortProcessName, hasPackageNames(processEntry), lastSystemJiffies, readProcessJiffies(processEntry.pid), lastSampleMillis, false));
        }
    }

    /**
     * Resets current measurements and rescans list of processes.
     */
    private void resetSnapshot() {
        // Measurements from the previous interval are dropped from this list; callers keep any
        // they were already handed.
        measurements = new ArrayList<>();
        lastSampleMillis = System.currentTimeMillis();
        processMap = scanRunningProcesses();
    }

    /**
     * Returns running processes mapped by their PID.
     *
     */
    private Map<Integer, ProcessEntry> scanRunningProcesses() {
        // A process whose name is in the system set, or whose package cannot be resolved, is
        // attributed to all protected Android packages.
        Set<String> androidPackages = ratingRepository.getAndroidPackages();
        String[] androidPackagesArray = androidPackages.toArray(new String[androidPackages.size()]);
        Map<Integer, ProcessEntry> processMap = new HashMap<>();
        for (RunningProcess process : ProcessUtils.getRunningProcesses(activityManager)) {
            // don't add duplicated processes
            if (!processMap.containsKey(process.getPid())) {
                final String[] packageNames;
                if (!ratingRepository.getSystemPackages().contains(process.getProcessName())) {
                    ApplicationInfo applicationInfo = PackageUtils.getApplicationInfo(context, process.getPackageName());
                    // getPackagesForUid can return null; hasPackageNames then reports false for
                    // this process.
                    packageNames = applicationInfo != null ? packageManager.getPackagesForUid(applicationInfo.uid) : androidPackagesArray;
                } else {
                    packageNames = androidPackagesArray;
                }
                processMap.put(process.getPid(), new ProcessEntry(process.getPid(), process.getProcessName(), packageNames));
            }
        }
        return processMap;
    }

    @Override
    public ProcessSnapshot getSnapshot(boolean includeAll) {
        // includeAll reads totals since boot and never touches the baseline. Otherwise, the first
        // call only records a baseline, and each later call returns the delta since the previous
        // call.
        final ProcessSnapshot processSnapshot;

        // take snapshot since process was running
        if (includeAll) {
            processSnapshot = measureSinceBoot();
        } else {
            if (!hasBaseline()) {
                takeBaselineSnapshot();
                // return empty snapshot as we didn't gather anything yet
                processSnapshot = new ProcessSnapshot(0, new ArrayList<ProcessInfo>());
            } else {
                // take delta snapshot
                processSnapshot = measureDelta();
            }
        }

        return processSnapshot;
    }

    private ProcessSnapshot measureSinceBoot() {
        // Start counters and start time are all 0, so the measurement length is elapsed millis
        // since boot.
        final long now = SystemClock.elapsedRealtime();
        long systemJiffies = readSystemCpuTotal();
        List<ProcessInfo> processInfoList = new ArrayList<>();
        // scan process list and add every process to a list
        Map<Integer, ProcessEntry> processes = scanRunningProcesses();
        for (Map.Entry<Integer, ProcessEntry> entry : processes.entrySet()) {
            ProcessEntry processEntry = entry.getValue();
            String shortProcessName = stripProcessSuffix(processEntry.processName);
            JiffMeasurement measurement = new JiffMeasurement(processEntry.pid, processEntry.packageNames,
                    processEntry.processName, shortProcessName, hasPackageNames(processEntry), 0, 0, 0, false);
            measurement.updateCpuTime(readProcessJiffies(processEntry.pid), systemJiffies, now);
            processInfoList.add(measurement);
        }
        return new ProcessSnapshot(now, new ArrayList<ProcessInfo>(processInfoList));
    }

    private boolean hasBaseline() {
        return lastSystemJiffies != -1;
    }

    /**
     * Measures delta since last call.
     *
     */
    private ProcessSnapshot measureDelta() {
        long previousSampleMillis = lastSampleMillis;
        // This system total ends the current interval and also starts the next one, so no jiffies
        // fall between intervals.
        lastSystemJiffies = readSystemCpuTotal();
        lastSampleMillis = System.currentTimeMillis();
        // update CPU time in current measurements
        for (JiffMeasurement jiffMeasurement : measurements) {
            // A process that has exited reads 0 jiffies. Its delta and CPU time go negative, and
            // it is dropped below.
            jiffMeasurement.updateCpuTime(readProcessJiffies(jiffMeasurement.getPid()), lastSystemJiffies, lastSampleMillis);
        }
        // save result in returned list
        List<ProcessInfo> processInfoList = new ArrayList<>();
        for (JiffMeasurement jiffMeasurement : measurements) {
            // add only processes with CPU time > 0
            if (jiffMeasurement.getCpuTimeConsumedMillis() > 0) {
                processInfoList.add(jiffMeasurement);
            }
        }
        // rescan processes so the new measurements contain only currently running processes
        resetSnapshot();
        for (Map.Entry<Integer, ProcessEntry> mapEntry : processMap.entrySet()) {
            ProcessEntry processEntry = mapEntry.getValue();
            String shortProcessName = stripProcessSuffix(processEntry.processName);
            measurements.add(new JiffMeasurement(processEntry.pid, processEntry.packageNames,
                    processEntry.processName, shortProcessName, hasPackageNames(processEntry), lastSystemJiffies, readProcessJiffies(processEntry.pid), lastSampleMillis, false));
        }
        // lastSampleMillis now holds the time set by resetSnapshot, slightly later than the end
        // time used for the CPU values.
        return new ProcessSnapshot(lastSampleMillis - previousSampleMillis, processInfoList);
    }

    private boolean hasPackageNames(ProcessEntry processEntry) {
        // The monitor passes this result to JiffMeasurement as its isAndroidApp flag.
        return processEntry.packageNames != null && processEntry.packageNames.length > 0;
    }

    /**
     * Strips the part after the first colon from a process name.
     *
     * @param processName Process name.
     * @return Process name without the suffix.
     */
    private String stripProcessSuffix(String processName) {
        // "com.example:remote" becomes "com.example". A name without a colon, or starting with
        // one, is returned unchanged.
        int idx = processName.indexOf(":");
        if (idx > 0) {
            return processName.substring(0, idx);
        } else {
            return processName;
        }
    }

    /**
     * One scanned process, keyed by PID. packageNames may be null.
     */
    private static class ProcessEntry {
        final int pid;
        final String processName;
        final String[] packageNames;

        private ProcessEntry(int pid, String processName, String[] packageNames) {
            this.pid = pid;
            this.processName = processName;
            this.packageNames = packageNames;
        }
    }
}
