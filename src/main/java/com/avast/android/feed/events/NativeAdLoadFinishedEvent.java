package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Event fired when native ads have finished loading.
 */
public interface NativeAdLoadFinishedEvent {

    /**
     * @return analytics associated with these cards.
     */
    FeedSettings getAnalytics();

    /**
     * @return true if native ads were found and they can be shown.
     */
    boolean isWithCreatives();

    /**
     * @return True if error occurred during native ad load.
     */
    boolean isErrorEvent();

}
