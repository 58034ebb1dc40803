package com.avast.android.feed.cards;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedSettings.Extras;
import com.avast.android.batterysaver.core.FeedSettings.FeedOptions;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.banners.AdMobBanner2;
import com.avast.android.feed.banners.BannerAd;
import com.avast.android.feed.banners.BannerAdListener;
import com.avast.android.feed.banners.BannerLoadCallback;
import com.avast.android.feed.banners.BannerPlacementProvider;
import com.avast.android.feed.banners.FacebookBanner2;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.events.BannerAdImpressionEvent;
import com.avast.android.feed.events.BannerAdLoadedEvent;
import com.avast.android.feed.internal.ResourceResolver;
import com.avast.android.feed.nativead.NativeAdNetworkConfig;
import com.google.gson.annotations.SerializedName;

/**
 * Card that shows a network banner. It acts as the banner's listener and placement provider
 * itself.
 */
public class CardTrueBanner extends AbstractCard implements BannerAdListener, BannerLoadCallback, BannerPlacementProvider {

    private transient BannerAd banner;

    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            mLayout = FeedResources.layout.feed_item_banner_card_content;
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return CardTrueBannerViewHolder.class;
    }

    /**
     * Only the first entry is used. An empty or missing array makes getNetworkConfig() throw.
     */
    @SerializedName("network")
    NativeAdNetworkConfig[] networkConfigs;

    @Override
    public boolean load(ResourceResolver resourceResolver, Card card, OnCollectCardVariableListener listener) {
        // Returning true means the request started, not that it finished. Completion arrives in
        // onLoaded, and failure in onFailed.
        this.banner = createBanner();
        if (banner == null) {
            return false;
        }
        banner.load(mContext);
        return true;
    }

    private BannerAd createBanner() {
        NativeAdNetworkConfig bannerConfig = getNetworkConfig();
        // Analytics are rebuilt before the network check, so even an unsupported network is
        // recorded. The variant is kept, and the analytics id goes into the extras.
        mAnalytics = FeedSettings.toBuilder(mAnalytics)
                .setExtras(Extras.builder().setValue(getAnalyticsId()).build())
                .setOptions(FeedOptions.builder()
                                .setVariant(mAnalytics.getOptions().getVariant())
                                .setNetwork(bannerConfig.getNetwork())
                                .setUrl(bannerConfig.getAdUnitId())
                                .setLabel(bannerConfig.getLabel())
                                .build()
                )
                .build();
        BannerAd banner;
        // Only "admob" and "fan" are handled. Any other network makes load() return false without
        // setting mError.
        switch (bannerConfig.getNetwork()) {
            case "admob":
                banner = new AdMobBanner2("_predefined_", getNetworkConfig().getAdUnitId(), this, this);
                break;
            case "fan":
                banner = new FacebookBanner2("_predefined_", getNetworkConfig().getAdUnitId(), this, this);
                break;
            default:
                return null;
        }
        return banner;
    }

    public NativeAdNetworkConfig getNetworkConfig() {
        return networkConfigs[0];
    }

    @Override
    public String getInAppPlacement() {
        return "_predefined_";
    }

    @Override
    public boolean isBannerCard() {
        return true;
    }

    @Override
    public void onLoaded() {
        // The loaded state and tracking are set here rather than in load(), once the network
        // reports success.
        mIsLoaded = true;
        trackCardLoaded();
        mBus.post(new BannerAdLoadedEvent(mAnalytics));
    }

    @Override
    public void onFailed(String error) {
        mError = error;
        trackCardLoadFailed();
    }

    @Override
    public void onAdOpened() {
        // Opening the ad is tracked as the default action with 0L.
        trackActionCalled("DEFAULT", 0L);
    }

    @Override
    public void onAdImpression() {
        mBus.post(new BannerAdImpressionEvent(mAnalytics));
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean resolveVariables, Activity activity) {
        CardTrueBannerViewHolder holder = (CardTrueBannerViewHolder) viewHolder;
        // The banner is null if load() was never called or the network was unsupported. Content
        // must only be injected after a successful load.
        View view = banner.getView();
        if (view != null) {
            // A view can have only one parent. onExitView detaches it so the same banner view can
            // be added again later.
            holder.vBannerContainer.addView(view);
        }
    }

    public static class CardTrueBannerViewHolder extends FeedItemViewHolder {

        private final FrameLayout vBannerContainer;

        public CardTrueBannerViewHolder(View itemView) {
            super(itemView);
            vBannerContainer = (FrameLayout) itemView.findViewById(FeedResources.id.feed_banner_container);
        }

        @Override
        public void onExitView() {
            if (vBannerContainer.getChildCount() > 0) {
                vBannerContainer.removeAllViews();
            }
        }
    }

}
