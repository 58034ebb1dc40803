package com.avast.android.feed.cards.nativead.facebook;

import com.avast.android.batterysaver.core.TextMeasureUtils;
import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FacebookAd;

/**
 * Poster card that picks its layout from the CTA label width and the presence of a large image.
 */
public class FacebookPoster extends AbstractFacebookCard {

    public FacebookPoster(CardNativeAd cardNativeAd, FacebookAd nativeAd) {
        super(cardNativeAd, nativeAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            // switch between two poster layouts depending on action text width

            if (isShowMedia() && mFacebookNativeAd.getLargeImageUrl() != null) {
                // A label wider than the header button allows, padding included, gets the
                // alternative layout; the choice is then kept.
                if (TextMeasureUtils.measureTextWidth(mContext, mActionLabel, HEADER_BUTTON_PADDING, true) > MAX_TEXT_WIDTH_OF_HEADER_BUTTON) {
                    setLayout(R.layout.feed_view_ad_poster_alternative);
                } else {
                    setLayout(R.layout.feed_view_ad_poster);
                }
            } else {
                // Without a large image URL, the icon layout is used instead.
                setLayout(R.layout.feed_view_ad_icon);
            }
        }
    }
}
