package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedbackUtils;

public final class FeedLoadingFinishedEvent extends AbstractFeedEvent {

    public FeedLoadingFinishedEvent(FeedSettings analytics) {
        super(analytics);
    }

    @Override
    public String toString() {
        // Empty when analytics is null. Otherwise it adds ", FALLBACK" for fallback placements and
        // the storage type name.
        return analytics == null ? "" : "FeedLoadingFinishedEvent -> " +
                super.toString() +
                (analytics.getPlacement().isCached() ? ", FALLBACK" : "") +
                ", cache: " + FeedbackUtils.storageTypeName(analytics.getPlacement().getPriority());
    }
}
