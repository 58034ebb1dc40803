package com.avast.android.weather.cards.feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.weather.R;
import com.avast.android.weather.weather.data.CurrentWeatherData;

import java.lang.ref.WeakReference;

/**
 * Card that shows the current conditions from a single CurrentWeatherData object.
 */
public class WeatherCurrentConditionsCard extends AbstractCustomCard {

    private static final int LAYOUT_ID = R.layout.weather_card_current_conditions;

    /**
     * The view holder is held weakly so the card does not keep it alive. Once it is cleared,
     * loading and click setup do nothing.
     */
    private WeakReference<WeatherViewHolder> mViewHolderWeakReference;
    private CurrentWeatherData mWeatherCardData;

    public WeatherCurrentConditionsCard(String id, CurrentWeatherData weatherCardData) {
        super(id, WeatherViewHolder.class, LAYOUT_ID);

        mWeatherCardData = weatherCardData;
    }

    @Override
    public void injectContent(FeedItemViewHolder feedItemViewHolder, boolean expand, Activity activity) {
        WeatherViewHolder viewHolder = (WeatherViewHolder) feedItemViewHolder;

        // This must be set before the two calls below, because they reach the holder only through
        // this reference.
        mViewHolderWeakReference = new WeakReference<>(viewHolder);

        loadCurrentData();
        setOnClickListener();
    }

    private void loadCurrentData() {
        WeatherViewHolder viewHolder = null;

        if (mViewHolderWeakReference != null) {
            viewHolder = mViewHolderWeakReference.get();
        }

        if (viewHolder != null) {
            // mWeatherCardData must be non-null. Each setter calls isEmpty on its string whenever
            // its view exists, so a null string field throws.
            CurrentWeatherData current = mWeatherCardData;

            viewHolder.setPlace(current.cityName);
            viewHolder.setHumidityValue(current.humidity);
            viewHolder.setPressure(current.pressure);
            viewHolder.setCloudinessValue(current.cloudiness);
            viewHolder.setWindValue(current.windSpeed);
            viewHolder.setRainValue(current.rain);

            // The rain text turns blue only when rainNumber is non-zero and the view exists.
            if (current.rainNumber != 0 && viewHolder.mRainValue != null) {
                viewHolder.mRainValue.setTextColor(mContext.getResources().getColor(R.color.ui_blue));
            }

            // Below freezing, the rain label switches to the snow icon and text. The value set
            // above is kept.
            if (current.underFreezingPoint && viewHolder.mRainLabel != null) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_weather_snow);
                viewHolder.mRainLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                viewHolder.mRainLabel.setText(R.string.weather_snow);
            }
        }
    }

    private void setOnClickListener() {
        WeatherViewHolder viewHolder = null;

        if (mViewHolderWeakReference != null) {
            viewHolder = mViewHolderWeakReference.get();
        }

        if (viewHolder != null) {
            final View view = viewHolder.mView;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    @Override
    public void onDetermineLayout() {
        // A layout that is already set is kept. LAYOUT_ID is used only while mLayout is still 0.
        if (mLayout == 0) {
            mLayout = LAYOUT_ID;
        }
    }

    public static class WeatherViewHolder extends FeedItemViewHolder {

        private View mView;
        private Context mContext;
        private ImageView mIcon;
        private TextView mTitle;
        private TextView mPlace;
        private TextView mPressureValue;
        private TextView mWindValue;
        private TextView mCloudinessValue;
        private TextView mHumidityValue;
        private TextView mRainLabel;
        private TextView mRainValue;

        /**
         * Views are looked up once per inflated layout. mIcon and mTitle are used without a null
         * check, so the layout must contain header_main_icon and header_title.
         */
        public WeatherViewHolder(View view) {
            super(view);
            mView = view;

            mContext = mView.getContext();

            mIcon = ((ImageView) mView.findViewById(R.id.header_main_icon));
            mTitle = ((TextView) mView.findViewById(R.id.header_title));
            mPlace = ((TextView) mView.findViewById(R.id.header_subtitle));
            mPressureValue = (TextView) mView.findViewById(R.id.current_conditions_pressure_value);
            mWindValue = (TextView) mView.findViewById(R.id.current_conditions_wind_value);
            mCloudinessValue = (TextView) mView.findViewById(R.id.current_conditions_cloudiness_value);
            mHumidityValue = (TextView) mView.findViewById(R.id.current_conditions_humidity_value);
            mRainLabel = (TextView) mView.findViewById(R.id.current_conditions_rain_label);
            mRainValue = (TextView) mView.findViewById(R.id.current_conditions_rain_value);


            mIcon.setImageResource(R.drawable.ic_weather_current_conditions_40_px);
            mTitle.setText(R.string.weather_current_conditions);
        }

        /**
         * An empty place shows the "not available" text instead. The same rule applies to every
         * value setter below.
         */
        private void setPlace(String place) {
            if (mPlace != null) {
                mPlace.setText(place.isEmpty() ? mContext.getString(R.string.not_available) : place);
            }
        }

        private void setPressure(String pressure) {
            if (mPressureValue != null) {
                mPressureValue.setText(pressure.isEmpty() ? mContext.getString(R.string.not_available) : pressure);
            }
        }

        private void setWindValue(String wind) {
            if (mWindValue != null) {
                mWindValue.setText(wind.isEmpty() ? mContext.getString(R.string.not_available) : wind);
            }
        }

        private void setCloudinessValue(String cloudiness) {
            if (mCloudinessValue != null) {
                mCloudinessValue.setText(cloudiness.isEmpty() ? mContext.getString(R.string.not_available) : cloudiness);
            }
        }

        private void setHumidityValue(String value) {
            if (mHumidityValue != null) {
                mHumidityValue.setText(value.isEmpty() ? mContext.getString(R.string.not_available) : value);
            }
        }

        private void setRainValue(String value) {
            if (mRainValue != null) {
                mRainValue.setText(value.isEmpty() ? mContext.getString(R.string.not_available) : value);
            }
        }

        @Override
        public boolean isDecorated() {
            return true;
        }
    }
}
