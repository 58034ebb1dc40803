package com.avast.android.weather.weather;

import com.avast.android.weather.weather.data.IWeatherCardData;

import java.util.List;

public interface IWeatherProviderCallback {

    /**
     * Receives the card data gathered for one requestWeather call.
     */
    void onWeatherPrepared(List<IWeatherCardData> data);
}
