package com.avast.android.feed.interstitial;

import com.avast.android.batterysaver.core.NativeImage;
import com.avast.android.feed.nativead.DefaultNativeAdAdapter;

/**
 * Adapter built from plain strings, not from a network ad object, hence the null passed to the
 * parent.
 */
public class XPromoAdWrapper extends DefaultNativeAdAdapter {

    public XPromoAdWrapper(String iconUrl, String coverImageUrl, String title, String body, String callToAction) {
        super(null);
        mBody = body;
        mTitle = title;
        mNetwork = "cross_promo";
        mIcon = new NativeImage(iconUrl, -1, -1);
        mCoverImage = new NativeImage(coverImageUrl, -1, -1);
        mCallToAction = callToAction;
    }
}
