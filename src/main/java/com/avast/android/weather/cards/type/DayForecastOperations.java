package com.avast.android.weather.cards.type;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.cards.ICardFactory;
import com.avast.android.weather.cards.feed.WeatherFiveDayForecastCard;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.request.DayForecastRequest;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.providers.openweather.WeatherDataType;
import com.avast.android.weather.weather.providers.openweather.request.builder.ForecastRequestUrlBuilder;
import com.avast.android.weather.weather.providers.openweather.request.data.SingleRequestWeatherData;
import com.avast.android.weather.weather.providers.openweather.request.setting.DayForecastWeatherRequestSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Singleton responsible for preparing data for {@link WeatherFiveDayForecastCard} card.
 */
class DayForecastOperations extends CardTypeOperation {

    /**
     * Created lazily on the first getInstance call; every later call returns this same instance.
     */
    private static DayForecastOperations sDayForecastOperations;

    private DayForecastOperations() {
    }

    public static DayForecastOperations getInstance() {
        if (sDayForecastOperations == null) {
            sDayForecastOperations = new DayForecastOperations();
        }
        return sDayForecastOperations;
    }

    @Override
    public void prepareWeatherRequestUrl(double latitude, double longitude, Map<String, SingleRequestWeatherData> requestsDataList,
                                         String language, IWeatherCardRequest requestData, String token) {

        // requestData must be a DayForecastRequest, or this cast throws ClassCastException.
        DayForecastWeatherRequestSettings fiveDayForecastRequest = ((DayForecastRequest) requestData).forecastWeatherRequest;

        // Prepare address for day forecast weather
        final String dayForecastAddress = new ForecastRequestUrlBuilder(latitude, longitude, token)
                .setWeatherUnits(fiveDayForecastRequest.weatherUnits)
                .setLanguage(language)
                .setNumberOfForecasts(fiveDayForecastRequest.numberOfDayForecasts)
                .setDailyForecast(true)
                .buildAddress();

        // Tagged FORECAST_PER_DAY, which is the only type getCustomCard accepts for this card.
        insertRequest(dayForecastAddress, requestData.getAnalyticsId(), WeatherDataType.FORECAST_PER_DAY, fiveDayForecastRequest, requestsDataList);
    }

    @Override
    public AbstractCustomCard getCustomCard(List<IWeatherCardData> allWeatherDataList, ILocationCallback.LocationMethod usedLocationMethod, String analyticsId) throws ICardFactory.CardFactoryException {
        if (usedLocationMethod == null) {
            throw new ICardFactory.CardFactoryException("Used location method is null!");
        }

        // Starts empty rather than null, so a list with no matching entry reaches the size check
        // below and throws CardFactoryException.
        List dayForecastList = new ArrayList<>();

        for (IWeatherCardData requestData : allWeatherDataList) {
            // Each match replaces the list, so the last matching daily entry wins.
            if (requestData.getAnalyticIds().contains(analyticsId) && requestData.getWeatherType() == WeatherDataType.FORECAST_PER_DAY) {
                dayForecastList = (List) requestData.getWeatherData();
            }
        }

        // The card needs at least one day. An empty or absent daily forecast is reported as a
        // factory error.
        if (dayForecastList.size() > 0) {
            return new WeatherFiveDayForecastCard(analyticsId, dayForecastList);
        } else {
            throw new ICardFactory.CardFactoryException("Missing data for 5 days weather card!");
        }
    }
}
