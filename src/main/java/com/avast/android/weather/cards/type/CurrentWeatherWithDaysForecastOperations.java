package com.avast.android.weather.cards.type;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.cards.ICardFactory;
import com.avast.android.weather.cards.data.CurrentWeatherDayForecastCardData;
import com.avast.android.weather.cards.feed.WeatherCurrentWithDaysForecast;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.request.CurrentWeatherWithDaysForecastRequest;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.data.DayForecastWeatherData;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.providers.openweather.WeatherDataType;
import com.avast.android.weather.weather.providers.openweather.request.builder.CurrentWeatherRequestUrlBuilder;
import com.avast.android.weather.weather.providers.openweather.request.builder.ForecastRequestUrlBuilder;
import com.avast.android.weather.weather.providers.openweather.request.data.SingleRequestWeatherData;
import com.avast.android.weather.weather.providers.openweather.request.setting.DayForecastWeatherRequestSettings;

import java.util.List;
import java.util.Map;

/**
 * Combines current weather with a daily forecast. It needs two API requests filed under the same
 * card id.
 */
public class CurrentWeatherWithDaysForecastOperations extends CardTypeOperation {

    private static CurrentWeatherWithDaysForecastOperations sCurrentWeatherWithDaysForecastOperations;

    private CurrentWeatherWithDaysForecastOperations() {
    }

    public static CurrentWeatherWithDaysForecastOperations getInstance() {
        if (sCurrentWeatherWithDaysForecastOperations == null) {
            sCurrentWeatherWithDaysForecastOperations = new CurrentWeatherWithDaysForecastOperations();
        }
        return sCurrentWeatherWithDaysForecastOperations;
    }

    @Override
    public void prepareWeatherRequestUrl(double latitude,
                                         double longitude,
                                         Map<String, SingleRequestWeatherData> weatherApiRequestUrls,
                                         String language,
                                         IWeatherCardRequest request,
                                         String apiKey) {
        // Both URLs use the day-forecast settings, so the units match between the two parts of the
        // card.
        DayForecastWeatherRequestSettings weatherRequestSettings =
                ((CurrentWeatherWithDaysForecastRequest) request).forecastWeatherRequest;

        CurrentWeatherRequestUrlBuilder currentWeatherBuilder = new CurrentWeatherRequestUrlBuilder(latitude, longitude, apiKey);
        String currentWeatherRequestUrl = currentWeatherBuilder
                .setWeatherUnits(weatherRequestSettings.weatherUnits)
                .setLanguage(language)
                .buildAddress();


        // The forecast URL adds the day count and the daily flag to the same units and language.
        ForecastRequestUrlBuilder forecastBuilder = new ForecastRequestUrlBuilder(latitude, longitude, apiKey);
        String forecastRequestUrl = forecastBuilder
                .setWeatherUnits(weatherRequestSettings.weatherUnits)
                .setLanguage(language)
                .setNumberOfForecasts(weatherRequestSettings.numberOfDayForecasts)
                .setDailyForecast(true)
                .buildAddress();

        // Both entries carry the same analytics id, so getCustomCard can gather the two results by
        // that id.
        insertRequest(currentWeatherRequestUrl, request.getAnalyticsId(),
                WeatherDataType.CURRENT_WEATHER, weatherRequestSettings, weatherApiRequestUrls);

        insertRequest(forecastRequestUrl, request.getAnalyticsId(),
                WeatherDataType.FORECAST_PER_DAY, weatherRequestSettings, weatherApiRequestUrls);

    }

    @Override
    public AbstractCustomCard getCustomCard(List<IWeatherCardData> weatherCardDataList,
                                            ILocationCallback.LocationMethod locationMethod,
                                            String analyticsId) throws ICardFactory.CardFactoryException {
        // The card is given the location method, so a null method is rejected with the factory
        // exception rather than passed on.
        if (locationMethod == null) {
            throw new ICardFactory.CardFactoryException("Used location method is null!");
        }

        // Starts empty and is filled per matching entry. A missing current or forecast result
        // leaves that part unset instead of failing.
        CurrentWeatherDayForecastCardData cardData = new CurrentWeatherDayForecastCardData();
        for (IWeatherCardData weatherCardData : weatherCardDataList) {
            if (weatherCardData.getAnalyticIds().contains(analyticsId)) {
                // Other data types for this card are ignored. If two entries share a type, the
                // later one wins.
                switch (weatherCardData.getWeatherType()) {
                    case CURRENT_WEATHER:
                        cardData.setCurrentWeatherData((CurrentWeatherData) weatherCardData.getWeatherData());
                        break;
                    case FORECAST_PER_DAY:
                        cardData.setDayForecastWeatherData((List<DayForecastWeatherData>) weatherCardData.getWeatherData());
                        break;
                }
            }
        }
        return new WeatherCurrentWithDaysForecast(
                analyticsId,
                cardData,
                locationMethod);
    }
}
