package com.avast.android.batterysaver.scanner.cpu;

import com.avast.android.batterysaver.core.ProcessSnapshot;
import com.avast.android.batterysaver.core.UsageRecord;

import java.util.List;

/**
 * Handle adding samples to the measurement aggregator.
 *
 * @see UsageRecord
 * @see com.avast.android.batterysaver.core.ProcessSource
 * @see ProcessSnapshot
 */
public interface CpuMeasurementAggregator {

    /**
     * Add single snapshot to the list of measurements.
     *
     * @param processSnapshot Measured snapshot.
     */
    void addSample(ProcessSnapshot processSnapshot);

    /**
     * Gets all the measurements collected so far and resets the list.
     *
     * @return Aggregated measurements grouped by the process.
     */
    List<UsageRecord> getMeasurements();
}
