package com.avast.android.weather.weather.providers.openweather.request;

import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.avast.android.weather.utils.Logger;
import com.avast.android.weather.weather.IWeatherProviderCallback;
import com.avast.android.weather.weather.data.DayForecastWeatherData;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.data.WeatherCardDataHolder;
import com.avast.android.weather.weather.providers.openweather.WeatherDataType;
import com.avast.android.weather.weather.providers.openweather.request.data.SingleRequestWeatherData;
import com.avast.android.weather.weather.providers.openweather.request.setting.DayForecastWeatherRequestSettings;
import com.avast.android.weather.weather.providers.openweather.request.volley.DayWeatherForecastVolleyRequest;

import java.util.List;

/**
 * Fetches the per-day forecast; the whole list of days becomes a single entry in the shared result
 * list, not one entry per day.
 */
public class DayForecastWeatherRequestOperation extends WeatherRequestOperation {

    private static DayForecastWeatherRequestOperation sDayForecastWeatherRequestOperation;

    /**
     * Lazily creates the single instance on first call; later calls return that same object.
     */
    public static DayForecastWeatherRequestOperation getInstance() {
        if (sDayForecastWeatherRequestOperation == null) {
            sDayForecastWeatherRequestOperation = new DayForecastWeatherRequestOperation();
        }
        return sDayForecastWeatherRequestOperation;
    }

    @Override
    public void processWeatherRequest(final long requestId, final int numberOfRequests, RequestQueue requestQueue, String requestUrl,
                                      final SingleRequestWeatherData weatherDataSettings, final List<IWeatherCardData> responseDataContainer,
                                      final IWeatherProviderCallback openWeatherCallback) {
        // Only builds the request and hands it to requestQueue; the outcome arrives through the
        // handlers below.
        requestQueue.add(getWeatherForecastRequest(requestId, numberOfRequests, requestUrl, weatherDataSettings, responseDataContainer,
                openWeatherCallback));
    }

    private DayWeatherForecastVolleyRequest getWeatherForecastRequest(final long requestId, final int numberOfRequests, String requestUrl,
                                                                      final SingleRequestWeatherData weatherDataSettings,
                                                                      final List<IWeatherCardData> cardDataContainer,
                                                                      final IWeatherProviderCallback openWeatherCallback) {
        // The settings must be DayForecastWeatherRequestSettings, otherwise the cast throws
        // ClassCastException before queuing.
        return new DayWeatherForecastVolleyRequest(requestUrl, requestId, (DayForecastWeatherRequestSettings) weatherDataSettings.mWeatherRequestSettings, new Response.Listener<List<DayForecastWeatherData>>() {
            @Override
            public void onResponse(
                    List<DayForecastWeatherData> data) {
                // Null means the response could not be used; the callback gets null and no entry
                // is added.
                if (data == null) {
                    Logger.WEATHER.warning("Day forecast response from weather provider (OpenWeather) is corrupted!");
                    openWeatherCallback.onWeatherPrepared(null);
                } else {
                    // Tagged FORECAST_PER_DAY with the card ids so the receiver can route the list
                    // to its cards.
                    IWeatherCardData ownDataObject = new WeatherCardDataHolder<>(weatherDataSettings.mCardIds, data, WeatherDataType.FORECAST_PER_DAY);
                    cardDataContainer.add(ownDataObject);
                    // Called after the add so the size check includes this result.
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
