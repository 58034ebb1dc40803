package com.avast.android.feed.nativead;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.internal.BoundedQueue;
import com.avast.android.feed.internal.KeyedBoundedQueues;

import java.util.ArrayDeque;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Handles debug intents that dump, expire or clear the native ad cache and its backup buffer.
 */
@Singleton
public class NativeAdCacheCommandHandler {

    private static final String TAG = "Feed-NativeAdCache";

    private static final String NATIVE_AD_CACHE_ACTION = "com.avast.android.feed.NATIVE_AD_CACHE_ACTION";

    com.avast.android.feed.NativeAdCache feedManager;

    private final long cacheTimeout;

    @Inject
    public NativeAdCacheCommandHandler(com.avast.android.feed.NativeAdCache feedManager, @Named("NativeAdCacheTimeout") long cacheTimeout) {
        this.feedManager = feedManager;
        this.cacheTimeout = cacheTimeout;
    }

    /**
     * The action must equal NATIVE_AD_CACHE_ACTION and the intent must carry a non-empty "command"
     * extra; otherwise it is logged and ignored. Unknown commands are ignored with no log.
     */
    public void onCommand(Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action) || !NATIVE_AD_CACHE_ACTION.equals(action)) {
            Log.e(TAG, "Invalid action");
            return;
        }
        final String command = intent.getStringExtra("command");
        if (TextUtils.isEmpty(command)) {
            Log.e(TAG, "Invalid command");
            return;
        }

        switch (command) {
            case "dump":
                dumpCache();
                break;
            // Both the "cache-key" and "session-id" extras are required; if either is missing the
            // command stops.
            case "expire": {
                final String cacheKey = intent.getStringExtra("cache-key");
                final String sessionId = intent.getStringExtra("session-id");
                if (cacheKey == null || sessionId == null) {
                    Log.e(TAG, "Missing cacheKey or sessionId parameter");
                    break;
                }
                expireMatching(cacheKey, sessionId);
                break;
            }
            case "expireAll":
                expireAll();
                break;
            case "removeAll":
                removeAll();
                break;
        }

    }

    /**
     * Resets the refresh marker, then expires every cached entry and every entry in each backup
     * queue.
     */
    private void expireAll() {
        feedManager.resetRefreshMarker();
        Iterable<NativeAdCacheEntry> ads = feedManager.getAllAds();
        KeyedBoundedQueues<String, NativeAdCacheEntry> buffer = feedManager.getBuffer();
        for (NativeAdCacheEntry e : ads) {
            expireEntry(e);
        }
        final Map<String, BoundedQueue<NativeAdCacheEntry>> bufferContent = buffer.snapshot();
        for (Map.Entry<String, BoundedQueue<NativeAdCacheEntry>> entry : bufferContent.entrySet()) {
            for (NativeAdCacheEntry bufferedAd : entry.getValue().snapshot()) {
                expireEntry(bufferedAd);
            }
        }

    }

    private void dumpCache() {
        StringBuilder sb = new StringBuilder();
        Iterable<NativeAdCacheEntry> ads = feedManager.getAllAds();
        KeyedBoundedQueues<String, NativeAdCacheEntry> buffer = feedManager.getBuffer();

        sb.append('{');

        sb.append("\"cacheEntries\":");

        sb.append('[');
        boolean first = true;

        for (NativeAdCacheEntry e : ads) {
            if (first) {
                first = false;
            } else {
                sb.append(',');
            }
            appendEntryJson(e, sb);
        }
        sb.append(']');
        sb.append(',');

        sb.append("\"backupEntries\":");

        final Map<String, BoundedQueue<NativeAdCacheEntry>> bufferContent = buffer.snapshot();
        sb.append('[');
        first = true;
        for (Map.Entry<String, BoundedQueue<NativeAdCacheEntry>> entry : bufferContent.entrySet()) {
            if (first) {
                first = false;
            } else {
                sb.append(',');
            }
            sb.append('{');
            sb.append("\"analyticsId\":\"").append(entry.getKey()).append("\",");
            ArrayDeque<NativeAdCacheEntry> bufferContents = entry.getValue().snapshot();
            sb.append("\"entries\": [");

            boolean firstBufferContent = true;

            for (NativeAdCacheEntry bufferedAd : bufferContents) {
                if (firstBufferContent) {
                    firstBufferContent = false;
                } else {
                    sb.append(',');
                }
                appendEntryJson(bufferedAd, sb);
            }
            sb.append(']');
            sb.append('}');
        }
        sb.append(']');

        sb.append('}');

        // print stuff in chunks suitable for Android logcat
        String json = sb.toString();
        printLog(Log.DEBUG, TAG, json);
    }

    /**
     * Returns "cache=<states>#backup=<states>", where each state list reads
     * key:flag,flag;key:flag. A flag is true when that entry is older than cacheTimeout.
     */
    public String describeState() {
        final StringBuffer sb = new StringBuffer();

        final Map<String, List<NativeAdCacheEntry>> adsMap = feedManager.getAdsByKey();
        sb.append("cache=");
        appendEntryStates(sb, adsMap);

        sb.append('#');

        final Map<String, List<NativeAdCacheEntry>> bufferedAdsMap = feedManager.getBufferedAdsByKey();
        sb.append("backup=");
        appendEntryStates(sb, bufferedAdsMap);

        return sb.toString();
    }

    private void appendEntryStates(final StringBuffer sb, final Map<String, List<NativeAdCacheEntry>> adsMap) {
        final long now = System.currentTimeMillis();
        final Iterator<Map.Entry<String, List<NativeAdCacheEntry>>> it = adsMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<NativeAdCacheEntry>> e = it.next();
            final List<NativeAdCacheEntry> entryList = e.getValue();
            sb.append(e.getKey()).append(':');
            final Iterator<NativeAdCacheEntry> eit = entryList.iterator();
            while (eit.hasNext()) {
                // Example: with cacheTimeout 3600000 and an entry loaded two hours ago, the age is
                // 7200000, so the flag is true. An entry expired through expireEntry has timestamp
                // 0 and shows true for any timeout below the current epoch time.
                sb.append(now - eit.next().getAdRecord().getOptions().getTimestamp() > cacheTimeout);
                if (eit.hasNext()) {
                    sb.append(',');
                }
            }
            if (it.hasNext()) {
                sb.append(';');
            }
        }
    }

    /**
     * Sets the load timestamp to 0 so age checks treat the entry as loaded at the epoch, then asks
     * the cache to mark it expired. The record is replaced rather than changed in place.
     */
    private void expireEntry(NativeAdCacheEntry e) {
        FeedSettings.FeedOptions newOptions = FeedSettings.FeedOptions.toBuilder(e.getAdRecord().getOptions())
                .setTimestamp(0L)
                .build();
        e.setAdRecord(FeedSettings.toBuilder(e.getAdRecord())
                .setOptions(newOptions)
                .build());
        feedManager.markExpired(e);
    }

    /**
     * Only entries whose cache key and session id both match are expired, both in the cache and in
     * every backup queue.
     */
    private void expireMatching(String cacheKey, String sessionId) {
        feedManager.resetRefreshMarker();
        Iterable<NativeAdCacheEntry> ads = feedManager.getAllAds();
        KeyedBoundedQueues<String, NativeAdCacheEntry> buffer = feedManager.getBuffer();
        for (NativeAdCacheEntry e : ads) {
            if (cacheKey.equals(e.getCacheKey()) && sessionId.equals(e.getAdRecord().getIdentity().getId())) {
                expireEntry(e);
            }
        }

        final Map<String, BoundedQueue<NativeAdCacheEntry>> bufferContent = buffer.snapshot();
        for (Map.Entry<String, BoundedQueue<NativeAdCacheEntry>> entry : bufferContent.entrySet()) {
            for (NativeAdCacheEntry bufferedAd : entry.getValue().snapshot()) {
                if (cacheKey.equals(bufferedAd.getCacheKey()) && sessionId.equals(bufferedAd.getAdRecord().getIdentity().getId())) {
                    expireEntry(bufferedAd);
                }
            }
        }
    }

    private void removeAll() {
        feedManager.resetRefreshMarker();
        feedManager.clear();
    }

    /**
     * Each entry is written as one object followed by a newline, which printChunked uses as a
     * split point.
     */
    private void appendEntryJson(NativeAdCacheEntry e, StringBuilder sb) {
        sb.append("{");
        sb.append("\"cacheKey\":\"").append(e.getCacheKey()).append("\",");
        sb.append("\"sessionId\":\"").append(e.getAdRecord().getIdentity().getId()).append("\",");
        sb.append("\"loadedAt\":\"").append(formatTimestamp(e.getAdRecord().getOptions().getTimestamp())).append("\",");
        sb.append("loadedAtTimestamp:").append(e.getAdRecord().getOptions().getTimestamp()).append(',');
        sb.append("\"backup\":").append(e.getAdRecord().getOptions().isLoadOnStart()).append(",");
        sb.append("\"expired\":").append(e.getAdRecord().getOptions().isPremium()).append(",");
        sb.append("\"contentTitle\":\"").append(escapeJson(e.getWrapper().getTitle())).append("\",");
        sb.append("\"contentBody\":\"").append(escapeJson(e.getWrapper().getBody())).append("\"");
        sb.append("}\n");
    }

    private static String formatTimestamp(long timestamp) {
        return new Date(timestamp).toString();
    }

    /**
     * Text under 4000 characters is logged as a single line; an empty dump prints nothing.
     */
    private void printLog(int priority, String app, String json) {
        if (!TextUtils.isEmpty(json)) {
            if (json.length() < 4000) {
                Log.println(priority, app, json);
            } else {
                printChunked(priority, app, json);
            }
        }
    }

    /**
     * Splits at each newline, dropping the newline itself, and cuts longer lines into
     * 4000-character pieces. Example: a 9000-character line prints as 4000, 4000 and 1000
     * characters.
     */
    private void printChunked(int priority, String app, String json) {
        int start = 0;
        int length = json.length();
        while (start < length) {
            int nl = json.indexOf('\n', start);
            if (nl == -1) {
                nl = length;
            }
            do {
                int end = Math.min(nl, start + 4000);
                Log.println(priority, app, json.substring(start, end));
                start = end;
            } while (start < nl);
            start++;
        }
    }

    /**
     * Only double quotes are escaped, each becoming backslash-quote. Null text throws
     * NullPointerException.
     */
    private static String escapeJson(String text) {
        return text.replaceAll("\"", "\\\\\"");
    }
}
