package com.avast.android.batterysaver.running;

import android.app.ActivityManager;

import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.core.AppListFilter;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluatorException;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.util.ProcessUtils;
import com.avast.android.batterysaver.util.RunningProcess;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Loads list of {@link AppRating} objects for currently running applications.
 */
public class RunningAppsEvaluator {

    private final AppRatingEvaluator ratingEvaluator;
    private final AppListFilter appListFilter;

    private final RunningAppsAlertPolicy alertPolicy;
    private final BatteryTimeEstimator batteryStatus;

    private final ActivityManager activityManager;

    @Inject
    public RunningAppsEvaluator(AppRatingEvaluator ratingEvaluator, AppListFilter appListFilter,
                                RunningAppsAlertPolicy alertPolicy,
                                BatteryTimeEstimator batteryStatus,
                                ActivityManager activityManager) {
        this.ratingEvaluator = ratingEvaluator;
        this.appListFilter = appListFilter;
        this.alertPolicy = alertPolicy;
        this.batteryStatus = batteryStatus;
        this.activityManager = activityManager;
    }

    /**
     * Returns null only when rating evaluation throws. Otherwise it returns a list, possibly
     * empty, in the order set by sortRatings.
     */
    @Nullable
    public List<AppRating> evaluate() {
        Set<RunningProcess> runningProcesses = ProcessUtils.getRunningProcesses(activityManager);

        long oneHourAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1);
        // May be null; then no usage limit is applied.
        Long maxTotalDrain = batteryStatus.getRemainingDrainTime();

        List<AppRating> filteredRatings;
        try {
            List<AppRating> ratings = ratingEvaluator.evaluateRatingsWithBaseline(false, oneHourAgo, maxTotalDrain);
            filteredRatings = appListFilter.filterEligible(ratings, runningProcesses);
        } catch (AppRatingEvaluatorException e) {
            LogTags.APP_CONSUMPTION.error(e, "Can't evaluate app ratings.");
            return null;
        }

        // Sorts the list from filterEligible in place, so that list must be mutable.
        sortRatings(filteredRatings);

        // The limit needs at least one app and a drain estimate.
        if (!filteredRatings.isEmpty() && maxTotalDrain != null) {
            applyUsageLimit(filteredRatings, maxTotalDrain);
        }

        return filteredRatings;
    }

    /**
     * Result: ratings that are not low priority come first, then low-priority ones. Each group
     * runs by consumption share descending, with ties by package name descending.
     */
    protected void sortRatings(List<AppRating> filteredRatings) {
        Collections.sort(filteredRatings, new Comparator<AppRating>() {
            @Override
            public int compare(AppRating lhs, AppRating rhs) {
                if (lhs.isLowPriority()) {
                    if (rhs.isLowPriority()) { // low priority vs low priority - sort by value
                        int result = Float.compare(lhs.getConsumptionShare(), rhs.getConsumptionShare());
                        if (result == 0) {
                            result = lhs.getAppInfo().getPackageName().compareTo(rhs.getAppInfo().getPackageName());
                        }
                        return result;
                    } else { // low priority vs high priority - put lower first
                        return -1;
                    }
                } else {
                    if (rhs.isLowPriority()) { // high priority vs low priority - put lower first
                        return 1;
                    } else { // high vs high priority - sort by value
                        int result = Float.compare(lhs.getConsumptionShare(), rhs.getConsumptionShare());
                        if (result == 0) {
                            result = lhs.getAppInfo().getPackageName().compareTo(rhs.getAppInfo().getPackageName());
                        }
                        return result;
                    }
                }
            }
        });

        // we have the list sorted in reverse now
        Collections.reverse(filteredRatings);
    }

    /**
     * Caps the summed time-to-drain at a share of the total drain estimate and scales every rating
     * by the same factor.
     */
    private void applyUsageLimit(List<AppRating> filteredRatings, long totalDrainEstimate) {
        RunningAppsAlertPolicy.AlertLevel alarmLevel = alertPolicy.classify(filteredRatings.size());

        float usageShare;

        // The share grows with the alert level: 5%, 10% or 15% of the estimate. Any other level
        // leaves the values untouched.
        switch (alarmLevel) {
            case NORMAL:
                usageShare = 0.05f;
                break;
            case WARNING:
                usageShare = 0.1f;
                break;
            case PROBLEM:
                usageShare = 0.15f;
                break;
            default:
                // don't apply any limit
                return;
        }

        Long totalAppsDrain = sumUsageTime(filteredRatings);

        if (totalAppsDrain != null) {
            // Example: an estimate of 36,000,000 ms at WARNING gives a cap of 3,600,000 ms.
            float maxTotalAppsUsage = usageShare * totalDrainEstimate;

            if (totalAppsDrain > maxTotalAppsUsage) {
                // normalize the values
                for (AppRating rating : filteredRatings) {
                    if (rating.getTimeToDrain() == -1) { // keep the not measured marker
                        continue;
                    }
                    // Example: a sum of 7,200,000 and a cap of 3,600,000 turn a rating of
                    // 1,800,000 into 900,000.
                    long timeToDrain = (long) (rating.getTimeToDrain() * maxTotalAppsUsage / totalAppsDrain);
                    rating.setTimeToDrain(timeToDrain);
                }
            }
        }
    }

    /**
     * Ratings of -1 are skipped. Returns null when the list is empty or every rating is -1, so
     * nothing is scaled.
     */
    private Long sumUsageTime(List<AppRating> filteredRatings) {
        boolean hadTime = false;
        long totalAppsDrain = 0;

        for (AppRating rating : filteredRatings) {
            if (rating.getTimeToDrain() != -1) { // don't sum for not measured apps
                totalAppsDrain += rating.getTimeToDrain();

                hadTime = true;
            }
        }

        return hadTime ? totalAppsDrain : null;
    }
}
