package com.avast.android.batterysaver.battery;

import android.content.Context;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.home.dialog.BatteryTemperatureLimitFragment;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.profile.event.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.proto.BatterySaverProto.BatteryChange;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.receiver.event.BatteryPercentageChangedEvent;
import com.avast.android.batterysaver.receiver.event.BatteryTemperatureChangedEvent;
import com.avast.android.batterysaver.receiver.event.EstimateChangedEvent;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.math3.stat.regression.SimpleRegression;

/**
 * Component for saving and estimating of the battery life time.
 */
@Singleton
public class BatteryChangeManager {

    /**
     * A profile snapshot older than this is dropped, and the savings it adds in
     * getDrainingEstimateNow fade linearly to zero over this span.
     */
    private static final long PROFILE_EXPIRY_MILLIS = TimeUnit.MINUTES.toMillis(30);

    /**
     * Cached timestamp in ms when the battery runs empty; null means not yet computed, -1 means no
     * estimate. Cleared on every battery percentage change.
     */
    private Long drainingEstimate;

    /**
     * Same caching rules as drainingEstimate, for the time the battery is expected to be full.
     */
    private Long chargingEstimate;

    /**
     * Cached copy of the stored changes, oldest first, as storeBatteryChange assumes; null makes
     * the next getBatteryChanges re-read storage.
     */
    private List<BatteryChange> batteryChanges = null;

    /**
     * Maximum age of stored battery changes in ms.
     */
    private long sampleWindow;

    private final Context context;

    private final BatteryChangeStorage mStorage;

    private final BatteryEstimateHelper estimateHelper;

    private final ProfileManager profileManager;

    private final ProfileLoaderHelper profileLoader;

    private final BatteryNotificationManager notificationManager;

    private final Settings settings;

    /**
     * The event bus.
     */
    private final Bus bus;

    //temperature limit remains safe for at least 2 hours
    private static final long TEMPERATURE_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(2);

    /**
     * Loaded lazily by getActiveProfile and replaced by ActiveProfileChangedEvent; stays null
     * while no active profile id exists.
     */
    private BatterySaverProto.Profile activeProfile;

    /**
     * Copy of the profile that was active before the first switch in the current 30-minute window;
     * read it only through getProfileSnapshot so expiry is applied.
     */
    private BatterySaverProto.Profile profileSnapshot;

    /**
     * Zero until the first snapshot, so getProfileSnapshot treats the initial state as expired.
     */
    private long profileSnapshotTime;

    /**
     * lastPercentage, lastChangeTime and isDraining track consecutive one-percent steps for
     * updateSavingsOnChange; a saver state change resets all three to null.
     */
    Integer lastPercentage;

    Long lastChangeTime;

    /**
     * Null until the first one-percent step, true after a drop, false after a rise.
     */
    Boolean isDraining;

    /**
     * Set only by SaverStateEnabledChangedEvent, so it is false until the first such event
     * arrives.
     */
    private boolean saverEnabled;

    @Inject
    public BatteryChangeManager(Context context, Bus bus, BatteryChangeFileStorage fileStorage,
                                BatteryEstimateHelper estimateHelper, Settings settings,
                                ProfileManager profileManager, ProfileLoaderHelper profileLoader,
                                BatteryNotificationManager notificationManager) {
        this.bus = bus;
        this.context = context;
        this.settings = settings;

        mStorage = fileStorage;

        this.estimateHelper = estimateHelper;

        this.profileManager = profileManager;

        this.profileLoader = profileLoader;

        this.notificationManager = notificationManager;

        // Read as milliseconds; storeBatteryChange drops at most one change older than this per
        // new change.
        sampleWindow = context.getResources().getInteger(R.integer.estimation_charge_period);
    }

    public List<BatteryChange> getBatteryChanges() {
        // A failed read is not cached, so the next call tries storage again.
        if (batteryChanges == null) {
            try {
                batteryChanges = mStorage.readChanges();
            } catch (BatteryChangeStorage.BatteryChangeStorageException e) {
                Alfs.BATTERY.error(e,
                               "BatteryChangesManager : getting of battery changes failed - the storage is not accessible.");

                // This empty list is immutable; storeBatteryChange relies on its isEmpty check to
                // avoid modifying it.
                return Collections.emptyList();
            }
        }
        return batteryChanges;
    }

