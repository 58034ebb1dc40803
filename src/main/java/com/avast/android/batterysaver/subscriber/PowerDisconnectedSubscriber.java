package com.avast.android.batterysaver.subscriber;

import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.settings.Settings2;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PowerDisconnectedSubscriber {

    private final Settings2 mSettings;

    @Inject
    public PowerDisconnectedSubscriber(Settings2 settings) {
        mSettings = settings;
    }

    @Subscribe
    public void onPowerDisconnectedEvent(PowerDisconnectedEvent2 event) {
        // Initial events are ignored. Every other disconnect stores the current time as the
        // charger disconnect time, which the draining apps check's two-hour limit reads.
        if (!event.isEnabled()) {
            mSettings.setChargerDisconnectTime(System.currentTimeMillis());
        }
    }
}
