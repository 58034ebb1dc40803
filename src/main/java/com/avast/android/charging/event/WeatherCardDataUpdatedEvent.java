package com.avast.android.charging.event;

/**
 * Payload for the weather card: two display strings and an icon resource id.
 */
public class WeatherCardDataUpdatedEvent {

    private final String mTemperatureAndPlace;
    private final String mDescription;
    private final int mIconResource;

    /**
     * Description comes first, before temperature-and-place, unlike the field order; both are
     * strings, so swapping the arguments still compiles.
     */
    public WeatherCardDataUpdatedEvent(String description, String temperatureAndPlace, int iconResourceId) {
        mTemperatureAndPlace = temperatureAndPlace;
        mDescription = description;
        mIconResource = iconResourceId;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTemperatureAndPlace() {
        return mTemperatureAndPlace;
    }

    public int getIconResource() {
        return mIconResource;
    }

    @Override
    public String toString() {
        return "WeatherCardDataUpdatedEvent{" +
                "mDescription='" + mDescription + '\'' +
                ", mTemperatureAndPlace='" + mTemperatureAndPlace + '\'' +
                ", mIconResource=" + mIconResource +
                '}';
    }
}
