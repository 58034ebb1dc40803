package com.avast.android.weather.weather.providers.openweather.request;

import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.avast.android.weather.utils.Logger;
import com.avast.android.weather.weather.IWeatherProviderCallback;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.data.ThreeHoursForecastWeatherData;
import com.avast.android.weather.weather.data.WeatherCardDataHolder;
import com.avast.android.weather.weather.providers.openweather.WeatherDataType;
import com.avast.android.weather.weather.providers.openweather.request.data.SingleRequestWeatherData;
import com.avast.android.weather.weather.providers.openweather.request.setting.ThreeHoursForecastWeatherRequestSettings;
import com.avast.android.weather.weather.providers.openweather.request.volley.ThreeHoursWeatherForecastVolleyRequest;

import java.util.List;

/**
 * Fetches the three-hour forecast; the whole list of periods becomes a single entry in the shared
 * result list.
 */
public class ThreeHoursForecastWeatherRequestOperation extends WeatherRequestOperation {

    private static ThreeHoursForecastWeatherRequestOperation sForecastWeatherRequestOperation;

    /**
     * Lazily creates the single instance on first call; later calls return that same object.
     */
    public static ThreeHoursForecastWeatherRequestOperation getInstance() {
        if (sForecastWeatherRequestOperation == null) {
            sForecastWeatherRequestOperation = new ThreeHoursForecastWeatherRequestOperation();
        }
        return sForecastWeatherRequestOperation;
    }

    @Override
    public void processWeatherRequest(final long requestId, final int numberOfRequests, RequestQueue requestQueue, String requestUrl,
                                      final SingleRequestWeatherData weatherDataSettings, final List<IWeatherCardData> responseDataContainer,
                                      final IWeatherProviderCallback openWeatherCallback) {
        // Only builds the request and hands it to requestQueue; results come back through the
        // handlers below.
        requestQueue.add(getWeatherForecastRequest(requestId, numberOfRequests, requestUrl, weatherDataSettings, responseDataContainer,
                openWeatherCallback));
    }

    private ThreeHoursWeatherForecastVolleyRequest getWeatherForecastRequest(final long requestId, final int numberOfRequests, String
            requestUrl,
                                                                             final SingleRequestWeatherData weatherDataSettings,
                                                                             final List<IWeatherCardData> cardDataContainer,
                                                                             final IWeatherProviderCallback openWeatherCallback) {
        // The settings must be ThreeHoursForecastWeatherRequestSettings, or the cast throws
        // ClassCastException before queuing.
        return new ThreeHoursWeatherForecastVolleyRequest(requestUrl, requestId, (ThreeHoursForecastWeatherRequestSettings) weatherDataSettings.mWeatherRequestSettings, new Response.Listener<List<ThreeHoursForecastWeatherData>>() {
            @Override
            public void onResponse(List<ThreeHoursForecastWeatherData> data) {
                // A null list is treated as a failed batch: the callback gets null and nothing is
                // added.
                if (data == null) {
                    Logger.WEATHER.warning("Three hour forecast response from weather provider (OpenWeather) is corrupted!");
                    openWeatherCallback.onWeatherPrepared(null);
                } else {
                    // Tagged FORECAST_PER_3_HOURS with the card ids so the receiver knows where
                    // the periods go.
                    IWeatherCardData ownDataObject = new WeatherCardDataHolder<>(weatherDataSettings.mCardIds, data, WeatherDataType.FORECAST_PER_3_HOURS);
                    cardDataContainer.add(ownDataObject);
                    // Must follow the add, because completion is decided by the list size.
                    onWeatherResponse(numberOfRequests, cardDataContainer, openWeatherCallback);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors report null and add nothing, so the batch cannot reach its expected
                // count.
                openWeatherCallback.onWeatherPrepared(null);
                Logger.WEATHER.warning(error, "Error on forecast (OpenWeather) response: (%s)", error.getMessage());
            }
        });
    }
}
