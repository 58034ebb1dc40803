package com.avast.android.feed.events;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.NetworkUtils2;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;

import javax.inject.Inject;

/**
 * When the Feed starts loading.
 */
public class FeedLoadingStartedEvent extends AbstractFeedEvent {

    /**
     * Filled by the injector only when the component exists; otherwise it stays null.
     */
    @Inject
    Context mContext;
    private String connectivity;
    private String nativeAdCacheStatus;

    public FeedLoadingStartedEvent(FeedSettings analytics) {
        super(analytics);

        // the component may not be initialized yet; connectivity then stays null
        if (FeedComponentHolder.getComponent() != null) {
            FeedComponentHolder.getComponent().inject(this);
            // Read once at construction, so it reflects the network state when loading started.
            connectivity = NetworkUtils2.getNetworkState(mContext);
        }
    }

    public FeedLoadingStartedEvent(FeedSettings analytics, String nativeAdCacheStatus) {
        // Delegating first runs injection and the connectivity read before the cache status is
        // stored.
        this(analytics);
        this.nativeAdCacheStatus = nativeAdCacheStatus;
    }

    public String getConnectivity() {
        return connectivity;
    }

    public String getNativeAdCacheStatus() {
        return nativeAdCacheStatus;
    }

    @Override
    public String toString() {
        // A connectivity or cache status that was never set prints as "null".
        return "FeedLoadingStartedEvent -> " +
                super.toString() +
                ", connectivity: " + getConnectivity() +
                ", native ad cache: " + getNativeAdCacheStatus();
    }
}
