package com.avast.android.weather;

import com.avast.android.feed.cards.AbstractCustomCard;

import java.util.List;

/**
 * WeatherCardProvider tests for this type and skips building weather cards for it.
 */
class DefaultWeatherRequestCallback implements IWeatherCardProviderCallback {

    @Override
    public void onWeatherCardsPrepared(List<AbstractCustomCard> cards) {
        // Skip, we are preloading without action using this callback
    }

}
