package com.avast.android.feed.cards.nativead.admob;

import com.avast.android.batterysaver.core.TextMeasureUtils;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.FeedResources;

/**
 * Poster shadow card. When the CTA text is too wide for the header button, it uses an alternative
 * layout.
 */
public class AdMobPoster extends AbstractAdmobCard {

    public AdMobPoster(CardNativeAd parent, AdMobAd adMobAd) {
        super(parent, adMobAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            // CTA width is measured with the header button padding; past the limit, the
            // alternative layout is chosen for install and content ads alike.
            if (TextMeasureUtils.measureTextWidth(mContext, mAdMobAd.getCallToAction(), HEADER_BUTTON_PADDING, true)
                    > MAX_TEXT_WIDTH_OF_HEADER_BUTTON) {
                if (mAdMobAd.isAppInstallAd()) {
                    setLayout(FeedResources.Layouts.feed_view_ad_poster_alternative_admob_install);
                } else {
                    setLayout(FeedResources.Layouts.feed_view_ad_poster_alternative_admob_content);
                }
            } else {
                if (mAdMobAd.isAppInstallAd()) {
                    setLayout(FeedResources.Layouts.feed_view_ad_poster_admob_install);
                } else {
                    setLayout(FeedResources.Layouts.feed_view_ad_poster_admob_content);
                }
            }
        }
    }
}
