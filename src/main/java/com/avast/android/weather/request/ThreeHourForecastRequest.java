package com.avast.android.weather.request;

import com.avast.android.weather.cards.type.CardType;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;

/**
 * Reuses the three-hour forecast settings of its parent; only the card type differs, as
 * THREE_HOUR_FORECAST.
 */
public class ThreeHourForecastRequest extends CurrentWeatherWithForecastRequest {

    public ThreeHourForecastRequest(CurrentWeatherRequestSettings.WeatherUnits units, CurrentWeatherRequestSettings.WeatherTimeFormat timeFormat, int amountOfForecastedThreeHourBlocks, String analyticsId) {
        super(units, timeFormat, amountOfForecastedThreeHourBlocks, analyticsId);
    }

    @Override
    public CardType getCardType() {
        return CardType.THREE_HOUR_FORECAST;
    }
}
