package com.avast.android.feed;

import android.app.Activity;
import android.text.TextUtils;

import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This encapsulates {@link AbstractCustomCard}, which will be later used during recycler adapter creation.
 */
public class FeedAdapterHolder {

    private final String feedName;
    List<? extends AbstractCustomCard> cards;
    WeakReference<AdsCallback> listenerRef;
    private boolean enabled = false;
    private WeakReference<FeedCardRecyclerAdapter> adapterRef;

    FeedAdapterHolder(String feedName, List<? extends AbstractCustomCard> cards) {
        this(feedName, cards, null);
    }

    /**
     * Fails fast on an empty name, or when neither the feed nor its fallback is cached. The card
     * list is copied, so later changes by the caller don't reach the adapter.
     */
    FeedAdapterHolder(String feedName, List<? extends AbstractCustomCard> cards, AdsCallback listener) throws IllegalArgumentException, IllegalStateException {
        if (TextUtils.isEmpty(feedName)) {
            throw new IllegalArgumentException("Feed name can't be null or empty");
        }
        FeedModelCache feedModelCache = FeedComponentHolder.getComponent().getFeedModelCache();
        FeedModel feedModel = feedModelCache.getFeed(feedName);
        if (feedModel == null) {
            // The fallback is stored under the feed name plus "-fallback", so feed "main" falls
            // back to the entry "main-fallback".
            feedModel = feedModelCache.getFallbackFeed(feedName);
        }
        if (feedModel == null) {
            throw new IllegalStateException("Feed: " + feedName + " is not loaded or not exists.");
        }

        this.feedName = feedName;

        if (cards != null) {
            this.cards = new ArrayList<>(cards);
        }

        if (listener != null) {
            // The listener is held weakly. If it is collected before getAdapter runs, the new
            // adapter gets a null callback.
            listenerRef = new WeakReference<>(listener);
        }

        // Cards stay disabled unless both the UI settings and the card settings are present.
        if (feedModel.getUiSettings() != null && feedModel.getUiSettings().getScrollTip() != null) {
            enabled = feedModel.getUiSettings().getScrollTip().isEnabled();
        }
    }

    /**
     * Reuses the last adapter while something else still holds it; otherwise it reads the model
     * again and builds a new one. The activity is only set on a newly built adapter.
     */
    public FeedCardRecyclerAdapter getAdapter(Activity activity) {
        FeedCardRecyclerAdapter adapter;
        if (adapterRef != null && adapterRef.get() != null) {
            adapter = adapterRef.get();
        } else {
            FeedModelCache feedModelCache = FeedComponentHolder.getComponent().getFeedModelCache();
            FeedModel feedModel = feedModelCache.getFeed(feedName);
            if (feedModel == null) {
                feedModel = feedModelCache.getFallbackFeed(feedName);
            }
            feedModel.buildFeed(cards);
            AdsCallback adsCallback = listenerRef == null || listenerRef.get() == null ? null : listenerRef.get();

            adapter = new FeedCardRecyclerAdapter(feedModel.getFeed(), adsCallback);
            if (activity != null) {
                adapter.setActivity(activity);
            }
            // A weak reference, so this holder alone doesn't keep the adapter alive.
            adapterRef = new WeakReference<>(adapter);
        }
        return adapter;
    }
}
