package com.avast.android.charging.device.battery;

import android.content.Context;

import com.avast.android.charging.event.ChargingEstimateChangedEvent;
import com.avast.android.charging.event.DrainingEstimateChangedEvent;
import com.avast.android.charging.event.PercentageChangedEvent;
import com.avast.android.charging.event.PowerConnectedEvent;
import com.avast.android.charging.event.PowerDisconnectedEvent;
import com.avast.android.charging.logging.Alfs;
import com.avast.android.charging.receiver.BatteryMonitorReceiver;
import com.avast.android.charging.settings.Settings;
import com.avast.android.charging.util.BatteryUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Estimates when the battery will be full or empty. It blends a fixed per-source rate with
 * averages learned from past one-percent steps, and posts an estimate event on every percentage or
 * power change.
 */
@Singleton
public class BatteryChargeEstimator {

    /**
     * Below this many recorded one-percent steps, only the naive estimate is used.
     */
    private static final int MINIMUM_HISTORY_DATA_COUNT = 20;

    /**
     * History weight grows linearly with the sample count up to this value. For example, 20
     * samples weigh 0.2, 50 weigh 0.5, and 100 or more weigh the full maximum.
     */
    static final int MIN_HISTORY_DATA_COUNT_FOR_MAX_HISTORY_DATA_IMPORTANCE = 100;

    private static final float HISTORY_CHARGING_DATA_MAX_IMPORTANCE = 1f;

    private static final float HISTORY_DRAINING_DATA_MAX_IMPORTANCE = 1f;

    /**
     * 72,000,000 ms is 20 hours from 100% to 0%.
     */
    private static final long NAIVE_ESTIMATION_FULL_DRAINING_BATTERY_TIME = 72000000L;

    /**
     * Full-charge times are wireless 18,000,000 ms (5 h), AC 7,200,000 ms (2 h) and USB 14,400,000
     * ms (4 h).
     */
    private static final long NAIVE_ESTIMATION_FULL_CHARGING_BATTERY_TIME_WIRELESS = 18000000L;
    private static final long NAIVE_ESTIMATION_FULL_CHARGING_BATTERY_TIME_AC = 7200000L;
    private static final long NAIVE_ESTIMATION_FULL_CHARGING_BATTERY_TIME_USB = 14400000L;

    private final EventBus mBus;
    private final Context mContext;
    private final Settings mSettings;

    private Long mEstimatedDrainTime;

    private Long mEstimatedChargingTime;

    /**
     * Last Known Battery Percentage
     */
    Integer mLastPercentage;
    Long mLastPercentageTime;

    /**
     * True if Draining, False if Charging
     */
    Boolean mBatteryTrendDraining;
    private boolean mCharging;


    @Inject
    public BatteryChargeEstimator(Context context,
                                  EventBus bus,
                                  Settings settings) {
        mBus = bus;
        mContext = context;
        mSettings = settings;
        // Registers on the bus in the constructor, so every instance created receives events from
        // then on.
        mBus.register(this);
    }

    /**
     * Returns milliseconds from now, clamped at 0, or null when the absolute estimate is negative.
     * Uses the cached blended estimate.
     */
    public Long getTimeUntilBatteryEmpty() {
        Long time = getBatteryDrainingTime();

        if (time >= 0) {
            time -= System.currentTimeMillis();
            if (time < 0) {
                time = 0L;
            }
        } else {
            // unknown
            time = null;
        }
        return time;
    }

    /**
     * Returns the time in millis, when the battery should be drained
     */
    public long getBatteryDrainingTime() {
        // The result, including the -1 marker, is cached until a percentage change or power
        // disconnect clears it.
        if (mEstimatedDrainTime == null) {
            // The fraction is scaled to whole percent and truncated, so 0.999 gives 99.
            long time = getHistoricDrainEstimate((int) (100 * BatteryMonitorReceiver.getBatteryPercentage(mContext)));
            if (time == -1) {
                mEstimatedDrainTime = -1L;
                Alfs.CHARGING.info("Resolving draining estimate : No estimate! (This should not happen)");
            } else {
                mEstimatedDrainTime = time;
            }
        }
        return mEstimatedDrainTime;
    }

