package com.avast.android.feed.events;

import android.text.TextUtils;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Base for feed-level events. Analytics may be null: then getTags returns null and toString
 * returns an empty string.
 */
public abstract class AbstractFeedEvent implements AnalyticsEvent {
    protected final FeedSettings analytics;
    private final long timestamp;
    private String[] cachedTags;

    public AbstractFeedEvent(FeedSettings analytics) {
        this.analytics = analytics;
        timestamp = System.currentTimeMillis();
    }

    @Override
    public FeedSettings getAnalytics() {
        return analytics;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public String getTags() {
        return analytics != null ? analytics.getIdentity().getScope() : null;
    }

    /**
     * Tags are the identity scope split on ";". For example, "a;b" matches "a" or "b" but not
     * "a;b". A null or empty scope never matches.
     */
    public boolean hasTag(String tag) {
        boolean hasTag = false;
        String tags = getTags();

        if (!TextUtils.isEmpty(tags)) {
            // Split only on the first call with a non-empty scope; later calls reuse the cached
            // array.
            if (cachedTags == null) {
                cachedTags = tags.split(";");
            }

            for (String cachedTag : cachedTags) {
                if (cachedTag.equals(tag)) {
                    hasTag = true;
                    break;
                }
            }
        }
        return hasTag;
    }

    @Override
    public String toString() {
        if (analytics == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("feed: ").append(analytics.getIdentity().getTag());
        // The analytics id part is appended only when the placement has one.
        sb.append(analytics.getPlacement().getSource() != null ? ", analytics id: " + analytics.getPlacement().getSource() : "");
        sb.append(", session: ").append(analytics.getIdentity().getId());

        return sb.toString();
    }
}
