package com.avast.android.feed.banners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.CardQueue;
import com.avast.android.feed.FeedModel;
import com.avast.android.feed.FeedModelCache;
import com.avast.android.feed.FeedModelLoadingService;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.events.AbstractFeedEvent;
import com.avast.android.feed.events.BannerAdFailedEvent;
import com.avast.android.feed.events.BannerAdImpressionEvent;
import com.avast.android.feed.events.BannerAdLoadedEvent;
import com.avast.android.feed.events.BannerAdTappedEvent;
import com.avast.android.feed.events.FeedLoadingErrorEvent;
import com.avast.android.feed.events.FeedLoadingFinishedEvent;
import com.avast.android.feed.nativead.NativeAdNetworkConfig;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Banner implementation that loads banner feed and chooses a banner.
 */
public class TemporaryBannerAd implements BannerAd, BannerAdListener, BannerLoadCallback {

    // 0 - not loaded, 1 - loading, 2 - loaded
    private int state;
    /**
     * Null until a banner card has been found and its network is one createBanner supports.
     */
    private BannerAd bannerAd;
    /**
     * Passed as the only tag of the feed request. Feed events without this tag are ignored.
     */
    private String feedTag;
    private BannerAdListener listener;
    private BannerLoadCallback loadCallback;
    /**
     * Rebuilt at each stage and attached to every bus event this class posts.
     */
    private FeedSettings analytics;

    @Inject
    Context mContext;

    @Inject
    FeedHolder mFeedConfigProvider;

    @Inject
    FeedModelCache mFeedModelCache;

    @Inject
    EventBus mBus;

    public TemporaryBannerAd(String feedTag, BannerAdListener listener, BannerLoadCallback loadCallback) {
        this.feedTag = feedTag;
        this.listener = listener;
        this.loadCallback = loadCallback;
    }

    /**
     * Only state 0 starts a feed request. State 1 ignores the call, and state 2 notifies again
     * without reloading.
     */
    @Override
    public void load(Context context) {
        if (getState() == 0) {
            state = 1;
            requestFeed();
        } else if (getState() == 2) {
            notifyLoaded();
        }
    }

    @Override
    public View getView() {
        return bannerAd != null ? bannerAd.getView() : null;
    }

    public int getState() {
        return state;
    }

    @Override
    public void onAdImpression() {
        trackImpression();
    }

    public void trackImpression() {
        mBus.post(new BannerAdImpressionEvent(analytics));
    }

    /**
     * The bus delivers every feed's events, so only our banner feed with our tag is handled.
     */
    @Subscribe
    public void onFeedLoaded(FeedLoadingFinishedEvent event) {
        if (matchesFeed(event) && event.hasTag(feedTag)) {
            // Keeps the event's placement and marks it skippable before any result event is
            // posted.
            analytics = FeedSettings.toBuilder(analytics).setPlacement(
                    FeedSettings.Placement
                            .toBuilder(event.getAnalytics().getPlacement())
                            .setSkippable(true)
                            .build()
            ).build();

            // Prefers a banner card whose in-app placement equals feedTag, otherwise takes the
            // first banner card of any placement.
            BannerCard card = findCard(feedTag);
            if (card == null) {
                card = findCard(null);
            }

            if (card != null) {
                bannerAd = createBanner(card);
                if (bannerAd != null) {
                    bannerAd.load(mContext);
                } else {
                    // Reached when the primary network is neither "fan" nor "admob".
                    notifyFailed("Cannot load banner for network: " + card.getPrimaryNetwork().getNetwork());
                }
            } else {
                notifyFailed("TrueBanner feed is empty!");
            }
        }
    }

    @Subscribe
    public void onFeedFailed(FeedLoadingErrorEvent event) {
        // Same feed and tag filter as onFeedLoaded.
        if (matchesFeed(event) && event.hasTag(feedTag)) {
            analytics = FeedSettings.toBuilder(analytics).setPlacement(
                    FeedSettings.Placement
                            .toBuilder(event.getAnalytics().getPlacement())
                            .setSkippable(true)
                            .build()
            ).build();
            notifyFailed("Banner feed reload failed!");
        }
    }

