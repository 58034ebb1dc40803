package com.avast.android.weather;

import android.content.Context;
import android.location.Location;

import com.avast.android.batterysaver.core.NetworkUtils;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.weather.cards.CardFactory;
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
 * Chains a connectivity check, a location lookup, a weather fetch and card building. Every failure
 * along the way ends in fallback cards through handleError.
 */
public class WeatherCardProvider implements IWeatherCardProvider {

    private IErrorHandler mErrorHandler;

    private final Context mContext;

    private final IWeatherProvider mWeatherHandler;

    private final ILocationProvider mLocationHandler;

    private final ICardFactory mCardFactory;

    /**
     * The backend value goes to the location provider and the API key to the OpenWeather provider.
     * The error handler is created lazily.
     */
    public WeatherCardProvider(WeatherParamsProvider paramsProvider, Context context) {
        mLocationHandler = new LocationProvider(context, paramsProvider.getWeatherBackend());
        mWeatherHandler = new OpenWeatherProvider(context, paramsProvider.getWeatherApiKey());
        mCardFactory = new CardFactory();
        mContext = context;
    }

    @Override
    public void requestWeatherCards(WeatherRequestSettings weatherRequestSettings) {
        requestWeatherCards(weatherRequestSettings, new DefaultWeatherRequestCallback());
    }

    @Override
    public void requestWeatherCards(WeatherRequestSettings weatherRequestSettings, IWeatherCardProviderCallback weatherCallback) {
        // Without a connection, no location or weather request is made and fallback cards are
        // delivered at once, on the caller's thread.
        if (NetworkUtils.isConnected(mContext)) {
            mLocationHandler.requestCurrentLocation(getLocationCallback(weatherCallback, weatherRequestSettings));
        } else {
            handleError(weatherRequestSettings, weatherCallback);
        }
    }

    @Override
    public void terminate() {
        // Both stages are stopped, since a pending request may be waiting on either the location
        // or the weather.
        mWeatherHandler.terminateRequests();
        mLocationHandler.terminateRequests();
    }

    private ILocationCallback getLocationCallback(final IWeatherCardProviderCallback weatherCallback, final WeatherRequestSettings weatherRequestSettings) {
        return new ILocationCallback() {

            @Override
            public void onLocationResponse(LocationMethod locationMethod, Location location) {
                processLocationResponse(location, locationMethod, weatherRequestSettings, weatherCallback);
            }

        };
    }

    private void processLocationResponse(Location location, final ILocationCallback.LocationMethod method, final WeatherRequestSettings weatherRequestSettings, final IWeatherCardProviderCallback weatherCallback) {
        // A null location means the lookup failed. The method is logged to show which way of
        // locating failed.
        if (location != null) {
            mWeatherHandler.requestWeather(location.getLatitude(), location.getLongitude(), weatherRequestSettings, getWeatherCallback(weatherCallback, method, weatherRequestSettings));
        } else {
            com.avast.android.weather.utils.Logger.LOCATION.warning("Location is null! Obtaining location failed with method: (%s)", method);
            handleError(weatherRequestSettings, weatherCallback);
        }
    }

    private IWeatherProviderCallback getWeatherCallback(final IWeatherCardProviderCallback weatherCallback, final ILocationCallback.LocationMethod locationMethod, final WeatherRequestSettings weatherRequestSettings) {
        return new IWeatherProviderCallback() {

            @Override
            public void onWeatherPrepared(List<IWeatherCardData> weatherData) {
                processWeatherData(weatherData, locationMethod, weatherRequestSettings, weatherCallback);
            }

        };
    }

    private void processWeatherData(List<IWeatherCardData> weatherData, final ILocationCallback.LocationMethod method, final WeatherRequestSettings weatherRequestSettings, final IWeatherCardProviderCallback weatherCallback) {
        if (weatherData != null) {
            // Preload requests that use the default callback stop after fetching weather, because
            // nobody consumes the cards. A null result still takes the error path.
            if (!(weatherCallback instanceof DefaultWeatherRequestCallback)) {
                constructWeatherCards(weatherData, method, weatherRequestSettings, weatherCallback);
            }
        } else {
            com.avast.android.weather.utils.Logger.WEATHER.warning("Processing weather data failed!");
            handleError(weatherRequestSettings, weatherCallback);
        }
    }

    private void constructWeatherCards(List<IWeatherCardData> weatherData, ILocationCallback.LocationMethod method, WeatherRequestSettings weatherRequestSettings, IWeatherCardProviderCallback weatherCallback) {
        List<AbstractCustomCard> cards = new ArrayList<>();
        try {
            // All or nothing: one failing card discards the whole list and replaces it with
            // fallback cards for every request.
            for (IWeatherCardRequest card : weatherRequestSettings.weatherCards) {
                cards.add(mCardFactory.getWeatherCard(card, weatherData, method));
            }
        } catch (ICardFactory.CardFactoryException e) {
            com.avast.android.weather.utils.Logger.WEATHER.error(e, "Creation of weather card failed!");
            handleError(weatherRequestSettings, weatherCallback);
            return;
        }

        weatherCallback.onWeatherCardsPrepared(cards);
    }

    /**
     * Synchronized so that the lazy creation of the error handler happens only once, even when
     * failures are reported from different threads.
     */
    private synchronized void handleError(WeatherRequestSettings weatherRequestSettings, IWeatherCardProviderCallback weatherCardProviderCallback) {
        if (mErrorHandler == null) {
            mErrorHandler = new ErrorHandler(mContext, mCardFactory);
        }
        mErrorHandler.handleErrorCallback(weatherRequestSettings, weatherCardProviderCallback);
    }

}
