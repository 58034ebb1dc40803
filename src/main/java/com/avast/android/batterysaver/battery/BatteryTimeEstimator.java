package com.avast.android.batterysaver.battery;

import android.content.Context;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.LinearRegression;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.ProfileProtos.TimeWindow;
import com.avast.android.batterysaver.core.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.core.BatteryPercentageChangedEvent2;
import com.avast.android.batterysaver.core.ChargingEstimateChangedEvent2;
import com.avast.android.batterysaver.core.DrainingEstimateChangedEvent2;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.PowerConnectedEvent2;
import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.stats.dao.StatDao;
import com.avast.android.batterysaver.stats.model.Stat;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps draining and charging estimates as absolute millisecond timestamps, caches them until a
 * battery, power or profile event resets them, and publishes remaining time on mEventBus.
 */
@Singleton
public class BatteryTimeEstimator {

    private static final long PROFILE_CACHE_DURATION = TimeUnit.MINUTES.toMillis(30);
    private static final long RECENT_ESTIMATE_DURATION = TimeUnit.HOURS.toMillis(2);

    private final EventBus mEventBus;
    private final Context mContext;
    private final Settings2 mSettings;
    private final BatteryChangeStorage mBatteryChangeStorage;
    private final BatteryProfileHolder mProfileHolder;
    private final ActiveProfileManager mProfileManager;
    private final ProfileRepository mProfileRepository;
    /**
     * This provides data from historic usage
     */
    private final StatDao mStatsDao;
    private long maxHistoryAge;
    private List<TimeWindow> mBatteryChangesCache = null;
    private Long mChargingEstimate;
    private Long mDrainingEstimate;
    private Profile mActiveProfile;
    private Profile mCachedProfile;
    private long mCachedProfileTime;
    private boolean mPowerConnected;

    /**
     * Last observed percentage step; all null until the first percentage event, and
     * lastChangeIsDrain stays null until a one-percent step is seen.
     */
    Long lastChangeTime;
    Integer lastPercentage;
    Boolean lastChangeIsDrain;

    @Inject
    public BatteryTimeEstimator(Context context, EventBus eventBus, BatteryChangeFileStorage batteryChangeStorage,
                                BatteryProfileHolder profileHolder, Settings2 settings, ActiveProfileManager profileManager,
                                ProfileRepository profileRepository, StatDao statsDao) {
        mEventBus = eventBus;
        mContext = context;
        mSettings = settings;
        mBatteryChangeStorage = batteryChangeStorage;
        mProfileHolder = profileHolder;
        mProfileManager = profileManager;
        mProfileRepository = profileRepository;
        // Compared against millisecond timestamps in saveBatteryChange to drop the oldest stored
        // change.
        maxHistoryAge = context.getResources().getInteger(R.integer.max_history_data_age);
        mStatsDao = statsDao;
    }

    /**
     * Cached until the next percentage change clears it. A storage failure is not cached, so the
     * next call tries the file again.
     */
    private List<TimeWindow> getBatteryChanges() {
        if (mBatteryChangesCache == null) {
            try {
                mBatteryChangesCache = mBatteryChangeStorage.getBatteryChanges();
            } catch (BatteryChangeStorage.BatteryChangeStorageException e) {
                LogTags.BATTERY.warning(e,
                        "BatteryChangesManager : getting of battery changes failed - the storage is not accessible.");
                // return empty list
                return Collections.emptyList();
            }
        }
        return mBatteryChangesCache;
    }

    public void refreshEstimates() {
        publishEstimate();
    }

    /**
     * A negative estimate means none is available and yields null; a predicted time already passed
     * is clamped to zero.
     */
    public Long getRemainingDrainTime() {
        long drainingEstimate = getDrainingEstimate();

        // We have an estimate
        if (drainingEstimate >= 0) {
            long remaining = drainingEstimate - System.currentTimeMillis();

            if (remaining < 0) {
                // Estimate is actually in the past or now -> we're running out of time
                remaining = 0;
            }

            return remaining;
        } else {
            // Weird situation, we don't have estimate despite estimated time was requested
            return null;
        }
    }

