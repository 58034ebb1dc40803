package com.avast.android.weather.request;

import com.avast.android.weather.cards.type.CardType;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;
import com.avast.android.weather.weather.providers.openweather.request.setting.ThreeHoursForecastWeatherRequestSettings;

/**
 * Request for current weather plus a forecast in three-hour blocks.
 * amountOfForecastedThreeHourBlocks sets how many blocks, so 8 blocks cover 24 hours.
 */
public class CurrentWeatherWithForecastRequest implements IWeatherCardRequest{

    public final ThreeHoursForecastWeatherRequestSettings forecastWeatherRequest;
    private final String mAnalyticsId;

    public CurrentWeatherWithForecastRequest(CurrentWeatherRequestSettings.WeatherUnits units, CurrentWeatherRequestSettings.WeatherTimeFormat timeFormat, int amountOfForecastedThreeHourBlocks, String analyticsId){
        forecastWeatherRequest = new ThreeHoursForecastWeatherRequestSettings(units, timeFormat, amountOfForecastedThreeHourBlocks);
        mAnalyticsId = analyticsId;
    }

    @Override
    public CardType getCardType() {
        return CardType.CURRENT_WEATHER_WITH_FORECAST;
    }

    @Override
    public String getAnalyticsId() {
        return mAnalyticsId;
    }
}
