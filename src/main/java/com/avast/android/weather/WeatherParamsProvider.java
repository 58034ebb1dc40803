package com.avast.android.weather;

/**
 * This interface is for params required for correct behavior of library.
 * It needs to be provided to library at WeatherCardProvider construction.
 */
@SuppressWarnings({"unused", "NullableProblems"})
public interface WeatherParamsProvider {

    // Allowed values for getWeatherBackend. The chosen value is passed on to LocationProvider.
    int TEST = 0;
    int STAGE = 1;
    int PRODUCTION = 2;

    /**
     * Get backend settings of this library.
     *
     * @return Backend connected where the library is used (test/stage/production)
     */
    int getWeatherBackend();

    /**
     * Get WeatherApi key used in library.
     * This key is for backend connection.
     *
     * @return String containing the key/token connected to backend connection
     */
    String getWeatherApiKey();

}
