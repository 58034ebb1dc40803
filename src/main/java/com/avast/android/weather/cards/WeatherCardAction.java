package com.avast.android.weather.cards;

/**
 * Intent action strings used by weather cards. The values must stay unique for fromString to map
 * back correctly.
 */
public enum WeatherCardAction {

    REQUEST_PRECISE_LOCATION("avast.weather.intent.action.REQUEST_PRECISE_LOCATION"),

    REQUEST_ENABLE_GPS("avast.weather.intent.action.REQUEST_ENABLE_GPS"),

    /**
     * Opens the weather detail.
     */
    OPEN_DETAIL("avast.weather.intent.action.OPEN_DETAIL"),

    TRY_AGAIN("avast.weather.intent.action.TRY_AGAIN");

    private final String mValue;

    WeatherCardAction(final String intentValue) {
        this.mValue = intentValue;
    }

    public String getIntentValue() {
        return mValue;
    }

    /**
     * Returns null for an unknown or null string, so callers must check the result.
     */
    public static WeatherCardAction fromString(String intentValue) {
        for (WeatherCardAction action : values()) {
            if (action.mValue.equals(intentValue)) {
                return action;
            }
        }
        return null;
    }

}
