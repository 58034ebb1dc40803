package com.avast.android.weather.cards.data;

import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.data.ThreeHoursForecastWeatherData;

import java.util.List;

/**
 * Mutable holder that pairs current conditions with a list of three-hour forecasts. Both fields
 * start null, and the setter stores the list by reference.
 */
public class CurrentWeatherForecastCardData {

    private CurrentWeatherData mCurrentWeatherData;

    private List<ThreeHoursForecastWeatherData> mThreeHoursForecastWeatherData;

    public CurrentWeatherData getCurrentWeatherData() {
        return mCurrentWeatherData;
    }

    public void setCurrentWeatherData(CurrentWeatherData currentWeatherData) {
        mCurrentWeatherData = currentWeatherData;
    }

    public List<ThreeHoursForecastWeatherData> getThreeHoursForecastWeatherData() {
        return mThreeHoursForecastWeatherData;
    }

    public void setThreeHoursForecastWeatherData(List<ThreeHoursForecastWeatherData> threeHoursForecastWeatherData) {
        mThreeHoursForecastWeatherData = threeHoursForecastWeatherData;
    }

    @Override
    public String toString() {
        // When the three-hour list is null, the second placeholder becomes an empty string and
        // only the current weather data appears.
        return String.format("CurrentWeatherForecastCardData{" +
                        "mCurrentWeatherData= %s" +
                        " %s}"
                , mCurrentWeatherData
                , mThreeHoursForecastWeatherData == null ? "" : ", mThreeHoursForecastWeatherData= " + mThreeHoursForecastWeatherData);
    }
}