    /**
     * Works in absolute time. -1 from either source means that source had no data; with both
     * present the result is their mean, e.g. naive now+10h and regression now+8h give now+9h.
     */
    public synchronized long getDrainingEstimate() {
        long appsDrainingEstimate = 0;
        if (mDrainingEstimate == null) {
            // Truncated, so a level of 0.579 gives 57.
            int batteryPercentage = (int) (100 * BatteryMonitorReceiver.getBatteryLevel(mContext));

            long naiveEstimate = computeHistoricDrainEstimate(batteryPercentage);

            List<TimeWindow> recentChanges = getDrainingRecentChanges();
            long regressionEstimate;
            if (recentChanges.isEmpty()) {
                regressionEstimate = -1;
            } else {
                regressionEstimate = computeRegressionEstimate(recentChanges, 0);
            }

            // Fetch the stats to add the savings to resulting estimate
            try {
                // If the stats cannot be loaded, the estimate goes out without the saved time.
                List<Stat> stats = mStatsDao.getStatsSince(RunningAppRatingsManager.CACHE_DURATION_MS);
                for (Stat stat : stats) {
                    appsDrainingEstimate += stat.getSavedTime();
                }
                LogTags.BATTERY.debug("Saved time: " + appsDrainingEstimate);
            } catch (SQLException e) {
                LogTags.STATS.debug("Cannot load stats from DB.", e);
            }

            // If there was no historic/regression estimate, use -1
            if (naiveEstimate == -1 && regressionEstimate == -1) {
                mDrainingEstimate = -1L;
                LogTags.BATTERY.warning("Resolving draining estimate : No estimate! (This should not happen)");
            } else if (naiveEstimate == -1) {
                // If no naive estimate, but we have regression estimate
                mDrainingEstimate = regressionEstimate;
                LogTags.BATTERY.debug("Resolving draining estimate : No historic, recent : "
                        + formatTime(regressionEstimate));
            } else if (regressionEstimate == -1) {
                // We have naive estimation but regression is missing
                mDrainingEstimate = naiveEstimate;
                LogTags.BATTERY.debug("Resolving draining estimate : No recent, historic : "
                        + formatTime(naiveEstimate));
            } else {
                // we have both naive and regression estimation, let's compute overall estimate
                mDrainingEstimate = (long) ((regressionEstimate + naiveEstimate) / (2.0F));
                LogTags.BATTERY.debug("Resolving draining estimate, historic : " + formatTime(naiveEstimate)
                        + ", recent :" + formatTime(regressionEstimate)
                        + ", overall : " + formatTime(mDrainingEstimate));
            }
            mDrainingEstimate += appsDrainingEstimate;
        }

        return mDrainingEstimate;
    }

    /**
     * Below 20 recorded draining steps only the naive estimate is used. From 20 up, the observed
     * average is blended in with weight count/100, capped at 1; e.g. 50 steps give weight 0.5, and
     * 36 s per percent at 40% gives an observed part of now + 24 min.
     */
    long computeHistoricDrainEstimate(int batteryPercentage) {
        long naiveEstimate = computeNaiveDrainEstimate();

        if (mSettings.getHistoricDataDrainingCount() >= 20) {
            // if there are at least 20 measured battery changes refine the estimate using real historic data
            int changesNumber = mSettings.getHistoricDataDrainingCount();
            final int changesNumberLevel = 100;
            float weightOfHistoricReal;
            if (changesNumber >= changesNumberLevel) {
                weightOfHistoricReal = 1f;
            } else {
                weightOfHistoricReal = (((float) changesNumber) / changesNumberLevel) * 1f;
            }

            // Average milliseconds per one-percent drop, from the totals kept by
            // recordPercentageChange.
            float observedDrainingMillisPerPercent = (float) mSettings.getHistoricDataDrainingTimeSum() / mSettings.getHistoricDataDrainingCount();
            long realHistory = System.currentTimeMillis()
                    + (long) (observedDrainingMillisPerPercent * batteryPercentage);

            long estimate = (long) ((1f - weightOfHistoricReal) * naiveEstimate
                    + realHistory * weightOfHistoricReal);


            LogTags.BATTERY.debug("Resolving historic draining estimate, naive: " + formatTime(naiveEstimate)
                    + ", from real historic data : " + formatTime(realHistory)
                    + ", overall : " + formatTime(estimate)
                    + ", number of real historic samples : " + changesNumber
                    + ", weight of real historic estimate: " + weightOfHistoricReal);
            naiveEstimate = estimate;
        }


        return naiveEstimate;
    }

