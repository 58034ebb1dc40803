package com.avast.android.batterysaver.core;

import com.avast.android.feed.RuntimeConfig;

/**
 * Both accessors synchronize on the holder, so every thread reads the latest feed.
 */
public class FeedHolder {

    private RuntimeConfig feed;

    public FeedHolder(RuntimeConfig feed) {
        this.feed = feed;
    }

    public synchronized void setFeed(RuntimeConfig feed) {
        this.feed = feed;
    }

    public synchronized RuntimeConfig getFeed() {
        return feed;
    }
}
