package com.avast.android.feed;

import android.text.TextUtils;

import com.avast.android.batterysaver.core.FeedEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Class holding all configurable parameters that may be changed during runtime as opposed to setup time.
 */
public abstract class RuntimeConfig {

    public abstract String getPreloadFeedId();

    public abstract String getInterstitialFeedId();

    public abstract String getBannerFeedId();

    public abstract List<FeedEventListener> getTrackers();

    /**
     * @return key used to look up the "flow ID" (default is flow_id)
     */
    public abstract String getFlowIdKey();


    public static abstract class Builder {

        public abstract Builder setPreloadFeedId(String preloadFeedId);

        public abstract Builder setInterstitialFeedId(String interstitialFeedId);

        public abstract Builder setBannerFeedId(String bannerFeedId);

        public abstract Builder setTrackers(List<FeedEventListener> trackers);

        public abstract Builder setFlowIdKey(String flowIdKey);

        public abstract RuntimeConfig build();

    }

    /**
     * Copies all current values, so the with-methods change one field and keep the rest.
     */
    abstract Builder toBuilder();

    /**
     * flowIdKey gets the default flow_id because build fails without it, while the other fields
     * may stay null.
     */
    public static Builder builder() {
        return new AutoRuntimeConfig.BuilderImpl()
            .setFlowIdKey("flow_id");
    }

    /**
     * Both null and empty count as having no preload feed ID.
     */
    public boolean hasPreloadFeedId() {
        return !TextUtils.isEmpty(getPreloadFeedId());
    }

    /**
     * Each with-method returns a new config and leaves this one unchanged.
     */
    public RuntimeConfig withPreloadFeedId(String preloadFeedId) {
        return toBuilder()
            .setPreloadFeedId(preloadFeedId)
            .build();
    }

    public RuntimeConfig withInterstitialFeedId(String interstitialFeedId) {
        return toBuilder()
            .setInterstitialFeedId(interstitialFeedId)
            .build();
    }

    public RuntimeConfig withBannerFeedId(String bannerFeedId) {
        return toBuilder().setBannerFeedId(bannerFeedId)
            .build();
    }

    /**
     * A null list is replaced by an empty one, so a config made here never returns null trackers.
     */
    public RuntimeConfig withTrackers(List<FeedEventListener> trackers) {
        if (trackers == null) {
            return toBuilder().setTrackers(new ArrayList<FeedEventListener>()).build();
        } else {
            return toBuilder().setTrackers(trackers).build();
        }
    }

    public RuntimeConfig withFlowIdKey(String flowIdKey) {
        return toBuilder()
            .setFlowIdKey(flowIdKey)
            .build();
    }
}
