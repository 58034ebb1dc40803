package com.avast.android.batterysaver.scanner.consumption;

import java.util.List;

/**
 * Produces one HardwareUsage per known app. fromTime is in milliseconds.
 */
public interface HardwareUsageEvaluator {
	public List<HardwareUsage> evaluate(long fromTime) throws HardwareUsageEvaluatorException;
}
