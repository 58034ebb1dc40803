package com.avast.android.feed.internal.loaders;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Facade of feed caches. Feed can be cached in file system.
 */
public class FeedCache {

    /**
     * Reads and writes both delegate to the file cache, with tagUrl as the key.
     */
    private final FileFeedCache fileCache;

    @Inject
    public FeedCache(FileFeedCache fileCahce) {
        fileCache = fileCahce;
    }

    public String readFeed(String tagUrl) throws IOException {
        return fileCache.readCachedFeed(tagUrl);
    }

    public void writeFeed(String cachedJson, String tagUrl) {
        fileCache.writeCachedFeed(cachedJson, tagUrl);
    }

}