    /**
     * Depending on how many historic data do we have, it will calculate the historic estimation
     *
     * @param percentageRemaining Remaining percentage 0..100
     */
    long getHistoricDrainEstimate(int percentageRemaining) {

        long naiveResult = getNaiveDrainingEstimate();
        long finalResult = naiveResult;

        if (mSettings.getHistoricDataDrainingCount() >= MINIMUM_HISTORY_DATA_COUNT) {
            int estimationCount = mSettings.getHistoricDataDrainingCount();
            float historicResultImportanceMultiplier = (estimationCount >= MIN_HISTORY_DATA_COUNT_FOR_MAX_HISTORY_DATA_IMPORTANCE) ?
                    HISTORY_DRAINING_DATA_MAX_IMPORTANCE :
                    ((float) estimationCount / MIN_HISTORY_DATA_COUNT_FOR_MAX_HISTORY_DATA_IMPORTANCE) * HISTORY_DRAINING_DATA_MAX_IMPORTANCE;

            // Average milliseconds per one-percent drop. For example, a sum of 6,000,000 ms over
            // 20 samples gives 300,000 ms (5 min) per percent, and with 40% left the history
            // result is now + 12,000,000 ms.
            float estimatedDrainTimeMultiplier = (float) mSettings.getHistoricDataDrainingTimeSum() / (float) mSettings.getHistoricDataDrainingCount();

            long historyResult = System.currentTimeMillis() + (long) (estimatedDrainTimeMultiplier * percentageRemaining);

            // Weighted mix of two absolute timestamps. At full weight 1, the naive result drops
            // out entirely.
            finalResult = (long) ((naiveResult * (1f - historicResultImportanceMultiplier)) + (historyResult * historicResultImportanceMultiplier));

            Alfs.CHARGING.debug("Resolving historic draining estimate, naive: "
                    + convertToDate(naiveResult) + ", from real historic data : "
                    + convertToDate(historyResult) + ", overall : "
                    + convertToDate(finalResult) + ", number of real historic samples : "
                    + estimationCount + ", weight of real historic estimate: "
                    + historicResultImportanceMultiplier);
        }
        return finalResult;
    }

    /**
     * Comes with naive estimation of draining the battery.
     */
    long getNaiveDrainingEstimate() {
        int currentBatteryPercentage = (int) (BatteryMonitorReceiver.getBatteryPercentage(mContext) * 100);

        // For example, at 50% this is 50 * 72,000,000 / 100 = 36,000,000 ms (10 h) from now.
        long naiveResult = Math.round((currentBatteryPercentage * NAIVE_ESTIMATION_FULL_DRAINING_BATTERY_TIME / 100f));
        Alfs.CHARGING.debug("Naive draining time: " + (int) (naiveResult / 1000L) + " s");
        naiveResult += System.currentTimeMillis();
        return naiveResult;
    }

    private void invalidateEstimatedBatteryDrainingTime() {
        mEstimatedDrainTime = null;
    }

    public Long getTimeUntilBatteryFull() {
        Long time = getBatteryChargingTime();

        // getBatteryChargingTime returns null when no estimate is known, and then null is
        // returned.
        if (time != null) {
            time -= System.currentTimeMillis();
            if (time < 0) {
                time = 0L;
            }
        }
        return time;
    }