    /**
     * Assumes a full battery lasts 20 hours; at 50% this gives now + 10 hours.
     */
    long computeNaiveDrainEstimate() {
        float batteryLevel = BatteryMonitorReceiver.getBatteryLevel(mContext);
        long remainingTime = 20 * 60 * 60 * 1000L; // 20 hours in ms
        int percent = (int) (100 * batteryLevel);

        return (Math.round(remainingTime * percent / 100.0f)) + System.currentTimeMillis();
    }

    private Profile getActiveProfile() {
        if (mActiveProfile == null) {
            String profileName = mProfileManager.getActiveProfileName();
            if (profileName != null) {
                mActiveProfile = mProfileRepository.getOrCreateProfile(profileName, ProfileType.DEFAULT);
            }
        }
        return mActiveProfile;
    }

    private synchronized void resetDrainingEstimate() {
        mDrainingEstimate = null;
    }

    public Long getRemainingChargeTime() {
        Long chargingEstimate = getChargingEstimate();

        // We have an estimate
        if (chargingEstimate != null) {
            long remaining = chargingEstimate - System.currentTimeMillis();

            if (remaining < 0) {
                // Estimate is actually in the past or now -> we're running out of time
                remaining = 0;
            }

            return remaining;
        } else {
            // Weird situation, we don't have estimate despite estimated time was requested
            return null;
        }
    }

    /**
     * At 100% the estimate is now, so remaining time is zero. Otherwise -1 from all sources
     * becomes null, which is not cached and is recomputed on the next call.
     */
    public Long getChargingEstimate() {
        if (mChargingEstimate == null) {
            int batteryPercentage = (int) (100 * BatteryMonitorReceiver.getBatteryLevel(mContext));

            if (batteryPercentage == 100) {
                mChargingEstimate = System.currentTimeMillis();

                LogTags.BATTERY.debug("Resolving charging estimate : Phone is at 100% of battery, so now : "
                        + formatTime(mChargingEstimate));
            } else {
                // Passes the percent still to charge, not the current level.
                long naiveEstimate = computeHistoricChargeEstimate(100 - batteryPercentage);

                List<TimeWindow> recentChanges = getChargingRecentChanges();
                long regressionEstimate;
                if (recentChanges.isEmpty()) {
                    regressionEstimate = -1;
                } else {
                    regressionEstimate = computeRegressionEstimate(recentChanges, 100);
                }


                // if there is any historic/regression estimate, return it
                if (naiveEstimate == -1 && regressionEstimate == -1) {
                    mChargingEstimate = -1L;
                    LogTags.BATTERY.warning("Resolving charging estimate : No estimate! (This should not happen)");
                } else if (naiveEstimate == -1) {
                    // If no naive estimate, but we have regression estimate
                    mChargingEstimate = regressionEstimate;
                    LogTags.BATTERY.debug("Resolving charging estimate : No historic, recent : "
                            + formatTime(regressionEstimate));
                } else if (regressionEstimate == -1) {
                    // We have naive estimation but regression is missing
                    mChargingEstimate = naiveEstimate;
                    LogTags.BATTERY.debug("Resolving charging estimate : No recent, historic : "
                            + formatTime(naiveEstimate));
                } else {
                    // we have both naive and regression estimation, let's compute overall estimate
                    mChargingEstimate = (long) ((regressionEstimate + naiveEstimate) / (2.0F));
                    LogTags.BATTERY.debug("Resolving charging estimate, historic : " + formatTime(naiveEstimate)
                            + ", recent :" + formatTime(regressionEstimate)
                            + ", overall : " + formatTime(mChargingEstimate));
                }
                // if there is no estimate, clear it
                if (mChargingEstimate == -1) mChargingEstimate = null;
            }
        }
        return mChargingEstimate;
    }

