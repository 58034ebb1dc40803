package com.avast.android.charging.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.charging.R;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.weather.cards.WeatherCardAction;
import com.avast.android.weather.location.ILocationCallback.LocationMethod;
import com.avast.android.weather.weather.data.CurrentWeatherData;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Feed card showing current weather. It keeps its view holder only through a weak reference, so
 * the card does not keep the feed's views alive after they are released.
 */
public class WeatherCustomCard extends AbstractCustomCard implements CustomCardCallbacks {

    private static final int LAYOUT_ID = R.layout.card_weather;

    private CurrentWeatherData mWeatherCardData;

    private WeakReference<WeatherViewHolder> mViewHolderWeakReference;

    private OnCardClickListener mListener;

    private final LocationMethod mCurrentLocationPrecision;

    /**
     * The location method is fixed for the card's lifetime, so showing a different method needs a
     * new card.
     */
    public WeatherCustomCard(String id, CurrentWeatherData weatherCardData, LocationMethod currentLocationPrecision) {
        super(id, WeatherViewHolder.class, LAYOUT_ID);
        mWeatherCardData = weatherCardData;
        mCurrentLocationPrecision = currentLocationPrecision;
    }

    public CurrentWeatherData getWeatherCardData() {
        return mWeatherCardData;
    }

    @Override
    public void onDetermineLayout() {
        // Sets the layout only when none is chosen yet (0), so a layout already assigned is kept.
        if (mLayout == 0) {
            mLayout = LAYOUT_ID;
        }
    }

    @Override
    public void onStart() {
        // nothing
    }

    @Override
    public void onStop() {
        // nothing
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean isViewRecycled, Activity activity) {
        final WeatherViewHolder holder = (WeatherViewHolder) viewHolder;
        // Must come first: every helper below reads the holder through this reference and does
        // nothing if it is missing.
        mViewHolderWeakReference = new WeakReference<>(holder);
        loadCurrentData();
        setOnClickListener();
        setupPrecisionLocationImage();
        setPrecisionLocationOnClickListener();
    }

    @Override
    public void onDestroyParentView() {
        // Null when injectContent has never run.
        if (mViewHolderWeakReference != null) {
            final WeatherViewHolder holder = mViewHolderWeakReference.get();
            if (holder != null) {
                holder.onDestroyParentView();
            }
            // After clearing, the helpers find no holder and skip their work.
            mViewHolderWeakReference.clear();
        }
    }

    public void setOnCardClickListener(OnCardClickListener listener) {
        mListener = listener;
    }

    private void loadCurrentData() {
        final WeatherViewHolder holder = mViewHolderWeakReference != null ? mViewHolderWeakReference.get() : null;
        if (holder != null) {
            // Joins temperature and description with ", ", e.g. "21" and "Cloudy" give "21,
            // Cloudy".
            holder.setWeatherHeadline(String.format(Locale.getDefault(), "%s, %s", mWeatherCardData.temperature, mWeatherCardData.description));
            holder.setWeatherTimeLocation(mWeatherCardData.cityName);
            holder.setWeatherStatusImageResource(mWeatherCardData.iconDrawableResourceId);
            // Starts from the resting background colour, the same one that touch up and cancel
            // restore.
            holder.mCardView.setCardBackgroundColor(ResourcesUtils.getColorCompat(mContext.getResources(), R.color.feed_white_90));
        }
    }

