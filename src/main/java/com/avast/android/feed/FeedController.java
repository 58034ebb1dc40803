package com.avast.android.feed;

/**
 * Passes feed status changes on to the registered OnFeedStatusChangedListeners.
 */
public interface FeedController {
    /**
     * Adds feed status listener.
     *
     * @see OnFeedStatusChangedListener
     */
    void addListener(OnFeedStatusChangedListener listener);

    /**
     * Removes feed status listener.
     */
    void removeListener(OnFeedStatusChangedListener listener);

    /**
     * Tells the listeners that loading of the feed failed.
     */
    void notifyLoadFailed(String feedId);

    /**
     * Tells the listeners that the feed's native ads are loaded.
     */
    void notifyNativeAdsLoaded(String feedId);

    /**
     * Tells the listeners that parsing of the feed finished.
     */
    void notifyParseFinished(String feedId);

    /**
     * Tells the listeners that the native ads cache is refreshed.
     */
    void notifyNativeAdsCacheRefreshed();

    /**
     * Tells the listeners that the given mediator is not found.
     */
    void notifyQueryMediatorFailed(String feedId, String mediator);

    /**
     * Tells the listeners that loading of the feed finished.
     */
    void notifyLoadFinished(String feedId, boolean isFallback);
}
