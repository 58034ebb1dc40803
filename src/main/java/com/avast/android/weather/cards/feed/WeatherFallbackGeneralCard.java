package com.avast.android.weather.cards.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.weather.R;
import com.avast.android.weather.cards.WeatherCardAction;

/**
 * Fallback card built without weather data. Its only behaviour is a try-again broadcast when the
 * card is tapped.
 */
public class WeatherFallbackGeneralCard extends AbstractCustomCard {

    private static final int LAYOUT_ID = R.layout.weather_fallback_general_error;

    public WeatherFallbackGeneralCard(String analyticsId) {
        super(analyticsId, WeatherFallbackHolder.class, LAYOUT_ID);
    }

    @Override
    public void onDetermineLayout() {
        // A zero layout id means none has been chosen yet, so a layout set elsewhere is kept.
        if (mLayout == 0) {
            mLayout = LAYOUT_ID;
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder holder, boolean changedLook, Activity activity) {
        WeatherFallbackHolder weatherHolder = (WeatherFallbackHolder) holder;
        // Setting the listener replaces any earlier one, so a reused holder still sends one
        // broadcast per tap.
        weatherHolder.generalFallbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent has no extras. Receivers match on the action string alone.
                Intent intent = new Intent(WeatherCardAction.TRY_AGAIN.getIntentValue());
                mContext.sendBroadcast(intent);
            }
        });
        super.injectContent(weatherHolder, changedLook, activity);
    }

    public static final class WeatherFallbackHolder extends FeedItemViewHolder {

        LinearLayout generalFallbackLayout;

        public WeatherFallbackHolder(final View view) {
            super(view);
            generalFallbackLayout = (LinearLayout) view.findViewById(R.id.weather_fallback_general_layout);
        }

        @Override
        public boolean isDecorated() {
            return true;
        }
    }
}
