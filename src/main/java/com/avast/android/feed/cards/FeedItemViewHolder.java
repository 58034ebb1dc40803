package com.avast.android.feed.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avast.android.feed.view.AspectRatioFrameLayout;

/**
 * Base FeedItemViewHolder. Views are initialized in the derived classes.
 */
public abstract class FeedItemViewHolder extends RecyclerView.ViewHolder {

    public AspectRatioFrameLayout vPosterContainer;
    public TextView vTitle;
    public TextView vText;

    public TextView vAdvertiserName;

    private String mCardAnalyticsId;
    private boolean mIsSwipeEnabled;
    private boolean mIsBound;

    public FeedItemViewHolder(View itemView) {
        super(itemView);
    }

    public void setCardAnalyticsId(String cardAnalyticsId) {
        mCardAnalyticsId = cardAnalyticsId;
    }

    public String getCardAnalyticsId() {
        return mCardAnalyticsId;
    }

    public boolean isSwipeEnabled() {
        return mIsSwipeEnabled;
    }

    public void setSwipeEnabled(boolean isEnabled) {
        mIsSwipeEnabled = isEnabled;
    }

    /**
     * Defaults to undecorated, and subclasses may override this.
     */
    public boolean isDecorated() {
        return false;
    }

    /**
     * Hook called when the item leaves the view. CardTrueBanner uses it to detach its banner.
     */
    public void onExitView() {
        // intentionally empty
    }

    public void setInternallyBound(boolean isInternallyBound) {
        mIsBound = isInternallyBound;
    }

    public boolean isInternallyBound() {
        return mIsBound;
    }
}
