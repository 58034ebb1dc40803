package com.avast.android.weather.cards.type;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.cards.ICardFactory;
import com.avast.android.weather.cards.data.CurrentWeatherForecastCardData;
import com.avast.android.weather.cards.feed.WeatherCurrentWithHourForecastCard;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.request.CurrentWeatherWithForecastRequest;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.providers.openweather.WeatherDataType;
import com.avast.android.weather.weather.providers.openweather.request.builder.CurrentWeatherRequestUrlBuilder;
import com.avast.android.weather.weather.providers.openweather.request.builder.ForecastRequestUrlBuilder;
import com.avast.android.weather.weather.providers.openweather.request.data.SingleRequestWeatherData;
import com.avast.android.weather.weather.providers.openweather.request.setting.ThreeHoursForecastWeatherRequestSettings;

import java.util.List;
import java.util.Map;

/**
 * Singleton responsible for preparing data for {@link WeatherCurrentWithHourForecastCard} card.
 */
class CurrentWeatherWithForecastOperations extends CardTypeOperation {

    /**
     * Created lazily on the first getInstance call; every later call returns this same instance.
     */
    private static CurrentWeatherWithForecastOperations sCurrentWeatherOperations;

    private CurrentWeatherWithForecastOperations() {
    }

    public static CurrentWeatherWithForecastOperations getInstance() {
        if (sCurrentWeatherOperations == null) {
            sCurrentWeatherOperations = new CurrentWeatherWithForecastOperations();
        }
        return sCurrentWeatherOperations;
    }

    @Override
    public void prepareWeatherRequestUrl(double latitude, double longitude, Map<String, SingleRequestWeatherData> requestsDataList,
                                         String language, IWeatherCardRequest requestData, String token) {

        // requestData must be a CurrentWeatherWithForecastRequest, or this cast throws
        // ClassCastException. Its settings supply the units and forecast count for both addresses.
        ThreeHoursForecastWeatherRequestSettings currentWeatherWithForecastRequest = ((CurrentWeatherWithForecastRequest) requestData).forecastWeatherRequest;

        // Prepare address for current weather
        final String currentWeatherAddress = new CurrentWeatherRequestUrlBuilder(latitude, longitude, token)
                .setWeatherUnits(currentWeatherWithForecastRequest.weatherUnits)
                .setLanguage(language)
                .buildAddress();

        // The current-weather request is always queued under this card's analytics id. The
        // forecast request below is optional.
        insertRequest(currentWeatherAddress,
                requestData.getAnalyticsId(),
                WeatherDataType.CURRENT_WEATHER,
                currentWeatherWithForecastRequest,
                requestsDataList);

        // A forecast count of zero or less skips the forecast request entirely. The card is then
        // built from current-weather data only.
        if (currentWeatherWithForecastRequest.numberOfThreeHoursForecasts > 0) {
            // Prepare address for three hours forecast weather
            final String threeHoursForecastAddress = new ForecastRequestUrlBuilder(latitude, longitude, token)
                    .setWeatherUnits(currentWeatherWithForecastRequest.weatherUnits)
                    .setLanguage(language)
                    .setNumberOfForecasts(currentWeatherWithForecastRequest.numberOfThreeHoursForecasts)
                    .buildAddress();

            insertRequest(threeHoursForecastAddress, requestData.getAnalyticsId(), WeatherDataType.FORECAST_PER_3_HOURS, currentWeatherWithForecastRequest, requestsDataList);
        }
    }

    @Override
    public AbstractCustomCard getCustomCard(List<IWeatherCardData> allWeatherDataList, ILocationCallback.LocationMethod usedLocationMethod, String analyticsId) throws ICardFactory.CardFactoryException {
        // Checked before any data is read, because the card is constructed with the location
        // method.
        if (usedLocationMethod == null) {
            throw new ICardFactory.CardFactoryException("Used location method is null!");
        }

        CurrentWeatherForecastCardData cardData = new CurrentWeatherForecastCardData();

        // Only entries tagged with this card's analytics id are used. If several entries of one
        // type match, the later one is set last.
        for (IWeatherCardData requestData : allWeatherDataList) {
            if (requestData.getAnalyticIds().contains(analyticsId)) {
                // Other weather types are ignored. If a type has no matching entry, its setter is
                // never called and no exception is thrown, so a card may lack the forecast or the
                // current weather.
                switch (requestData.getWeatherType()) {
                    case CURRENT_WEATHER:
                        cardData.setCurrentWeatherData((CurrentWeatherData) requestData.getWeatherData());
                        break;
                    case FORECAST_PER_3_HOURS:
                        cardData.setThreeHoursForecastWeatherData((List) requestData.getWeatherData());
                        break;
                }
            }
        }

        return new WeatherCurrentWithHourForecastCard(analyticsId, cardData, usedLocationMethod);
    }
}
