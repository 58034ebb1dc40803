package com.avast.android.feed.cards.nativead.mopub;

import android.app.Activity;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.IconAdTitleOnLayoutChangeListener;
import com.avast.android.feed.nativead.MoPubAd;

/**
 * Icon card without media. Its layout also receives the base class's title listener.
 */
public class MoPubIcon extends AbstractMoPubCard {


    public MoPubIcon(CardNativeAd cardNativeAd, MoPubAd ad) {
        super(cardNativeAd, ad);
    }

    @Override
    public boolean isShowMedia() {
        return false;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            mLayout = FeedResources.layout.feed_view_ad_icon;
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder holder, boolean resolveVariables, Activity contextActivity) {
        // Registered before super binds the title, so two listeners end up on this view for this
        // layout.
        holder.vTitle.addOnLayoutChangeListener(new IconAdTitleOnLayoutChangeListener(holder));
        super.injectContent(holder, resolveVariables, contextActivity);
    }
}
