package com.avast.android.weather.cards.type;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.cards.ICardFactory;
import com.avast.android.weather.cards.fallback.FallbackGeneralOperations;
import com.avast.android.weather.cards.fallback.FallbackInternetOperations;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.utils.Logger;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.providers.openweather.WeatherDataType;
import com.avast.android.weather.weather.providers.openweather.request.data.SingleRequestWeatherData;
import com.avast.android.weather.weather.providers.openweather.request.setting.IWeatherDataRequestSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Per card type: builds the weather API requests a card needs and turns the returned data into a
 * feed card. Instances are obtained through getCardOperation.
 */
public abstract class CardTypeOperation {

    /**
     * Adds this card's requests to a map shared by all cards and keyed by URL, so cards needing
     * the same URL share one request.
     */
    public abstract void prepareWeatherRequestUrl(double latitude,
                                                  double longitude,
                                                  Map<String, SingleRequestWeatherData> weatherApiRequestUrls,
                                                  String language,
                                                  IWeatherCardRequest request,
                                                  String apiKey);

    public abstract AbstractCustomCard getCustomCard(List<IWeatherCardData> weatherCardDataList,
                                                     ILocationCallback.LocationMethod locationMethod,
                                                     String analyticsId) throws ICardFactory.CardFactoryException;

    /**
     * Groups requests by URL. An existing entry only gains this card's id, and keeps the data type
     * and settings of the card that added it first. Example: two cards building the same
     * current-weather URL give one entry holding both ids.
     */
    void insertRequest(String requestUrl, String analyticsId, WeatherDataType weatherDataType,
                       IWeatherDataRequestSettings requestSettings, Map<String, SingleRequestWeatherData> weatherApiRequestUrls) {
        SingleRequestWeatherData requestData = weatherApiRequestUrls.get(requestUrl);
        if (requestData != null) {
            requestData.mCardIds.add(analyticsId);
        } else {
            // A new entry starts with a one-element id list holding this card.
            weatherApiRequestUrls.put(requestUrl, new SingleRequestWeatherData(weatherDataType, requestSettings, new ArrayList<String>() {{
                add(analyticsId);
            }}));
        }
    }

    /**
     * This is a kind of a factory that returns corresponding implementation of {@link CardTypeOperation} class based
     * on {@link CardType}
     * @param cardType type of card to receive operation class for
     * @return operation class for given {@link CardType}
     */
    public static CardTypeOperation getCardOperation(CardType cardType) {

        CardTypeOperation cardTypeOperation;

        // A null cardType throws NullPointerException at the switch, before the default branch is
        // reached.
        switch (cardType) {
            case CURRENT_WEATHER_WITH_FORECAST:
                cardTypeOperation = CurrentWeatherWithForecastOperations.getInstance();
                break;
            case CURRENT_CONDITIONS:
                cardTypeOperation = CurrentConditionsOperations.getInstance();
                break;
            case FIVE_DAYS_FORECAST:
                cardTypeOperation = DayForecastOperations.getInstance();
                break;
            case CURRENT_WEATHER_WITH_DAYS_FORECAST:
                cardTypeOperation = CurrentWeatherWithDaysForecastOperations.getInstance();
                break;
            case THREE_HOUR_FORECAST:
                cardTypeOperation = ThreeHourForecastOperations.getInstance();
                break;
            case FALLBACK_GENERAL_ERROR:
                cardTypeOperation = FallbackGeneralOperations.getInstance();
                break;
            case FALLBACK_NO_INTERNET:
                cardTypeOperation = FallbackInternetOperations.getInstance();
                break;
            // Reached only for a CardType constant that has no case here.
            default:
                String msg = "Unsupported type of weather card operation: ";
                Logger.WEATHER.warning("Unsupported type of weather card operation: (%s) ", cardType);
                throw new IllegalArgumentException(msg + cardType);
        }

        return cardTypeOperation;
    }
}
