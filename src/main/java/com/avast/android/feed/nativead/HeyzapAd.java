/*
 * Adapts a Heyzap NativeAd to the feed's native-ad adapter. The constructor copies the ad's
 * images, texts, ad-choices URL and network name into inherited fields. The overrides then forward
 * impressions and clicks to the ad object held in mNativeAdObject.
 */
package com.avast.android.feed.nativead;

import android.view.View;

import com.avast.android.batterysaver.core.NativeImage;
import com.avast.android.batterysaver.util.ViewListUtils;
import com.heyzap.sdk.ads.NativeAd;

public class HeyzapAd extends DefaultNativeAdAdapter {

    public HeyzapAd(NativeAd nativeAd) {
        super(nativeAd);
        // Each of the three images is optional, and a null image leaves its field as the
        // superclass left it, so readers of these fields must handle null.
        final NativeAd.Image coverImage = nativeAd.getCoverImage();
        if (coverImage != null) {
            mCoverImage = new NativeImage(coverImage.getUrl(), coverImage.getWidth(), coverImage.getHeight());
        }
        final NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            mIcon = new NativeImage(icon.getUrl(), icon.getWidth(), icon.getHeight());
        }
        final NativeAd.Image adChoicesImage = nativeAd.getAdChoicesImage();
        if (adChoicesImage != null) {
            mAdChoicesImage = new NativeImage(adChoicesImage.getUrl(), adChoicesImage.getWidth(), adChoicesImage.getHeight());
        }

        mAdChoicesClickUrl = nativeAd.getAdChoicesUrl();
        // Call-to-action and body pass through sanitizeText, while the title is kept exactly as
        // the SDK returned it.
        mCallToAction = ViewListUtils.sanitizeText(nativeAd.getCallToAction());
        mBody = ViewListUtils.sanitizeText(nativeAd.getBody());
        mTitle = nativeAd.getTitle();

        mNetwork = ViewListUtils.normalizeNetworkName(nativeAd.getNetwork());
    }

    public boolean isNotCrossPromo() {
        // The check runs on the name normalized in the constructor, so this literal has to match
        // normalizeNetworkName's output and not the raw SDK value.
        return !"heyzap_cross_promo".equals(mNetwork);
    }

    @Override
    public void doImpression() {
        if (mNativeAdObject != null) {
            ((NativeAd) mNativeAdObject).doImpression();
        }
    }

    @Override
    public void setOnClickListener(final NativeAdAdapter.AdClickListener adClickListener, final View itemView) {
        if (mNativeAdObject != null) {
            final NativeAd nativeAd = ((NativeAd) mNativeAdObject);
            // The view is registered with the SDK before the listener is set. The new listener
            // replaces any earlier one on itemView, and each click reaches the SDK through doClick
            // before the optional feed listener is called.
            nativeAd.registerView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NativeAd) mNativeAdObject).doClick(v);
                    if (adClickListener != null) {
                        adClickListener.onAdClicked(v);
                    }
                }
            });
        }
    }
}
