package com.avast.android.feed.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.CardQueue;
import com.avast.android.feed.FeedModel;
import com.avast.android.feed.FeedModelLoadingService;
import com.avast.android.feed.NativeAd2;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.XPromoInterstitialAd;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.events.AbstractFeedEvent;
import com.avast.android.feed.events.FeedLoadingErrorEvent;
import com.avast.android.feed.events.FeedLoadingFinishedEvent;
import com.avast.android.feed.events.InterstitialActivityFinishedEvent;
import com.avast.android.feed.events.NativeAdCreativeErrorEvent;
import com.avast.android.feed.events.NativeAdErrorEvent;
import com.avast.android.feed.events.NativeAdLoadedEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * This class works as temporary interstitial, providing interface for interstitial.
 */
public class TemporaryInterstitialAd extends AbstractInterstitialAd {

    /**
     * Guards registerToBus and unregisterFromBus so each makes its bus call at most once until the
     * other has run; a second destroy makes no further bus call.
     */
    private boolean busRegistered;

    /**
     * Network-specific ad created once the interstitial feed has loaded. While it is null,
     * placement, analytics and status come from this object itself.
     */
    private AbstractInterstitialAd delegate;

    protected TemporaryInterstitialAd(String inAppPlacement, InterstitialRequestListener requestListener, InterstitialAdListener adListener) {
        // Until the feed model loads, the analytics carry only the placement as their variant.
        // findInterstitialCard later adds the feed's identity and placement.
        super(inAppPlacement, FeedSettings.builder().setOptions(FeedSettings.FeedOptions.builder()
                .setVariant(inAppPlacement)
                .build()).build(), requestListener, adListener);
        // Registered from construction, so feed and ad events are handled from then until destroy.
        registerToBus();
    }

    @Override
    protected FeedSettings getAnalytics() {
        if (delegate != null) {
            return delegate.getAnalytics();
        }
        return super.getAnalytics();
    }

    @Override
    protected void setAnalytics(FeedSettings analytics) {
        if (delegate != null) {
            delegate.setAnalytics(analytics);
        } else {
            super.setAnalytics(analytics);
        }
    }

    @Override
    protected String getInAppPlacement() {
        if (delegate != null) {
            return delegate.getInAppPlacement();
        }
        return super.getInAppPlacement();
    }

    // status 0: not loaded, 1: loading, 2: loaded
    @Override
    public void load(Context context) {
        // Status 0 starts a single feed reload and moves to 1. A call while at 1 does nothing, and
        // a call at 2 only repeats the loaded notification.
        if (getStatus() == 0) {
            setStatus(1);
            reloadFeedModel();
        } else if (getStatus() == 2) {
            notifyAdLoaded();
        }
    }

    @Override
    public boolean show(Context context) {
        if (getStatus() != 2) {
            return false;
        }

        // Needs both status 2 and a delegate; returns false otherwise.
        return delegate != null && delegate.show(context);
    }

    @Override
    public void destroy() {
        unregisterFromBus();
        if (delegate != null) {
            delegate.destroy();
        }
        super.destroy();
    }

    @Override
    public int getStatus() {
        if (delegate != null) {
            return delegate.getStatus();
        }
        return super.getStatus();
    }

    @Override
    protected void setStatus(int status) {
        // Both copies are written. getStatus reads the delegate's copy while one exists.
        if (delegate != null) {
            delegate.setStatus(status);
        }
        super.setStatus(status);
    }

    @Subscribe
    public void onInterstitialFeedLoaded(FeedLoadingFinishedEvent event) {
        // Events from other feeds are ignored. The tag check then keeps only reloads started for
        // this placement, which reloadFeedModel passes as the only tag.
        if (!isForInterstitialFeed(event)) {
            return;
        }
        if (event.hasTag(getInAppPlacement())) {
            InterstitialAdCard adCard = findInterstitialCard(getInAppPlacement());
            if (adCard == null) {
                notifyAdFailed(String.format("Interstitial for placement id:[%s] in feed [%s] is empty!",
                        getInAppPlacement(), getAnalytics().getPlacement().getSource()));
            } else {
                // The delegate is built with this object's current status and listeners. Loading
                // then continues in the network-specific class.
                delegate = createNetworkAd(adCard);
                if (delegate != null) {
                    delegate.load(mContext);
                } else {
                    notifyAdFailed("Cannot load interstitial for network: \"" + adCard.getInterstitialNetwork() + "\"");
                }
            }
        }
    }

    @Subscribe
    public void onInterstitialFeedFailed(FeedLoadingErrorEvent event) {
        if (!isForInterstitialFeed(event)) {
            return;
        }
        if (event.hasTag(getInAppPlacement())) {
            notifyAdFailed("Interstitial feed reload failed!");
        }
    }

    @Subscribe
    public void onCreativesFailed(NativeAdCreativeErrorEvent e) {
        if (getInAppPlacement().equals(e.getCacheKey())) {
            notifyAdFailed(e.getErrorMessage());
            // Removes the cache entry keyed by the last segment of the event's extras value.
            mNativeAdCache.evict(FeedbackUtils.lastSegment(e.getAnalytics().getExtras().getValue()));
        }
    }

    @Subscribe
    public void onNativeAdError(NativeAdErrorEvent e) {
        if (getInAppPlacement().equals(e.getCacheKey())) {
            mergeAnalytics(e.getAnalytics());
            notifyAdFailed(e.getErrorMessage());
        }
    }

    @Subscribe
    public void onActivityFinished(InterstitialActivityFinishedEvent event) {
        // Only events with id 100 and this placement are handled. The delegate is told before the
        // listeners.
        if (INTERSTITIAL_EVENT_ID == event.getId() && event.getInAppPlacement().equals(getInAppPlacement())) {
            if (delegate != null) {
                delegate.onInterstitialClosed(event.getResult());
            }
            notifyAdClosed(event.getResult());
        }
    }