    public Long getBatteryChargingTime() {
        if (mEstimatedChargingTime == null) {
            // At 100% the estimate is now, so the time until full becomes 0.
            if ((int) (100 * BatteryMonitorReceiver.getBatteryPercentage(mContext)) == 100) {
                mEstimatedChargingTime = System.currentTimeMillis();
                Alfs.CHARGING.debug("Resolving charging estimate : Phone is at 100% of battery, so now : " + convertToDate(mEstimatedChargingTime));
            } else {
                int missingBatteryPercentage = 100 - (int) (100 * BatteryMonitorReceiver.getBatteryPercentage(mContext));
                long time = getHistoricChargeEstimate(missingBatteryPercentage);
                if (time == -1L) {
                    mEstimatedChargingTime = -1L;
                    Alfs.CHARGING.info("Resolving charging estimate : No estimate! (This should not happen)");
                } else {
                    mEstimatedChargingTime = time;
                }

                // A -1 result is turned back into null, so no charging estimate is cached and the
                // next call recomputes it.
                if (mEstimatedChargingTime != null && mEstimatedChargingTime.longValue() == -1L) {
                    mEstimatedChargingTime = null;
                }
            }
        }
        return mEstimatedChargingTime;
    }

    /**
     * Depending on how many historic data do we have, it will calculate the historic estimation
     *
     * @param percentageMissing Missing percentage 0..100
     */
    long getHistoricChargeEstimate(int percentageMissing) {
        long naiveResult = getNaiveChargingEstimate();

        long finalResult = naiveResult;

        if (mSettings.getHistoricDataChargingCount() >= MINIMUM_HISTORY_DATA_COUNT) {
            int estimationCount = mSettings.getHistoricDataChargingCount();
            float historicResultImportanceMultiplier = (estimationCount >= MIN_HISTORY_DATA_COUNT_FOR_MAX_HISTORY_DATA_IMPORTANCE) ?
                    HISTORY_CHARGING_DATA_MAX_IMPORTANCE :
                    ((float) estimationCount / MIN_HISTORY_DATA_COUNT_FOR_MAX_HISTORY_DATA_IMPORTANCE) * HISTORY_CHARGING_DATA_MAX_IMPORTANCE;
            float estimatedChargeTimeMultiplier = (float) mSettings.getHistoricDataChargingTimeSum()
                    / (float) mSettings.getHistoricDataChargingCount();
            long historyResult = System.currentTimeMillis()
                    + (long) (estimatedChargeTimeMultiplier * percentageMissing);

            finalResult = (long) ((naiveResult * (1f - historicResultImportanceMultiplier))
                    + (historyResult * historicResultImportanceMultiplier));

            Alfs.CHARGING.debug("Resolving historic charging estimate, naive: "
                    + convertToDate(naiveResult) + ", from real historic data : "
                    + convertToDate(historyResult) + ", overall : "
                    + convertToDate(finalResult) + ", number of real historic samples : "
                    + estimationCount + ", weight of real historic estimate: "
                    + historicResultImportanceMultiplier);
        }
        return finalResult;
    }

    /**
     * Comes with naive estimation of charging battery.
     */
    long getNaiveChargingEstimate() {
        int currentBatteryPercentage = (int) (BatteryMonitorReceiver.getBatteryPercentage(mContext) * 100);
        long naiveResult;
        BatteryInfo batteryInfo = BatteryMonitorReceiver.getBatteryInfo(mContext);
        if (batteryInfo != null) {
            PowerSource powerSource = batteryInfo.getPowerSource();
            // Any source other than AC or wireless, including USB and unknown, uses the USB time.
            // A missing BatteryInfo does the same.
            switch (powerSource) {
                case PLUGGED_AC:
                    naiveResult = NAIVE_ESTIMATION_FULL_CHARGING_BATTERY_TIME_AC;
                    break;
                case PLUGGED_WIRELESS:
                    naiveResult = NAIVE_ESTIMATION_FULL_CHARGING_BATTERY_TIME_WIRELESS;
                    break;
                default:
                    naiveResult = NAIVE_ESTIMATION_FULL_CHARGING_BATTERY_TIME_USB;
                    break;
            }
        } else {
            naiveResult = NAIVE_ESTIMATION_FULL_CHARGING_BATTERY_TIME_USB;
        }

        int chargeLeft = 100 - currentBatteryPercentage;
        // For example, at 30% on AC this is 70 * 7,200,000 / 100 = 5,040,000 ms (84 min) until
        // full.
        naiveResult = Math.round((chargeLeft * naiveResult / 100f));
        Alfs.CHARGING.debug("Naive charging time: " + (int) (naiveResult / 1000) + " s");
        naiveResult += System.currentTimeMillis();

        return naiveResult;
    }

