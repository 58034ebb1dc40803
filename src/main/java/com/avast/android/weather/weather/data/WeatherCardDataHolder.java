package com.avast.android.weather.weather.data;

import com.avast.android.weather.weather.providers.openweather.WeatherDataType;

import java.util.List;

/**
 * Implementation of IWeatherCardData for weather providers.
 */
public class WeatherCardDataHolder<T> implements IWeatherCardData<T> {

    private final List<String> mCardId;
    private final T mData;
    private final WeatherDataType mWeatherRequestType;

    /**
     * cardId is stored as given, not copied, so later changes to that list show through
     * getAnalyticIds, which returns the same instance.
     */
    public WeatherCardDataHolder(final List<String> cardId, final T data, final WeatherDataType weatherRequestType) {
        mCardId = cardId;
        mData = data;
        mWeatherRequestType = weatherRequestType;
    }

    @Override
    public T getWeatherData() {
        return mData;
    }

    @Override
    public List<String> getAnalyticIds() {
        return mCardId;
    }

    @Override
    public WeatherDataType getWeatherType() {
        return mWeatherRequestType;
    }
}
