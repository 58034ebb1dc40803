package com.avast.android.batterysaver.scanner.cpu;

import com.avast.android.batterysaver.scanner.cpu.measurement.CpuMeasurement;
import com.avast.android.batterysaver.scanner.cpu.measurement.CpuMeasurementAggregated;
import com.avast.android.batterysaver.scanner.cpu.measurement.CpuMeasurementSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

/**
 * Aggregates CPU measurements in memory.
 */
@Singleton
public class DefaultCpuMeasurementAggregator implements CpuMeasurementAggregator {

    /**
     * Holds sets added since the last aggregation; getAggregatedMeasurements empties it.
     */
    private List<CpuMeasurementSet> measurementSets;

    public DefaultCpuMeasurementAggregator() {
        measurementSets = new ArrayList<>();
    }

    /**
     * Both public methods lock this instance, so a set added during aggregation waits and is never
     * lost by the clear that follows.
     */
    @Override
    public synchronized void addMeasurementSet(CpuMeasurementSet measurementSet) {
        measurementSets.add(measurementSet);
    }

    @Override
    public synchronized List<CpuMeasurementAggregated> getAggregatedMeasurements() {
        // When nothing has been added, the returned list is immutable; otherwise it is a fresh,
        // mutable ArrayList.
        if (measurementSets.isEmpty()) {
            // Return an empty list because no measurements have been gathered.
            return Collections.emptyList();
        } else {
            // Read once per call, so every entry created in this aggregation carries the same
            // timestamp.
            int now = Math.round(System.currentTimeMillis() / 1000);
            // Keys are process names and package names in one map, so a process named like a
            // package merges into that package's entry.
            HashMap<String, CpuMeasurementAggregated> aggregatedMeasurements = new HashMap<>();
            for (CpuMeasurementSet measurementSet : measurementSets) {
                List<CpuMeasurement> measurements = measurementSet.getMeasurements();
                for (CpuMeasurement measurement : measurements) {
                    String[] packages = measurement.getPackageNames();
                    if (packages == null || packages.length <= 0) {
                        // No package names known, aggregate under the process name.
                        CpuMeasurementAggregated currentlyAggregated =
                                getOrCreateAggregated(aggregatedMeasurements,
                                        measurement.getProcessName(),
                                        measurement.isAndroidApp(),
                                        now);
                        // Foreground time is added on top of total CPU time, so it is always a
                        // part of that total.
                        currentlyAggregated.addCpuTime(measurement.getCpuTimeConsumedMillis());
                        currentlyAggregated.addMeasurementLength(measurement.getMeasurementLengthMillis());
                        if (measurement.isForeground()) {
                            currentlyAggregated.addForegroundCpuTime(measurement.getCpuTimeConsumedMillis());
                        }
                    } else {
                        // Aggregate under each package running in the process.
                        for (String pkg : packages) {
                            // The full measurement length goes to every package, while the CPU
                            // time is divided among them.
                            CpuMeasurementAggregated currentlyAggregated =
                                    getOrCreateAggregated(aggregatedMeasurements,
                                            pkg,
                                            measurement.isAndroidApp(),
                                            now);
                            // Split evenly among multiple packages running in the same process
                            long cpuTimeMillis = measurement.getCpuTimeConsumedMillis() / packages.length;
                            // Integer division drops the remainder: 1000 ms across 3 packages
                            // credits 333 ms to each, 999 ms in total.
                            currentlyAggregated.addCpuTime(cpuTimeMillis);
                            currentlyAggregated.addMeasurementLength(measurement.getMeasurementLengthMillis());
                            if (measurement.isForeground()) {
                                currentlyAggregated.addForegroundCpuTime(cpuTimeMillis);
                            }
                        }
                    }
                }
            }
            // We have aggregated measurements from all measurement sets.
            // We can clear the list as those measurements should not be used anymore.
            measurementSets.clear();
            // Return the aggregated measurements as a list.
            return new ArrayList<>(aggregatedMeasurements.values());
        }
    }

    /**
     * The isAndroidApp flag and timestamp are taken only when the entry is first created; later
     * measurements under the same key do not change them.
     */
    private CpuMeasurementAggregated getOrCreateAggregated(
            HashMap<String, CpuMeasurementAggregated> aggregatedMap, String measurementTag,
            boolean isAndroidApp, int now) {
        CpuMeasurementAggregated aggregated;
        if (aggregatedMap.containsKey(measurementTag)) {
            aggregated = aggregatedMap.get(measurementTag);
        } else {
            aggregated = new CpuMeasurementAggregated(now, measurementTag, isAndroidApp);
            aggregatedMap.put(measurementTag, aggregated);
        }
        return aggregated;
    }

}
