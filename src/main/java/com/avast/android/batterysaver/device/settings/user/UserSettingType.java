package com.avast.android.batterysaver.device.settings.user;

/**
 * Types of user setting.
 */
public enum UserSettingType {

    /**
     * Each constant carries the class that UserSettingChangedEvent.create parses its raw value
     * into.
     */
    BLUETOOTH_SWITCH(Boolean.class),
    MOBILE_DATA_SWITCH(Boolean.class),
    SCREEN_BRIGHTNESS_MODE_SWITCH(Boolean.class),
    SCREEN_BRIGHTNESS_VALUE(Integer.class),
    SCREEN_ADAPTIVE_BRIGHTNESS_VALUE(Float.class),
    SCREEN_TIMEOUT_VALUE(Integer.class),
    SCREEN_ROTATION(Boolean.class),
    AUTO_SYNCHRONIZATION(Boolean.class),
    VIBRATION_RINGER_SWITCH(Boolean.class),
    VIBRATION_HAPTIC_SWITCH(Boolean.class),
    WIFI_SWITCH(Boolean.class),
    /**
     * Catch-all for keys not mapped below. Its Void class makes UserSettingChangedEvent.create
     * return null.
     */
    IRRELEVANT(Void.class);

    public Class<?> getValueClass() {
        return valueClass;
    }

    private Class<?> valueClass;

    UserSettingType(Class<?> valueClass) {
        this.valueClass = valueClass;
    }

    /**
     * Maps the last path segment of a settings URI, for example "wifi_on", to a type. The key must
     * not be null, because a switch on a null string throws NullPointerException.
     */
    public static UserSettingType fromSettingKey(String key) {
        UserSettingType type;

        switch (key) {
            case "bluetooth_on":
                type = BLUETOOTH_SWITCH;
                break;

            case "mobile_data":
                type = MOBILE_DATA_SWITCH;
                break;

            case "screen_brightness":
                type = SCREEN_BRIGHTNESS_VALUE;
                break;

            case "screen_auto_brightness_adj":
                type = SCREEN_ADAPTIVE_BRIGHTNESS_VALUE;
                break;

            case "screen_brightness_mode":
                type = SCREEN_BRIGHTNESS_MODE_SWITCH;
                break;

            case "screen_off_timeout":
                type = SCREEN_TIMEOUT_VALUE;
                break;

            case "vibrate_when_ringing":
                type = VIBRATION_RINGER_SWITCH;
                break;

            case "wifi_on":
                type = WIFI_SWITCH;
                break;

            case "accelerometer_rotation":
                type = SCREEN_ROTATION;
                break;

            default:
                // no relevant setting changed
                type = IRRELEVANT;
        }

        return type;
    }

}
