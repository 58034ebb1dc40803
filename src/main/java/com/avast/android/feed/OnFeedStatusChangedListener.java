package com.avast.android.feed;

/**
 * Receives feed status callbacks keyed by feed ID. Every method must be implemented because none
 * has a default.
 */
public interface OnFeedStatusChangedListener {

    /**
     * Invoked after initial parsing step finished, independently of network/asset origin
     *
     * @param feedId feed tag
     */
    void onParseFinished(String feedId);

    /**
     * Invoked after loading of the feed Json finished
     *
     * @param feedId feed tag
     */
    void onLoadFinished(String feedId, boolean isFallback);

    /**
     * Invoked when loading of the feed Json failed
     *
     * @param feedId feed tag
     */
    void onLoadFailed(String feedId);

    /**
     * Invoked when the given mediator is not found.
     *
     * @param feedId   feed id
     * @param mediator name of the mediator that is not defined
     */
    void onQueryMediatorFailed(String feedId, String mediator);

    /**
     * Invoked when feed native ads are loaded.
     *
     * @param feedId feed tag
     */
    void onNativeAdsLoaded(String feedId);

    /**
     * Invoke when native ads cache is refreshed
     */
    void onNativeAdsCacheRefreshed();
}
