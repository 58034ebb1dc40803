package com.avast.android.feed.cards.nativead.admob;

import android.app.Activity;

import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.IconAdTitleOnLayoutChangeListener;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.FeedResources;

/**
 * Icon shadow card without media. Its title is indented past the icon by a layout listener.
 */
public class AdMobIcon extends AbstractAdmobCard {

    public AdMobIcon(CardNativeAd parent, AdMobAd adMobAd) {
        super(parent, adMobAd);
    }

    @Override
    public boolean isShowMedia() {
        return false;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            if (mAdMobAd.isAppInstallAd()) {
                setLayout(FeedResources.Layouts.feed_view_ad_icon_admob_install);
            } else {
                setLayout(FeedResources.Layouts.feed_view_ad_icon_admob_content);
            }
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder vh, boolean resolveVariables, Activity activity) {
        // Attached before content is injected, so the listener sees the layout pass caused by the
        // new title text.
        vh.vTitle.addOnLayoutChangeListener(new IconAdTitleOnLayoutChangeListener(vh));

        super.injectContent(vh, resolveVariables, activity);
    }
}
