package com.avast.android.feed.nativead;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.AdMobCustomEventNative;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.FacebookNative;
import com.mopub.nativeads.FlurryCustomEventNative;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.MoPubCustomEventNative;
import com.mopub.nativeads.MoPubCustomEventVideoNative;

// Renders nothing; only declares which native ad types are supported.
public class NativeAdTypeRenderer implements MoPubAdRenderer<BaseNativeAd> {
    /**
     * Always null: this renderer never creates a view, and renderAdView does nothing.
     */
    @Nullable
    @Override
    public View createAdView(final Context context, final ViewGroup parent) {
        return null;
    }

    @Override
    public void renderAdView(final View view, final BaseNativeAd baseNativeAd) {

    }

    /**
     * Compares exact classes, so subclasses of these adapter types are rejected. Being supported
     * here does not mean createAdWrapper can wrap the ad; unmatched types end as an ad error.
     */
    @Override
    public boolean supports(@NonNull final BaseNativeAd nativeAd) {
        final Class cls = nativeAd.getClass();
        return cls == FacebookNative.FacebookStaticNativeAd.class
                || cls == FacebookNative.FacebookVideoEnabledNativeAd.class
                || cls == FlurryCustomEventNative.FlurryStaticNativeAd.class
                || cls == FlurryCustomEventNative.FlurryVideoEnabledNativeAd.class
                || cls == MoPubCustomEventNative.MoPubStaticNativeAd.class
                || cls == MoPubCustomEventVideoNative.MoPubVideoNativeAd.class
                || cls == AdMobCustomEventNative.GooglePlayServicesNativeAd.class;
    }
}