    private void invalidateEstimatedBatteryChargingTime() {
        mEstimatedChargingTime = null;
    }

    @Subscribe
    public void batteryPercentageChanged(PercentageChangedEvent changedEvent) {
        int percentage = (int) (100 * changedEvent.getBatteryInfo().getPercentage());
        // Charger state is re-read here so the event posted below follows the current power
        // source.
        mCharging = BatteryUtils.isChargerConnected(BatteryUtils.getBatteryInfo(mContext));

        // invalidate the estimation
        invalidateEstimatedBatteryChargingTime();
        // Both caches are cleared because a new percentage changes either estimate.
        invalidateEstimatedBatteryDrainingTime();
        notifyEstimateChangedEvent();
        savePercentageForHistoricData(percentage);
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent powerConnectedEvent) {
        mCharging = true;
        // Only the charging cache is cleared. A cached draining estimate survives until the next
        // percentage change or disconnect.
        invalidateEstimatedBatteryChargingTime();
        notifyEstimateChangedEvent();
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent powerDisconnectedEvent) {
        mCharging = false;
        invalidateEstimatedBatteryDrainingTime();
        notifyEstimateChangedEvent();
    }

    /**
     * Records the timing of one-percent steps. The first step after a direction change only sets
     * the trend, and only later consecutive steps in the same direction add their interval to the
     * history.
     */
    private void savePercentageForHistoricData(int percentage) {
        long actualTime = System.currentTimeMillis();
        if (mLastPercentageTime == null || mLastPercentage == null) {
            mLastPercentageTime = actualTime;
            mLastPercentage = percentage;
        } else {
            // For example, 80 to 79 sets draining, and 79 to 78 six minutes later adds 360,000 ms
            // and one to the draining count. Steps of any other size add nothing.
            if (percentage == (mLastPercentage.intValue() - 1)) {
                if (mBatteryTrendDraining == null || mBatteryTrendDraining != true) {
                    mBatteryTrendDraining = true;
                } else {
                    mSettings.addToHistoricDataDrainingTimeSum(actualTime - mLastPercentageTime);
                    mSettings.incrementHistoricDataDrainingCount();
                }
            }

            if (percentage == (mLastPercentage.intValue() + 1)) {
                if (mBatteryTrendDraining == null || mBatteryTrendDraining != false) {
                    mBatteryTrendDraining = false;
                } else {
                    mSettings.addToHistoricDataChargingTimeSum(actualTime - mLastPercentageTime);
                    mSettings.incrementHistoricDataChargingCount();
                }
            }
            // The reference time moves on every event, including repeated or skipped percentages.
            // An interval therefore always runs from the previous event, not from the previous
            // recorded step.
            mLastPercentageTime = actualTime;
            mLastPercentage = percentage;
        }
    }

    public boolean isCharging() {
        return mCharging;
    }

    private void notifyEstimateChangedEvent() {
        // The event type is chosen by mCharging, so only one of the two estimates is posted per
        // change.
        if (mCharging) {
            mBus.post(new ChargingEstimateChangedEvent(getTimeUntilBatteryFull()));
        } else {
            mBus.post(new DrainingEstimateChangedEvent(getTimeUntilBatteryEmpty()));
        }
    }

    private String convertToDate(long time) {
        // A new formatter is built on each call, and the result is used only in log messages.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS", Locale.US);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return dateFormat.format(cal.getTime());
    }
}