    public long getDrainingEstimate() {
        if (drainingEstimate == null) {
            // The receiver reports a 0..1 fraction, and the int cast truncates, e.g. 0.456 becomes
            // 45.
            long historicEstimate = getHistoricDrainingEstimate((int)(BatteryMonitorReceiver.getBatteryLevel(context) * 100));

            long recentEstimate;
            List<BatteryChange> recentSequence = getDrainingSequence();

            if (recentSequence.isEmpty()) {
                recentEstimate = -1;
            } else {
                // Target level 0 gives the time the fitted line reaches an empty battery.
                recentEstimate = estimateFromRegression(recentSequence, 0);
            }

            // -1 marks a missing estimate in both sources; when only one source is available it is
            // used as is.
            if (historicEstimate == -1 && recentEstimate == -1) {
                drainingEstimate = -1L;
                Alfs.BATTERY.warn("Resolving draining estimate : No estimate! (This should not happen)");
            } else if (historicEstimate == -1) {
                drainingEstimate = recentEstimate;
                Alfs.BATTERY.debug("Resolving draining estimate : No historic, recent : "
                                       + formatTime(recentEstimate));
            } else if (recentEstimate == -1) {
                drainingEstimate = historicEstimate;
                Alfs.BATTERY.debug("Resolving draining estimate : No recent, historic : "
                                       + formatTime(historicEstimate));
            } else {
                // Plain mean of two timestamps, e.g. historic now+10h and recent now+8h give
                // now+9h.
                drainingEstimate = (long)((recentEstimate + historicEstimate) / 2f);
                Alfs.BATTERY.debug("Resolving draining estimate, historic : " + formatTime(historicEstimate)
                                       + ", recent :" + formatTime(recentEstimate)
                                       + ", overall : " + formatTime(drainingEstimate));
            }
        }

        return drainingEstimate;
    }

    public long getDrainingEstimateNow() {
        long drainingEstimate = getDrainingEstimate();

        // The -1 marker is returned untouched so callers can still detect a missing estimate.
        if (drainingEstimate != -1) {
            BatterySaverProto.Profile profile = getProfileSnapshot();
            // Only a snapshot younger than 30 minutes adds the savings difference between the
            // current profile and the snapshot.
            if (profile != null) {
                // calculate linear scale for change profile before an expire time
                double scale = 1.0 - 1.0 * (System.currentTimeMillis() - profileSnapshotTime) / PROFILE_EXPIRY_MILLIS;
                // scale is 1 right after the switch, 0.5 after 15 minutes and 0 at 30 minutes,
                // e.g. a 2h saving adds 1h at the 15-minute mark.
                long saving = getProfileSaving(profile);
                drainingEstimate += Math.round(saving * scale);
            }
        }

        return drainingEstimate;
    }

    private long getProfileSaving(BatterySaverProto.Profile oldProfile) {
        // Same expiry test as getProfileSnapshot; past 30 minutes nothing is added.
        if (profileSnapshotTime + PROFILE_EXPIRY_MILLIS < System.currentTimeMillis()) {
            return 0;
        }

        long newEstimate = getProfileSavings(getActiveProfile());
        long oldEstimate = getProfileSavings(oldProfile);

        // Positive when the current profile saves more against the super draining baseline than
        // the snapshot profile did.
        return newEstimate - oldEstimate;
    }

