package com.avast.android.batterysaver.scanner.cpu;

import com.avast.android.batterysaver.core.ProcessInfo;
import com.avast.android.batterysaver.core.ProcessSnapshot;
import com.avast.android.batterysaver.core.UsageRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class CpuMeasurementAggregatorImpl implements CpuMeasurementAggregator {

    /**
     * Guarded by this object's lock. It is filled by addSample and emptied by getMeasurements.
     */
    private List<ProcessSnapshot> measurements = new ArrayList<ProcessSnapshot>();

    @Override
    public synchronized void addSample(ProcessSnapshot snapshot) {
        measurements.add(snapshot);
    }

    @Override
    public synchronized List<UsageRecord> getMeasurements() {
        if (measurements.isEmpty()) {
            // Nothing has been sampled, so an empty list is returned and there is nothing to
            // clear.
            return Collections.emptyList();
        }
        // Creation time in seconds. Every record built in this call shares this value.
        int addedTime = Math.round(System.currentTimeMillis() / 1000f);
        // Keyed by package name or by process name. The two share one map, so equal strings merge
        // into one record.
        HashMap<String, UsageRecord> records = new HashMap<String, UsageRecord>();
        for (ProcessSnapshot snapshot : measurements) {
            for (ProcessInfo processInfo : snapshot.getProcesses()) {
                String[] packageNames = processInfo.getPackageNames();
                if (packageNames != null && packageNames.length > 0) {
                    // if process has any package names, create record for each of them
                    for (String packageName : packageNames) {
                        UsageRecord record = findOrCreate(records, packageName, processInfo.isSystemApp(), addedTime);
                        // CPU time is split evenly across the package names, with integer
                        // division. Example: 100 over 3 package names gives 33 each, and the
                        // remainder is dropped.
                        long cpuTimeShare = processInfo.getCpuTimeConsumedMillis() / packageNames.length;
                        record.addCpuTime(cpuTimeShare);
                        // Unlike the CPU time, the measurement length is added in full to every package name's
                        // record.
                        record.addTotalTime(processInfo.getMeasurementLengthMillis());
                        if (processInfo.isForeground()) {
                            record.addCpuForegroundTime(cpuTimeShare);
                        }
                    }
                } else {
                    UsageRecord record = findOrCreate(records, processInfo.getName(), processInfo.isSystemApp(), addedTime);
                    record.addCpuTime(processInfo.getCpuTimeConsumedMillis());

                    record.addTotalTime(processInfo.getMeasurementLengthMillis());
                    if (processInfo.isForeground()) {
                        record.addCpuForegroundTime(processInfo.getCpuTimeConsumedMillis());
                    }
                }
            }
        }
        // Samples are cleared only after the records are built. The lock stops addSample from
        // interleaving.
        measurements.clear();
        return new ArrayList<UsageRecord>(records.values());
    }

    /**
     * The Android-app flag and timestamp come from the first occurrence of a name. Later entries only
     * add times.
     */
    private UsageRecord findOrCreate(HashMap<String, UsageRecord> records, String name, boolean androidApp, int timestamp) {
        UsageRecord record;
        if (records.containsKey(name)) {
            record = records.get(name);
        } else {
            record = new UsageRecord(timestamp, name, androidApp);
            records.put(name, record);
        }
        return record;
    }

}
