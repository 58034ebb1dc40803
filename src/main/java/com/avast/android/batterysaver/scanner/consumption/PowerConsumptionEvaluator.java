package com.avast.android.batterysaver.scanner.consumption;

import java.util.List;

/**
 * Interface to evaluate power consumption of individual applications/processes.
 */
public interface PowerConsumptionEvaluator {

    /**
     * Evaluates consumption since the given time.
     *
     * @param since time of the start of the evaluation.
     * @return List of power consumption details (per application).
     */
    List<PowerConsumption> evaluate(long since) throws PowerConsumptionEvaluatorException;

}
