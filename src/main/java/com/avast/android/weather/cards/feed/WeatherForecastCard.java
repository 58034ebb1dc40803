/*
 * Renders a weather card in the feed. injectContent fills the view holder with the temperature,
 * city and icon, adds one ForecastView per three-hour forecast entry, and picks a subtitle from
 * the way the location was obtained. It then wires clicks, so taps on the card and single taps on
 * the forecast strip both reach handleCardClick. That method broadcasts an intent whose action
 * depends on the same location method: request a precise location, request GPS, or open the
 * detail. The view holder looks up the layout's views by id once.
 */
package com.avast.android.weather.cards.feed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.weather.R;
import com.avast.android.weather.cards.WeatherCardAction;
import com.avast.android.weather.cards.data.CurrentWeatherForecastCardData;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.data.ThreeHoursForecastWeatherData;
import com.avast.android.weather.weather.view.ForecastView;

import java.util.List;

public class WeatherForecastCard extends AbstractCustomCard {

    private static final int LAYOUT_ID = R.layout.weather_card;

    private final CurrentWeatherForecastCardData mWeatherCardData;
    /**
     * Records how the current location was found. It decides both the subtitle shown and the
     * action broadcast on click, and the two always follow the same three-way split.
     */
    private final ILocationCallback.LocationMethod mCurrentLocationPrecision;

    public WeatherForecastCard(String originName, CurrentWeatherForecastCardData weatherCardData, ILocationCallback.LocationMethod currentLocationPrecision) {
        super(originName, CustomViewHolder.class, LAYOUT_ID);
        mWeatherCardData = weatherCardData;
        mCurrentLocationPrecision = currentLocationPrecision;
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean isExpanded, Activity activity) {
        CustomViewHolder customViewHolder = (CustomViewHolder) viewHolder;
        loadCurrentData(customViewHolder);
        loadForecastData(customViewHolder);
        setupSubtitleText(customViewHolder);
        setOnClickListener(customViewHolder);
        makeHorizontalScrollViewClickable(customViewHolder);

        // The superclass binding runs only after all of this card's own views are filled and its
        // listeners are set.
        super.injectContent(viewHolder, isExpanded, activity);
    }

    @Override
    public void onDetermineLayout() {
        // A layout of 0 means none is set yet, and only then does the weather layout become the
        // default.
        if (mLayout == 0) {
            mLayout = LAYOUT_ID;
        }
    }

    public CurrentWeatherForecastCardData getWeatherCardData() {
        return mWeatherCardData;
    }

    private void loadCurrentData(CustomViewHolder customViewHolder) {
        final CurrentWeatherData currentWeatherData = mWeatherCardData.getCurrentWeatherData();
        // Assumes the current weather data is present, since a null value throws here. The format
        // string receives the temperature first and the city second.
        customViewHolder.titleText.setText(mContext.getString(R.string.weather_title_temperature_with_city, currentWeatherData.temperature, currentWeatherData.cityName));
        customViewHolder.largeIcon.setImageResource(mWeatherCardData.getCurrentWeatherData().iconDrawableResourceId);
    }

    private void loadForecastData(CustomViewHolder customViewHolder) {
        // Clearing first is needed because binding the same holder again would otherwise add a
        // second set of forecast views. A null list leaves the strip empty.
        customViewHolder.forecast.removeAllViews();
        List<ThreeHoursForecastWeatherData> threeHoursForecastWeatherData = mWeatherCardData.getThreeHoursForecastWeatherData();
        if (threeHoursForecastWeatherData != null) {
            for (ThreeHoursForecastWeatherData singlePredictionItem : threeHoursForecastWeatherData) {
                final ForecastView forecastView = new ForecastView(mContext);
                forecastView.setData(singlePredictionItem);
                customViewHolder.forecast.addView(forecastView);
            }
        }
    }

    private void setupSubtitleText(CustomViewHolder customViewHolder) {
        // For IP_LIBRARY and IP_LIBRARY_NO_GPS the subtitle becomes a blue prompt with a location
        // icon. For any other method, including null, it shows the weather description in grey
        // without the icon.
        if (mCurrentLocationPrecision == ILocationCallback.LocationMethod.IP_LIBRARY) {
            showLocationIcon(customViewHolder.subtitleText);
            customViewHolder.subtitleText.setText(mContext.getString(R.string.weather_use_precise_location));
        } else if (mCurrentLocationPrecision == ILocationCallback.LocationMethod.IP_LIBRARY_NO_GPS) {
            showLocationIcon(customViewHolder.subtitleText);
            customViewHolder.subtitleText.setText(mContext.getString(R.string.weather_enable_gps));
        } else {
            // Each branch sets both the color and the drawable, so a rebound TextView never keeps
            // the icon or color from an earlier bind.
            hideLocationIcon(customViewHolder.subtitleText);
            customViewHolder.subtitleText.setText(mWeatherCardData.getCurrentWeatherData().description);
        }
    }

    private void hideLocationIcon(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.ui_grey));
        // Passing 0 for all four resource ids removes every compound drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void showLocationIcon(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_cool));
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_my_location), null, null, null);
    }

    private void setOnClickListener(CustomViewHolder customViewHolder) {
        customViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCardClick();
            }
        });
    }

    private void makeHorizontalScrollViewClickable(final CustomViewHolder customViewHolder) {
        // Turns a single tap on the forecast strip into a card click. Every callback returns false
        // and the touch listener returns false too, so the scroll view still receives each event
        // and keeps scrolling normally.
        final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(mContext, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                handleCardClick();
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        customViewHolder.horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector's result is ignored, and returning false leaves the event to the
                // scroll view's own handling.
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    private void handleCardClick() {
        Intent intent;
        // Uses the same branches as setupSubtitleText, so the action sent matches the prompt
        // shown. For example, IP_LIBRARY shows the precise-location prompt and broadcasts
        // REQUEST_PRECISE_LOCATION.
        if (mCurrentLocationPrecision == ILocationCallback.LocationMethod.IP_LIBRARY) {
            intent = new Intent(WeatherCardAction.REQUEST_PRECISE_LOCATION.getIntentValue());
        } else if (mCurrentLocationPrecision == ILocationCallback.LocationMethod.IP_LIBRARY_NO_GPS) {
            intent = new Intent(WeatherCardAction.REQUEST_ENABLE_GPS.getIntentValue());
        } else {
            intent = new Intent(WeatherCardAction.OPEN_DETAIL.getIntentValue());
        }
        // The intent carries only an action, with no extras or target component, so any receiver
        // registered for that action gets it.
        mContext.sendBroadcast(intent);
    }

    /**
     * Binds the layout's views once when the holder is created. A missing id leaves its field
     * null, and the bind methods above would then fail.
     */
    public static final class CustomViewHolder extends FeedItemViewHolder {

        ImageView largeIcon;
        TextView titleText;
        TextView subtitleText;
        LinearLayout forecast;
        HorizontalScrollView horizontalScrollView;

        public CustomViewHolder(View itemView) {
            super(itemView);

            largeIcon = (ImageView) itemView.findViewById(R.id.weather_current_large_icon);
            titleText = (TextView) itemView.findViewById(R.id.weather_current_title_text);
            subtitleText = (TextView) itemView.findViewById(R.id.weather_current_subtitle_text);
            forecast = (LinearLayout) itemView.findViewById(R.id.weather_forecast_list);
            horizontalScrollView = (HorizontalScrollView) itemView.findViewById(R.id.weather_forecast_scroll_view);
        }

        @Override
        public boolean isDecorated() {
            // Always reports true for this card.
            return true;
        }
    }
}