    /**
     * Requests loading of the banner feed.
     */
    protected void requestFeed() {
        String feedName = getFeedName();
        // Without a configured banner feed name, loading fails at once and no request is made.
        if (TextUtils.isEmpty(feedName)) {
            notifyFailed("Banner feed not defined!");
        } else {
            // The result comes back through onFeedLoaded or onFeedFailed.
            FeedModelLoadingService.startLoadingWithReload(mContext, feedName, false, new String[]{feedTag});
        }
    }

    /**
     * Notify callback.
     */
    private void notifyLoaded() {
        if (loadCallback != null) {
            // The callback runs on the main thread. The bus event below is posted right away, so
            // it can arrive before the callback.
            FeedbackUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    loadCallback.onLoaded();
                }
            });
        }
        mBus.post(new BannerAdLoadedEvent(analytics));
    }

    /**
     * Notify callback.
     *
     * @param reason Message with reason.
     */
    private void notifyFailed(final String reason) {
        if (loadCallback != null) {
            FeedbackUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    loadCallback.onFailed(reason);
                }
            });
        }
        mBus.post(new BannerAdFailedEvent(analytics, reason));
    }

    private void notifyTapped() {
        if (listener != null) {
            FeedbackUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onAdOpened();
                }
            });
        }
        mBus.post(new BannerAdTappedEvent(analytics));
    }

    /**
     * @param inAppPlacement Placement the card has to match, if {@code null},
     *                       then any card is fine.
     */
    BannerCard findCard(String inAppPlacement) {
        // A feed that is not cached yet gives no card.
        FeedModel feedModel = getFeedModel();
        if (feedModel != null) {
            CardQueue cardQueue = feedModel.getFeed();
            int cardCount = cardQueue.size();
            for (int pos = 0; pos < cardCount; pos++) {
                Card card = cardQueue.getCard(pos);
                if (card instanceof BannerCard &&
                        (inAppPlacement == null || inAppPlacement.equals(((BannerPlacementProvider) card).getInAppPlacement()))) {
                    return (BannerCard) card;
                }
            }
        }
        return null;
    }

    /**
     * Factory method to create a banner.
     */
    private BannerAd createBanner(BannerCard card) {
        BannerAd result = null;
        NativeAdNetworkConfig network = card.getPrimaryNetwork();

        // Replaces extras and options with this card's analytics id and network details, keeping
        // only the previous variant.
        analytics = FeedSettings.toBuilder(analytics).setExtras(
                FeedSettings.Extras.builder()
                        .setValue(card.getAnalyticsId())
                        .build()
        ).setOptions(
                FeedSettings.FeedOptions.builder()
                        .setVariant(analytics.getOptions().getVariant())
                        .setNetwork(network.getNetwork())
                        .setUrl(network.getAdUnitId())
                        .setLabel(network.getLabel())
                        .build()
        ).build();

        // Only "fan" and "admob" produce a banner. Any other network returns null. This object
        // acts as both load callback and listener.
        switch (network.getNetwork()) {
            case "fan":
                result = new FacebookBanner2(feedTag, card.getPrimaryNetwork().getAdUnitId(), this, this);
                break;
            case "admob":
                result = new AdMobBanner2(feedTag, card.getPrimaryNetwork().getAdUnitId(), this, this);
                break;
        }

        return result;
    }

    boolean matchesFeed(AbstractFeedEvent event) {
        String feedName = getFeedName();
        String feedNamePlusVariants = event.getAnalytics().getIdentity().getTag();
        // Two empty names count as a match. Otherwise the names must be equal.
        return TextUtils.isEmpty(feedName) ? TextUtils.isEmpty(feedNamePlusVariants) : feedName.equals(feedNamePlusVariants);
    }

    FeedModel getFeedModel() {
        return mFeedModelCache.getFeed(getFeedName());
    }

    private String getFeedName() {
        return mFeedConfigProvider.getFeed().getBannerFeedId();
    }

    @Override
    public void onAdOpened() {
        notifyTapped();
    }

    @Override
    public void onLoaded() {
        // State follows the child banner. Failure resets it to 0, so the next load requests the
        // feed again.
        state = 2;
        notifyLoaded();
    }

    @Override
    public void onFailed(String reason) {
        state = 0;
        notifyFailed(reason);
    }
}
