package com.avast.android.feed.cards.nativead.flurry;

import android.app.Activity;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.IconAdTitleOnLayoutChangeListener;
import com.avast.android.feed.nativead.FlurryAd;

/**
 * Icon card without media. The title gets a layout-change listener on each bind.
 */
public class FlurryIcon extends AbstractFlurryCard {
    public FlurryIcon(CardNativeAd cardNativeAd, FlurryAd flurryAd) {
        super(cardNativeAd, flurryAd);
    }

    @Override
    public boolean isShowMedia() {
        return false;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(FeedResources.Layouts.feed_view_ad_icon);
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder holder, boolean resolveVariables, Activity activity) {
        // The listener is added before super sets the title text, so it sees the layout change
        // that text causes.
        holder.vTitle.addOnLayoutChangeListener(new IconAdTitleOnLayoutChangeListener(holder));
        super.injectContent(holder, resolveVariables, activity);
    }
}
