package com.avast.android.feed.internal;

/**
 * Thrown when a feed component is configured in a way the feed cannot load.
 */
public class FeedConfigurationException extends Exception {

    public FeedConfigurationException(String message) {
        super(message);
    }
}
