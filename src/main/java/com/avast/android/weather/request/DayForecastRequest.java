package com.avast.android.weather.request;

import com.avast.android.weather.cards.type.CardType;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;
import com.avast.android.weather.weather.providers.openweather.request.setting.DayForecastWeatherRequestSettings;

/**
 * Daily forecast request for numberOfDays days. Unlike the three-hour requests, it takes no time
 * format.
 */
public class DayForecastRequest implements IWeatherCardRequest {

    public final DayForecastWeatherRequestSettings forecastWeatherRequest;
    private final String mAnalyticsId;


    public DayForecastRequest(CurrentWeatherRequestSettings.WeatherUnits units, int numberOfDays, String analyticsId) {
        forecastWeatherRequest = new DayForecastWeatherRequestSettings(units, numberOfDays);
        mAnalyticsId = analyticsId;
    }

    @Override
    public CardType getCardType() {
        // Reported as FIVE_DAYS_FORECAST whatever numberOfDays is; subclasses override the card
        // type.
        return CardType.FIVE_DAYS_FORECAST;
    }

    @Override
    public String getAnalyticsId() {
        return mAnalyticsId;
    }
}
