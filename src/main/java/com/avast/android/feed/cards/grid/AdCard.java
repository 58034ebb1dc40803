package com.avast.android.feed.cards.grid;

import com.avast.android.feed.NativeAd2;
import com.avast.android.feed.NativeAdCache;

import java.util.List;

/**
 * Card that carries native ads. Each group of int constants below lists the values that the
 * matching getter returns.
 */
public interface AdCard {
    int LOADING_POLICY_ON_FEED_LOAD = 0;
    int LOADING_POLICY_ON_FEED_SHOWN = 1;
    int LOADING_POLICY_ON_FEED_SCROLLED = 2;

    int getLoadingPolicy();

    int CLICKABILITY_WHOLE_CARD = 0;
    int CLICKABILITY_CTA_BUTTON = 1;

    int getClickability();

    /**
     * @return <code>true</code> if the card's ads were filled from the given cache, otherwise <code>false</code>.
     */
    boolean loadAdsFromCache(NativeAdCache cache);

    /**
     * A simple getter for the list of ads of this card.
     */
    List<NativeAd2> getAdUnits();

    int ADCHOICE_POSITION_TOP = 0;
    int ADCHOICE_POSITION_BOTTOM = 1;

    int getAdChoiceLogoPosition();
}
