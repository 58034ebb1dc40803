package com.avast.android.weather.cards.type;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.cards.ICardFactory;
import com.avast.android.weather.cards.feed.WeatherThreeHourForecast;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.request.ThreeHourForecastRequest;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.providers.openweather.WeatherDataType;
import com.avast.android.weather.weather.providers.openweather.request.builder.ForecastRequestUrlBuilder;
import com.avast.android.weather.weather.providers.openweather.request.data.SingleRequestWeatherData;
import com.avast.android.weather.weather.providers.openweather.request.setting.ThreeHoursForecastWeatherRequestSettings;

import java.util.List;
import java.util.Map;

/**
 * Singleton responsible for preparing data for {@link WeatherThreeHourForecast} card.
 */
public class ThreeHourForecastOperations extends CardTypeOperation {

    /**
     * Created lazily on the first getInstance call; every later call returns this same instance.
     */
    private static ThreeHourForecastOperations sThreeHourForecastOperations;

    private ThreeHourForecastOperations() {

    }

    public static ThreeHourForecastOperations getInstance() {
        if (sThreeHourForecastOperations == null) {
            sThreeHourForecastOperations = new ThreeHourForecastOperations();
        }
        return sThreeHourForecastOperations;
    }

    @Override
    public void prepareWeatherRequestUrl(double latitude, double longitude, Map<String, SingleRequestWeatherData> requestsDataList,
                                         String language, IWeatherCardRequest requestData, String token) {

        // requestData must be a ThreeHourForecastRequest, or this cast throws ClassCastException.
        ThreeHoursForecastWeatherRequestSettings threeHourForecastRequest = ((ThreeHourForecastRequest) requestData).forecastWeatherRequest;
        // Prepare address for three hours forecast weather
        final String threeHoursForecastAddress = new ForecastRequestUrlBuilder(latitude, longitude, token)
                .setWeatherUnits(threeHourForecastRequest.weatherUnits)
                .setLanguage(language)
                .setNumberOfForecasts(threeHourForecastRequest.numberOfThreeHoursForecasts)
                .buildAddress();

        // Unlike the combined card, a forecast request is queued whatever the configured count.
        insertRequest(threeHoursForecastAddress, requestData.getAnalyticsId(), WeatherDataType.FORECAST_PER_3_HOURS, threeHourForecastRequest, requestsDataList);
    }

    /**
     * The location method is neither checked nor passed to this card, so null is accepted here.
     */
    @Override
    public AbstractCustomCard getCustomCard(List<IWeatherCardData> allWeatherDataList, ILocationCallback.LocationMethod usedLocationMethod, String analyticsId) throws ICardFactory.CardFactoryException {
        // The first matching three-hour entry wins. Its list goes to the card even when empty;
        // only a missing entry throws.
        for (IWeatherCardData requestData : allWeatherDataList) {
            if (requestData.getAnalyticIds().contains(analyticsId) && requestData.getWeatherType() == WeatherDataType.FORECAST_PER_3_HOURS) {
                return new WeatherThreeHourForecast(analyticsId, (List) requestData.getWeatherData());
            }
        }
        throw new ICardFactory.CardFactoryException("Missing data for Three hour forecast weather card!");
    }
}
