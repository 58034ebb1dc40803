package com.avast.android.feed.cards.nativead.admob;

import android.content.Context;
import android.view.View;

import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.CardNativeAdDecorator;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.FeedResources;

/**
 * Poster card with a watermark. The ad contribution label and the ad choice spacer follow the
 * parent's ad choice logo position instead of the base defaults.
 */
public class AdMobPosterWatermark extends AbstractAdmobCard {

    public AdMobPosterWatermark(CardNativeAd parent, AdMobAd adMobAd) {
        super(parent, adMobAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            // Chosen once; install and content ads each get their own watermark layout.
            if (mAdMobAd.isAppInstallAd()) {
                setLayout(FeedResources.Layouts.feed_view_ad_poster_watermark_admob_install);
            } else {
                setLayout(FeedResources.Layouts.feed_view_ad_poster_watermark_admob_content);
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * Moves the ad contribution label according to the parent's ad choice logo position.
     */
    @Override
    protected void adjustAdContributionsPosition(View vAdContributionLabel, Context context) {
        CardNativeAdDecorator.moveBottomAdContribution(vAdContributionLabel, context, mParent.getAdChoiceLogoPosition());
    }

    /**
     * {@inheritDoc}
     *
     * Sets the spacer visibility according to the parent's ad choice logo position.
     */
    @Override
    protected void adjustAdChoiceLogoSpacerVisibility(View vAdChoiceSpacer, Context context) {
        // The spacer is absent from some layouts, so the decorator is called only when it exists.
        if (vAdChoiceSpacer != null) {
            CardNativeAdDecorator.adjustAdChoiceLogoSpacerVisibility(vAdChoiceSpacer, context, mParent.getAdChoiceLogoPosition());
        }
    }
}