    long computeHistoricChargeEstimate(int batteryPercentage) {
        long naiveEstimate = computeNaiveChargeEstimate();

        if (mSettings.getHistoricDataChargingCount() >= 20) {
            // if there are at least 20 measured battery changes refine the estimate using real historic data
            int changesNumber = mSettings.getHistoricDataChargingCount();
            final int changesNumberLevel = 100;
            float weightOfHistoricReal;
            if (changesNumber >= changesNumberLevel) {
                weightOfHistoricReal = 1f;
            } else {
                weightOfHistoricReal = (((float) changesNumber) / changesNumberLevel) * 1f;
            }

            float observedChargingMillisPerPercent = (float) mSettings.getHistoricDataChargingTimeSum() / mSettings.getHistoricDataChargingCount();
            long realHistory = System.currentTimeMillis()
                    + (long) (observedChargingMillisPerPercent * batteryPercentage);

            long estimate = (long) ((1f - weightOfHistoricReal) * naiveEstimate
                    + realHistory * weightOfHistoricReal);


            LogTags.BATTERY.debug("Resolving historic charging estimate, naive: " + formatTime(naiveEstimate)
                    + ", from real historic data : " + formatTime(realHistory)
                    + ", overall : " + formatTime(estimate)
                    + ", number of real historic samples : " + changesNumber
                    + ", weight of real historic estimate: " + weightOfHistoricReal);
            naiveEstimate = estimate;
        }

        return naiveEstimate;
    }

    /**
     * This naive estimate does not react to time spent charging or real historic usage
     * @return estimated time of full charge
     */
    long computeNaiveChargeEstimate() {
        // Remaining time scales with the percent still missing; e.g. 80% on AC gives 2 h * 20 /
        // 100 = 24 minutes. Other power sources, or no battery info, keep the 4-hour figure.
        long remainingTime = 4 * 60 * 60 * 1000L; // fallback (4 hours)
        int percent;

        final int chargingConstantForAC = 2 * 60 * 60 * 1000; // 2 hours in ms
        final int chargingConstantForWireless = 5 * 60 * 60 * 1000; // 5 hours in ms

        float batteryLevel = BatteryMonitorReceiver.getBatteryLevel(mContext);
        percent = (int) (100 * batteryLevel);

        BatteryInfo2 batteryInfo = BatteryMonitorReceiver.getBatteryInfo(mContext);
        if (batteryInfo != null) {
            switch (batteryInfo.getPowerSource()) {
                case PLUGGED_AC:
                    remainingTime = chargingConstantForAC;
                    break;

                case PLUGGED_WIRELESS:
                    remainingTime = chargingConstantForWireless;
                    break;

                default:
                    break;
            }
        }

        return (Math.round(remainingTime * (100 - percent) / 100.0f)) + System.currentTimeMillis();
    }

    private void resetChargingEstimate() {
        mChargingEstimate = null;
    }