    /**
     * Returns historic draining estimate, or the naive estimate if there is insufficient historic data.
     *
     * @param currentLevel Current battery level in percents to correctly calculate resulting estimate.
     * @return historic draining estimate in unix timestamp ms.
     */
    long getHistoricDrainingEstimate(int currentLevel) {
        // The naive estimate is both the fallback below 20 samples and the counterweight in the
        // blend below.
        long naiveEstimate = getNaiveDrainingEstimate();

        if (settings.getHistoricDataDrainingCount() < 20) {
            // insufficient data for estimation
            return naiveEstimate;
        }

        int snapshotDrains = settings.getHistoricDataDrainingCount();

        // weight grows linearly with the number of samples, full weight from 100 samples
        float estimateWeight =
                snapshotDrains < 100 ? snapshotDrains / 100f
                        : 1;

        // Treated as milliseconds per percent, so multiplying by the current level gives the
        // remaining time.
        float averageSnapshotDrain = settings.getHistoricDataDrainingTimeSum() / settings.getHistoricDataDrainingCount();

        long realEstimate = System.currentTimeMillis()
                + (long)(averageSnapshotDrain * currentLevel);

        // Example: 40 samples give weight 0.4, so the result is 0.6 * naive + 0.4 * realEstimate;
        // from 100 samples on, the naive part is ignored.
        long estimate = (long)((1 - estimateWeight) * naiveEstimate + estimateWeight * realEstimate);

        Alfs.BATTERY.debug("Resolving historic draining estimate, naive: " + formatTime(naiveEstimate)
                               + ", from real historic data : " + formatTime(realEstimate)
                               + ", overall : " + formatTime(estimate)
                               + ", number of real historic samples : " + snapshotDrains
                               + ", weight of real historic estimate: " + estimateWeight);

        return estimate;
    }

    /**
     * Returns unix timestamp when battery should be fully discharged, based on the current battery level
     * and an assumed full discharge time.
     *
     * @return unix timestamp when battery should be fully discharged.
     */
    long getNaiveDrainingEstimate() {
        int currentBatteryLevel = (int) (BatteryMonitorReceiver.getBatteryLevel(context) * 100);
        // 72,000,000 ms is 20h; at 50 % this gives 36,000,000 ms, i.e. 10h from now.
        long estimatedDrainingTime = Math.round(currentBatteryLevel * 72_000_000L / 100L); // assume 20h for full discharge

        // battery level is now
        return estimatedDrainingTime + System.currentTimeMillis();
    }

    /**
     * Estimated battery time according to proposed profile properties.
     *
     * @param profile Proposed profile for which the estimation should be calculated.
     * @return Estimated battery life time in unix timestamp ms, -1 if there is no estimated battery life time
     *         (i.e. insufficient data available).
     */
    public long getProfileEstimate(BatterySaverProto.Profile profile) {
        // Scales the current draining estimate by how the proposed profile differs from the active
        // one; -1 passes through when either is missing.
        return estimateHelper.estimateBatteryTime(profile, getActiveProfile(), getDrainingEstimate());
    }

    /**
     * Super draining estimated battery time
     *
     * @return Estimated battery life time in unix timestamp ms, -1 if there is no estimated battery life time
     *         (i.e. insufficient data available).
     */
    public long getSuperDrainingEstimate() {
        // Baseline that getProfileSavings measures every profile against.
        return estimateHelper.estimateBatteryTimeAgainstSuperDraining(getActiveProfile(),
                getDrainingEstimate());
    }


    /**
     * Loaded once and cached; while the profile manager reports no active id it stays null, and
     * the estimates built on it return -1.
     */
    private BatterySaverProto.Profile getActiveProfile() {
        if (activeProfile == null) {
            String id = profileManager.getActiveProfileId();
            if (id != null) {
                activeProfile = profileLoader.loadOrCreateProfile(id, BuiltInProfile.DEFAULT);
            }
        }
        return activeProfile;
    }

    /**
     * Estimated battery time for given profile compared to super draining setting.
     *
     * @param profile Proposed profile for which the estimation should be calculated.
     * @return Estimated time in ms which can be saved compared to super draining, -1 if
     *         there is no estimated battery life time.
     */
    public long getProfileSavings(BatterySaverProto.Profile profile) {
        // Both estimates start from the same cached draining estimate, so their difference
        // reflects only the profile settings.
        long superDrainingEstimate = getSuperDrainingEstimate();
        long profileEstimate = getProfileEstimate(profile);

        Alfs.BATTERY.debug("Profile estimate for battery draininage: " + profileEstimate
                               + ", superdraining estimate: " + superDrainingEstimate
                               + ", saved: " + (profileEstimate - superDrainingEstimate));

        // Either side missing gives -1; e.g. a profile at now+12h against super draining at now+9h
        // gives 10,800,000 ms (3h).
        return profileEstimate == -1 || superDrainingEstimate == -1 ? -1 : (profileEstimate - superDrainingEstimate);
    }

