package com.avast.android.weather.weather.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.weather.R;
import com.avast.android.weather.weather.data.ThreeHoursForecastWeatherData;

/**
 * Class represents 3 hour forecast
 */
public class ForecastView extends LinearLayout {

    private ImageView mSmallIcon;
    private TextView mTemperatureText;
    private TextView mTimeText;

    public ForecastView(Context context) {
        this(context, null);
    }

    public ForecastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForecastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * This exists only on API 21 and later, where LinearLayout has the four-argument constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ForecastView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * Call this only after construction, once initialize has filled the fields. Temperature and
     * time are shown exactly as given.
     */
    public void setData(ThreeHoursForecastWeatherData weatherData) {
        mSmallIcon.setImageResource(weatherData.iconDrawableResourceId);
        mTemperatureText.setText(weatherData.temperature);
        mTimeText.setText(weatherData.time);
    }

    /**
     * The layout is inflated into this view itself, so findViewById below resolves its children.
     * If an id is missing from weather_forecast, that field stays null.
     */
    private void initialize(Context context) {
        inflate(context, R.layout.weather_forecast, this);

        mSmallIcon = (ImageView) findViewById(R.id.weather_forecast_small_icon);
        mTemperatureText = (TextView) findViewById(R.id.weather_forecast_temperature);
        mTimeText = (TextView) findViewById(R.id.weather_forecast_time);
    }
}
