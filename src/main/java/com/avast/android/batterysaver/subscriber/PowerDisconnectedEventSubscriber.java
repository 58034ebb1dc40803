package com.avast.android.batterysaver.subscriber;

import com.avast.android.batterysaver.receiver.event.PowerDisconnectedEvent;
import com.avast.android.batterysaver.settings.Settings;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PowerDisconnectedEventSubscriber {

    private final Settings settings;

    @Inject
    public PowerDisconnectedEventSubscriber(Settings settings) {
        this.settings = settings;
    }

    @Subscribe
    public void onPowerDisconnectedEvent(PowerDisconnectedEvent event) {
        // Sticky events are ignored, so the uninstall promo time is reset to now only for non-sticky
        // disconnects.
        if (!event.isSticky()) {
            settings.setUninstallPromoShownTime(System.currentTimeMillis());
        }
    }
}