    @Subscribe
    public void onNativeAdLoaded(NativeAdLoadedEvent event) {
        // A native ad loaded without creatives does not count as loaded.
        if (getInAppPlacement().equals(event.getCacheKey()) && event.isWithCreatives()) {
            mergeAnalytics(event.getAnalytics());

            notifyAdLoaded();
        }
    }

    /**
     * Creates the network specific interstitial for the given card.
     *
     * @return the interstitial, or null if the card's network is not supported
     */
    AbstractInterstitialAd createNetworkAd(InterstitialAdCard adCard) {
        AbstractInterstitialAd delegateAd = null;
        // Unlisted network names leave null, which the caller reports as a failure. Each case
        // casts the card to a concrete type, so a card of another type throws ClassCastException.
        // The "avast" case takes the first ad unit, so an empty list throws.
        switch (adCard.getInterstitialNetwork()) {
            case "avast":
                NativeAd2 nativeAd = (NativeAd2) ((CardNativeAd) adCard).getAdUnits().get(0);
                delegateAd = new AvastInterstitialAd(getInAppPlacement(), ((CardNativeAd) adCard).getAnalytics(), nativeAd, getRequestListener(), getAdListener(), getStatus());
                break;
            case "facebook":
                delegateAd = new FacebookInterstitialAd(getInAppPlacement(), ((CardInterstitialAd) adCard).getAnalytics(), adCard.getInterstitialAdUnitId(), getRequestListener(), getAdListener(), getStatus());
                break;
            case "avast_cross_promo":
                delegateAd = new XPromoInterstitialAd((CardXPromoInterstitial) adCard, getInAppPlacement(), ((CardXPromoInterstitial) adCard).getAnalytics(), getRequestListener(), getAdListener(), getStatus());
                break;
            case "admob":
                delegateAd = new AdMobInterstitialAd(getInAppPlacement(), ((CardInterstitialAd) adCard).getAnalytics(), adCard.getInterstitialAdUnitId(), getRequestListener(), getAdListener(), getStatus());
                break;
        }
        return delegateAd;
    }

    boolean isForInterstitialFeed(AbstractFeedEvent event) {
        final String feedId = getInterstitialFeedId();
        final String eventFeedId = event.getAnalytics().getIdentity().getTag();

        // An empty feed id matches only events whose tag is also empty. Null and "" are treated
        // alike on both sides.
        return TextUtils.isEmpty(feedId) ? TextUtils.isEmpty(eventFeedId) : feedId.equals(eventFeedId);
    }

    /**
     * Finds the interstitial card in the feed model associated with this ad.
     *
     * @param inAppPlacement Banner identification, or null for the first interstitial card.
     * @return The card, or null if no feed model is associated or the feed model doesn't contain a matching interstitial.
     */
    InterstitialAdCard findInterstitialCard(String inAppPlacement) {

        // Analytics take the model's identity and placement before the search. That way a "not
        // found" failure can still report the feed's source. While a delegate exists, they are
        // written to the delegate.
        FeedModel feedModel = getFeedModel();
        if (feedModel == null) {
            return null;
        }

        // update analytics object with feed model specific settings
        setAnalytics(
                FeedSettings.toBuilder(getAnalytics())
                        .setIdentity(FeedSettings.Identity.toBuilder(feedModel.getAnalyticsData().getIdentity()).build())
                        .setPlacement(FeedSettings.Placement.toBuilder(feedModel.getAnalyticsData().getPlacement()).build())
                        .build()
        );

        CardQueue cardQueue = feedModel.getFeed();
        int count = cardQueue.size();
        for (int i = 0; i < count; i++) {

            Card card = cardQueue.getCard(i);
            if (card instanceof InterstitialAdCard) {
                final InterstitialAdCard interstitialAdCard = (InterstitialAdCard) card;
                // A null placement takes the first interstitial card in queue order. Otherwise the
                // first card with an equal placement is returned.
                if (inAppPlacement == null || inAppPlacement.equals(interstitialAdCard.getInterstitialInAppPlacement())) {
                    return interstitialAdCard;
                }
            }
        }
        return null;
    }

    protected void reloadFeedModel() {
        if (!TextUtils.isEmpty(getInterstitialFeedId())) {
            // The placement is the only tag. The loaded and failed handlers match on it through
            // hasTag.
            FeedModelLoadingService.startLoadingWithReload(mContext, getInterstitialFeedId(), false, new String[]{getInAppPlacement()});
        } else {
            notifyAdFailed("Interstitial feed not defined!");
        }
    }

    private void mergeAnalytics(FeedSettings newAnalytics) {
        FeedSettings.FeedOptions options = newAnalytics.getOptions();
        final String url = options.getUrl();
        final String title = options.getNetwork();
        final String id = options.getId();
        final FeedSettings analytics = getAnalytics();


        // Id, url and title come from the new analytics, with the title stored as the name. Other
        // options keep their current values, and the extras are replaced by the new ones.
        setAnalytics(FeedSettings.toBuilder(analytics).setOptions(
                FeedSettings.FeedOptions.toBuilder(analytics.getOptions())
                        .setId(id)
                        .setUrl(url)
                        .setNetwork(title)
                        .build())
                .setExtras(FeedSettings.Extras.toBuilder(newAnalytics.getExtras()).build()).build());
    }

    private void registerToBus() {
        if (!busRegistered) {
            mBus.register(this);
            busRegistered = true;
        }
    }

    private void unregisterFromBus() {
        if (busRegistered) {
            mBus.unregister(this);
            busRegistered = false;
        }
    }
}
