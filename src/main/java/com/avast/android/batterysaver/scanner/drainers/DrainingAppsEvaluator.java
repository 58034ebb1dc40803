package com.avast.android.batterysaver.scanner.drainers;

import java.util.List;

/**
 * Failures are reported by throwing DrainingAppsEvaluatorException, not by returning null;
 * DrainingAppsManager logs them and shows no notification.
 */
public interface DrainingAppsEvaluator {
    /**
     * Returns a list of {@link DrainingApp}, sorted by consumption, descending
     *
     * @param sinceMillis   The beginning of the time interval in milliseconds since the epoch.
     * @param showAllApps   Skip threshold for app power consumption, showing all apps
     * @return              Evaluated apps, may be empty
     * @throws              DrainingAppsEvaluatorException On error
     */
    List<DrainingApp> evaluate(long sinceMillis, boolean showAllApps) throws DrainingAppsEvaluatorException;

}