    /**
     * Fits percentage against the stored timestamp, keeps only the slope, and anchors the line at
     * the current level and time. Returns when the line reaches endPercentage, or -1 if the fit is
     * not computable.
     */
    private long computeRegressionEstimate(List<TimeWindow> changesList, int endPercentage) {
        LinearRegression reg = new LinearRegression();

        for (TimeWindow changeInList : changesList) {
            reg.addData(changeInList.getTimestamp(), changeInList.getPercentage());
            LogTags.BATTERY.debug("Regression line points: x=" + changeInList.getTimestamp() + ", y=" + changeInList.getPercentage());
        }

        long trendLineEstimate;
        if (!reg.isComputable()) {
            // regression could not be computed
            trendLineEstimate = -1;
        } else {
            float batteryLevel = BatteryMonitorReceiver.getBatteryLevel(mContext);
            long x = System.currentTimeMillis();
            float y = batteryLevel * 100;
            // we have to compute q from y = kx + q
            // we know k and that q = y - kx so just plug numbers
            double k = reg.getSlope();
            double q = y - k * x;
            // to get time of interest we have to solve for x. From our function y = kx + q, we
            // get ((target y) - q)/k
            trendLineEstimate = (long) ((endPercentage - q) / k);
            LogTags.BATTERY.debug("Regression line values: x=" + x + ", y=" + y + ", k=" + k + ", q=" + q);
        }
        return trendLineEstimate;
    }

    /**
     * @return List of the last changes to calculations of trend line (regression) which was SIGNIFICANTLY interrupted
     * or broken (forming maxima)
     */
    List<TimeWindow> getDrainingRecentChanges() {
        int windowSize = 3;
        int histSize = 5;

        // Treats the last element as the newest; saveBatteryChange only ever appends.
        List<TimeWindow> changes = getRecentChanges();
        List<TimeWindow> relevantChanges = new ArrayList<>();

        if (changes.size() > windowSize) {
            boolean foundMaxima = false;
            int index = changes.size() - 1;
            // Stopping at windowSize keeps index - windowSize at zero or above.
            for (; index >= windowSize; index--) {
                // find the latest run of consecutive draining points
                if ((changes.get(index).getPercentage() + windowSize) == changes.get(index - windowSize).getPercentage()) {
                    if (isConsecutiveDraining(changes.subList(index - windowSize, index + 1))) {
                        foundMaxima = true;
                        break;
                    }
                }
            }

            if (foundMaxima) {
                for (int i = 0; i <= windowSize; i++) {
                    relevantChanges.add(changes.get(index - i));
                }
                for (int i = windowSize; i < histSize; i++) {
                    if (index - i > 0) {
                        if (changes.get(index - i).getPercentage() - changes.get(index - i - 1).getPercentage() == -1) {
                            relevantChanges.add(changes.get(index - i - 1));
                        }
                    }
                }

                // Removes the last element added, which is the oldest point collected.
                relevantChanges.remove(relevantChanges.size() - 1);
                Collections.reverse(relevantChanges);

            } else {
                // no run of consecutive draining points found
                relevantChanges = Collections.emptyList();
            }

        } else {
            // not enough recent changes
            relevantChanges = Collections.emptyList();
        }
        return relevantChanges;
    }

