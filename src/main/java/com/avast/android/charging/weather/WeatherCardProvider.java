package com.avast.android.charging.weather;

import android.content.Context;
import android.location.Location;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.IWeatherCardProvider;
import com.avast.android.weather.IWeatherCardProviderCallback;
import com.avast.android.weather.WeatherRequestSettings;
import com.avast.android.weather.cards.ICardFactory;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.location.ILocationProvider;
import com.avast.android.weather.location.LocationProvider;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.utils.Logger;
import com.avast.android.weather.weather.IWeatherProvider;
import com.avast.android.weather.weather.IWeatherProviderCallback;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.providers.openweather.OpenWeatherProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Class managing location and weather requests and building weather cards from the results.
 */
public class WeatherCardProvider implements IWeatherCardProvider {

    /**
     * 20 * 1000 ms = 20 seconds. This is the cache expiry for every request built by
     * getWeatherRequestSettings.
     */
    private static final int CACHE_EXPIRATION_IN_MILLIS = 20 * 1000; // 20 seconds

    private ILocationProvider mLocationHandler;

    private IWeatherProvider mWeatherHandler;

    private ICardFactory mCardFactory;

    private ChargingWeatherParamsProvider mWeatherParamsProvider;

    /**
     * Creates new WeatherCardProvider
     *
     * @param context               current valid context
     * @param weatherParamsProvider provider of weather backend, API key and card ids
     */
    public WeatherCardProvider(Context context, ChargingWeatherParamsProvider weatherParamsProvider) {
        mWeatherParamsProvider = weatherParamsProvider;
        mLocationHandler = new LocationProvider(context, mWeatherParamsProvider.getWeatherBackend());
        // The weather provider is always OpenWeatherProvider. Only its API key comes from the
        // params provider, while location uses the configured backend.
        mWeatherHandler = new OpenWeatherProvider(context, mWeatherParamsProvider.getWeatherApiKey());
        mCardFactory = new WeatherCardFactory(mWeatherParamsProvider);
    }

    /**
     * Does nothing; cards are requested only through the overload with a callback.
     *
     * @param weatherRequestSettings weather settings like cache expiration and requested cards
     */
    @Override
    public void requestWeatherCards(final WeatherRequestSettings weatherRequestSettings) {
    }

    /**
     * Requests cards according to given request
     *
     * @param weatherRequestSettings weather settings like cache expiration and requested cards
     * @param weatherCallback        callback used when the weather cards are prepared
     */
    @Override
    public void requestWeatherCards(final WeatherRequestSettings weatherRequestSettings, final IWeatherCardProviderCallback weatherCallback) {
        // The request runs as an asynchronous chain: location, then weather, then cards. The
        // callback is called only if every step succeeds. A null location, null weather data, a
        // cleared factory or a factory exception ends the chain without calling it.
        mLocationHandler.requestCurrentLocation(getLocationCallback(weatherCallback, weatherRequestSettings));
    }

    /**
     * The order of cardList is the order of the cards handed to the callback.
     */
    public static WeatherRequestSettings getWeatherRequestSettings(List<IWeatherCardRequest> cardList) {
        return new WeatherRequestSettings.WeatherRequestSettingsBuilder()
                .setExpireCacheAfterMillis(CACHE_EXPIRATION_IN_MILLIS)
                .setWeatherCards(cardList)
                .buildWeatherRequestSettings();
    }

    /**
     * Helper method that creates WeatherCardProvider and starts the request for given cards.
     *
     * @param cards            list of cards that we want to fetch
     * @param callback         callback to be called once weather data are fetched
     */
    public static WeatherCardProvider requestWeatherCards(Context context,
                                                          List<IWeatherCardRequest> cards,
                                                          ChargingWeatherParamsProvider weatherParamsProvider,
                                                          IWeatherCardProviderCallback callback) {
        // The provider is returned so the caller can call terminate() later.
        WeatherCardProvider weatherCardProvider = new WeatherCardProvider(context, weatherParamsProvider);
        weatherCardProvider.requestWeatherCards(getWeatherRequestSettings(cards), callback);
        return weatherCardProvider;
    }

    /**
     * Method triggers terminating of queued requests. All requests that will be already running
     * won't be terminated.
     */
    @Override
    public void terminate() {
        // Only queued location requests are cancelled. With mCardFactory cleared, a weather
        // response that still arrives ends without building cards or calling the callback.
        mLocationHandler.terminateRequests();
        mLocationHandler = null;
        mWeatherHandler = null;
        mCardFactory = null;
    }

