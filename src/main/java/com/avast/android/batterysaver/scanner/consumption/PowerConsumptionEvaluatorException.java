package com.avast.android.batterysaver.scanner.consumption;

/**
 * Checked wrapper for failures while computing power consumption. It keeps the cause.
 */
public class PowerConsumptionEvaluatorException extends Exception {
	public PowerConsumptionEvaluatorException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
