package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.core.BaseEvent;

public class BatteryTemperatureLimitChangedTrackedEvent extends BaseEvent {

    /**
     * limit is a fraction: 0.35f rounds to 35 and sends "on - 35 %".
     */
    public BatteryTemperatureLimitChangedTrackedEvent(float limit) {
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "battery_temperature_notification", BatterySaverEvents.Label.ENABLED.getLabelName() + " - " + String.valueOf(Math.round(limit * 100)) + " %");
    }

    /**
     * The no-argument form records the notification being switched off.
     */
    public BatteryTemperatureLimitChangedTrackedEvent() {
        super(BatterySaverEvents.Category.HOMESCREEN.getCategoryName(), "battery_temperature_notification", BatterySaverEvents.Label.DISABLED.getLabelName());
    }

}
