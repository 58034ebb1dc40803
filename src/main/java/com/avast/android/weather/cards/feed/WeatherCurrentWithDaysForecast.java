package com.avast.android.weather.cards.feed;

import android.app.Activity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.weather.R;
import com.avast.android.weather.cards.data.CurrentWeatherDayForecastCardData;
import com.avast.android.weather.cards.feed.tools.CardClickHandler;
import com.avast.android.weather.cards.feed.tools.HeaderLocationHelper;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.utils.GestureHelper;
import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.data.DayForecastWeatherData;
import com.avast.android.weather.weather.view.FiveDaysForecastView;

import java.util.List;

/**
 * Card whose header shows temperature, city, icon and location description, above a horizontally
 * scrolling list of day forecasts.
 */
public class WeatherCurrentWithDaysForecast extends AbstractCustomCard {

    private static final int LAYOUT_ID = R.layout.weather_card_current_with_day_forecast;

    private final CurrentWeatherDayForecastCardData mWeatherCardData;
    private final ILocationCallback.LocationMethod mCurrentLocationPrecision;
    /**
     * These initializers run after the AbstractCustomCard constructor returns, so they receive
     * mContext exactly as that constructor left it.
     */
    private HeaderLocationHelper mHeaderLocationHelper = new HeaderLocationHelper(mContext);
    private CardClickHandler mCardClickHandler = new CardClickHandler(mContext);
    private boolean mShowRightArrow;

    public WeatherCurrentWithDaysForecast(String id, CurrentWeatherDayForecastCardData weatherCardData,
                                          ILocationCallback.LocationMethod currentLocationPrecision) {
        super(id, CustomViewHolder.class, LAYOUT_ID);
        mWeatherCardData = weatherCardData;
        mCurrentLocationPrecision = currentLocationPrecision;
    }

    public CurrentWeatherDayForecastCardData getWeatherCardData() {
        return mWeatherCardData;
    }

    /**
     * This only stores the flag. It takes effect the next time the card is bound.
     */
    public void setRightArrow(boolean showRightArrow) {
        mShowRightArrow = showRightArrow;
    }

    @Override
    public void injectContent(FeedItemViewHolder feedItemViewHolder, boolean b, Activity activity) {
        CustomViewHolder viewHolder = (CustomViewHolder) feedItemViewHolder;

        loadCurrentData(viewHolder);
        loadForecastData(viewHolder);
        setupHeaderLocationProperties(viewHolder);
        setOnClickListener(viewHolder);
        makeHorizontalScrollViewClickable(viewHolder);
        super.injectContent(feedItemViewHolder, b, activity);
    }

    /**
     * getCurrentWeatherData must be non-null. The title string is formatted with the temperature
     * first and the city second.
     */
    private void loadCurrentData(CustomViewHolder viewHolder) {
        CurrentWeatherData current = mWeatherCardData.getCurrentWeatherData();

        viewHolder.titleText.setText(
                mContext.getString(R.string.weather_title_temperature_with_city,
                        current.temperature, current.cityName));

        viewHolder.largeIcon.setImageResource(mWeatherCardData.getCurrentWeatherData().iconDrawableResourceId);
    }

    private void loadForecastData(CustomViewHolder viewHolder) {
        // A reused view holder still holds forecast views from an earlier bind. Without clearing,
        // the items would pile up.
        viewHolder.forecast.removeAllViews();

        List<DayForecastWeatherData> forecastList = mWeatherCardData.getDayForecastWeatherData();

        // A null list leaves the strip empty. Otherwise there is one FiveDaysForecastView per
        // item, in list order.
        if (forecastList != null) {
            for (DayForecastWeatherData item : forecastList) {
                FiveDaysForecastView v = new FiveDaysForecastView(mContext);
                v.setData(item, mContext);
                viewHolder.forecast.addView(v);
            }
        }
    }

    /**
     * The weather description becomes the subtitle. The arrow follows mShowRightArrow as it stood
     * at bind time.
     */
    private void setupHeaderLocationProperties(CustomViewHolder viewHolder) {
        mHeaderLocationHelper.setupHeader(viewHolder.subtitleText, viewHolder.rightArrow,
                mWeatherCardData.getCurrentWeatherData().description, mCurrentLocationPrecision, mShowRightArrow);
    }

    private void setOnClickListener(CustomViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCardClickHandler.handleCardClick(mCurrentLocationPrecision);
            }
        });
    }

    /**
     * Taps on the scroll strip go to the same handler as taps on the card itself, with the same
     * location method.
     */
    private void makeHorizontalScrollViewClickable(CustomViewHolder viewHolder) {
        GestureHelper.makeHorizontalScrollViewClickable(mContext, viewHolder.horizontalScrollView, new GestureHelper.ClickCallback() {
            @Override
            public void onClick() {
                mCardClickHandler.handleCardClick(mCurrentLocationPrecision);
            }
        });
    }

    @Override
    public void onDetermineLayout() {
        // A layout that is already set is kept. LAYOUT_ID is used only while mLayout is still 0.
        if (mLayout == 0) {
            mLayout = LAYOUT_ID;
        }
    }

    /**
     * Looks views up once per inflated layout. The card reads the fields directly, and every one
     * must exist in the layout.
     */
    public static final class CustomViewHolder extends FeedItemViewHolder {
        public CustomViewHolder(View itemView) {
            super(itemView);
            largeIcon = (ImageView) itemView.findViewById(R.id.header_main_icon);
            rightArrow = (ImageView) itemView.findViewById(R.id.header_secondary_icon);
            titleText = (TextView) itemView.findViewById(R.id.header_title);
            subtitleText = (TextView) itemView.findViewById(R.id.header_subtitle);
            forecast = (LinearLayout) itemView.findViewById(R.id.weather_forecast_list);
            horizontalScrollView = (HorizontalScrollView) itemView.findViewById(R.id.weather_forecast_scroll_view);
        }

        ImageView largeIcon;
        ImageView rightArrow;
        TextView titleText;
        TextView subtitleText;
        LinearLayout forecast;
        HorizontalScrollView horizontalScrollView;

        @Override
        public boolean isDecorated() {
            return true;
        }
    }
}
