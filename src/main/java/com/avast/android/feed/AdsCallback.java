package com.avast.android.feed;

/**
 * Callbacks keyed by feed id and, for single ads, slot id.
 */
public interface AdsCallback {

    void onFeedUpdated(final String feedId);

    void onAdLoaded(final String feedId, final String slotId);

    void onAdFailed(final String feedId, final String slotId);

    void onCardAdded(final String feedId, final String cardId);

    void onCardRemoved(final String feedId, final String cardId);

}
