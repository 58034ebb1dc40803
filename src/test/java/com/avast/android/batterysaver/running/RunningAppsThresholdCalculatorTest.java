/*
 * Builds measurement lists from bare app counts and checks the two alert thresholds
 * RunningAppsThresholdCalculator derives from them. It also checks the case where the calculator
 * gives none.
 */
package com.avast.android.batterysaver.running;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.avast.android.batterysaver.running.db.model.RunningAppsMeasurement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The running-apps alert fires above thresholds taken from the measured counts of running apps. */
public class RunningAppsThresholdCalculatorTest {

    /**
     * One measurement per count, only its app count set, in the order given, so an unsorted input
     * such as 10, 3, 6, 4 reaches the calculator unsorted.
     */
    private static List<RunningAppsMeasurement> counts(int... counts) {
        List<RunningAppsMeasurement> list = new ArrayList<>();
        for (int count : counts) {
            RunningAppsMeasurement m = new RunningAppsMeasurement();
            m.setAppsCount(count);
            list.add(m);
        }
        return list;
    }

    @Test
    public void thresholdsSitJustAbovePercentilesOfTheReadings() {
        RunningAppsThresholdCalculator calculator = new RunningAppsThresholdCalculator();
        assertArrayEquals(new int[]{6, 9}, calculator.computeThresholds(counts(10, 3, 6, 4)));
    }

    @Test
    public void tooFewReadingsFloorsAndEqualThresholds() {
        RunningAppsThresholdCalculator calculator = new RunningAppsThresholdCalculator();
        // A single reading gives no thresholds at all.
        assertNull(calculator.computeThresholds(counts(12)));
        // Even low, equal readings give two different thresholds: 1, 1 gives 5 and 7, and 7, 7, 7
        // gives 8 and 9.
        assertArrayEquals(new int[]{5, 7}, calculator.computeThresholds(counts(1, 1)));
        assertArrayEquals(new int[]{8, 9}, calculator.computeThresholds(counts(7, 7, 7)));
    }
}
