package com.avast.android.feed.interstitial.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.FeedResources;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.List;

public class FacebookInterstitialAdView extends AbstractInterstitialAdView {
    private MediaView mMediaView;
    private ViewGroup mMediaWrapper;

    public FacebookInterstitialAdView(Context context) {
        this(context, null);
    }

    public FacebookInterstitialAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacebookInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FacebookInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void configure() {
        mMediaView = (MediaView) findViewById(FeedResources.ViewIds.feed_fan_media);
        mMediaWrapper = (ViewGroup) findViewById(FeedResources.ViewIds.feed_fan_wrap);

        // The wrapped object must be a Facebook NativeAd, or the cast throws.
        final NativeAd nativeAd = (NativeAd) mNativeAdWrapper.getNativeAdObject();

        setupClickableViews(nativeAd);

        setupAdChoicesView(nativeAd);

        // Setting a listener makes these views clickable, so taps on them are consumed here.
        vInterstitial.setOnClickListener(mEmptyListener);
        vCardHeader.setOnClickListener(mEmptyListener);

        // The media box takes the cover image's proportions, e.g. 1200 x 627 px gives about
        // 1.91:1.
        NativeAd.Image coverImage = nativeAd.getAdCoverImage();
        vMediaContainer.setAspectRatioX(coverImage.getWidth());
        vMediaContainer.setAspectRatioY(coverImage.getHeight());
        mMediaView.setNativeAd(nativeAd);

        mMediaWrapper.setVisibility(View.VISIBLE);
    }

    private void setupAdChoicesView(NativeAd nativeAd) {
        AdChoicesView adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
        vAdBadge.addView(adChoicesView);

        // Read after addView, so the params are the badge container's FrameLayout params. The icon
        // sits left in RTL layouts and right otherwise.
        FrameLayout.LayoutParams adBadgLp = (FrameLayout.LayoutParams) adChoicesView.getLayoutParams();
        adBadgLp.gravity = getContext().getResources().getBoolean(FeedResources.FeedIds.feed_is_rtl) ? Gravity.LEFT : Gravity.RIGHT;
    }

    private void setupClickableViews(NativeAd nativeAd) {
        // Null views are left out, because layouts differ in which of these views they contain.
        List<View> clickables = FeedbackUtils.nonNullListOf(vActionButton, vYesButton, vPoster, vIcon, vTitleText, vBodyText, mMediaView);
        nativeAd.registerViewForInteraction(vAdUnit, clickables);

        nativeAd.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Counts one action per completed tap. Returning false leaves the touch to the
                // SDK's own click handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    trackActionCalled();
                }

                return false;
            }
        });
    }
}
