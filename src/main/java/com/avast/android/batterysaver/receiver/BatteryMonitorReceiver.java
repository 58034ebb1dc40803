package com.avast.android.batterysaver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.battery.BatteryInfo2;
import com.avast.android.batterysaver.battery.ChargingState;
import com.avast.android.batterysaver.battery.PowerSource2;
import com.avast.android.batterysaver.core.BatteryChangedEvent2;
import com.avast.android.batterysaver.core.BatteryPercentageChangedEvent2;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.settings.DevSettings;

import javax.inject.Inject;

/**
 * Receiver for monitoring the battery.
 */
public class BatteryMonitorReceiver extends BroadcastReceiver {

    /**
     * Shared instance reused by register, so repeated calls hand the same receiver object to
     * registerReceiver.
     */
    private static BatteryMonitorReceiver instance;

    @Inject
    EventBus mBus;

    @Inject
    DevSettings mDevSettings;

    /**
     * Wall-clock time of the last posted battery event; with lastBatteryEvent it limits identical
     * events to one per two seconds.
     */
    private long lastEventMillis;

    private BatteryChangedEvent2 lastBatteryEvent;

    private BatteryPercentageChangedEvent2 lastLevelEvent;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every broadcast, so mBus and mDevSettings are always set before use
        // here.
        BatterySaverApplication.fromContext(context).getComponent().inject(this);

        // Not a BATTERY_CHANGED intent - fetch the current battery status instead
        if (!intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            // For any other action, the current sticky ACTION_BATTERY_CHANGED intent is read
            // instead; this can be null, and then nothing is posted.
            intent = getBatteryStatusIntent(context);
        }

        // We need the intent
        if (intent != null) {
            // The second argument is true exactly when the dev settings are disabled.
            BatteryChangedEvent2 batteryEvent = new BatteryChangedEvent2(intent, !mDevSettings.isPowerEventsEnabled());
            long currentTimeMillis = System.currentTimeMillis();

            // Notify of battery change, but only if it's not an unplugged-while-charging event and only once per two seconds unless the values changed
            if (!isUnpluggedWhileCharging(batteryEvent) &&
                    (lastBatteryEvent == null
                            || currentTimeMillis - lastEventMillis > 2000
                            || !isSameAsLastBatteryEvent(batteryEvent))) {
                // Identical readings 1.5 s apart are dropped; 2.5 s apart, or with a different
                // source, percentage or status, they are posted.
                mBus.post(batteryEvent);
                lastBatteryEvent = batteryEvent;
                lastEventMillis = currentTimeMillis;

                // Notify of change in percentage
                BatteryPercentageChangedEvent2 levelEvent =
                        new BatteryPercentageChangedEvent2(batteryEvent.getBatteryStatus().getPercentage());
                // A level event is posted only after a battery event was posted, and only when the
                // whole-percent value differs.
                if (lastLevelEvent == null || !isSameLevelAsLast(levelEvent)) {
                    mBus.post(levelEvent);
                    lastLevelEvent = levelEvent;
                }
            }
        }
    }

    /**
     * A charging status with no plug reported; such readings are never posted and do not update
     * the throttle state.
     */
    private boolean isUnpluggedWhileCharging(BatteryChangedEvent2 batteryEvent) {
        return batteryEvent.getBatteryStatus().getPowerSource() == PowerSource2.UNPLUGGED
                && batteryEvent.getBatteryStatus().getStatus() == ChargingState.CHARGING;
    }

    /**
     * Percentage must match exactly via Float.compare. Requires lastBatteryEvent to be non-null.
     */
    private boolean isSameAsLastBatteryEvent(BatteryChangedEvent2 batteryEvent) {
        return batteryEvent.getBatteryStatus().getPowerSource() == lastBatteryEvent.getBatteryStatus().getPowerSource() &&
                Float.compare(batteryEvent.getBatteryStatus().getPercentage(), lastBatteryEvent.getBatteryStatus().getPercentage()) == 0 &&
                batteryEvent.getBatteryStatus().getStatus() == lastBatteryEvent.getBatteryStatus().getStatus();
    }

    /**
     * Compares truncated hundredths: 0.501 and 0.509 both give 50, so no new event; 0.499 and
     * 0.501 give 49 and 50. Requires lastLevelEvent to be non-null.
     */
    private boolean isSameLevelAsLast(BatteryPercentageChangedEvent2 levelEvent) {
        return (int) (levelEvent.getBatteryPercentage() * 100) == (int) (lastLevelEvent.getBatteryPercentage() * 100);
    }

    public static void register(Context context) {
        if (instance == null) {
            instance = new BatteryMonitorReceiver();
        }

        // Only ACTION_BATTERY_CHANGED is matched, so other actions reach onReceive only from other
        // registrations.
        IntentFilter batteryChangeFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(instance, batteryChangeFilter);
    }

    /**
     * Returns the current battery status intent.
     */
    private static Intent getBatteryStatusIntent(Context context) {
        IntentFilter batteryChangeFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // With a null receiver nothing is registered; this only returns the current sticky battery
        // intent, or null if there is none.
        return context.getApplicationContext().registerReceiver(null, batteryChangeFilter);
    }

    /**
     * Returns the current battery info.
     */
    public static BatteryInfo2 getBatteryInfo(Context context) {
        Intent batteryStatus = getBatteryStatusIntent(context);
        // Null when no sticky battery intent is available.
        return batteryStatus == null ? null : new BatteryInfo2(batteryStatus);
    }

    /**
     * Returns the current battery level.
     */
    public static float getBatteryLevel(Context context) {
        BatteryInfo2 batteryInfo = getBatteryInfo(context);
        // Returns 0 when no battery intent is available, which cannot be told apart from an empty
        // battery.
        return batteryInfo == null ? 0 : batteryInfo.getPercentage();
    }
}
