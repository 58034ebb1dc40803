package com.avast.android.feed.cards;

import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.internal.ResourceResolver;

import java.util.LinkedList;

/**
 * An abstract implementation of a feed card.
 */
public abstract class AbstractCustomCard extends AbstractCard {

    protected final Class<? extends FeedItemViewHolder> mViewHolderClass;

    private String mMatchId;

    /**
     * Starts with an empty, non-null condition list, so hasCondition() is false, and with weight
     * 1. The caller's layout is used as given.
     */
    public AbstractCustomCard(String matchId, Class<? extends FeedItemViewHolder> viewHolder, int layout) {
        mMatchId = matchId;
        mViewHolderClass = viewHolder;
        mLayout = layout;

        mWeight = 1;
        mConditions = new LinkedList<>();
    }

    /**
     * Loads the custom card, called from {@link #load(ResourceResolver, Card, OnCollectCardVariableListener)}.
     *
     * @return true if the card was loaded, true by default
     */
    protected boolean loadInternal() {
        return true;
    }

    public String getMatchId() {
        return mMatchId;
    }

    /**
     * Null unless a subclass overrides it.
     */
    public String getCustomCardAnalyticsId() {
        // Override this method to make your custom card analytics specific.
        return null;
    }

    @Override
    public String getAnalyticsId() {
        return mAnalyticsId;
    }

    /**
     * Must be set before equals or hashCode are used, since both read mAnalyticsId.
     */
    public void setAnalyticsId(String analyticsId) {
        mAnalyticsId = analyticsId;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }

    @Override
    public int getLayout() {
        return mLayout;
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return mViewHolderClass;
    }

    /**
     * The resolver, placeholder and listener are ignored. Only success marks the card loaded and
     * posts the loaded event. Failure posts nothing.
     */
    @Override
    public boolean load(ResourceResolver resolver, Card placeholder, OnCollectCardVariableListener variableListener) {
        boolean success = loadInternal();

        if (success) {
            mIsLoaded = true;
            trackCardLoaded();
        }
        return success;
    }

    @Override
    public String toString() {
        return "Custom card: [ analytics id: " + mAnalyticsId + " ]";
    }
}
