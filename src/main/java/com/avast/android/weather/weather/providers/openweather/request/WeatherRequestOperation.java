package com.avast.android.weather.weather.providers.openweather.request;

import com.android.volley.RequestQueue;
import com.avast.android.weather.utils.Logger;
import com.avast.android.weather.weather.IWeatherProviderCallback;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.providers.openweather.WeatherDataType;
import com.avast.android.weather.weather.providers.openweather.request.data.SingleRequestWeatherData;

import java.util.List;

/**
 * Base of the per-type operations; all subclasses share the completion check below.
 */
public abstract class WeatherRequestOperation {

    /**
     * Maps a data type to its operation singleton. A type without a case logs and throws
     * IllegalArgumentException; a null type throws NullPointerException from the switch.
     */
    public static WeatherRequestOperation getWeatherRequestOperation(WeatherDataType weatherCardType) {
        switch(weatherCardType) {
            case FORECAST_PER_3_HOURS: return ThreeHoursForecastWeatherRequestOperation.getInstance();
            case FORECAST_PER_DAY: return DayForecastWeatherRequestOperation.getInstance();
            case CURRENT_WEATHER: return CurrentWeatherRequestOperation.getInstance();
        }
        Logger.WEATHER.warning("Unsupported request card operation for type: (%s)", weatherCardType);
        throw new IllegalArgumentException("Unsupported request card operation for type: " + weatherCardType);
    }

    public abstract void processWeatherRequest(final long requestId, final int numberOfRequests, RequestQueue requestQueue, String requestUrl,
                                               final SingleRequestWeatherData weatherDataSettings,
                                               final List<IWeatherCardData> responseDataContainer,
                                               final IWeatherProviderCallback openWeatherCallback);

    // Notifies the callback once every request has delivered its data
    synchronized void onWeatherResponse(int numberOfRequests, List<IWeatherCardData> responseDataContainer, IWeatherProviderCallback
            openWeatherCallback) {
        // Fires only on exact equality: with 3 requests and an empty starting list, the adds bring
        // the size to 1, 2, 3 and only the third calls back.
        if (responseDataContainer.size() == numberOfRequests) {
            openWeatherCallback.onWeatherPrepared(responseDataContainer);
        }
    }

}
