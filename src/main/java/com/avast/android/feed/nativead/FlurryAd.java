package com.avast.android.feed.nativead;

import android.text.TextUtils;
import android.view.View;

import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.batterysaver.core.NativeImage;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.mopub.nativeads.FlurryBaseNativeAd;
import com.mopub.nativeads.NativeAd;

import java.util.Map;

/**
 * Flurry adapter. One constructor takes a MoPub-wrapped ad and the other takes a FlurryAdNative
 * directly.
 */
public class FlurryAd extends DefaultNativeAdAdapter {

    private String adSource;

    private NativeAdClickListener clickListener;

    public FlurryAd(NativeAd wrappedFlurryAd) {
        // The wrapped base ad must be a FlurryBaseNativeAd, or the cast below throws
        // ClassCastException.
        super(wrappedFlurryAd.getBaseNativeAd());

        // clicks reported by the MoPub wrapper are forwarded to the click listener
        wrappedFlurryAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
            @Override
            public void onImpression(View view) {
            }

            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });

        FlurryBaseNativeAd baseAd = (FlurryBaseNativeAd) wrappedFlurryAd.getBaseNativeAd();

        Map<String, Object> extrasMap = baseAd.getExtras();

        mTitle = baseAd.getTitle();
        mBody = FeedbackUtils.normalizeNewlines(baseAd.getText());
        mCallToAction = baseAd.getCallToAction();
        // The extras values are cast to String, so a non-string value under these keys throws
        // ClassCastException.
        mAdChoicesImage = new NativeImage((String) extrasMap.get("flurry_brandingimage"), -1, -1);
        adSource = (String) extrasMap.get("flurry_source");
        mIcon = new NativeImage(baseAd.getIconImageUrl(), -1, -1);
        mCoverImage = new NativeImage(baseAd.getMainImageUrl(), -1, -1);
        mAdChoicesClickUrl = "https://policies.yahoo.com/us/en/yahoo/privacy/index.htm";

        mNetwork = "flurry";

        // The null check avoids an unboxing NullPointerException, and mRating keeps 0.0 when there
        // is no rating.
        if (baseAd.getStarRating() != null) {
            mRating = baseAd.getStarRating();
        }
    }

    public FlurryAd(FlurryAdNative wrappedFlurryAd) {
        super(wrappedFlurryAd);

        // The headline, summary and callToAction assets must exist, or getValue throws. The other
        // assets are optional.
        FlurryAdNativeAsset asset = wrappedFlurryAd.getAsset("headline");
        mTitle = asset.getValue();
        mBody = wrappedFlurryAd.getAsset("summary").getValue();
        mCallToAction = wrappedFlurryAd.getAsset("callToAction").getValue();
        FlurryAdNativeAsset icon = wrappedFlurryAd.getAsset("secImage");
        if (icon != null && !TextUtils.isEmpty(icon.getValue())) {
            mIcon = new NativeImage(icon.getValue(), -1, -1);
        }
        FlurryAdNativeAsset image = wrappedFlurryAd.getAsset("secHqImage");
        if (image != null && !TextUtils.isEmpty(image.getValue())) {
            mCoverImage = new NativeImage(image.getValue(), -1, -1);
        }
        FlurryAdNativeAsset adChoices = wrappedFlurryAd.getAsset("secHqBrandingLogo");
        if (adChoices != null && !TextUtils.isEmpty(adChoices.getValue())) {
            mAdChoicesImage = new NativeImage(adChoices.getValue(), -1, -1);
        }
        FlurryAdNativeAsset adSourceAsset = wrappedFlurryAd.getAsset("source");
        if (adSourceAsset != null && !TextUtils.isEmpty(adSourceAsset.getValue())) {
            adSource = adSourceAsset.getValue();
        }
        FlurryAdNativeAsset ratingAsset = wrappedFlurryAd.getAsset("appRating");
        if (ratingAsset != null && !TextUtils.isEmpty(ratingAsset.getValue())) {
            // A value that does not parse, such as "n/a", is logged and leaves mRating at 0.0.
            // "4.5" gives 4.5.
            try {
                mRating = Double.valueOf(ratingAsset.getValue());
            } catch (NumberFormatException e) {
                FeedLog.sdkLogger.warning(e, "Ad rating; cannot convert '" + ratingAsset.getValue() + "' to double.");
            }
        }
        mAdChoicesClickUrl = "https://policies.yahoo.com/us/en/yahoo/privacy/index.htm";

        mNetwork = "flurry";
    }

    @Override
    public void setOnClickListener(NativeAdClickListener clickListener, View view) {
        // Only stores the listener, and the view is ignored. Clicks reach it only through the
        // MoPub event listener, which only the NativeAd constructor registers.
        this.clickListener = clickListener;
    }

    public String getAdSource() {
        return adSource;
    }

    @Override public int getLargeImageWidth() {
        return super.getLargeImageWidth() != -1 ? -1 : 1200;
    }

    @Override public int getLargeImageHeight() {
        return super.getLargeImageHeight() != -1 ? -1 : 627;
    }
}
