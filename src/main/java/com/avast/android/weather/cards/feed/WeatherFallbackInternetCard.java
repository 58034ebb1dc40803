package com.avast.android.weather.cards.feed;

import android.view.View;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.weather.R;

/**
 * Static no-internet card: the layout holds all content, so nothing is injected and the holder
 * looks up no views.
 */
public class WeatherFallbackInternetCard extends AbstractCustomCard {

    private static final int LAYOUT_ID = R.layout.weather_fallback_no_internet;

    public WeatherFallbackInternetCard(String analyticsId) {
        super(analyticsId, DummyHolder.class, LAYOUT_ID);
    }

    @Override
    public void onDetermineLayout() {
        // Zero means no layout has been chosen yet. An existing choice is kept.
        if (mLayout == 0) {
            mLayout = LAYOUT_ID;
        }
    }

    public static final class DummyHolder extends FeedItemViewHolder {

        public DummyHolder(final View view) {
            super(view);
        }

        @Override
        public boolean isDecorated() {
            return true;
        }
    }
}