    private void clearDrainingEstimate() {
        drainingEstimate = null;
    }

    public long getChargingEstimate() {
        if (chargingEstimate == null) {
            // Passes the missing percentage, e.g. 70 when the battery is at 30 %.
            long historicEstimate = getHistoricChargingEstimate(100 - (int) (BatteryMonitorReceiver.getBatteryLevel(context) * 100));

            long recentEstimate;
            List<BatteryChange> recentSequence = getChargingSequence();

            if (recentSequence.isEmpty()) {
                recentEstimate = -1;
            } else {
                // Target level 100 gives the time the fitted line reaches a full battery.
                recentEstimate = estimateFromRegression(recentSequence, 100);
            }

            if (historicEstimate == -1 && recentEstimate == -1) {
                chargingEstimate = -1L;
                Alfs.BATTERY.warn("Resolving charging estimate : No estimate! (This should not happen)");
            } else if (historicEstimate == -1) {
                chargingEstimate = recentEstimate;
                Alfs.BATTERY.debug("Resolving charging estimate : No historic, recent : "
                                       + formatTime(recentEstimate));
            } else if (recentEstimate == -1) {
                chargingEstimate = historicEstimate;
                Alfs.BATTERY.debug("Resolving charging estimate : No recent, historic : "
                                       + formatTime(historicEstimate));
            } else {
                // Same plain mean of two timestamps as the draining estimate.
                chargingEstimate = (long)((recentEstimate + historicEstimate) / 2f);
                Alfs.BATTERY.debug("Resolving charging estimate, historic : " + formatTime(historicEstimate)
                                       + ", recent :" + formatTime(recentEstimate)
                                       + ", overall : " + formatTime(chargingEstimate));
            }
        }

        return chargingEstimate;
    }

    /**
     * Returns historic charging estimate, or the naive estimate if there is insufficient historic data.
     *
     * @param currentLevel Missing battery level in percents to correctly calculate resulting estimate.
     * @return historic charging estimate in unix timestamp ms.
     */
    long getHistoricChargingEstimate(int currentLevel) {
        long naiveEstimate = getNaiveChargingEstimate();

        // Below 20 samples only the naive estimate is used.
        if (settings.getHistoricDataChargingCount() < 20) {
            // insufficient data for estimation
            return naiveEstimate;
        }

        int batteryLevelThreshold = settings.getHistoricDataChargingCount();

        // weight grows linearly with the number of samples, full weight from 100 samples
        float estimateWeight =
                batteryLevelThreshold < 100 ? batteryLevelThreshold / 100f
                        : 1;

        // Treated as milliseconds per percent and multiplied by the missing percentage.
        float averageSnapshotDrain =
                settings.getHistoricDataChargingTimeSum() / settings.getHistoricDataChargingCount();

        long realEstimate = System.currentTimeMillis()
                + (long)(averageSnapshotDrain * currentLevel);

        // Same linear blend as the draining estimate, e.g. weight 0.5 at 50 samples.
        long estimate = (long)((1 - estimateWeight) * naiveEstimate + estimateWeight * realEstimate);

        Alfs.BATTERY.debug("Resolving historic charging estimate, naive: " + formatTime(naiveEstimate)
                               + ", from real historic data : " + formatTime(realEstimate)
                               + ", overall : " + formatTime(estimate)
                               + ", number of real historic samples : " + batteryLevelThreshold
                               + ", weight of real historic estimate: " + estimateWeight);

        return estimate;
    }

