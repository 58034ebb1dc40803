package com.avast.android.batterysaver.subscriber;

import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PowerDisconnectedSubscriber {

    private final BatteryStatsSettings mSettings;

    @Inject
    public PowerDisconnectedSubscriber(BatteryStatsSettings settings) {
        mSettings = settings;
    }

    @Subscribe
    public void onPowerDisconnectedEvent(PowerDisconnectedEvent2 event) {
        // Initial events are ignored. Every other disconnect stores the current time as the
        // schedule time.
        if (!event.isEnabled()) {
            mSettings.setScheduleTime(System.currentTimeMillis());
        }
    }
}
