package com.avast.android.feed.nativead;

import android.text.TextUtils;
import android.view.View;

import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.batterysaver.core.NativeImage;
import com.mopub.nativeads.FacebookNative;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.VideoNativeAd;

/**
 * Wraps a MoPub native ad of one of three kinds; adType records which constructor ran: 0 static, 1
 * video, 3 Facebook video.
 */
public class MoPubAd extends DefaultNativeAdAdapter {

    private final int adType;

    public MoPubAd(StaticNativeAd ad) {
        super(ad);
        mTitle = ad.getTitle();
        // Body is set only for non-empty text, so an empty text leaves the inherited default in
        // place.
        if (!TextUtils.isEmpty(ad.getText())) {
            mBody = FeedbackUtils.normalizeNewlines(ad.getText());
        }
        mCallToAction = ad.getCallToAction();

        mIcon = new NativeImage(ad.getIconImageUrl(), -1, -1);
        mCoverImage = new NativeImage(ad.getMainImageUrl(), -1, -1);
        mAdChoicesImage = new NativeImage(ad.getPrivacyInformationIconImageUrl());
        mAdChoicesClickUrl = ad.getPrivacyInformationIconClickThroughUrl();
        // A missing star rating keeps the inherited mRating instead of overwriting it.
        if (ad.getStarRating() != null) {
            mRating = ad.getStarRating();
        }

        mNetwork = "mopub";

        adType = 0;
    }

    public MoPubAd(VideoNativeAd ad) {
        super(ad);
        mTitle = ad.getTitle();
        mBody = FeedbackUtils.normalizeNewlines(ad.getText());
        mCallToAction = ad.getCallToAction();

        mIcon = new NativeImage(ad.getIconImageUrl(), -1, -1);
        mCoverImage = new NativeImage(ad.getMainImageUrl(), -1, -1);
        mAdChoicesImage = new NativeImage(ad.getPrivacyInformationIconImageUrl());
        mAdChoicesClickUrl = ad.getPrivacyInformationIconClickThroughUrl();

        mNetwork = "mopub";

        adType = 1;
    }

    public MoPubAd(FacebookNative.FacebookVideoEnabledNativeAd ad) {
        super(ad);
        mTitle = ad.getTitle();
        mBody = FeedbackUtils.normalizeNewlines(ad.getText());
        mCallToAction = ad.getCallToAction();

        mIcon = new NativeImage(ad.getIconImageUrl(), -1, -1);
        mCoverImage = new NativeImage(ad.getMainImageUrl(), -1, -1);
        mAdChoicesImage = new NativeImage(ad.getPrivacyInformationIconImageUrl());
        mAdChoicesClickUrl = ad.getPrivacyInformationIconClickThroughUrl();
        if (ad.getStarRating() != null) {
            mRating = ad.getStarRating();
        }

        mNetwork = "mopub";

        adType = 3;
    }

    /**
     * True only for ads built from a StaticNativeAd; both video constructors give false.
     */
    public boolean isStaticAd() {
        return adType == 0;
    }

    public boolean isNotStaticAd() {
        return adType != 0;
    }

    @Override
    public void setOnClickListener(final NativeAdWrapper.NativeAdClickListener listener, View view) {
        // With no wrapped ad object the view's listener is left untouched. The ad's own click
        // handling runs before the caller's listener, which is optional.
        if (mNativeAdObject != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNativeAdObject instanceof StaticNativeAd) {
                        ((StaticNativeAd) mNativeAdObject).handleClick(v);
                    }
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }

    @Override
    public void doImpression() {
        // Only the two types checked here get an impression recorded; any other wrapped object is
        // left alone.
        if (mNativeAdObject instanceof StaticNativeAd) {
            ((StaticNativeAd) mNativeAdObject).recordImpression(null);
        } else if (mNativeAdObject instanceof FacebookNative.FacebookVideoEnabledNativeAd) {
            ((FacebookNative.FacebookVideoEnabledNativeAd) mNativeAdObject).onLoggingImpression(null);
        }
    }
}
