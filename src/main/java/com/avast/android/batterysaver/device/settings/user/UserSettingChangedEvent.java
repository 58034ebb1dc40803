package com.avast.android.batterysaver.device.settings.user;

import com.avast.android.batterysaver.logging.LogTags;

/**
 * Event to post on event bus when change of user setting is recognized on device.
 */
public class UserSettingChangedEvent {

    /**
     * Builds an event whose value field matches the type's value class, and only that one field is
     * ever set. Returns null when the value cannot be parsed or the type has another value class,
     * such as IRRELEVANT with Void.
     */
    public static UserSettingChangedEvent create(UserSettingType type, String name, String value) {
        UserSettingChangedEvent event = null;

        if (type.getValueClass() == Boolean.class) {
            event = createBooleanSetting(type, name, value);
        }
        else if (type.getValueClass() == Integer.class) {
            event = createIntSetting(type, name, value);
        }
        else if (type.getValueClass() == Float.class) {
            event = createFloatSetting(type, name, value);
        }
        else if (type.getValueClass() == String.class) {
            event = createStringSetting(type, name, value);
        }

        return event;
    }

    /**
     * Returns null for non-numeric input such as "abc", while "120" gives 120.
     */
    private static UserSettingChangedEvent createIntSetting(UserSettingType type, String name, String value) {
        UserSettingChangedEvent event = null;

        try {
            Integer intValue = Integer.parseInt(value);
            event = new UserSettingChangedEvent(type, name, intValue);
        }
        catch (NumberFormatException ex) {
            LogTags.USER_CHANGES.debug("Value is not an integer value: " + value);
        }

        return event;
    }
    
    /**
     * Returns null for unparseable input, while "0.5" gives 0.5f.
     */
    private static UserSettingChangedEvent createFloatSetting(UserSettingType type, String name, String value) {
        UserSettingChangedEvent event = null;

        try {
            Float floatValue = Float.parseFloat(value);
            event = new UserSettingChangedEvent(type, name, floatValue);
        }
        catch (NumberFormatException ex) {
            LogTags.USER_CHANGES.debug("Value is not an integer value: " + value);
        }

        return event;
    }
    
    /**
     * Booleans arrive as integers. Only "1" is true, any other integer such as "0" or "2" is
     * false, and non-integers give null.
     */
    private static UserSettingChangedEvent createBooleanSetting(UserSettingType type, String name, String value) {
        UserSettingChangedEvent event = null;

        try {
            boolean boolValue = Integer.parseInt(value) == 1;
            event = new UserSettingChangedEvent(type, name, boolValue);
        }
        catch (NumberFormatException ex) {
            LogTags.USER_CHANGES.debug("Value is not an integer value: " + value);
        }

        return event;
    }

    private static UserSettingChangedEvent createStringSetting(UserSettingType type, String name, String value) {
        return new UserSettingChangedEvent(type, name, value);
    }
    
    private UserSettingType type;
    private String settingName;
    
    private Boolean booleanValue;
    private Integer intValue;
    private Float floatValue;
    private String stringValue;

    private UserSettingChangedEvent(UserSettingType type, String settingName, boolean value) {
        this.type = type;
        this.settingName = settingName;
        this.booleanValue = value;
    }

    private UserSettingChangedEvent(UserSettingType type, String settingName, int value) {
        this.type = type;
        this.settingName = settingName;
        this.intValue = value;
    }

    private UserSettingChangedEvent(UserSettingType type, String settingName, float value) {
        this.type = type;
        this.settingName = settingName;
        this.floatValue = value;
    }

    private UserSettingChangedEvent(UserSettingType type, String settingName, String value) {
        this.type = type;
        this.settingName = settingName;
        this.stringValue = value;
    }

    public UserSettingType getType() {
        return type;
    }

    /**
     * Null unless the event was created for a Boolean type. The other value getters likewise
     * return null for events of other types.
     */
    public Boolean getBooleanValue() {
        return booleanValue;
    }

    public Integer getIntValue() {
        return intValue;
    }

    public Float getFloatValue() {
        return floatValue;
    }

    @Override
    public String toString() {
        return "UserSettingChangedEvent{" +
                "mSettingType=" + type +
                ", mBooleanValue=" + booleanValue +
                ", mIntegerValue=" + intValue +
                ", mFloatValue=" + floatValue +
                ", mStringValue='" + stringValue + '\'' +
                '}';
    }
}
