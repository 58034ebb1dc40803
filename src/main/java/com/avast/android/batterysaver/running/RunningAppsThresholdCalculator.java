package com.avast.android.batterysaver.running;

import com.avast.android.batterysaver.running.db.model.RunningAppsMeasurement;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RunningAppsThresholdCalculator {

    /**
     * The argument is a count of measurements; at least two are required.
     */
    public boolean hasEnoughData(long count) {
        return count >= 2L;
    }

    /**
     * Calculate thresholds for counts of running apps.
     * First is based on the 50th percentile, second on the 80th percentile.
     */
    public int[] computeThresholds(List<RunningAppsMeasurement> readings) {
        // calculate the thresholds
        if (readings == null || !hasEnoughData(readings.size())) {
            // don't calculate anything yet
            return null;
        }

        // sort
        Collections.sort(readings, new Comparator<RunningAppsMeasurement>() {
            @Override
            public int compare(RunningAppsMeasurement lhs, RunningAppsMeasurement rhs) {
                // Sorts ascending by apps count, in place on the caller's list.
                return (lhs.getAppsCount() < rhs.getAppsCount()) ? -1 : ((lhs.getAppsCount() == rhs.getAppsCount()) ? 0 : 1);
            }
        });

        // calculate percentiles
        float firstThreshold = percentile(readings, 0.5f);
        // Example: sorted counts 3, 4, 6, 10. At 0.5, r = 1.5, giving 4 + 2 * 0.5 = 5. At 0.8, r =
        // 2.4, giving 6 + 4 * 0.4 = 7.6.
        float secondThreshold = percentile(readings, 0.8f);

        // Adding one puts each threshold just above its percentile: 5 becomes 6, and 7.6 becomes
        // 9.
        firstThreshold = Math.round(firstThreshold) + 1;
        secondThreshold = Math.round(secondThreshold) + 1;

        // enforce minimal thresholds
        if (firstThreshold < 5) {
            // Floors of 5 and 7. The 80th percentile is never below the 50th, so after the floors
            // the second is at least the first.
            firstThreshold = 5;
        }

        if (secondThreshold < 7) {
            secondThreshold = 7;
        }

        // don't allow equal thresholds
        if (firstThreshold == secondThreshold) {
            // Keeps the second strictly greater: 8 and 8 become 8 and 9.
            secondThreshold++;
        }

        return new int[]{(int) firstThreshold, (int) secondThreshold};
    }

    private float percentile(List<RunningAppsMeasurement> measurements, float fraction) {
        // r runs from 0 to size - 1. When r is not a whole number, the value is interpolated
        // between the two nearest ranks; with at least two readings, index + 1 stays in range.
        float r = fraction * (measurements.size() - 1);

        if (r == Math.ceil(r)) {
            int index = (int) r;
            if (index < 0) {
                index = 0; // guard against a negative index
            }

            return measurements.get(index).getAppsCount();
        } else {
            RunningAppsMeasurement lowerMeasurement = measurements.get((int) r);
            RunningAppsMeasurement upperMeasurement = measurements.get(((int) r) + 1);

            float d = upperMeasurement.getAppsCount() - lowerMeasurement.getAppsCount();
            return lowerMeasurement.getAppsCount() + d * (r - (float) Math.floor(r));
        }
    }
}
