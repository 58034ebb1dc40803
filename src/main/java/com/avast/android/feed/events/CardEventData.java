package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.cards.Card;

/**
 * Snapshot of a card event's details with no setters. Instances come only from Builder, since the
 * constructor is private.
 */
public class CardEventData {

    private FeedSettings analytics;
    private boolean advertisement;
    private boolean banner;
    private Long longValue;
    private String actionId;
    private long delayInMillis;
    private String error;
    private String liveAdType;
    private boolean showMedia;
    /**
     * Tells an explicit false for showMedia apart from a showMedia that was never set.
     */
    private boolean showMediaSet;

    private CardEventData() {
    }

    public FeedSettings getAnalytics() {
        return analytics;
    }

    public boolean isAdvertisementCard() {
        return advertisement;
    }

    public boolean isBannerCard() {
        return banner;
    }

    public Long getLongValue() {
        return longValue;
    }

    public String getActionId() {
        return actionId;
    }

    public boolean isShowMedia() {
        return showMedia;
    }

    public boolean isShowMediaSet() {
        return showMediaSet;
    }

    public long getDelayInMillis() {
        return delayInMillis;
    }

    public String getError() {
        return error;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Prefills analytics, advertisement and banner flags from the card. The card must be non-null.
     */
    public static Builder newBuilder(Card card) {
        return newBuilder()
                .analytics(FeedSettings.toBuilder(card.getAnalytics()).build())
                .isAdvertisement(card.isNativeAdvertisementCard())
                .isBanner(card.isBannerCard());
    }

    public String getLiveAdType() {
        return liveAdType;
    }

    public static class Builder {
        /**
         * Delays above this bound (30 000 ms) are stored as Long.MAX_VALUE.
         */
        public static final long CARD_ADDED_LATER_MAX_TIME = 30000L;
        private FeedSettings analytics;
        private boolean advertisement;
        private boolean banner;
        private Long longValue;
        private String actionId;
        private long delayInMillis;
        private String error;
        private String liveAdType;
        private boolean showMedia;
        private boolean showMediaSet;

        public Builder analytics(FeedSettings analytics) {
            this.analytics = analytics;
            return this;
        }

        public Builder isAdvertisement(boolean isAdvertisement) {
            this.advertisement = isAdvertisement;
            return this;
        }

        public Builder isBanner(boolean banner) {
            this.banner = banner;
            return this;
        }

        public Builder longValue(Long longValue) {
            this.longValue = longValue == null ? null : longValue;
            return this;
        }

        public Builder actionId(String actionId) {
            this.actionId = actionId;
            return this;
        }

        public Builder delayInMillis(long delayInMillis) {
            this.delayInMillis = delayInMillis;
            return this;
        }

        public Builder error(String error) {
            this.error = error;
            return this;
        }

        public Builder liveAdType(String liveAdType) {
            this.liveAdType = liveAdType;
            return this;
        }

        public Builder isShowMedia(boolean showMedia) {
            this.showMedia = showMedia;
            // Records that showMedia was given explicitly, even when it is false.
            this.showMediaSet = true;
            return this;
        }

        /**
         * Fields never set keep Java defaults: null, false or 0.
         */
        public CardEventData build() {
            CardEventData data = new CardEventData();
            data.analytics = this.analytics;
            data.advertisement = this.advertisement;
            data.banner = this.banner;
            data.longValue = this.longValue;
            data.actionId = this.actionId;
            // For example, 12 000 stays 12 000 and 30 000 stays 30 000, but 30 001 becomes
            // Long.MAX_VALUE. Negative values pass through unchanged.
            data.delayInMillis = this.delayInMillis > CARD_ADDED_LATER_MAX_TIME ? Long.MAX_VALUE : this.delayInMillis;
            data.error = this.error;
            data.liveAdType = this.liveAdType;
            data.showMedia = this.showMedia;
            data.showMediaSet = this.showMediaSet;
            return data;
        }
    }
}
