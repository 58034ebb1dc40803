package com.avast.android.feed;

/**
 * Allows change behaviour of your feeds in runtime.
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
     * Load feed by its name.
     */
    void loadFeed(String feedName);

    /**
     * Unload feed.
     */
    void unloadFeed(String feedName);

    /**
     * Removes feed.
     */
    void removeFeed(String feedName);

    /**
     * Refresh feed.
     */
    void refresh();

    /**
     * Set parameter to a feed.
     */
    void setParameter(String paramId, String value);

    /**
     * Set flag.
     */
    void setFlag(String flagId, boolean value);
}
