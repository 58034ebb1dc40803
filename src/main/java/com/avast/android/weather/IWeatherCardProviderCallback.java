package com.avast.android.weather;

import com.avast.android.feed.cards.AbstractCustomCard;

import java.util.List;

/**
 * Holding the output data of all the logic run during the weather info is required.
 * It's methods will be called according to the result.
 */
public interface IWeatherCardProviderCallback {
    /**
     * Will be called when weather cards are prepared and complete.
     *
     * @param result   list of AbstractCustomCard objects in case of success; fallback cards in case of failure
     */
    void onWeatherCardsPrepared(List<AbstractCustomCard> result);
}
