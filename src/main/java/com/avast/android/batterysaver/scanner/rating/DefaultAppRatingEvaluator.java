package com.avast.android.batterysaver.scanner.rating;

import android.content.Context;

import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumption;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluatorException;
import com.avast.android.batterysaver.scanner.db.dao.ConsumptionMeasuringChangeDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.db.model.ConsumptionMeasuringChange;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Rates every app except this one by its share of consumption, and estimates each app's time to
 * drain the battery.
 */
public class DefaultAppRatingEvaluator implements AppRatingEvaluator {

    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    private final String packageName;
    private PowerConsumptionEvaluator consumptionEvaluator;
    private final BatteryTimeEstimator batteryInfo;
    private final ConsumptionMeasuringChangeDao measuringChangeDao;

    @Inject
    public DefaultAppRatingEvaluator(Context context, PowerConsumptionEvaluator consumptionEvaluator, BatteryTimeEstimator info, ConsumptionMeasuringChangeDao measuringChangeDao) {
        this.packageName = context.getPackageName();
        this.consumptionEvaluator = consumptionEvaluator;
        this.batteryInfo = info;
        this.measuringChangeDao = measuringChangeDao;
    }

    @Override
    public List<AppRating> evaluateRatings(boolean relative, long sinceMillis) throws AppRatingEvaluatorException {
        // The battery's remaining drain time is the baseline. When it is null, every rating gets a
        // drain time of -1.
        return evaluateRatingsWithBaseline(relative, sinceMillis, batteryInfo.getRemainingDrainTime());
    }

    @Override
    public List<AppRating> evaluateRatingsWithBaseline(boolean relative, long sinceMillis, Long baselineTime) throws AppRatingEvaluatorException {
        // The long window sets the shares. A second history, taken since the measuring start,
        // feeds the drain times.
        List<PowerConsumption> consumptionHistory = loadConsumption(sinceMillis);

        // Find when the current measuring started
        long measuringStart = findMeasurementStart();

        // Find how long the consumption has been measured since the measuring start
        Long measuredTime = getMeasuredTime(measuringStart);

        // No measuring records, use the whole time since the measuring start
        if (measuredTime == null) {
            measuredTime = System.currentTimeMillis() - measuringStart;
        }

        // Consumption since the measuring start
        List<PowerConsumption> measuredConsumptionHistory = loadConsumption(measuringStart);

        // Example: 6 h measured against a 12 h baseline gives 0.5.
        Double baselinelTimeRatio = null;
        if (baselineTime != null) {
            baselinelTimeRatio = (double) measuredTime / (double) baselineTime;
        }

        List<AppRating> ratings = new ArrayList<>();
        // Both totals leave out this app, matching the filter in the loop. A zero total makes the
        // float divisions below yield NaN or infinity rather than throw.
        float totalConsumption = sumForeignConsumption(consumptionHistory);
        float totalMeasuredConsumption = sumForeignConsumption(measuredConsumptionHistory);

        for (PowerConsumption consumption : consumptionHistory) {
            AppInfo app = consumption.getAppInfo();

            if (!app.getPackageName().equals(packageName)) {
                float consumptionShare = consumption.getTotalConsumption() / totalConsumption;
                float backgroundShare = consumption.getOtherConsumption() / totalConsumption;

                float share = consumptionShare;
                float relativeShare = 1.0f;

                // Relative mode keeps the total share and records other/total of the same app.
                // Absolute mode ranks by the other share and leaves relativeShare at 1.
                if (relative) {
                    if (backgroundShare > 0 && consumptionShare > 0) {
                        relativeShare = backgroundShare / consumptionShare;
                    }
                } else {
                    share = backgroundShare;
                }

                // Stays -1 when there is no baseline or the app is absent from the measured
                // history.
                long appTimeToDrain = -1;
                if (baselinelTimeRatio != null) {
                    for (PowerConsumption appHistory : measuredConsumptionHistory) {
                        if (app.getPackageName().equals(appHistory.getAppInfo().getPackageName())) {
                            // Example: 21,600,000 ms measured with the app using 25% gives a ratio
                            // of 4 and 5,400,000 ms. Dividing by a baseline ratio of 0.5 gives
                            // 10,800,000 ms.
                            float consumptionRatio = totalMeasuredConsumption / appHistory.getTotalConsumption();

                            appTimeToDrain = (long) (measuredTime.longValue() / consumptionRatio);
                            appTimeToDrain = (long) (appTimeToDrain / baselinelTimeRatio);
                            break;
                        }
                    }
                }

                AppRating.RatingLevel level = AppRating.RatingLevel.NORMAL;
                // Strictly above 10% is a warning; exactly 0.1 stays normal.
                if (share > 0.1f) {
                    level = AppRating.RatingLevel.WARNING;
                }

                AppRating rating = new AppRating(app, level, share, relativeShare, false, appTimeToDrain);
                ratings.add(rating);
            }
        }

        // Sorting and then reversing gives descending share, with ties in the reverse of their
        // input order.
        Collections.sort(ratings);
        Collections.reverse(ratings);

        return ratings;
    }

