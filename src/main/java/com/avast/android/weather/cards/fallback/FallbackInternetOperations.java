package com.avast.android.weather.cards.fallback;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.cards.ICardFactory;
import com.avast.android.weather.cards.feed.WeatherFallbackInternetCard;
import com.avast.android.weather.cards.type.CardTypeOperation;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.providers.openweather.request.data.SingleRequestWeatherData;

import java.util.List;
import java.util.Map;

/**
 * Card type that builds the internet fallback card. It requests no weather data.
 */
public class FallbackInternetOperations extends CardTypeOperation {

    private static FallbackInternetOperations sFallbackInternetOperations;

    private FallbackInternetOperations() {
    }

    /**
     * Created lazily on the first call. Every later call returns that same instance.
     */
    public static FallbackInternetOperations getInstance() {
        if (sFallbackInternetOperations == null) {
            sFallbackInternetOperations = new FallbackInternetOperations();
        }
        return sFallbackInternetOperations;
    }


    /**
     * Adds nothing to urlHolderMap, so this card type contributes no weather request.
     */
    @Override
    public void prepareWeatherRequestUrl(double latitude, double longtitude, Map<String, SingleRequestWeatherData> urlHolderMap, String url, IWeatherCardRequest weatherCardRequest, String key) {
    }

    /**
     * Ignores the weather data and the location method. The card is built from cardId alone.
     */
    @Override
    public AbstractCustomCard getCustomCard(List<IWeatherCardData> iWeatherCardData, ILocationCallback.LocationMethod locationMethod, String cardId) throws ICardFactory.CardFactoryException {
        return new WeatherFallbackInternetCard(cardId);
    }
}
