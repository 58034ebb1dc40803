package com.avast.android.weather.request;

import com.avast.android.weather.cards.type.CardType;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;

/**
 * Request for the current-conditions card. It carries unit and time-format settings plus an
 * identifier reported to analytics.
 */
public class CurrentConditionsRequest implements IWeatherCardRequest {

    /**
     * Public and final, so readers use the settings directly without a getter.
     */
    public final CurrentWeatherRequestSettings currentWeatherRequestSettings;
    private String mAnalyticsId;

    public CurrentConditionsRequest(CurrentWeatherRequestSettings.WeatherUnits units, CurrentWeatherRequestSettings.WeatherTimeFormat timeFormat, String analyticsId) {
        currentWeatherRequestSettings = new CurrentWeatherRequestSettings(units, timeFormat);
        mAnalyticsId = analyticsId;
    }

    @Override
    public CardType getCardType() {
        return CardType.CURRENT_CONDITIONS;
    }

    @Override
    public String getAnalyticsId() {
        return mAnalyticsId;
    }
}
