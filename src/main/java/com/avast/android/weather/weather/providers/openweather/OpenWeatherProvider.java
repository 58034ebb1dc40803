package com.avast.android.weather.weather.providers.openweather;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.avast.android.weather.WeatherRequestSettings;
import com.avast.android.weather.cards.type.CardTypeOperation;
import com.avast.android.weather.request.IWeatherCardRequest;
import com.avast.android.weather.weather.IWeatherProvider;
import com.avast.android.weather.weather.IWeatherProviderCallback;
import com.avast.android.weather.weather.data.IWeatherCardData;
import com.avast.android.weather.weather.providers.openweather.request.WeatherRequestOperation;
import com.avast.android.weather.weather.providers.openweather.request.data.SingleRequestWeatherData;
import com.avast.android.weather.weather.providers.openweather.request.volley.SingletonVolleyRequestQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Provide data for weather cards. Iterate over all cards, creates request URLs and processes request.
 */
public class OpenWeatherProvider implements IWeatherProvider {

    /**
     * Requests go through the queue from SingletonVolleyRequestQueue, and terminateRequests
     * cancels on this same queue.
     */
    private final RequestQueue mQueue;
    private final String mApiKey;

    public OpenWeatherProvider(final Context context, final String openWeatherApiKey) {
        mQueue = SingletonVolleyRequestQueue.INSTANCE.getRequestQueue(context);
        mApiKey = openWeatherApiKey;
    }

    @Override
    public void requestWeather(final double lat, final double lon, final WeatherRequestSettings weatherRequestSettings,
                               final IWeatherProviderCallback callback) {
        // Every URL is built before any request starts, so each request is told the final total.
        final Map<String, SingleRequestWeatherData> dataMap = getRequestAddressWithData(lat, lon, weatherRequestSettings, callback);
        processRequests(weatherRequestSettings, callback, dataMap);
    }

    @Override
    public void terminateRequests() {
        // The filter accepts every request, so everything in mQueue is cancelled, not only the
        // requests from the latest requestWeather call.
        mQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(final Request<?> request) {
                return true;
            }
        });
    }

    /**
     * Iterate all card request and create request URLs and request data objects.
     *
     * @param lat Latitude of place.
     * @param lon Longitude of place.
     * @param weatherRequestSettings Weather request settings.
     * @param callback Callback for result.
     * @return Create map of URL with corresponding data object.
     */
    private Map<String, SingleRequestWeatherData> getRequestAddressWithData(final double lat, final double lon,
                                                                             final WeatherRequestSettings weatherRequestSettings,
                                                                             final IWeatherProviderCallback callback) {
        // Keyed by request URL; each key becomes exactly one network request.
        final Map<String, SingleRequestWeatherData> dataMap = new HashMap<>();
        final String language = getLanguageString();
        // Each card's operation adds its URL and request data to dataMap.
        for (IWeatherCardRequest request : weatherRequestSettings.weatherCards) {
            final CardTypeOperation cardOperator = CardTypeOperation.getCardOperation(request.getCardType());
            cardOperator.prepareWeatherRequestUrl(lat, lon, dataMap, language, request, mApiKey);
        }
        return dataMap;
    }

    /**
     * Process a request for each request URL in the map.
     *
     * @param weatherRequestSettings Weather request settings.
     * @param callback Callback to call with final data.
     * @param dataMap Map of request URLs with data.
     */
    private void processRequests(final WeatherRequestSettings weatherRequestSettings,
                                 final IWeatherProviderCallback callback, final Map<String, SingleRequestWeatherData> dataMap) {
        // One list is shared by every request of this call; the synchronized wrapper guards
        // appends that come from separate responses.
        final List<IWeatherCardData> data = Collections.synchronizedList(new ArrayList<IWeatherCardData>());
        final Set<Map.Entry<String, SingleRequestWeatherData>> dataSet = dataMap.entrySet();
        // With an empty map no request starts and callback is never called.
        for (Map.Entry<String, SingleRequestWeatherData> entry : dataSet) {
            processSingleRequest(weatherRequestSettings, callback, data, dataSet, entry);
        }
    }

    /**
     * Process one request for one card data.
     *
     * @param weatherRequestSettings Weather request settings.
     * @param callback Callback to call with final data.
     * @param data List of final data to send as result.
     * @param dataSet Data set whose size is the number of requests.
     * @param entry Current URL with data object.
     */
    private void processSingleRequest(final WeatherRequestSettings weatherRequestSettings,
                                      final IWeatherProviderCallback callback, final List<IWeatherCardData> data,
                                      final Set<Map.Entry<String, SingleRequestWeatherData>> dataSet,
                                      final Map.Entry<String, SingleRequestWeatherData> entry) {
        final SingleRequestWeatherData weatherData = entry.getValue();
        final WeatherRequestOperation weatherRequestOperation =
                WeatherRequestOperation.getWeatherRequestOperation(weatherData.mOpenWeatherRequestType);
        // dataSet.size() is the total number of requests, for example 3 URLs pass 3 to each
        // operation.
        weatherRequestOperation.processWeatherRequest(weatherRequestSettings.expireCacheAfterMillis, dataSet.size(), mQueue, entry.getKey(),
                weatherData, data, callback);
    }

    /**
     * Default locale language, mapped to the server's language code where it differs.
     */
    private String getLanguageString() {
        // Example: a "zh" locale sends "zh_cn", while "de" has no mapping and is sent as is.
        String defLanguage = Locale.getDefault().getLanguage();
        final String mapping = OpenWeatherLanguageMapping.LANGUAGE_MAPPING.get(defLanguage);
        return (mapping != null ? mapping : defLanguage);
    }
}
