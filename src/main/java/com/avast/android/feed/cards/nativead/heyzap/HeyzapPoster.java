/*
 * Heyzap poster card that picks one of three layouts from the ad's content the first time a layout
 * is needed.
 */
package com.avast.android.feed.cards.nativead.heyzap;

import android.text.TextUtils;

import com.avast.android.batterysaver.common.TextMeasurer;
import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.HeyzapAd;

public class HeyzapPoster extends AbstractHeyzapCard {

    public HeyzapPoster(CardNativeAd cardNativeAd, HeyzapAd heyzapAd) {
        super(cardNativeAd, heyzapAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        // For example, with an image URL and a CTA label wider than
        // MAX_TEXT_WIDTH_OF_HEADER_BUTTON, the card gets the alternative poster layout. A narrower
        // label gets the standard poster. With no image URL, it falls back to the icon layout. A
        // layout already chosen is never replaced.
        if (mLayout == 0) {
            if (isShowMedia() && !TextUtils.isEmpty(mHeyzapAd.getLargeImageUrl())) {
                // Measures the label with the header button's padding, so the comparison is
                // against the room the button actually has.
                final float actionLabelWidth = TextMeasurer.measureTextWidth(mContext, mActionLabel, HEADER_BUTTON_PADDING, true);

                if (actionLabelWidth > MAX_TEXT_WIDTH_OF_HEADER_BUTTON) {
                    mLayout = R.layout.feed_view_ad_poster_alternative;
                } else {
                    mLayout = R.layout.feed_view_ad_poster;
                }
            } else {
                mLayout = R.layout.feed_view_ad_icon;
            }
        }
    }
}
