package com.avast.android.batterysaver.scanner.drainers;

import android.content.Context;

import com.avast.android.batterysaver.scanner.consumption.PowerConsumption;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluatorException;
import com.avast.android.batterysaver.settings.Settings2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Ranks apps by their share of the power used since a given time, leaving out this app's own
 * package.
 */
@Singleton
public class DefaultDrainingAppsEvaluator implements DrainingAppsEvaluator {

    private final String packageName;
    private PowerConsumptionEvaluator powerConsumptionEvaluator;
    private final Settings2 settings;

    @Inject
    public DefaultDrainingAppsEvaluator(Context context, Settings2 settings, PowerConsumptionEvaluator powerConsumptionEvaluator) {
        packageName = context.getPackageName();
        this.settings = settings;
        this.powerConsumptionEvaluator = powerConsumptionEvaluator;
    }

    @Override
    public List<DrainingApp> evaluate(long sinceMillis, boolean showAllApps) throws DrainingAppsEvaluatorException {
        List<PowerConsumption> powerConsumptions;

        try {
            powerConsumptions = powerConsumptionEvaluator.evaluate(sinceMillis);
        } catch (PowerConsumptionEvaluatorException e) {
            throw new DrainingAppsEvaluatorException("Failed to evaluate draining apps.", e);
        }

        List<DrainingApp> drainingApps = new ArrayList<>();

        float totalConsumption = calculateTotalConsumption(powerConsumptions);
        // Apps under the limit picked in the draining-apps limit dialog (5% of the total unless set)
        // are dropped unless all apps are requested. For example, 3 of 100 units gives 0.03, which
        // the default drops.
        float minConsumptionPercent = showAllApps
                ? 0f
                : settings.getDrainingAppsPercentageLimit();

        // Own package is left out of the evaluation
        for (PowerConsumption powerConsumption : powerConsumptions) {
            if (!powerConsumption.getAppInfo().getPackageName().equals(packageName)) {
                float consumptionRatio;
                // A zero total would give NaN or infinite ratios. Every app then gets 0, which
                // passes only when showAllApps is true.
                if (Float.compare(totalConsumption, 0.0f) == 0) {
                    consumptionRatio = 0f;
                } else {
                    // The ratio is this app's getOtherConsumption over the summed
                    // getTotalConsumption of every package except our own.
                    float consumption = powerConsumption.getOtherConsumption();
                    consumptionRatio = consumption / totalConsumption;
                }

                if (consumptionRatio >= minConsumptionPercent) {
                    drainingApps.add(new DrainingApp(powerConsumption.getAppInfo(), consumptionRatio));
                }
            }
        }

        // An ascending sort followed by a reverse gives the descending order the interface
        // promises. Equal values end up in reversed order.
        Collections.sort(drainingApps);
        Collections.reverse(drainingApps);

        return drainingApps;
    }

    /**
     * Skips the own package the same way evaluate does, so the denominator covers the same apps
     * that can be listed.
     */
    private float calculateTotalConsumption(List<PowerConsumption> powerConsumptions) {
        float totalConsumption = 0;
        for (PowerConsumption powerConsumption : powerConsumptions) {
            if (!powerConsumption.getAppInfo().getPackageName().equals(packageName)) {
                totalConsumption += powerConsumption.getTotalConsumption();
            }
        }
        return totalConsumption;
    }
}