    /**
     * A touch listener is used so the card can show a pressed colour. performClick is still called
     * on release so normal click handling runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setOnClickListener() {
        final WeatherViewHolder viewHolder = mViewHolderWeakReference != null ? mViewHolderWeakReference.get() : null;
        if (viewHolder != null && viewHolder.mCardView != null) {
            final WeatherViewHolder cardHolder = viewHolder;
            viewHolder.mCardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The masked action drops pointer index bits, so it matches the plain ACTION_
                    // constants.
                    int action = MotionEventCompat.getActionMasked(event);
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            cardHolder.mCardView.setCardBackgroundColor(ResourcesUtils.getColorCompat(mContext.getResources(), R.color.feed_white_75));
                            // Returning true on down claims the gesture. Without it, the up and
                            // cancel events below would not arrive.
                            return true;
                        case MotionEvent.ACTION_UP:
                            cardHolder.mCardView.setCardBackgroundColor(ResourcesUtils.getColorCompat(mContext.getResources(), R.color.feed_white_90));
                            // On release the colour is restored, then the detail broadcast is
                            // sent, then the click and the optional listener run.
                            mContext.sendBroadcast(new Intent(WeatherCardAction.OPEN_DETAIL.getIntentValue()));
                            cardHolder.mCardView.performClick();
                            if (mListener != null) {
                                mListener.onCardClick();
                            }
                            return true;
                        case MotionEvent.ACTION_CANCEL:
                            // A cancelled gesture only restores the colour and sends nothing.
                            cardHolder.mCardView.setCardBackgroundColor(ResourcesUtils.getColorCompat(mContext.getResources(), R.color.feed_white_90));
                            return true;
                        default:
                            // Moves and other pointer events are not consumed.
                            return false;
                    }
                }
            });
        }
    }

    private void setPrecisionLocationOnClickListener() {
        final WeatherViewHolder viewHolder = mViewHolderWeakReference != null ? mViewHolderWeakReference.get() : null;
        if (viewHolder != null && viewHolder.mLocationStatus != null) {
            viewHolder.mLocationStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // IP_LIBRARY asks for a precise location and IP_LIBRARY_NO_GPS asks to enable
                    // GPS. Any other value, including null, opens the detail.
                    if (mCurrentLocationPrecision == LocationMethod.IP_LIBRARY) {
                        intent = new Intent(WeatherCardAction.REQUEST_PRECISE_LOCATION.getIntentValue());
                    } else if (mCurrentLocationPrecision == LocationMethod.IP_LIBRARY_NO_GPS) {
                        intent = new Intent(WeatherCardAction.REQUEST_ENABLE_GPS.getIntentValue());
                    } else {
                        intent = new Intent(WeatherCardAction.OPEN_DETAIL.getIntentValue());
                    }
                    mContext.sendBroadcast(intent);
                }
            });
        }
    }

    private void setupPrecisionLocationImage() {
        final WeatherViewHolder viewHolder = mViewHolderWeakReference != null ? mViewHolderWeakReference.get() : null;
        if (viewHolder != null && viewHolder.mLocationStatus != null) {
            // The two IP-based methods get the "more" icon, matching the requests the click sends.
            // All others get the arrow that opens the detail.
            if (mCurrentLocationPrecision == LocationMethod.IP_LIBRARY || mCurrentLocationPrecision == LocationMethod.IP_LIBRARY_NO_GPS) {
                viewHolder.mLocationStatus.setImageResource(R.drawable.ic_more_grey_24_px);
            } else {
                viewHolder.mLocationStatus.setImageResource(R.drawable.ic_arrow);
            }
        }
    }

    /**
     * Views are looked up once. An id missing from the layout leaves its field null, and the
     * setters then skip it.
     */
    public static class WeatherViewHolder extends FeedItemViewHolder {

        private ImageView mWeatherStatus;

        private TextView mWeatherHeadline;

        private TextView mWeatherTimeLocation;

        private ImageView mLocationStatus;

        private CardView mCardView;

        private View mView;

        public WeatherViewHolder(View view) {
            super(view);
            mView = view;
            mWeatherStatus = (ImageView) mView.findViewById(R.id.weather_status);
            mWeatherHeadline = (TextView) mView.findViewById(R.id.weather_headline);
            mWeatherTimeLocation = (TextView) mView.findViewById(R.id.weather_subtitle);
            mLocationStatus = (ImageView) mView.findViewById(R.id.location_status);
            mCardView = (CardView) mView.findViewById(R.id.weather_card);
        }

        public void setWeatherTimeLocation(String text) {
            if (mWeatherTimeLocation != null) {
                mWeatherTimeLocation.setText(text);
            }
        }

        public void setWeatherHeadline(String text) {
            if (mWeatherHeadline != null) {
                mWeatherHeadline.setText(text);
            }
        }

        public void setWeatherStatusImageResource(int resourceId) {
            if (mWeatherStatus != null) {
                mWeatherStatus.setImageResource(resourceId);
            }
        }

        @Override
        public boolean isDecorated() {
            return true;
        }

        /**
         * Drops the looked-up views so later setter calls do nothing. mCardView is not cleared
         * here.
         */
        public void onDestroyParentView() {
            mWeatherStatus = null;
            mWeatherHeadline = null;
            mWeatherTimeLocation = null;
            mLocationStatus = null;
            mView = null;
        }
    }
}
