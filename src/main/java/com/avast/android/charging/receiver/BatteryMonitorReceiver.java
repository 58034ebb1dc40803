package com.avast.android.charging.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.avast.android.charging.device.battery.BatteryInfo;
import com.avast.android.charging.device.battery.BatteryStatus;
import com.avast.android.charging.device.battery.PowerSource;
import com.avast.android.charging.event.BatteryChangedEvent;
import com.avast.android.charging.event.BatteryPercentageChangedEvent;
import com.avast.android.charging.internal.dagger.ComponentHolder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns battery broadcasts into BatteryChangedEvent and BatteryPercentageChangedEvent for mBus. It
 * drops contradictory readings and repeats of the last reading.
 */
public class BatteryMonitorReceiver extends BroadcastReceiver {
    /**
     * Minimum time distance between two batteryChangedEvents.
     */
    private final static int MIN_TIME_DISTANCE_BETWEEN_EVENTS = 2000;

    /**
     * Singleton.
     */
    private static BatteryMonitorReceiver sInstance;

    @Inject
    EventBus mBus;

    /**
     * Last triggered battery changed event.
     */
    private BatteryChangedEvent mLastEvent;

    /**
     * Last battery percentage changed event.
     */
    private BatteryPercentageChangedEvent mLastPercentageEvent;

    /**
     * The time when last battery changed event was triggered.
     */
    private long mLastEventTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injected on every broadcast because startBatteryMonitoring creates the instance with
        // new, not through the component.
        ComponentHolder.getLibraryComponent().inject(this);

        // Other actions are replaced by the current sticky BATTERY_CHANGED intent, so the event is
        // always built from a BATTERY_CHANGED payload. The result can be null.
        if (!intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            intent = getBatteryChangedIntent(context);
        }
        if (intent != null) {
            BatteryChangedEvent eventCandidate = new BatteryChangedEvent(intent);
            long now = System.currentTimeMillis();

            // Discarded readings leave mLastEvent and mLastEventTime untouched.
            if (isEventNonsense(eventCandidate)) {
                return;
            }

            // A reading passes if it is the first, or comes more than 2000 ms after the last one
            // that passed, or differs in source, percentage or status. An identical reading 1500
            // ms later is dropped; one 2100 ms later passes.
            if (mLastEvent == null || now - mLastEventTime > MIN_TIME_DISTANCE_BETWEEN_EVENTS
                    || !isEventSimilarToLastOne(eventCandidate)) {
                mBus.post(eventCandidate);
                mLastEvent = eventCandidate;
                mLastEventTime = now;

                // Checked only when the battery event passed, and compared at whole-hundredth
                // resolution.
                BatteryPercentageChangedEvent percentageChangedEvent = new BatteryPercentageChangedEvent(eventCandidate.getBatteryInfo().getPercentage());
                if (mLastPercentageEvent == null || !isPercentageEventSimilarToLastOne(percentageChangedEvent)) {
                    mBus.post(percentageChangedEvent);
                    mLastPercentageEvent = percentageChangedEvent;
                }
            }
        }
    }

    /**
     * Checks if event is relevant.
     * (For example, power source is unplugged but status of battery is CHARGING; we can't rely on that event)
     *
     * @return True if event is not relevant.
     */
    private boolean isEventNonsense(BatteryChangedEvent event) {
        return event.getBatteryInfo().getPowerSource() == PowerSource.UNPLUGGED
            && event.getBatteryInfo().getStatus() == BatteryStatus.CHARGING;
    }

    /**
     * Checks if event is same as last one (event is similar if battery percentage,
     * powerSource and status are equal)
     *
     * @return True if event is similar to last one.
     */
    private boolean isEventSimilarToLastOne(BatteryChangedEvent event) {
        return event.getBatteryInfo().getPowerSource() == mLastEvent.getBatteryInfo().getPowerSource()
            && Float.compare(event.getBatteryInfo().getPercentage(), mLastEvent.getBatteryInfo().getPercentage()) == 0
            && event.getBatteryInfo().getStatus() == mLastEvent.getBatteryInfo().getStatus();
    }

    private boolean isPercentageEventSimilarToLastOne(BatteryPercentageChangedEvent event) {
        // Truncates, not rounds: 0.456 and 0.459 both give 45 and count as similar, while 0.46
        // gives 46.
        return (int)(event.getBatteryPercentage() * 100) == (int)(mLastPercentageEvent.getBatteryPercentage() * 100);
    }

    /**
     * One static instance is kept so the last-event state survives. Every call registers it again
     * on the given context.
     */
    public static void startBatteryMonitoring(Context context) {
        if (sInstance == null) {
            sInstance = new BatteryMonitorReceiver();
        }

        // register for battery changes
        IntentFilter batteryIntentFilter = new IntentFilter();
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_OKAY);

        context.registerReceiver(sInstance, batteryIntentFilter);
    }

    /**
     * Fetches sticky intent for android.intent.action.BATTERY_CHANGED.
     */
    private static Intent getBatteryChangedIntent(Context context) {
        IntentFilter batteryIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        // With a null receiver nothing is registered; this only returns the current sticky intent,
        // or null if there is none.
        return context.getApplicationContext().registerReceiver(null, batteryIntentFilter);
    }

    public static BatteryInfo getBatteryInfo(Context context) {
        Intent batteryChanged = getBatteryChangedIntent(context);
        return batteryChanged == null ? null : new BatteryInfo(batteryChanged);
    }

    public static float getBatteryPercentage(Context context) {
        BatteryInfo batteryInfo = getBatteryInfo(context);
        // Returns 0 when no battery information is available, which reads the same as an empty
        // battery.
        return batteryInfo == null ? 0f : batteryInfo.getPercentage();
    }
}
