package com.avast.android.feed.nativead;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.NativeImage;
import com.avast.android.batterysaver.core.FeedLog;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mopub.nativeads.AdMobCustomEventNative;

import java.util.List;

/**
 * AdMob content ad. It sets no rating, so mRating stays 0.0 and hasRating is false.
 */
public class AdMobContentAd extends AdMobAd {

    public AdMobContentAd(NativeContentAd wrappedAdMobAd) {
        super(wrappedAdMobAd);
        populateFields(wrappedAdMobAd);
    }

    public AdMobContentAd(NativeContentAd wrappedAdMobAd, AdMobCustomEventNative.GooglePlayServicesNativeAd googleNativeAd) {
        super(wrappedAdMobAd, googleNativeAd);
        populateFields(wrappedAdMobAd);
    }

    /**
     * Populates all ad fields from the wrapped content ad at once.
     */
    private void populateFields(NativeContentAd wrappedContentAd) {
        // Only the first image becomes the cover. A null or empty list leaves it unset.
        List<NativeAd.Image> images = wrappedContentAd.getImages();
        NativeAd.Image image = null;
        if (images != null && images.size() > 0)
            image = images.get(0);
        if (image != null) {
            mCoverImage = new NativeImage(image.getUri().toString());
        }
        // The logo is used as the icon image.
        NativeAd.Image iconImage = wrappedContentAd.getLogo();
        if (iconImage != null) {
            mIcon = new NativeImage(iconImage.getUri().toString());
        }
        // Call to action, body and headline must be non-null here, or toString throws.
        mCallToAction = wrappedContentAd.getCallToAction().toString();
        mBody = wrappedContentAd.getBody().toString();
        mTitle = wrappedContentAd.getHeadline().toString();
        mNetwork = "admob";
    }

    @Override
    public boolean isAppInstallAd() {
        return false;
    }

    @Override
    public NativeAdView registerViews(NativeAdView adView, Button btn, TextView titleView, TextView bodyView, ImageView coverImage, ImageView iconView, MediaView mediaView) {
        // Returns null when adView is not a content ad view.
        NativeContentAdView contentAdView = null;
        if (!(adView instanceof NativeContentAdView)) {
            FeedLog.sdkLogger.debug("Not instance of %s, registration skipped", NativeContentAdView.class.getSimpleName());
        } else {
            contentAdView = (NativeContentAdView) adView;

            // Null views are skipped.
            if (btn != null) {
                contentAdView.setCallToActionView(btn);
            }
            if (titleView != null) {
                contentAdView.setHeadlineView(titleView);
            }
            if (bodyView != null) {
                contentAdView.setBodyView(bodyView);
            }
            if (coverImage != null) {
                contentAdView.setImageView(coverImage);
            }
            // unlike the app install ad, the icon and media views are not registered here
        }
        return contentAdView;
    }

}
