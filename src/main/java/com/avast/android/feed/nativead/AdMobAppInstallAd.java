package com.avast.android.feed.nativead;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.NativeImage;
import com.avast.android.batterysaver.core.FeedLog;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.mopub.nativeads.AdMobCustomEventNative;

import java.util.List;

public class AdMobAppInstallAd extends AdMobAd {

    public AdMobAppInstallAd(NativeAppInstallAd wrappedAdMobAd) {
        super(wrappedAdMobAd);
        populateFields(wrappedAdMobAd);
    }

    public AdMobAppInstallAd(NativeAppInstallAd wrappedAdMobAd, AdMobCustomEventNative.GooglePlayServicesNativeAd googleNativeAd) {
        super(wrappedAdMobAd, googleNativeAd);
        populateFields(wrappedAdMobAd);
    }

    /**
     * Populates all ad fields from the wrapped app install ad at once.
     */
    private void populateFields(NativeAppInstallAd wrappedAppAd) {
        // Only the first image is used as the cover. A null or empty list leaves mCoverImage null.
        List<NativeAd.Image> images = wrappedAppAd.getImages();
        NativeAd.Image image = null;
        if (images != null && images.size() > 0)
            image = images.get(0);
        if (image != null) {
            mCoverImage = new NativeImage(image.getUri().toString());
        }
        NativeAd.Image iconImage = wrappedAppAd.getIcon();
        if (iconImage != null) {
            mIcon = new NativeImage(iconImage.getUri().toString());
        }
        // Call to action, body and headline must be non-null here, or toString throws.
        mCallToAction = wrappedAppAd.getCallToAction().toString();
        mBody = wrappedAppAd.getBody().toString();
        mTitle = wrappedAppAd.getHeadline().toString();
        mNetwork = "admob";

        // Runs after super has stored the wrapped ad, which calculateRating reads back.
        mRating = calculateRating();
    }

    @Override
    public boolean isAppInstallAd() {
        return true;
    }

    /**
     * A star rating below 3.5, or none, becomes 0.0. For example, 4.2 stays 4.2 and 3.0 becomes
     * 0.0. This keeps hasRating's 3.5 threshold consistent.
     */
    public double calculateRating() {
        // Both constructors pass a NativeAppInstallAd, so this cast holds.
        return hasValidRating() ? ((NativeAppInstallAd) mNativeAdObject).getStarRating() : 0.0;
    }

    private boolean hasValidRating() {
        return ((NativeAppInstallAd) mNativeAdObject).getStarRating() != null && ((NativeAppInstallAd) mNativeAdObject).getStarRating() >= 3.5;
    }

    @Override
    public NativeAdView registerViews(NativeAdView adView, Button btn, TextView titleView, TextView bodyView, ImageView coverImage, ImageView iconView, MediaView mediaView) {
        // Returns null when adView is not an app install view, so callers must handle a null
        // result.
        NativeAppInstallAdView appInstallAdView = null;
        if (!(adView instanceof NativeAppInstallAdView)) {
            FeedLog.sdkLogger.debug("Not instance of %s, registration skipped", NativeAppInstallAdView.class.getSimpleName());
        } else {
            appInstallAdView = (NativeAppInstallAdView) adView;

            // Null views are skipped and stay unregistered.
            if (btn != null) {
                appInstallAdView.setCallToActionView(btn);
            }
            if (titleView != null) {
                appInstallAdView.setHeadlineView(titleView);
            }
            if (bodyView != null) {
                appInstallAdView.setBodyView(bodyView);
            }
            if (coverImage != null) {
                appInstallAdView.setImageView(coverImage);
            }
            if (iconView != null) {
                appInstallAdView.setIconView(iconView);
            }
            if (mediaView != null) {
                appInstallAdView.setMediaView(mediaView);
            }
        }
        return appInstallAdView;
    }

}
