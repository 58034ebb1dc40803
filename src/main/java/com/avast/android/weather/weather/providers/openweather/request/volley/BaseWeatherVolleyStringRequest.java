package com.avast.android.weather.weather.providers.openweather.request.volley;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.avast.android.weather.utils.Logger;
import com.avast.android.weather.weather.providers.openweather.parser.IWeatherParser;
import com.avast.android.weather.weather.providers.openweather.request.setting.IWeatherDataRequestSettings;

import java.io.UnsupportedEncodingException;

/**
 * Request form getting weather data from OpenWeatherMap API
 */
abstract class BaseWeatherVolleyStringRequest<T> extends Request<T> {

    /**
     * Used only when the charset named in the response headers is not supported on this platform.
     */
    private final static String FALLBACK_DATA_ENCODING = "UTF-8";
    private final long mCacheExpiresAfterMillis;
    private final Response.Listener<T> mListener;
    protected final IWeatherDataRequestSettings mWeatherRequestDataSettings;

    public BaseWeatherVolleyStringRequest(String url, long cacheExpiresAfterMillis,
            IWeatherDataRequestSettings weatherRequestSettings,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Always an HTTP GET. Volley's Request base calls the error listener on failure.
        super(Method.GET, url, errorListener);

        mListener = listener;
        mCacheExpiresAfterMillis = cacheExpiresAfterMillis;
        mWeatherRequestDataSettings = weatherRequestSettings;
    }

    /**
     * Volley runs this on a worker thread. The cache entry gets our own lifetime before it is
     * returned with the parsed data, so the server's expiry headers are overridden.
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse networkResponse) {

        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);
        if (cacheEntry != null) {
            setCacheLifetime(cacheEntry);
        }

        // A failed decode or parse still counts as success here, so the listener may receive null.
        return Response.success(getWeatherData(getResponseString(networkResponse)), cacheEntry);
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this on the main thread with whatever parse produced, which can be null.
        mListener.onResponse(response);
    }

    /**
     * Subclasses return the parser that matches their settings type. It is called once for each
     * response.
     */
    protected abstract IWeatherParser<T> getWeatherParser();

    /**
     * When decoding failed, this returns null and the parser is never called.
     */
    private T getWeatherData(String responseString) {
        T weatherData = null;

        IWeatherParser<T> weatherParser = getWeatherParser();

        if (responseString != null) {
            weatherData = weatherParser.parse(responseString, mWeatherRequestDataSettings);
        } else {
            // A new exception is passed so the log holds a stack trace of where the null arrived.
            Logger.WEATHER
                    .warning(new Exception(), "Received weather data are null!");
        }

        return weatherData;
    }

    /**
     * Volley's ttl and softTtl are absolute epoch milliseconds. For example, with
     * cacheExpiresAfterMillis of 600000 the response stays cached for ten minutes, whatever the
     * server sent.
     */
    private void setCacheLifetime(Cache.Entry cacheEntry) {
        // Set expiration time to cache whole response data
        cacheEntry.softTtl = System.currentTimeMillis() + mCacheExpiresAfterMillis;
        // Because soft and hard expiry are equal, there is no window where stale data is served
        // while a refresh runs. After expiry the request goes back to the network.
        cacheEntry.ttl = cacheEntry.softTtl;
    }

    private String getResponseString(NetworkResponse networkResponse) {
        String responseString;

        try {
            // parseCharset takes the charset from Content-Type and falls back to ISO-8859-1 when
            // none is named.
            responseString = new String(networkResponse.data,
                    HttpHeaderParser.parseCharset(networkResponse.headers));

        } catch (UnsupportedEncodingException e) {
            // Reached only when the header names a charset the platform cannot decode.
            responseString = tryFallbackEncoding(networkResponse);
        }

        return responseString;
    }

    /**
     * Try to decode data using {@link #FALLBACK_DATA_ENCODING}
     *
     * @param networkResponse response whose data are decoded
     * @return a string representation of network data, or null if decoding fails
     */
    private String tryFallbackEncoding(NetworkResponse networkResponse) {
        String responseString = null;

        try {
            // Every Java platform must support UTF-8, so this catch is not expected to run.
            responseString = new String(networkResponse.data, FALLBACK_DATA_ENCODING);
        } catch (UnsupportedEncodingException e) {
            // We couldn't even decode data
            Logger.WEATHER
                    .warning(e, "Unsupported encoding from Weather response: (%s)", e);
        }

        return responseString;
    }
}
