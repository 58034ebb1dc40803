package com.avast.android.feed.cards.promo;

import android.content.Context;
import android.util.AttributeSet;

import com.avast.android.feed.nativead.NativeAdWrapper;
import com.facebook.ads.NativeAd;

/**
 * Overlay of a Facebook Audience Network ad: the SDK handles the call to action's clicks.
 */
public class FacebookOverlayView extends AbstractAdOverlayView {

    public FacebookOverlayView(Context context) {
        super(context);
    }

    public FacebookOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindAd(NativeAdWrapper ad) {
        ((NativeAd) ad.getNativeAdObject()).registerViewForInteraction(vCallToAction);
    }
}
