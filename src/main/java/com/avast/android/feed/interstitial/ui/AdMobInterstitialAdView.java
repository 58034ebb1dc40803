package com.avast.android.feed.interstitial.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAdDecorator;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.NativeAdWrapper;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.List;

public class AdMobInterstitialAdView extends AbstractInterstitialAdView {

    private NativeAdView nativeAdView;
    private MediaView mediaView;

    public AdMobInterstitialAdView(Context context) {
        this(context, null);
    }

    public AdMobInterstitialAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdMobInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdMobInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void configure() {
        nativeAdView = (NativeAdView) findViewById(R.id.feed_native_ad_view);
        mediaView = (MediaView) findViewById(R.id.feed_admob_media);

        // The wrapper must be an AdMobAd; anything else throws ClassCastException here.
        AdMobAd adMobAd = (AdMobAd) mNativeAdWrapper;
        NativeAd nativeAdObject = (NativeAd) adMobAd.getNativeAdObject();
        // Without a native ad object, no views are registered and no media is set up.
        if (nativeAdObject != null) {
            nativeAdView.setNativeAd(nativeAdObject);

            // set click listener to all clickable views
            setupClickableViews(adMobAd);

            // The two-button variant registers the yes button as the action view, matching the
            // button updateViews leaves visible.
            adMobAd.registerViews(nativeAdView, mTwoButtonVariant ? vYesButton : vActionButton, vTitleText, vBodyText, vPoster, vIcon, mediaView);

            // find video controller
            VideoController videoController = findVideoController(adMobAd);
            // Uses the video layout only when the controller reports video content; otherwise the
            // static poster is loaded.
            if (videoController != null && videoController.hasVideoContent()) {
                setupVideoMediaLayout(videoController);
            } else {
                setupStaticMediaLayout(adMobAd);
                loadStaticMedia();
            }
        }
    }

    private VideoController findVideoController(AdMobAd adMobAd) {
        VideoController videoController;
        // Install and content ads are different types, so the cast follows isAppInstallAd.
        if (adMobAd.isAppInstallAd()) {
            NativeAppInstallAd nativeAdObject = (NativeAppInstallAd) adMobAd.getNativeAdObject();
            videoController = nativeAdObject != null ? nativeAdObject.getVideoController() : null;
        } else {
            NativeContentAd nativeAdObject = (NativeContentAd) adMobAd.getNativeAdObject();
            videoController = nativeAdObject != null ? nativeAdObject.getVideoController() : null;
        }
        return videoController;
    }

    private void setupClickableViews(AdMobAd adMobAd) {
        // Every listed view routes its click to trackActionCalled.
        List<View> allClickableViews = FeedbackUtils.nonNullListOf(new View[]{vActionButton, vYesButton, vPoster, vIcon, vTitleText, vBodyText, mediaView});
        NativeAdWrapper.NativeAdClickListener listener = new NativeAdWrapper.NativeAdClickListener() {
            @Override
            public void onClick(View v) {
                trackActionCalled();
            }
        };
        for (View clickableView : allClickableViews) {
            CardNativeAdDecorator.registerViewsOnClickListeners(adMobAd, listener, clickableView);
        }
    }

    private void setupStaticMediaLayout(AdMobAd adMobAd) {
        vMediaContainer.setAspectRatioX(adMobAd.getLargeImageWidth());
        vMediaContainer.setAspectRatioY(adMobAd.getLargeImageHeight());
        vPoster.setVisibility(View.VISIBLE);
    }

    private void setupVideoMediaLayout(VideoController videoController) {
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                vMediaContainer.setBackgroundColor(ColorResources.getColor(getContext(), R.color.feed_poster_bg));
            }
        });
        float aspectRatio = videoController.getAspectRatio();
        // The ratio is scaled by 1000 into integers: 1.7777 becomes 1777:1000, and precision below
        // 0.001 is cut off.
        vMediaContainer.setAspectRatioX((int) (1000 * aspectRatio));
        vMediaContainer.setAspectRatioY(1000);
        mediaView.setVisibility(View.VISIBLE);
        vMediaContainer.requestLayout();
    }

    @Override
    public void destroy() {
        try {
            nativeAdView.destroy();
        } catch (NullPointerException e) {
            FeedLog.logDebugException(e, "AdMob.destroy() has failed!");
        }
    }
}
