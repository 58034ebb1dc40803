package com.avast.android.feed.interstitial.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.nativead.CardNativeAdDecorator;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.nativead.NativeAdWrapper;
import com.mopub.nativeads.MediaLayout;
import com.mopub.nativeads.NativeRendererHelper;
import com.mopub.nativeads.VideoNativeAd;

import java.util.List;

public class MoPubInterstitialAdView extends AbstractInterstitialAdView {

    private MediaLayout mMediaLayout;

    public MoPubInterstitialAdView(Context context) {
        this(context, null);
    }

    public MoPubInterstitialAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoPubInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MoPubInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void configure() {
        // Looked up before the clickable views are gathered, so the media layout is in that list.
        mMediaLayout = (MediaLayout) findViewById(FeedResources.ViewIds.feed_mopub_media);

        MoPubAd moPubAd = (MoPubAd) mNativeAdWrapper;
        setupClickableViews(moPubAd);

        setupAdChoice(moPubAd);

        vInterstitial.setOnClickListener(mEmptyListener);
        vCardHeader.setOnClickListener(mEmptyListener);

        // Static ads use the poster image and video ads use the media layout. If neither check
        // holds, no media is set up.
        if (moPubAd.isStaticAd()) {
            injectDependencies();
        } else if (moPubAd.isNotStaticAd()) {
            applyVideoAspect();
        }

        // The impression is recorded last, after clicks, the badge and the media are configured.
        moPubAd.doImpression();
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        MoPubAd moPubAd = (MoPubAd) mNativeAdWrapper;
        if (moPubAd.isStaticAd()) {
            loadStaticMedia();
        } else if (moPubAd.isNotStaticAd()) {
            // Only reached for non-static ads, whose native object must be a VideoNativeAd.
            renderVideoAd((VideoNativeAd) moPubAd.getNativeAdObject());
        }
    }

    private void setupClickableViews(MoPubAd moPubAd) {
        List<View> clickableViews = FeedbackUtils.nonNullListOf(vActionButton, vYesButton, vPoster, vIcon, vTitleText, vBodyText, mMediaLayout);
        NativeAdWrapper.NativeAdClickListener listener = new NativeAdWrapper.NativeAdClickListener() {
            @Override
            public void onClick(View view) {
                trackActionCalled();
            }
        };
        // Each view is registered on its own with the same tracking listener.
        for (View view : clickableViews) {
            CardNativeAdDecorator.registerViewsOnClickListeners(moPubAd, listener, view);
        }
    }

    private void setupAdChoice(MoPubAd moPubAd) {
        ImageView image = new ImageView(getContext());
        vAdBadge.addView(image);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) image.getLayoutParams();
        // A 40 dp box; at density 2.0 that is 80 px, and 40 px of padding leaves a 40 x 40 px
        // icon.
        int width = DensityUtils.dpToPx(getContext(), 40);
        int height = DensityUtils.dpToPx(getContext(), 40);
        lp.width = width;
        lp.height = height;

        // pad the inner side and the bottom, depending on layout direction
        boolean rtl = getContext().getResources().getBoolean(FeedResources.FeedIds.feed_is_rtl);
        int paddingStart = DensityUtils.dpToPx(getContext(), 20);
        int paddingEnd = DensityUtils.dpToPx(getContext(), 20);
        image.setPadding(rtl ? 0 : paddingStart, 0, rtl ? paddingEnd : 0, paddingEnd);

        // The icon sits left in RTL layouts and right otherwise, the same as the padding side.
        lp.gravity = getContext().getResources().getBoolean(FeedResources.FeedIds.feed_is_rtl) ? Gravity.LEFT : Gravity.RIGHT;

        NativeRendererHelper.addPrivacyInformationIcon(image, moPubAd.getAdChoicesUrl(), moPubAd.getAdChoicesClickUrl());
    }

    private void renderVideoAd(VideoNativeAd videoNativeAd) {
        // The video is prepared against the root view before it renders into the media layout.
        videoNativeAd.prepare(mMediaLayout.getRootView());
        videoNativeAd.render(mMediaLayout);
    }

    private void injectDependencies() {
        // reshaping media to ratio 1200 x 627
        vMediaContainer.setAspectRatioX(1200);
        vMediaContainer.setAspectRatioY(627);

        vPoster.setVisibility(VISIBLE);
    }

    private void applyVideoAspect() {
        vMediaContainer.setAspectRatioX(16);
        vMediaContainer.setAspectRatioY(9);
        mMediaLayout.setVisibility(View.VISIBLE);
    }
}
