package com.avast.android.feed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Memory cache of {@link FeedModel}s by feed id.
 */
@Singleton
public class FeedModelCache {
    private final Map<String, FeedModel> feedModels;

    @Inject
    public FeedModelCache() {
        feedModels = new HashMap<>();
    }

    /**
     * A null or empty id returns null without looking in the map.
     */
    public synchronized FeedModel getFeed(String feedId) {
        return TextUtils.isEmpty(feedId) ? null : feedModels.get(feedId);
    }

    /**
     * Load fallback feed.
     */
    public synchronized FeedModel getFallbackFeed(String feedId) {
        // No empty check here, so a null id looks up the key "null-fallback".
        return feedModels.get(feedId + "-fallback");
    }

    /**
     * A null model is ignored. A model with an id already cached replaces the earlier entry.
     */
    public synchronized void putFeed(FeedModel feedModel) {
        if (feedModel != null) {
            feedModels.put(feedModel.getFeedId(), feedModel);
        }
    }

    public synchronized void clear() {
        feedModels.clear();
    }
}
