package com.avast.android.weather.cards.data;

import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.data.DayForecastWeatherData;

import java.util.List;

/**
 * Mutable holder that pairs current conditions with a list of daily forecasts. Both fields start
 * null, and the list is stored by reference, not copied.
 */
public class CurrentWeatherDayForecastCardData {

    private CurrentWeatherData mCurrentWeatherData;
    private List<DayForecastWeatherData> mDayForecastWeatherData;

    public CurrentWeatherData getCurrentWeatherData() {
        return mCurrentWeatherData;
    }

    public void setCurrentWeatherData(CurrentWeatherData currentWeatherData) {
        mCurrentWeatherData = currentWeatherData;
    }

    public List<DayForecastWeatherData> getDayForecastWeatherData() {
        return mDayForecastWeatherData;
    }

    public void setDayForecastWeatherData(List<DayForecastWeatherData> dayForecastWeatherData) {
        mDayForecastWeatherData = dayForecastWeatherData;
    }

    @Override
    public String toString() {
        // A null forecast list fills the second placeholder with an empty string, so only the
        // current data is printed, followed by " }".
        return String.format("CurrentWeatherCardDataHolder{" +
                        "mCurrentWeatherData= %s" +
                        " %s}"
                , mCurrentWeatherData
                , mDayForecastWeatherData == null ? "" : ", mDayForecastWeatherData=" + mDayForecastWeatherData);
    }

}