    /**
     * Returns unix timestamp when battery should be full.
     *
     * @return unix timestamp when battery should be full based on the current battery level and an assumed
     *         full charging time for the power source.
     */
    long getNaiveChargingEstimate() {
        int currentBatteryLevel = (int) (BatteryMonitorReceiver.getBatteryLevel(context) * 100);
        // Kept when battery info is unavailable or the source is neither AC nor wireless.
        long estimatedFullChargeTime = 14400000; // assume 4h for battery to be fully charged from 0
        BatteryInfo batteryInfo = BatteryMonitorReceiver.getBatteryInfo(context);

        if (batteryInfo != null) {
            switch (batteryInfo.getPowerSource()) {
                case PLUGGED_AC:
                    // fast charging
                    estimatedFullChargeTime = 7_200_000; // assume 2h for full charge
                    break;
                case PLUGGED_WIRELESS:
                    estimatedFullChargeTime = 18_000_000; // assume 5h for wireless full charge
                    break;
                default:
            }
        }

        // Example: on AC at 30 %, 7,200,000 * 70 / 100 = 5,040,000 ms, i.e. 84 minutes from now.
        long chargeInterval = Math.round(estimatedFullChargeTime * (100 - currentBatteryLevel) / 100L);

        // battery level is now
        return chargeInterval + System.currentTimeMillis();
    }

    private void clearChargingEstimate() {
        chargingEstimate = null;
    }

    /**
     * Fits level against timestamp, keeps only the slope, and draws the line through the current
     * time and level before solving for estimationValue.
     */
    private long estimateFromRegression(List<BatteryChange> batteryChanges, int estimationValue) {
        //build regression with battery level sequence data (battery level sequence)
        SimpleRegression theRegression = new SimpleRegression();
        for (BatteryChange batteryChange : batteryChanges) {
            //add data point to our linear regression line
            theRegression.addData(batteryChange.getTimestamp(),
                                           batteryChange.getLevel());
            Alfs.BATTERY.debug(
                    "Regression line points: x=" + batteryChange.getTimestamp()
                            + ", y=" + batteryChange.getLevel());
        }

        //get estimate of battery life time (in unix timestamp ms, based on current charge condition)
        long targetPointOfX = -1;
        // targetPointOfX stays -1 unless this check passes, which callers read as no estimate.
        if (theRegression.a()) {
            //battery level now based on a data provided by a battery state change receiver
            long xNow = System.currentTimeMillis();
            float yNow = 100 * BatteryMonitorReceiver.getBatteryLevel(context);
            double k = theRegression.b(); //slope
            double q = yNow - xNow * k; //yintercept
            // Example: a slope of -1 % per 36 minutes (-1/2,160,000 per ms) at 50 % gives now + 50
            // * 2,160,000 = now + 108,000,000 ms (30h) for target 0.
            targetPointOfX = (long)((estimationValue - q) / k); //x = (y-q)/k //y=0 to get totaly draining battery time, y=100 to get totaly charging battery time
            Alfs.BATTERY.debug(
                    "Regression line values: x=" + xNow + ", y=" + yNow + ", k=" + k
                            + ", q=" + q);
        }

        return targetPointOfX;
    }

    /**
     * Searches newest first for four consecutive stored changes, each one percent below the one
     * before, e.g. 55, 54, 53, 52.
     */
    List<BatteryChange> getDrainingSequence() {
        final int seqLen = 3; //sequence length

        List<BatteryChange> batteryChanges = getRecentChanges();
        List<BatteryChange> batteryChangeSequence = new ArrayList<>();

        // Fewer than four recent changes cannot form such a run, so the result is empty.
        if (batteryChanges.size() > seqLen) {
            //iterate over list of data
            for (int i = batteryChanges.size() - 1; i >= seqLen; i--) {
                BatteryChange changeCurrent = batteryChanges.get(i);
                BatteryChange changeNext = batteryChanges.get(i - seqLen);
                // An overall drop of exactly 3 is checked first; isPercentageRising then requires
                // every single step among the four to be a one-percent drop.
                if (changeCurrent.getLevel() + seqLen == changeNext.getLevel()
                        && isPercentageRising(batteryChanges.subList(i - seqLen, i + 1))) {
                    // Adds indices i down to i-3, newest first.
                    for (int backCntr = 0; backCntr <= seqLen; backCntr++) {
                        batteryChangeSequence.add(batteryChanges.get(i - backCntr));
                    }

                    // Looks at up to two older changes; each one is added when it is one percent
                    // above the change that follows it.
                    for (int backCntrSuffix = seqLen; backCntrSuffix < 5; backCntrSuffix++) { //we expect suffix up to 2 items
                        // Keeps the index i - backCntrSuffix - 1 at zero or above.
                        if (i - backCntrSuffix > 0) {
                            BatteryChange changeSuffixCurrent = batteryChanges.get(i - backCntrSuffix);
                            BatteryChange changeSuffixNext = batteryChanges.get(i - backCntrSuffix - 1);
                            int suffixValue = changeSuffixCurrent.getLevel() - changeSuffixNext.getLevel();

                            if (suffixValue == -1) {
                                batteryChangeSequence.add(batteryChanges.get(i - backCntrSuffix - 1));
                            }
                        }
                    }

                    //remove what is not anymore after all processing
                    //suffix will be processed via regression - last item tells nothing about targetLevel
                    batteryChangeSequence.remove(batteryChangeSequence.size() - 1);
                    // The list was built newest first; reversing gives ascending timestamps, with
                    // 3 to 5 entries left after the removal above.
                    Collections.reverse(batteryChangeSequence); //order by timestamp ascending
                    return batteryChangeSequence;
                }
            }
            // No run among the recent changes; the list is immutable, and the caller treats empty
            // as no recent estimate.
            return Collections.emptyList();
        } else {
            //create and fill empty
            batteryChangeSequence = Collections.emptyList();
        }

        return batteryChangeSequence;
    }

