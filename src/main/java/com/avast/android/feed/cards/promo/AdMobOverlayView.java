package com.avast.android.feed.cards.promo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.avast.android.feed.nativead.NativeAdWrapper;

/**
 * Overlay of an AdMob native ad: a tap on the call to action goes to the ad's own click handling.
 */
public class AdMobOverlayView extends AbstractAdOverlayView {

    public AdMobOverlayView(Context context) {
        super(context);
    }

    public AdMobOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindAd(NativeAdWrapper ad) {
        ad.setOnClickListener(new NativeAdWrapper.NativeAdClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                mTrackingCard.trackActionCalled("more_by_vendor_ad_clicked_" + mProduct.getAnalyticsId(), null);
            }
        }, vCallToAction);
    }
}
