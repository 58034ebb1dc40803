package com.avast.android.weather;

import com.avast.android.weather.request.IWeatherCardRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds settings for requesting the weather info from weather provider.
 * Every weather request has to be built trough this builder, so you can be sure the default parameters are set.
 */
@SuppressWarnings({"unused", "NullableProblems"})
public final class WeatherRequestSettings {

    // Cache lifetime in milliseconds. The default DEFAULT_CACHE_TIME is 600000 ms, which is 10
    // minutes.
    public final long expireCacheAfterMillis;

    // Stored as given, without a copy. Each entry yields one card or one fallback card, and an
    // empty list yields an empty result.
    public final List<IWeatherCardRequest> weatherCards;

    // 10 minutes
    public static final long DEFAULT_CACHE_TIME = 600000L;

    private WeatherRequestSettings(final List<IWeatherCardRequest> weatherCards, final long expireCacheAfterMillis) {
        this.expireCacheAfterMillis = expireCacheAfterMillis;
        this.weatherCards = weatherCards;
    }

    public static class WeatherRequestSettingsBuilder {

        private long mExpireCacheAfterMillis = DEFAULT_CACHE_TIME;

        private List<IWeatherCardRequest> mWeatherCards;

        public WeatherRequestSettingsBuilder() {
            mWeatherCards = new ArrayList<>();
        }

        /**
         * Replaces the default empty list. A null list would fail when the cards are iterated.
         */
        public WeatherRequestSettingsBuilder setWeatherCards(List<IWeatherCardRequest> mWeatherCards) {
            this.mWeatherCards = mWeatherCards;
            return this;
        }

        /**
         * Set the life expectancy of cached weather info.
         * Default is 10 minutes.
         *
         * @param cacheTimeMillis time in millis of how long the weather info will be held in cache.
         */
        public WeatherRequestSettingsBuilder setExpireCacheAfterMillis(long cacheTimeMillis) {
            mExpireCacheAfterMillis = cacheTimeMillis;
            return this;
        }

        /**
         * Builds the settings IWeatherProvider shall use to request the weather.
         *
         * @return the settings the IWeatherProvider shall use to request the weather.
         */
        public WeatherRequestSettings buildWeatherRequestSettings() {
            return new WeatherRequestSettings(mWeatherCards, mExpireCacheAfterMillis);
        }
    }
}
