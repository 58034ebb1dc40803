package com.avast.android.feed;

import com.avast.android.batterysaver.core.FeedEventListener;

import java.util.List;

/**
 * Immutable implementation of {@link RuntimeConfig}.
 */
final class AutoRuntimeConfig extends RuntimeConfig {

    private final String preloadFeedId;
    private final String interstitialFeedId;
    private final String bannerFeedId;
    private final List<FeedEventListener> trackers;
    private final String flowIdKey;

    /**
     * flowIdKey is required, and every other field may be null.
     */
    private AutoRuntimeConfig(String preloadFeedId, String interstitialFeedId, String bannerFeedId, List<FeedEventListener> trackers, String flowIdKey) {
        this.preloadFeedId = preloadFeedId;
        this.interstitialFeedId = interstitialFeedId;
        this.bannerFeedId = bannerFeedId;
        this.trackers = trackers;
        // Repeats the check in build for callers that reach the constructor directly.
        if (flowIdKey == null) {
            throw new NullPointerException("Null flowIdKey");
        }
        this.flowIdKey = flowIdKey;
    }

    @Override
    public String getPreloadFeedId() {
        return preloadFeedId;
    }

    @Override
    public String getInterstitialFeedId() {
        return interstitialFeedId;
    }

    @Override
    public String getBannerFeedId() {
        return bannerFeedId;
    }

    @Override
    public List<FeedEventListener> getTrackers() {
        return trackers;
    }

    @Override
    public String getFlowIdKey() {
        return flowIdKey;
    }

    @Override
    public String toString() {
        // Lists every field, including null ones, in the form name=value.
        return "RuntimeConfig{"
            + "preloadFeedId=" + preloadFeedId + ", "
            + "interstitialFeedId=" + interstitialFeedId + ", "
            + "bannerFeedId=" + bannerFeedId + ", "
            + "trackers=" + trackers + ", "
            + "flowIdKey=" + flowIdKey
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any RuntimeConfig through its getters, not only this class, and null
        // fields match only null.
        if (o instanceof RuntimeConfig) {
            RuntimeConfig that = (RuntimeConfig) o;
            return ((this.preloadFeedId == null) ? (that.getPreloadFeedId() == null) : this.preloadFeedId.equals(that.getPreloadFeedId()))
                && ((this.interstitialFeedId == null) ? (that.getInterstitialFeedId() == null) : this.interstitialFeedId.equals(that.getInterstitialFeedId()))
                && ((this.bannerFeedId == null) ? (that.getBannerFeedId() == null) : this.bannerFeedId.equals(that.getBannerFeedId()))
                && ((this.trackers == null) ? (that.getTrackers() == null) : this.trackers.equals(that.getTrackers()))
                && (this.flowIdKey.equals(that.getFlowIdKey()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is XORed in and the result multiplied by 1000003, with null fields
        // contributing 0. equals and hashCode use the same five fields, so equal configs hash
        // alike.
        int h = 1000003;
        h ^= (preloadFeedId == null) ? 0 : this.preloadFeedId.hashCode();
        h *= 1000003;
        h ^= (interstitialFeedId == null) ? 0 : this.interstitialFeedId.hashCode();
        h *= 1000003;
        h ^= (bannerFeedId == null) ? 0 : this.bannerFeedId.hashCode();
        h *= 1000003;
        h ^= (trackers == null) ? 0 : this.trackers.hashCode();
        h *= 1000003;
        h ^= this.flowIdKey.hashCode();
        return h;
    }

    @Override
    public RuntimeConfig.Builder toBuilder() {
        return new AutoRuntimeConfig.BuilderImpl(this);
    }

    static final class BuilderImpl extends RuntimeConfig.Builder {
        private String preloadFeedId;
        private String interstitialFeedId;
        private String bannerFeedId;
        private List<FeedEventListener> trackers;
        private String flowIdKey;

        /**
         * Starts with every field null. RuntimeConfig.builder then sets the default flowIdKey.
         */
        BuilderImpl() {
        }

        /**
         * Copies references, so the trackers list is shared with the source config.
         */
        BuilderImpl(RuntimeConfig source) {
            this.preloadFeedId = source.getPreloadFeedId();
            this.interstitialFeedId = source.getInterstitialFeedId();
            this.bannerFeedId = source.getBannerFeedId();
            this.trackers = source.getTrackers();
            this.flowIdKey = source.getFlowIdKey();
        }

        @Override
        public RuntimeConfig.Builder setPreloadFeedId(String preloadFeedId) {
            this.preloadFeedId = preloadFeedId;
            return this;
        }

        @Override
        public RuntimeConfig.Builder setInterstitialFeedId(String interstitialFeedId) {
            this.interstitialFeedId = interstitialFeedId;
            return this;
        }

        @Override
        public RuntimeConfig.Builder setBannerFeedId(String bannerFeedId) {
            this.bannerFeedId = bannerFeedId;
            return this;
        }

        @Override
        public RuntimeConfig.Builder setTrackers(List<FeedEventListener> trackers) {
            this.trackers = trackers;
            return this;
        }

        @Override
        public RuntimeConfig.Builder setFlowIdKey(String flowIdKey) {
            this.flowIdKey = flowIdKey;
            return this;
        }

        @Override
        public RuntimeConfig build() {
            // Collects the names of missing required fields for the message. Only flowIdKey is
            // required, so the message is "Missing required properties: flowIdKey".
            String missing = "";
            if (this.flowIdKey == null) {
                missing += " flowIdKey";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoRuntimeConfig(
                this.preloadFeedId,
                this.interstitialFeedId,
                this.bannerFeedId,
                this.trackers,
                this.flowIdKey);
        }
    }

}
