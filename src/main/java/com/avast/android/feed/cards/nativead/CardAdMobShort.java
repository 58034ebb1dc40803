package com.avast.android.feed.cards.nativead;

import com.avast.android.feed.R;
import com.avast.android.feed.nativead.AdMobAd;

public class CardAdMobShort extends CardAdMob {

    public CardAdMobShort(CardNativeAd shadow, AdMobAd admobAd) {
        super(shadow, admobAd);
        // This is set after bind has run, so the image URL that bind copies only with media shown
        // is copied here.
        this.mShowMedia = true; // show image always for shorts
        this.mImageRes = admobAd.getImageUrl();
    }

    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            // Shorts always use one fixed layout, whatever the media or rating state.
            mLayout = R.layout.feed_view_ad_admob_short;
        }
    }
}
