package com.avast.android.weather.weather.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.weather.R;
import com.avast.android.weather.weather.data.DayForecastWeatherData;

import java.util.Calendar;
import java.util.Date;

/**
 * Class represents 5 days forecast
 */
public class FiveDaysForecastView extends LinearLayout {

    /**
     * This is compared to the rain text ignoring case. A match turns the label grey.
     */
    private static final String NO_RAIN_VALUE = "0mm";

    private ImageView mSmallIcon;
    private TextView mTemperatureMaxText;
    private TextView mTemperatureMinText;
    private TextView mDayText;
    private TextView mRainText;

    public FiveDaysForecastView(Context context) {
        this(context, null);
    }

    public FiveDaysForecastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass a defStyle of 0, which means no default style attribute.
     */
    public FiveDaysForecastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * This exists only on API 21 and later, where LinearLayout has the four-argument constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FiveDaysForecastView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context) {
        // One day is a column: day, icon, high, low and rain under each other.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The layout is inflated into this view itself, so the lookups below find its children.
        // setData relies on these fields being set.
        inflate(context, R.layout.weather_five_days_forecast, this);

        mSmallIcon = (ImageView) findViewById(R.id.weather_forecast_small_icon);
        mTemperatureMaxText = (TextView) findViewById(R.id.weather_forecast_temperature_max);
        mTemperatureMinText = (TextView) findViewById(R.id.weather_forecast_temperature_min);
        mRainText = (TextView) findViewById(R.id.weather_forecast_rain);
        mDayText = (TextView) findViewById(R.id.weather_forecast_day);
    }

    /**
     * weatherData and its rain text must be non-null. Temperatures and rain are shown exactly as
     * given, with no formatting here.
     */
    public void setData(DayForecastWeatherData weatherData, Context context) {
        mSmallIcon.setImageResource(weatherData.iconDrawableResourceId);
        mTemperatureMaxText.setText(weatherData.maxTemperature);
        mTemperatureMinText.setText(weatherData.minTemperature);
        mRainText.setText(weatherData.rain);

        // Only the no-rain case sets a color. Any other value keeps the text color the view
        // already has.
        if (weatherData.rain.equalsIgnoreCase(NO_RAIN_VALUE)) {
            mRainText.setTextColor(ResourcesUtils.getColorCompat(context.getResources(), R.color.ui_grey));
        }

        // The timestamp is in milliseconds.
        mDayText.setText(getShortDayName(context, weatherData.timestamp));
    }

    /**
     * Calendar.getInstance uses the default time zone, so the same timestamp can fall on different
     * weekdays on different devices. Returns an empty string only if no case matches.
     */
    private static String getShortDayName(final Context context, final long timeStampInMs) {
        String shortDayName = "";

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeStampInMs));

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                shortDayName = context.getString(R.string.monday_short);
                break;
            case Calendar.TUESDAY:
                shortDayName = context.getString(R.string.tuesday_short);
                break;
            case Calendar.WEDNESDAY:
                shortDayName = context.getString(R.string.wednesday_short);
                break;
            case Calendar.THURSDAY:
                shortDayName = context.getString(R.string.thursday_short);
                break;
            case Calendar.FRIDAY:
                shortDayName = context.getString(R.string.friday_short);
                break;
            case Calendar.SATURDAY:
                shortDayName = context.getString(R.string.saturday_short);
                break;
            case Calendar.SUNDAY:
                shortDayName = context.getString(R.string.sunday_short);
                break;
        }

        return shortDayName;
    }
}
