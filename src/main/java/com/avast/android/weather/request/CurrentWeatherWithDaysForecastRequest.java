package com.avast.android.weather.request;

import com.avast.android.weather.cards.type.CardType;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;

/**
 * Uses the same settings as a day forecast request and differs only in its card type.
 */
public class CurrentWeatherWithDaysForecastRequest extends DayForecastRequest {

    public CurrentWeatherWithDaysForecastRequest(CurrentWeatherRequestSettings.WeatherUnits units, int numberOfDays, String analyticsId) {
        super(units, numberOfDays, analyticsId);
    }

    @Override
    public CardType getCardType() {
        return CardType.CURRENT_WEATHER_WITH_DAYS_FORECAST;
    }
}
