package com.avast.android.weather.cards.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.weather.R;
import com.avast.android.weather.weather.data.DayForecastWeatherData;
import com.avast.android.weather.weather.view.FiveDaysForecastView;

import java.util.List;

/**
 * A custom card implementation for displaying five day forecast.
 * It provides its own CardView XML file and a ViewHolder for this layout.
 */
public class WeatherFiveDayForecastCard extends AbstractCustomCard {

    private static final int LAYOUT_ID = R.layout.weather_card_five_days;

    /**
     * The list is kept as given. It must hold at least one entry because the subtitle reads the
     * first element.
     */
    private final List<DayForecastWeatherData> mWeatherCardDataList;

    public WeatherFiveDayForecastCard(String analyticsId, List<DayForecastWeatherData> weatherCardData) {
        super(analyticsId, CustomViewHolder.class, LAYOUT_ID);
        mWeatherCardDataList = weatherCardData;
    }

    @Override
    public void injectContent(FeedItemViewHolder holder, boolean changedLook, Activity activity) {
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;

        super.injectContent(holder, changedLook, activity);
        loadData(customViewHolder);
    }

    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            mLayout = LAYOUT_ID;
        }
    }

    private void loadData(CustomViewHolder customViewHolder) {
        // Clears the views from an earlier bind. Without this, a reused holder would show the old
        // days followed by the new ones.
        customViewHolder.forecast.removeAllViews();
        customViewHolder.largeIcon.setImageResource(R.drawable.ic_weather_days_feed_40_px);
        customViewHolder.titleText.setText(R.string.weather_five_day_forecast);
        // The city name is taken from the first day only. An empty list throws
        // IndexOutOfBoundsException here.
        customViewHolder.subtitleText.setText(mWeatherCardDataList.get(0).cityName);

        // Adds one column per entry in list order, so the column count follows the list size.
        for (DayForecastWeatherData weatherData : mWeatherCardDataList) {
            FiveDaysForecastView forecastView = new FiveDaysForecastView(mContext);
            forecastView.setData(weatherData, mContext);
            // Zero width with weight 1 splits the row evenly: five entries each get a fifth of the
            // width, whatever their content.
            forecastView.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            customViewHolder.forecast.addView(forecastView);
        }
    }


    public static final class CustomViewHolder extends FeedItemViewHolder {

        ImageView largeIcon;
        TextView titleText;
        TextView subtitleText;
        LinearLayout forecast;

        public CustomViewHolder(final View view) {
            super(view);

            largeIcon = (ImageView) view.findViewById(R.id.weather_header_large_icon);
            titleText = (TextView) view.findViewById(R.id.weather_header_title_text);
            subtitleText = (TextView) view.findViewById(R.id.weather_header_subtitle_text);
            forecast = (LinearLayout) view.findViewById(R.id.weather_forecast_list);
        }

        @Override
        public boolean isDecorated() {
            return true;
        }
    }
}
