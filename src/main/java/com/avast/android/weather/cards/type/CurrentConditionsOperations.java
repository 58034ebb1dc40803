package com.avast.android.weather.cards.type;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.cards.ICardFactory;
import com.avast.android.weather.cards.feed.WeatherCurrentConditionsCard;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.request.CurrentConditionsRequest;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.providers.openweather.WeatherDataType;
import com.avast.android.weather.weather.providers.openweather.request.builder.CurrentWeatherRequestUrlBuilder;
import com.avast.android.weather.weather.providers.openweather.request.data.SingleRequestWeatherData;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;

import java.util.List;
import java.util.Map;

/**
 * Builds the single current-weather request for the current conditions card, and turns its result
 * into that card.
 */
class CurrentConditionsOperations extends CardTypeOperation {

    private static CurrentConditionsOperations sCurrentConditionsOperations;

    private CurrentConditionsOperations() {
    }

    /**
     * Lazily created shared instance. The class holds no instance state, so one object serves
     * every card.
     */
    public static CurrentConditionsOperations getInstance() {
        if (sCurrentConditionsOperations == null) {
            sCurrentConditionsOperations = new CurrentConditionsOperations();
        }
        return sCurrentConditionsOperations;
    }

    @Override
    public void prepareWeatherRequestUrl(double latitude,
                                         double longitude,
                                         Map<String, SingleRequestWeatherData> weatherApiRequestUrls,
                                         String language,
                                         IWeatherCardRequest request,
                                         String apiKey) {

        // The request must be a CurrentConditionsRequest. Any other type throws
        // ClassCastException.
        CurrentWeatherRequestSettings requestSettings =
                ((CurrentConditionsRequest) request).currentWeatherRequestSettings;

        CurrentWeatherRequestUrlBuilder currentWeatherBuilder = new CurrentWeatherRequestUrlBuilder(latitude, longitude, apiKey);
        String currentWeatherRequestUrl = currentWeatherBuilder
                .setWeatherUnits(requestSettings.weatherUnits)
                .setLanguage(language)
                .buildAddress();

        // Cards whose built URL is identical share this request, and the result is tagged with
        // every such card's id.
        insertRequest(currentWeatherRequestUrl, request.getAnalyticsId(),
                WeatherDataType.CURRENT_WEATHER, requestSettings, weatherApiRequestUrls);
    }

    @Override
    public AbstractCustomCard getCustomCard(List<IWeatherCardData> weatherCardDataList,
                                            ILocationCallback.LocationMethod locationMethod,
                                            String analyticsId)
            throws ICardFactory.CardFactoryException {
        // The first current-weather entry listing this card's id wins. Entries for other cards or
        // other data types are skipped.
        for (IWeatherCardData weatherCardData : weatherCardDataList) {
            if (weatherCardData.getAnalyticIds().contains(analyticsId) &&
                    weatherCardData.getWeatherType() == WeatherDataType.CURRENT_WEATHER) {
                return new WeatherCurrentConditionsCard(analyticsId,
                        (CurrentWeatherData) weatherCardData.getWeatherData());
            }
        }
        // Thrown when no entry matches, so a card is never built without data.
        throw new ICardFactory.CardFactoryException("Missing data for Current conditions weather card!");
    }

}
