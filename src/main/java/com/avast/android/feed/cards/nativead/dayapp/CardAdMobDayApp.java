/*
 * Builds the app-of-the-day form of the AdMob native ad card: media display is on from
 * construction, and a dedicated layout is used when none is set.
 */
package com.avast.android.feed.cards.nativead.dayapp;

import com.avast.android.feed.cards.nativead.CardAdMob;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.x;

public class CardAdMobDayApp extends CardAdMob {
    public CardAdMobDayApp(CardNativeAd card, AdMobAd ad) {
        super(card, ad);
        mShowMedia = true;
    }

    @Override
    public void onDetermineLayout() {
        // Zero means no layout was chosen, so a layout already set is kept.
        if (mLayout == 0) {
            mLayout = x.h.feed_view_admob_app_of_the_day;
        }
    }
}