    /**
     * @return true if each element of the list has a percentage one lower than the previous element
     */
    private boolean isConsecutiveDraining(List<TimeWindow> subListCopy) {
        for (int i = subListCopy.size() - 1; i > 0; i--) {
            if (subListCopy.get(i).getPercentage() + 1 != subListCopy.get(i - 1).getPercentage()) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return battery changes from the last three hours
     */
    List<TimeWindow> getRecentChanges() {
        List<TimeWindow> recentChanges = new ArrayList<>();
        long endTime = System.currentTimeMillis();
        long startTime = endTime - TimeUnit.HOURS.toMillis(3);
        for (TimeWindow changeInList : getBatteryChanges()) {
            if (changeInList.getTimestamp() >= startTime) {
                recentChanges.add(changeInList);
            }
        }
        return recentChanges;
    }

    /**
     * @return List of the last changes to calculations of trend line (regression) which was SIGNIFICANTLY interrupted
     * or broken (forming minima)
     */
    List<TimeWindow> getChargingRecentChanges() {
        int windowSize = 3;
        int histSize = 5;

        List<TimeWindow> changes = getRecentChanges();
        List<TimeWindow> relevantChanges = new ArrayList<>();

        if (changes.size() > windowSize) {
            boolean foundMaxima = false;
            int index = changes.size() - 1;
            for (; index >= windowSize; index--) {
                // find the latest run of consecutive charging points
                if ((changes.get(index).getPercentage() - windowSize) == changes.get(index - windowSize).getPercentage()) {
                    if (isConsecutiveCharging(changes.subList(index - windowSize, index + 1))) {
                        foundMaxima = true;
                        break;
                    }
                }
            }

            if (foundMaxima) {
                for (int i = 0; i <= windowSize; i++) {
                    relevantChanges.add(changes.get(index - i));
                }
                for (int i = windowSize; i < histSize; i++) {
                    if (index - i > 0) {
                        if (changes.get(index - i).getPercentage() - changes.get(index - i - 1).getPercentage() == 1) {
                            relevantChanges.add(changes.get(index - i - 1));
                        }
                    }
                }

                relevantChanges.remove(relevantChanges.size() - 1);
                Collections.reverse(relevantChanges);

            } else {
                // no run of consecutive charging points found
                relevantChanges = Collections.emptyList();
            }

        } else {
            // not enough recent changes
            relevantChanges = Collections.emptyList();
        }
        return relevantChanges;
    }

    /**
     * @return true if each element of the list has a percentage one higher than the previous element
     */
    private boolean isConsecutiveCharging(List<TimeWindow> subListCopy) {
        for (int i = subListCopy.size() - 1; i > 0; i--) {
            if (subListCopy.get(i).getPercentage() - 1 != subListCopy.get(i - 1).getPercentage()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The change is stored first and the cache cleared after, so publishEstimate re-reads the file
     * and sees the new point.
     */
    @Subscribe
    public void batteryPercentageChanged(BatteryPercentageChangedEvent2 event) {
        int percentage = (int) (event.getBatteryPercentage() * 100);

        // Save percentage change
        saveBatteryChange(System.currentTimeMillis(), percentage);

        // Reset estimates
        resetChargingEstimate();
        resetDrainingEstimate();

        // reset cached values
        clearBatteryChangeCache();


        // Notify
        publishEstimate();

        // Runs after publishing, so the step totals it updates only affect later estimates.
        recordPercentageChange(percentage);
    }

    /**
     * Only the charging estimate is dropped; a cached draining estimate survives until a
     * percentage change or disconnect.
     */
    @Subscribe
    public void onPowerConnected(PowerConnectedEvent2 powerConnectedEvent) {
        mPowerConnected = true;

        resetChargingEstimate();

        // Published calculated estimates
        publishEstimate();
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent2 powerDisconnectedEvent) {
        mPowerConnected = false;

        resetDrainingEstimate();

        // Publish calculated estimates
        publishEstimate();
    }


    /**
     * Counts a step's duration only when it continues a run in the same direction. E.g. 50 to 49
     * at t1 just marks draining; 49 to 48 at t2 adds t2 - t1 to the draining total and one to the
     * count. Steps other than plus or minus one update the last time and percentage but keep the
     * direction.
     */
    private void recordPercentageChange(int percentage) {
        long newTime = System.currentTimeMillis();

        if (lastChangeTime == null || lastPercentage == null) {
            lastChangeTime = newTime;
            lastPercentage = percentage;
        } else {

            if (percentage == lastPercentage - 1) {
                if (lastChangeIsDrain == null || !lastChangeIsDrain) {
                    lastChangeIsDrain = true;
                } else {
                    // last change was also draining
                    Long drainingTimeInconsequence = newTime - lastChangeTime;
                    mSettings.addHistoricDataDrainingTime(drainingTimeInconsequence);
                    mSettings.incrementHistoricDataDrainingCount();
                }
            }

            if (percentage == lastPercentage + 1) {
                if (lastChangeIsDrain == null || lastChangeIsDrain) {
                    lastChangeIsDrain = false;
                } else {
                    // last change was also charging
                    Long chargingTimeInconsequence = newTime - lastChangeTime;
                    mSettings.addHistoricDataChargingTime(chargingTimeInconsequence);
                    mSettings.incrementHistoricDataChargingCount();
                }
            }
            lastChangeTime = newTime;
            lastPercentage = percentage;
        }
    }

    /**
     * The profile active before the switch is remembered for 30 minutes, and only if no unexpired
     * copy is held.
     */
    @Subscribe
    public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
        // Cache the active profile object
        if (getCachedProfile() == null && getActiveProfile() != null) {
            cacheProfile(getActiveProfile());
        }

        mActiveProfile = event.getProfile();
        // Invalidate estimate caches
        resetChargingEstimate();
        resetDrainingEstimate();

        // Publish the event
        publishEstimate();
    }

    /**
     * Are we currently charging?
     */
    public boolean isPowerConnected() {
        return mPowerConnected;
    }

    /**
     * Recompute and publish current estimate
     */
    private void publishEstimate() {
        // Only the estimate matching the current power state is published; mPowerConnected is
        // false until the first power event.
        if (mPowerConnected) {
            mEventBus.post(new ChargingEstimateChangedEvent2(getRemainingChargeTime()));
        } else {
            mEventBus.post(new DrainingEstimateChangedEvent2(getRemainingDrainTime()));
        }
    }

    /**
     * A profile is returned for at most 30 minutes after cacheProfile stored it.
     */
    private Profile getCachedProfile() {
        // If enough time passed, expire the cached profile
        if (mCachedProfileTime + PROFILE_CACHE_DURATION < System.currentTimeMillis()) {
            mCachedProfile = null;
            mCachedProfileTime = 0;
        }

        return mCachedProfile;
    }

    private void cacheProfile(Profile profile) {
        mCachedProfile = profile.toBuilder().build();
        mCachedProfileTime = System.currentTimeMillis();
    }

    private void clearBatteryChangeCache() {
        mBatteryChangesCache = null;
    }


    private void saveBatteryChange(long timeStamp, int percentage) {
        TimeWindow.TimeWindowBuilder builder = TimeWindow.newBuilder();
        builder.setTimestamp(timeStamp);
        builder.setPercentage(percentage);
        TimeWindow newWindow = builder.build();

        List<TimeWindow> batteryChanges = getBatteryChanges();

        long cutOffTime = System.currentTimeMillis() - maxHistoryAge;

        // Only the single oldest record is replaced per new change, so an over-age history is
        // trimmed one entry at a time while the file is rewritten in full. The isEmpty check also
        // keeps remove and add off the immutable empty list returned on storage errors.
        if (!batteryChanges.isEmpty() && batteryChanges.get(0).getTimestamp() < cutOffTime) {
            // if cut off time has passed for the oldest change
            // replace it and rewrite the whole storage
            batteryChanges.remove(0);
            batteryChanges.add(newWindow);
            try {
                mBatteryChangeStorage.saveBatteryChanges(batteryChanges);
            } catch (BatteryChangeStorage.BatteryChangeStorageException e) {
                LogTags.BATTERY.warning(e,
                        "BatteryChangeManager : saving of battery change failed - the storage is not accessible.");
            }
        } else {
            try {
                mBatteryChangeStorage.addBatteryChange(newWindow);
            } catch (BatteryChangeStorage.BatteryChangeStorageException e) {
                LogTags.BATTERY.warning(e,
                        "BatteryChangeManager : appending of battery change failed - the storage is not accessible.");
            }
        }
    }

    private String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS", Locale.US);
        Calendar estimateCal = Calendar.getInstance();
        estimateCal.setTimeInMillis(time);
        return sdf.format(estimateCal.getTime());
    }

}