    /**
     * Requires each entry of the time-ordered sublist to be exactly one below the entry before it.
     */
    private boolean isPercentageRising(List<BatteryChange> batteryChanges) {
        int size = batteryChanges.size() - 1;
        for (int i = size; i > 0; i--) {
            BatteryChange changeCurrent = batteryChanges.get(i);
            BatteryChange changeNext = batteryChanges.get(i - 1);
            if (changeCurrent.getLevel() + 1 != changeNext.getLevel()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns battery changes recorded within the last 3 hours.
     *
     * @return battery changes not older than 3 hours
     */
    List<BatteryChange> getRecentChanges() {
        // Keeps storage order and only changes from the last 10,800,000 ms (3h); the cutoff is
        // inclusive.
        List<BatteryChange> batteryChanges = new ArrayList<>();
        //get timestamp value of a past used by estimation (substract it from current timestamp)
        long pastTimestamp = System.currentTimeMillis() - 10_800_000L;
        for (BatteryChange batteryChange : getBatteryChanges()) {
            if (batteryChange.getTimestamp() >= pastTimestamp) {
                batteryChanges.add(batteryChange);
            }
        }

        return batteryChanges;
    }

    /**
     * Counterpart of getDrainingSequence: four consecutive changes each one percent above the
     * previous, e.g. 52, 53, 54, 55, plus up to two older one-percent steps.
     */
    List<BatteryChange> getChargingSequence() {
        final int seqLen = 3; //sequence length

        List<BatteryChange> batteryChanges = getRecentChanges();
        List<BatteryChange> batteryChangeSequence = new ArrayList<>();

        if (batteryChanges.size() > seqLen) {
            //iterate over list of data
            for (int i = batteryChanges.size() - 1; i >= seqLen; i--) {
                BatteryChange changeCurrent = batteryChanges.get(i);
                BatteryChange changeNext = batteryChanges.get(i - seqLen);
                // An overall rise of exactly 3 is checked first; isPercentageFalling then requires
                // each single step to be a one-percent rise.
                if (changeCurrent.getLevel() - seqLen == changeNext.getLevel()
                        && isPercentageFalling(batteryChanges.subList(i - seqLen, i + 1))) {
                    for (int backCntr = 0; backCntr <= seqLen; backCntr++) {
                        batteryChangeSequence.add(batteryChanges.get(i - backCntr));
                    }

                    for (int backCntrSuffix = seqLen; backCntrSuffix < 5; backCntrSuffix++) { //we expect suffix up to 2 items
                        if (i - backCntrSuffix > 0) {
                            BatteryChange changeSuffixCurrent = batteryChanges.get(i - backCntrSuffix);
                            BatteryChange changeSuffixNext = batteryChanges.get(i - backCntrSuffix - 1);
                            int suffixValue = changeSuffixCurrent.getLevel() - changeSuffixNext.getLevel();

                            if (suffixValue == 1) {
                                batteryChangeSequence.add(batteryChanges.get(i - backCntrSuffix - 1));
                            }
                        }
                    }

                    //remove what is not anymore after all processing
                    //suffix will be processed via regression - last item tells nothing about targetLevel
                    batteryChangeSequence.remove(batteryChangeSequence.size() - 1);
                    // Ascending timestamps, 3 to 5 entries.
                    Collections.reverse(batteryChangeSequence); //order by timestamp ascending
                    return batteryChangeSequence;
                }
            }
            return Collections.emptyList();
        } else {
            //create and fill empty
            batteryChangeSequence = Collections.emptyList();
        }
        return batteryChangeSequence;
    }

    /**
     * Checks whether each battery change in the given subsequence is exactly one percent above the previous one.
     *
     * @param batteryChanges Subsequence of battery life time changes
     * @return true if the levels rise by one percent per change without any gap
     */
    private boolean isPercentageFalling(List<BatteryChange> batteryChanges) {
        // Per the code, true when every entry is exactly one above the entry before it; a list
        // with one entry is always true.
        int size = batteryChanges.size() - 1;
        for (int i = size; i > 0; i--) {
            BatteryChange changeCurrent = batteryChanges.get(i);
            BatteryChange changeNext = batteryChanges.get(i - 1);
            if (changeCurrent.getLevel() - 1 != changeNext.getLevel()) {
                return false;
            }
        }

        return true;
    }

    @Subscribe
    public void batteryPercentageChanged(BatteryPercentageChangedEvent event) {
        // The event carries a 0..1 fraction; it is stored as a whole, truncated percent.
        int batteryLevel = (int) (event.getBatteryPercentage() * 100);
        // Stored before the cache is cleared, so the re-read by later estimates includes this
        // change.
        storeBatteryChange(System.currentTimeMillis(), batteryLevel);

        // clear recent estimates
        clearChargingEstimate();
        // Both estimates depend on the current level and the history, so neither stays valid after
        // a change.
        clearDrainingEstimate();

        // clear cached battery changes
        clearBatteryChanges();

        // notify that something had been changed
        bus.a(new EstimateChangedEvent(EstimateChangedEvent.Source.BATTERY_LEVEL));

        updateSavingsOnChange(batteryLevel);
    }

    /**
     * Records the duration of a one-percent step only when the step before went the same way; the
     * first step after a direction change or a reset is not recorded.
     */
    private void updateSavingsOnChange(int batteryLevel) {
        long changeTime = System.currentTimeMillis();

        // The first change after start or reset only seeds the tracking.
        if (lastChangeTime == null || lastPercentage == null) {
            lastChangeTime = changeTime;
            lastPercentage = batteryLevel;
            return;
        }

        if (batteryLevel == lastPercentage - 1) {
            if (isDraining != null && isDraining) {
                // Stores the gap between this drop and the previous one, e.g. 2,160,000 ms for
                // drops 36 minutes apart.
                settings.addHistoricDataDrainingTime(changeTime - lastChangeTime);
                settings.incrementHistoricDataDrainingCount();
            } else {
                isDraining = true;
            }
        }

        // Steps larger than one percent fail both checks and only move the reference point below.
        if (batteryLevel == lastPercentage + 1) {
            if (isDraining != null && !isDraining) {
                settings.addHistoricDataChargingTime(changeTime - lastChangeTime);
                settings.incrementHistoricDataChargingCount();
            } else {
                isDraining = false;
            }
        }

        // Always advanced, so each recorded interval covers exactly one step.
        lastChangeTime = changeTime;
        lastPercentage = batteryLevel;
    }

    @Subscribe
    public void onSaverStateChanged(SaverStateEnabledChangedEvent event) {
        // With tracking cleared, no interval that spans a saver toggle is recorded.
        lastPercentage = null;
        lastChangeTime = null;
        isDraining = null;
        saverEnabled = event.getSaverEnabled();

        // cancel the temperature notification when the saver gets disabled
        if (!saverEnabled) {
            notificationManager.cancelTemperatureNotification();
        }
    }

    @Subscribe
    public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
        // Only the first switch in a 30-minute window takes a snapshot, so later switches still
        // compare against the original profile.
        if (getProfileSnapshot() == null) {
            // Must run before activeProfile is overwritten below, since getActiveProfile returns
            // the cached field.
            setProfileSnapshot(getActiveProfile());
        }
        activeProfile = event.getProfile();
        bus.a(new EstimateChangedEvent(EstimateChangedEvent.Source.ACTIVE_PROFILE));
    }

    private BatterySaverProto.Profile getProfileSnapshot() {
        // Expiry is applied lazily on read; a time of 0 always counts as expired.
        if (profileSnapshotTime + PROFILE_EXPIRY_MILLIS < System.currentTimeMillis()) {
            profileSnapshot = null;
            profileSnapshotTime = 0;
        }
        return profileSnapshot;
    }

    private void setProfileSnapshot(BatterySaverProto.Profile profile) {
        profileSnapshot = profile.toBuilder().build();
        // The time is set together with the snapshot, and getProfileSnapshot clears both together.
        profileSnapshotTime = System.currentTimeMillis();
    }

    private void clearBatteryChanges() {
        batteryChanges = null;
    }

    /**
     * Callers must clear the cache afterwards: the append-only branch writes to storage without
     * adding to the cached list.
     */
    private void storeBatteryChange(long timestamp, int percentage) {
        BatteryChange.Builder builder = BatteryChange.newBuilder();
        builder.setTimestamp(timestamp);
        builder.setLevel(percentage);
        BatteryChange batteryChange = builder.build();

        //store new battery percentage change
        List<BatteryChange> changes = getBatteryChanges();

        //outdated percentage changes are purged
        long maxHistoryAge = System.currentTimeMillis() - sampleWindow;

        // The isEmpty check also keeps remove and add off the immutable list returned when reading
        // storage failed. Only one outdated change is dropped per call; older ones remain until
        // later calls.
        if (!changes.isEmpty() && changes.get(0).getTimestamp() < maxHistoryAge) {
            changes.remove(0); //remove outdated change
            changes.add(batteryChange);

            try {
                // Writes the whole cached list, which was modified in place above.
                mStorage.appendChanges(changes);
            } catch (BatteryChangeStorage.BatteryChangeStorageException e) {
                //just log this, request is ignored
                Alfs.BATTERY
                        .error(e, "BatteryChangeManager : saving of battery change failed - the storage is not accessible.");
            }
        } else {
            //total batteryChanges history is recent or it is even empty - no purging is done
            try {
                mStorage.appendChange(batteryChange);
            } catch (BatteryChangeStorage.BatteryChangeStorageException e) {
                //just log this, request is ignored
                Alfs.BATTERY
                        .error(e, "BatteryChangeManager : appending of battery change failed - the storage is not accessible.");
            }
        }
    }

    @Subscribe
    public void batteryTemperatureChanged(BatteryTemperatureChangedEvent event) {
        // The session must have started more than 2 hours ago for the notification to be shown.
        long minTempSetDate = System.currentTimeMillis() - TEMPERATURE_INTERVAL_MILLIS;
        float minTemperature = settings.getBatteryTemperatureLimit();

        // Cancelled first, so every event either clears the notification or replaces it with the
        // current temperature.
        notificationManager.cancelTemperatureNotification();

        // While a profile is active the notification is never shown; below the limit, the draining
        // notification flag is cleared.
        if (settings.isBatteryTemperatureNotificationTemporarilyDisabled()) {
            if (event.getBatteryTemperature() < minTemperature) {
                settings.setDrainingAppsNotificationEnabled(false);
            }
        } else if (saverEnabled && minTemperature != BatteryTemperatureLimitFragment.Value.NEVER.getDegrees()
                && settings.getFirstLaunchTime() < minTempSetDate
                && event.getBatteryTemperature() >= minTemperature) {
            // Shown only with the saver enabled, a limit other than NEVER, a session older than 2
            // hours and a temperature at or above the limit.
            notificationManager.showTemperatureNotification(event.getBatteryTemperature());
        }
    }

    private String formatTime(long milis) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; it uses the default
        // time zone and only feeds log text.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milis);
        return formatter.format(calendar.getTime());
    }

}
