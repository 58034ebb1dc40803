package com.avast.android.batterysaver.core;

public class PromoPushEvent extends BaseEvent {
    private PromoPushEvent(final String action, final String label) {
        super("promo", action, label);
    }

    public static PromoPushEvent activate(final String campaignName) {
        return new PromoPushEvent("promo_push_activate", campaignName);
    }

    /**
     * A stop names no campaign, so its label is null.
     */
    public static PromoPushEvent stop() {
        return new PromoPushEvent("promo_push_stop", null);
    }
}
