package com.avast.android.feed.nativead;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.feed.cards.view.admobwrap.AdMobView;
import com.avast.android.feed.cards.view.admobwrap.OnTouchUpListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdView;
import com.mopub.nativeads.AdMobCustomEventNative;

/**
 * Base for AdMob native ads. googleNativeAd is set only by the two-argument constructor; click and
 * impression forwarding to it happens only when it is present.
 */
public abstract class AdMobAd extends DefaultNativeAdAdapter {

    private AdMobCustomEventNative.GooglePlayServicesNativeAd googleNativeAd;

    public AdMobAd(Object nativeAdObject) {
        super(nativeAdObject);
    }

    public AdMobAd(Object nativeAdObject, AdMobCustomEventNative.GooglePlayServicesNativeAd googleNativeAd) {
        super(nativeAdObject);
        this.googleNativeAd = googleNativeAd;
    }

    @Override
    public void setOnClickListener(final NativeAdClickListener clickListener, final View view) {
        // we may be wrapping AdMob ads in MoPub networks and in that case we need to handle click events manually
        if (view instanceof AdMobView) {
            // Only AdMobView gets a listener; any other view is left without click handling.
            AdMobView adMobView = (AdMobView) view;
            adMobView.setOnTouchUpListener(new OnTouchUpListener() {
                @Override
                public void onTouchUp() {
                    // The feed listener is notified before the click is handed to googleNativeAd.
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                    if (googleNativeAd != null) {
                        googleNativeAd.handleClick(view);
                    }
                }
            });
        }
    }

    @Override
    public void doImpression() {
        // A no-op for ads built without googleNativeAd.
        if (googleNativeAd != null) {
            googleNativeAd.recordImpression(null);
        }
    }

    public abstract boolean isAppInstallAd();

    public abstract NativeAdView registerViews(NativeAdView adView, Button btn, TextView titleView, TextView bodyView, ImageView coverImage, ImageView iconView, MediaView mediaView);
}
