package com.avast.android.batterysaver.core;

/**
 * Event triggered when charging notification pref is changed.
 *
 */
public class ChargingBoosterNotificationSettingsEvent extends BaseEvent {

    public ChargingBoosterNotificationSettingsEvent(boolean enabled) {
        // Uses the two-argument constructor, with "enabled" or "disabled" as the second argument.
        super("charging_booster_notification_settings", enabled ? "enabled" : "disabled");
    }

}