    /**
     * Starts one day ago and steps back half a day at a time. It stops on the first measuring
     * change covering at least 12 h of measured time, on finding no change, or on finding the same
     * change twice.
     */
    private long findMeasurementStart() {
        long beforeTime = System.currentTimeMillis() - DAY_MILLIS;
        long halfDay = DAY_MILLIS / 2L;

        long searchTime = beforeTime;
        // Zero on the first pass, so the change nearest one day ago is checked first.
        long searchStep = 0L;
        long measuringStart = beforeTime;
        ConsumptionMeasuringChange previous = null;
        // Step back in time until the measuring is long enough or no further change is found
        while (true) {
            searchTime -= searchStep;
            ConsumptionMeasuringChange change = loadMeasuringChange(searchTime);
            // Do we have any more changes?
            if (change != null) {
                // The same change was found again
                if (change.equals(previous)) {
                    // Clamped so a repeated change never moves the start later than one day ago.
                    if (measuringStart > beforeTime) {
                        // Set it only if it's after our known "range"
                        measuringStart = searchTime <= beforeTime ? searchTime : beforeTime;
                    }
                    return measuringStart;
                }

                // This is considered the measuring start
                measuringStart = (long) change.getTimestamp() * 1000L;
                Long measuredTime = getMeasuredTime(measuringStart);
                measuredTime = measuredTime == null ? 0 : measuredTime;

                // Move the searching window
                if (measuringStart < searchTime) {
                    // The next search continues from the older of the two points.
                    searchTime = measuringStart;
                }

                // Are we over the threshold?
                if (measuredTime >= halfDay) {
                    break;
                }
                previous = change;
                searchStep = halfDay;
            } else {
                return beforeTime;
            }
        }
        return measuringStart;
    }

    private List<PowerConsumption> loadConsumption(long sinceMillis) throws AppRatingEvaluatorException {
        try {
            return consumptionEvaluator.evaluate(sinceMillis);
        } catch (PowerConsumptionEvaluatorException e) {
            throw new AppRatingEvaluatorException("Failed to evaluate rating of the apps.", e);
        }
    }

    /**
     * A DB error turns into null, which ends the search at one day ago.
     */
    private ConsumptionMeasuringChange loadMeasuringChange(long sinceMillis) {
        ConsumptionMeasuringChange change;
        try {
            // The DAO works in whole seconds, so millis are divided by 1000 and narrowed to int.
            change = measuringChangeDao.findMeasuringStartNear((int) (sinceMillis / 1000L));
        } catch (SQLException e) {
            LogTags.APP_CONSUMPTION.debug(e, "Can't load ConsumptionMeasuringChange from DB");
            change = null;
        }
        return change;
    }

    /**
     * Null only when the change table is empty. A DB error falls back to the wall-clock time
     * elapsed since sinceMillis.
     */
    private Long getMeasuredTime(long sinceMillis) {
        Long totalMeasureTime = null;
        try {
            if (measuringChangeDao.countOf() == 0L) {
                totalMeasureTime = null;
            } else {
                totalMeasureTime = (long) measuringChangeDao.getMeasuringDuration((int) (sinceMillis / 1000L));
                totalMeasureTime *= 1000L;
            }
        } catch (SQLException e) {
            LogTags.APP_CONSUMPTION.debug(e, "Can't get total measured time from DB");
            totalMeasureTime = System.currentTimeMillis() - sinceMillis;
        }
        return totalMeasureTime;
    }

    private float sumForeignConsumption(List<PowerConsumption> consumptionHistory) {
        float totalConsumption = 0;
        for (PowerConsumption consumption : consumptionHistory) {
            AppInfo app = consumption.getAppInfo();
            if (!app.getPackageName().equals(packageName)) {
                totalConsumption += consumption.getTotalConsumption();
            }
        }
        return totalConsumption;
    }
}
