package com.avast.android.feed.interstitial.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.nativead.FlurryAd;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeListener;

public class FlurryInterstitialAdView extends AbstractInterstitialAdView {
    public FlurryInterstitialAdView(Context context) {
        this(context, null);
    }

    public FlurryInterstitialAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlurryInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FlurryInterstitialAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void configure() {
        // The wrapper must be a FlurryAd holding a FlurryAdNative, or the casts throw.
        FlurryAdNative flurryAd = (FlurryAdNative) ((FlurryAd) mNativeAdWrapper).getNativeAdObject();

        // The card root is the tracking view, so Flurry watches the whole card.
        flurryAd.setTrackingView(vAdUnit);
        flurryAd.setListener(new FlurryAdNativeListener() {
            @Override
            public void onFetched(FlurryAdNative adNative) {

            }

            @Override
            public void onShowFullscreen(FlurryAdNative adNative) {

            }

            @Override
            public void onCloseFullscreen(FlurryAdNative adNative) {

            }

            @Override
            public void onAppExit(FlurryAdNative adNative) {

            }

            // Only clicks are tracked; the other callbacks are left empty on purpose.
            @Override
            public void onClicked(FlurryAdNative adNative) {
                trackActionCalled();
            }

            @Override
            public void onImpressionLogged(FlurryAdNative adNative) {

            }

            @Override
            public void onExpanded(FlurryAdNative adNative) {

            }

            @Override
            public void onCollapsed(FlurryAdNative adNative) {

            }

            @Override
            public void onError(FlurryAdNative adNative, FlurryAdErrorType adErrorType, int i) {

            }
        });

        // The branding icon is added only when the asset exists with a non-empty value; otherwise
        // the badge stays empty.
        FlurryAdNativeAsset adChoicesAsset = flurryAd.getAsset("secHqBrandingLogo");
        if (adChoicesAsset != null && !TextUtils.isEmpty(adChoicesAsset.getValue())) {
            ImageView adChoices = new ImageView(getContext());

            mViewDecorator.fillDrawableResource(getContext(), adChoicesAsset.getValue(), adChoices, null, 0, 0, false, false, null);

            final int padding = (int) getResources().getDimension(FeedResources.Dimens.feed_margin_vertical_xsmall);
            adChoices.setPadding(padding, padding, padding, padding);
            adChoices.setBackgroundColor(getResources().getColor(FeedResources.Colors.feed_transparent));

            vAdBadge.addView(adChoices);

            // With the branding icon shown, the main ad symbol is shown and the extra one hidden.
            vAdSymbol.setVisibility(VISIBLE);
            vAdSymbolExtra.setVisibility(GONE);

            // Read after addView, so these are FrameLayout params from the badge container. The
            // icon sits left in RTL layouts and right otherwise.
            FrameLayout.LayoutParams adBadgeLp = (FrameLayout.LayoutParams) adChoices.getLayoutParams();
            adBadgeLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            adBadgeLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            adBadgeLp.gravity = getResources().getBoolean(FeedResources.FeedIds.feed_is_rtl) ? Gravity.LEFT : Gravity.RIGHT;
        }

        FlurryAdNativeAsset advertiser = flurryAd.getAsset("source");
        // The advertiser line stays in its layout state unless a non-empty source asset is
        // present.
        if (advertiser != null && !TextUtils.isEmpty(advertiser.getValue())) {
            String advertiserText = getContext().getString(FeedResources.Strings.feed_by_advertiser, advertiser.getValue());
            vAdvertiserText.setText(advertiserText);
            vAdvertiserText.setVisibility(VISIBLE);
        }

        vInterstitial.setOnClickListener(mEmptyListener);
        vCardHeader.setOnClickListener(mEmptyListener);
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        loadStaticMedia();
    }

    @Override
    public void destroy() {
        FlurryAdNative flurryAd = (FlurryAdNative) mNativeAdWrapper.getNativeAdObject();
        flurryAd.removeTrackingView();
        flurryAd.destroy();
    }
}
