package com.avast.android.charging.tracking;

import com.avast.android.batterysaver.core.ChargingBlob;
import com.avast.android.burger.EventTracker;

public class BurgerTracker {

    private final EventTracker mBurger;

    public BurgerTracker(EventTracker burger) {
        mBurger = burger;
    }

    /**
     * Activation carries the battery level with a duration of 0.
     */
    public void trackActivationEvent(int batteryPercentage) {
        ChargingBlob.Blob blob =
                createProtoBlob(batteryPercentage, 0);
        mBurger.track(new ActivationBurgerEvent(blob));
    }

    /**
     * Opt-out carries the duration with a percentage of 0; opt-in sets both to 0.
     */
    public void trackOptOutEvent(long eventLastedMillis) {
        mBurger.track(new OptOutBurgerEvent(createProtoBlob(0, eventLastedMillis)));
    }

    public void trackOptInEvent() {
        mBurger.track(new OptInBurgerEvent(createProtoBlob(0, 0)));
    }

    private ChargingBlob.Blob createProtoBlob(int batteryPercentage, long enabledDuration) {
        return ChargingBlob.Blob.newBuilder()
                .setBatteryPercentage(batteryPercentage)
                .setEnabledDuration(enabledDuration)
                .build();
    }

}
