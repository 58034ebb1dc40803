package com.avast.android.weather.weather.providers.openweather.request;

import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.avast.android.weather.utils.Logger;
import com.avast.android.weather.weather.IWeatherProviderCallback;
import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.data.WeatherCardDataHolder;
import com.avast.android.weather.weather.providers.openweather.WeatherDataType;
import com.avast.android.weather.weather.providers.openweather.request.data.SingleRequestWeatherData;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;
import com.avast.android.weather.weather.providers.openweather.request.volley.CurrentWeatherVolleyRequest;

import java.util.List;

/**
 * One of three operations that turn a SingleRequestWeatherData into a queued request and add its
 * parsed result to a list shared by every request of one batch.
 */
public class CurrentWeatherRequestOperation extends WeatherRequestOperation {

    private static CurrentWeatherRequestOperation sCurrentWeatherRequestOperation;

    /**
     * Lazily creates the single instance on first call; later calls return that same object.
     */
    public static CurrentWeatherRequestOperation getInstance() {
        if (sCurrentWeatherRequestOperation == null) {
            sCurrentWeatherRequestOperation = new CurrentWeatherRequestOperation();
        }
        return sCurrentWeatherRequestOperation;
    }

    @Override
    public void processWeatherRequest(final long requestId, final int numberOfRequests, RequestQueue requestQueue, String requestUrl,
                                      final SingleRequestWeatherData weatherDataSettings, final List<IWeatherCardData> responseDataContainer,
                                      final IWeatherProviderCallback openWeatherCallback) {
        // The request is only built and handed to requestQueue here; results arrive later through
        // the handlers below.
        requestQueue.add(getCurrentWeatherRequest(requestId, numberOfRequests, requestUrl, weatherDataSettings, responseDataContainer,
                openWeatherCallback));
    }

    private CurrentWeatherVolleyRequest getCurrentWeatherRequest(final long requestId, final int numberOfRequests, String requestUrl,
                                                                 final SingleRequestWeatherData weatherDataSettings,
                                                                 final List<IWeatherCardData> responseDataContainer,
                                                                 final IWeatherProviderCallback openWeatherCallback) {
        // The settings must be CurrentWeatherRequestSettings, or this cast throws
        // ClassCastException before anything is queued.
        return new CurrentWeatherVolleyRequest(requestUrl, requestId, (CurrentWeatherRequestSettings) weatherDataSettings.mWeatherRequestSettings,
                new Response.Listener<CurrentWeatherData>() {
                    @Override
                    public void onResponse(CurrentWeatherData data) {
                        // A null result ends the batch with null instead of a partial list;
                        // nothing is added, so this batch's count cannot complete.
                        if (data == null) {
                            Logger.WEATHER.warning("Current weather response from weather provider (OpenWeather) is corrupted!");
                            openWeatherCallback.onWeatherPrepared(null);
                        } else {
                            // Card ids and type travel with the data so the receiver can tell
                            // which cards it belongs to.
                            IWeatherCardData ownDataObject = new WeatherCardDataHolder<>(weatherDataSettings.mCardIds, data, WeatherDataType
                                    .CURRENT_WEATHER);
                            responseDataContainer.add(ownDataObject);
                            // Must come after the add, since the completion check counts the list
                            // size.
                            onWeatherResponse(numberOfRequests, responseDataContainer, openWeatherCallback);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request reports null, the same as a corrupted response, and adds
                // nothing to the list.
                openWeatherCallback.onWeatherPrepared(null);
                Logger.WEATHER.warning(error, "Error on current weather (OpenWeather) response: (%s)", error.getMessage());
            }
        });
    }

}