    /**
     * Returning callback for handling location response.
     *
     * @param weatherCallback callback to be called once weather cards are prepared
     * @return implementation of ILocationCallback methods
     */
    private ILocationCallback getLocationCallback(final IWeatherCardProviderCallback weatherCallback, final WeatherRequestSettings weatherRequestSettings) {
        return new ILocationCallback() {
            @Override
            public void onLocationResponse(LocationMethod locationMethod, Location location) {
                processLocationResponse(location, locationMethod, weatherRequestSettings, weatherCallback);
            }
        };
    }


    /**
     * Method dives into obtained response. If some location has been retrieved triggers retrieving of
     * weather information
     *
     * @param locationMethod done by this method
     * @param weatherCallback        callback to be called once weather data are fetched
     */
    private void processLocationResponse(final Location location, final ILocationCallback.LocationMethod locationMethod, final WeatherRequestSettings weatherRequestSettings,
                                         final IWeatherCardProviderCallback weatherCallback) {

            double latitude;
            double longitude;
            // A null location is only logged, and the card callback is never called.
            if (location == null) {
                Logger.LOCATION.warning("Location is null! Obtaining location failed with method: (%s)", locationMethod);
            }
            else if (mWeatherHandler == null) {
                Logger.WEATHER.error("Weather provider was null, couldn't request weather.");
            }
            else {
                latitude = location.getLatitude();
                longitude = location.getLongitude();

                // The same settings object travels with the weather callback, so card construction
                // uses the cards that were originally requested.
                mWeatherHandler.requestWeather(latitude, longitude, weatherRequestSettings, getWeatherCallback(weatherCallback, locationMethod, weatherRequestSettings));
            }
    }

    /**
     * Returning callback for handling weather response.
     *
     * @param weatherCallback   card provider callback. Callback will be called whenever weather
     *                          info obtaining used in this callback is done.
     * @param locationMethod             used location method
     * @return implementation of IWeatherProviderCallback methods
     */
    private IWeatherProviderCallback getWeatherCallback(final IWeatherCardProviderCallback weatherCallback, final ILocationCallback.LocationMethod locationMethod, final WeatherRequestSettings weatherRequestSettings) {
        return new IWeatherProviderCallback() {
            @Override
            public void onWeatherPrepared(List<IWeatherCardData> weatherCardData) {
                processWeatherData(weatherCardData, locationMethod, weatherRequestSettings, weatherCallback);
            }
        };
    }


    /**
     * Method dives into obtained response. If some valid data has been retrieved triggers
     * construction of weather cards.
     *
     * @param weatherCallback        callback to be called once weather data are fetched
     */
    private void processWeatherData(final List<IWeatherCardData> weatherCardData, final ILocationCallback.LocationMethod locationMethod, final WeatherRequestSettings weatherRequestSettings,
                                    final IWeatherCardProviderCallback weatherCallback) {

            // Null data is only logged. An empty list still goes on to card construction, where
            // every request falls back to the base factory.
            if (weatherCardData == null) {
                Logger.WEATHER.warning("Processing weather data failed!");
            }
            else {
                constructWeatherCards(weatherCardData, locationMethod, weatherRequestSettings, weatherCallback);
            }
    }

    /**
     * Constructs weather cards that are representing data given in <code>weatherCardData</code>
     *
     * @param weatherCardDataList data to represent on cards
     * @param weatherCallback        callback to be called once weather data are fetched
     */
    private void constructWeatherCards(final List<IWeatherCardData> weatherCardDataList, final ILocationCallback.LocationMethod locationMethod,
                                       final WeatherRequestSettings weatherRequestSettings,
                                       final IWeatherCardProviderCallback weatherCallback) {
        // Requested cards
        List<IWeatherCardRequest> cards = weatherRequestSettings.weatherCards;
        List<AbstractCustomCard> weatherCurrentConditionsCards = new ArrayList<>();
        // Call WeatherCardFactory with correct cards to obtain the view

        try {
            // This check is needed because terminate() may have cleared the factory while the
            // request was in flight.
            if(mCardFactory != null) {
                // One card is made per request, in request order. Cards are collected before the
                // callback, so a single factory exception discards all of them and the callback is
                // not called.
                for (IWeatherCardRequest request : cards) {
                    weatherCurrentConditionsCards.add(mCardFactory.getWeatherCard(request, weatherCardDataList, locationMethod));
                }
            }
            else {
                Logger.WEATHER.error("Card factory was null, couldn't create cards.");
                return;
            }
        }
        catch (ICardFactory.CardFactoryException e) {
            Logger.WEATHER.error(e, "Creation of weather card failed!");
            return;
        }

        // This is reached only when every request produced a card. An empty request list yields an
        // empty card list.
        weatherCallback.onWeatherCardsPrepared(weatherCurrentConditionsCards);
    }
}
