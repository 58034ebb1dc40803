package com.avast.android.batterysaver.tracking.events;

import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.tracking.TrackedEvent;

/**
 * Reports a change to one profile setting: the category is profile, followed by the profile id and
 * the setting's name.
 */
public class ProfileValueChangedTrackedEvent extends TrackedEvent {

    private ProfileValueChangedTrackedEvent.ValueType valueType;

    public ProfileValueChangedTrackedEvent(String profileId, ProfileValueChangedTrackedEvent.ValueType type) {
        // No numeric value is attached, so only the setting name is sent.
        super(BatterySaverEvents.Category.PROFILE.getCategoryName(), profileId, type.getValue(), null);
        valueType = type;
    }

    public ProfileValueChangedTrackedEvent(String profileId, ProfileValueChangedTrackedEvent.ValueType type,
                                           long value) {
        super(BatterySaverEvents.Category.PROFILE.getCategoryName(), profileId, type.getValue(), value);
        valueType = type;
    }

    public ProfileValueChangedTrackedEvent(String profileId, ProfileValueChangedTrackedEvent.ValueType type,
                                           boolean isOn) {
        // A switch state is appended to the name, e.g. BLUETOOTH on gives "bluetooth/enabled".
        this(profileId, type, isOn ? BatterySaverEvents.Label.ENABLED
                .getLabelName() : BatterySaverEvents.Label.DISABLED.getLabelName());
    }

    public ProfileValueChangedTrackedEvent(String profileId, BatterySaverProto.Profile.UserVisibleSettings.Internet
                                           internetState) {
        // ALWAYS_ON gives "wifi/enabled" and ALWAYS_OFF gives "wifi/disabled". Any other state,
        // null included, gives "wifi/optimized".
        this(profileId, ValueType.WIFI, internetState == BatterySaverProto.Profile.UserVisibleSettings.Internet
                .ALWAYS_ON ? BatterySaverEvents.Label.ENABLED.getLabelName() : internetState ==
                BatterySaverProto.Profile.UserVisibleSettings.Internet.ALWAYS_OFF ?
                BatterySaverEvents.Label.DISABLED.getLabelName() : "optimized");
    }

    public ProfileValueChangedTrackedEvent(String profileId, BatterySaverProto.Profile.UserVisibleSettings
            .InternetType type) {
        // Any type other than WIFI_ONLY or DATA_ONLY, null included, falls through to
        // "prefer_wifi".
        this(profileId, ValueType.WIFI, type == BatterySaverProto.Profile.UserVisibleSettings.InternetType.WIFI_ONLY ?
                "wifi_only" : type == BatterySaverProto.Profile.UserVisibleSettings.InternetType.DATA_ONLY ?
                "data_only" : "prefer_wifi");
    }

    public ProfileValueChangedTrackedEvent(String profileId, BatterySaverProto.Profile.DeviceSettings
            .ScreenBrightnessState screenBrightnessState) {
        // Only BRIGHTNESS_MANUAL reports "manual"; every other state, null included, reports
        // "auto".
        this(profileId, ValueType.SCREEN_BRIGHTNESS_MODE, screenBrightnessState == BatterySaverProto.Profile
                .DeviceSettings.ScreenBrightnessState.BRIGHTNESS_MANUAL ? "manual" : "auto");
    }

    private ProfileValueChangedTrackedEvent(String profileId, ProfileValueChangedTrackedEvent.ValueType type,
                                            String label) {
        // Kept private so that labels reach it only through the typed constructors above.
        super(BatterySaverEvents.Category.PROFILE.getCategoryName(), profileId, type.getValue() + "/" + label);
        valueType = type;
    }

    public ProfileValueChangedTrackedEvent.ValueType getValueType() {
        return valueType;
    }

    /**
     * These strings are the reported names, so changing one changes what gets sent.
     */
    public enum ValueType {

        NAME("name"),
        PROFILE_AUTO_MODE("auto"),
        FROM("from"),
        TO("to"),
        LOCATION("location"),
        WIFI_LOCATION("wifi_location"),
        BATTERY_LEVEL("battery_level"),
        NOTIFICATION("notification"),
        WIFI("wifi"),
        MOBILE_DATA("data"),
        SYNC("sync_period"),
        BLUETOOTH("bluetooth"),
        VIBRATION_RINGER("vibrations"),
        VIBRATION_HAPTIC("haptic_feedback"),
        SCREEN_TIMEOUT("screen_timeout"),
        SCREEN_BRIGHTNESS_MODE("screen_brightness_mode"),
        SCREEN_BRIGHTNESS("screen_brightness"),
        INTERNET("internet"),
        INTERNET_WHEN_MUSIC("internet_when_music"),
        CONNECTIVITY_TYPE("connectivity_type"),
        SCREEN_ROTATION("screen_rotation"),
        AUTO_SYNCHRONIZATION("auto_synchronization");

        private String value;

        ValueType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
