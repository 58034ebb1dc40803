package com.avast.android.batterysaver.core;

import android.text.TextUtils;

import com.avast.android.burger.EventTracker;
import com.avast.android.feed.events.AnalyticsEvent;
import com.avast.android.feed.events.AvastWaterfallErrorEvent;
import com.avast.android.feed.events.BannerAdFailedEvent;
import com.avast.android.feed.events.BannerAdImpressionEvent;
import com.avast.android.feed.events.BannerAdTappedEvent;
import com.avast.android.feed.events.CardActionFiredEvent;
import com.avast.android.feed.events.CardAddedLaterEvent;
import com.avast.android.feed.events.CardCreativeFailedEvent;
import com.avast.android.feed.events.CardEventData;
import com.avast.android.feed.events.CardLiveAdLoadedEvent;
import com.avast.android.feed.events.CardLoadFailedEvent;
import com.avast.android.feed.events.CardLoadedEvent;
import com.avast.android.feed.events.CardMissedFeedEvent;
import com.avast.android.feed.events.CardPremiumClickedEvent;
import com.avast.android.feed.events.CardShownEvent;
import com.avast.android.feed.events.CardSwipedEvent;
import com.avast.android.feed.events.FeedLeftEvent;
import com.avast.android.feed.events.FeedLoadingFinishedEvent;
import com.avast.android.feed.events.FeedLoadingStartedEvent;
import com.avast.android.feed.events.FeedParsingFinishedEvent;
import com.avast.android.feed.events.FeedShownEvent;
import com.avast.android.feed.events.InterstitialAdClickedEvent;
import com.avast.android.feed.events.InterstitialAdClosedEvent;
import com.avast.android.feed.events.InterstitialAdFailedEvent;
import com.avast.android.feed.events.InterstitialAdImpressionEvent;
import com.avast.android.feed.events.InterstitialAdLoadedEvent;
import com.avast.android.feed.events.InterstitialAdShownEvent;
import com.avast.android.feed.events.NativeAdClickedEvent;
import com.avast.android.feed.events.NativeAdCreativeErrorEvent;
import com.avast.android.feed.events.NativeAdErrorEvent;
import com.avast.android.feed.events.NativeAdImpressionEvent;
import com.avast.android.feed.events.NativeAdLoadedEvent;
import com.avast.android.feed.events.QueryMediatorEvent;
import com.google.protobuf.UninitializedMessageException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BurgerTracker2 implements FeedEventListener {

    /**
     * Every tracked event is handed to this object. It is never replaced after construction.
     */
    private final EventTracker burger;

    /**
     * The argument is stored without a check. If it is null, every event that reaches a send
     * throws, and the catch in onAnalyticsEvent logs and drops it.
     */
    public BurgerTracker2(EventTracker eventTracker) {
        burger = eventTracker;
    }

    @Override
    public void onAnalyticsEvent(AnalyticsEvent analyticsEvent) {
        try {
            Class<? extends AnalyticsEvent> eventClass = analyticsEvent.getClass();

            // Dispatch compares exact classes, not instanceof. A subclass of any listed event type
            // matches no branch and is ignored, as is any event type not listed. A new event type
            // needs its own branch here.
            if (eventClass == FeedLeftEvent.class) {
                onFeedLeft((FeedLeftEvent) analyticsEvent);
            } else if (eventClass == FeedLoadingFinishedEvent.class) {
                onFeedLoadingFinished((FeedLoadingFinishedEvent) analyticsEvent);
            } else if (eventClass == FeedLoadingStartedEvent.class) {
                onFeedLoadingStarted((FeedLoadingStartedEvent) analyticsEvent);
            } else if (eventClass == FeedParsingFinishedEvent.class) {
                onFeedParsingFinished((FeedParsingFinishedEvent) analyticsEvent);
            } else if (eventClass == FeedShownEvent.class) {
                onFeedShown((FeedShownEvent) analyticsEvent);
            } else if (eventClass == QueryMediatorEvent.class) {
                onQueryMediator((QueryMediatorEvent) analyticsEvent);
            } else if (eventClass == CardActionFiredEvent.class) {
                onCardActionFired((CardActionFiredEvent) analyticsEvent);
            } else if (eventClass == CardAddedLaterEvent.class) {
                onCardAddedLater((CardAddedLaterEvent) analyticsEvent);
            } else if (eventClass == CardCreativeFailedEvent.class) {
                onCardCreativeFailed((CardCreativeFailedEvent) analyticsEvent);
            } else if (eventClass == CardLoadFailedEvent.class) {
                onCardLoadFailed((CardLoadFailedEvent) analyticsEvent);
            } else if (eventClass == CardLoadedEvent.class) {
                onCardLoaded((CardLoadedEvent) analyticsEvent);
            } else if (eventClass == CardLiveAdLoadedEvent.class) {
                onCardLiveAdLoaded((CardLiveAdLoadedEvent) analyticsEvent);
            } else if (eventClass == CardMissedFeedEvent.class) {
                onCardMissedFeed((CardMissedFeedEvent) analyticsEvent);
            } else if (eventClass == CardShownEvent.class) {
                onCardShown((CardShownEvent) analyticsEvent);
            } else if (eventClass == CardPremiumClickedEvent.class) {
                onCardPremiumClicked((CardPremiumClickedEvent) analyticsEvent);
            } else if (eventClass == CardSwipedEvent.class) {
                onCardSwiped((CardSwipedEvent) analyticsEvent);
            } else if (eventClass == NativeAdCreativeErrorEvent.class) {
                onNativeAdCreativeError((NativeAdCreativeErrorEvent) analyticsEvent);
            } else if (eventClass == NativeAdErrorEvent.class) {
                onNativeAdError((NativeAdErrorEvent) analyticsEvent);
            } else if (eventClass == NativeAdLoadedEvent.class) {
                onNativeAdLoaded((NativeAdLoadedEvent) analyticsEvent);
            } else if (eventClass == NativeAdImpressionEvent.class) {
                // An impression carrying a non-empty variant is rewrapped and recorded as an
                // interstitial impression, not a native one. That path sends mediator, adunit,
                // session and timestamp only, so label and tags are not reported for such
                // impressions.
                FeedSettings analytics = ((NativeAdImpressionEvent) analyticsEvent).getAnalytics();
                String variant = analytics.getOptions().getVariant();
                if (!TextUtils.isEmpty(variant)) {
                    onInterstitialAdImpression(new InterstitialAdImpressionEvent(analytics));
                } else {
                    onNativeAdImpression((NativeAdImpressionEvent) analyticsEvent);
                }
            } else if (eventClass == NativeAdClickedEvent.class) {
                onNativeAdClicked((NativeAdClickedEvent) analyticsEvent);
            } else if (eventClass == InterstitialAdLoadedEvent.class) {
                onInterstitialAdLoaded((InterstitialAdLoadedEvent) analyticsEvent);
            } else if (eventClass == InterstitialAdFailedEvent.class) {
                onInterstitialAdFailed((InterstitialAdFailedEvent) analyticsEvent);
            } else if (eventClass == InterstitialAdShownEvent.class) {
                onInterstitialAdShown((InterstitialAdShownEvent) analyticsEvent);
            } else if (eventClass == InterstitialAdClosedEvent.class) {
                onInterstitialAdClosed((InterstitialAdClosedEvent) analyticsEvent);
            } else if (eventClass == InterstitialAdImpressionEvent.class) {
                onInterstitialAdImpression((InterstitialAdImpressionEvent) analyticsEvent);
            } else if (eventClass == InterstitialAdClickedEvent.class) {
                onInterstitialAdClicked((InterstitialAdClickedEvent) analyticsEvent);
            } else if (eventClass == BannerAdImpressionEvent.class) {
                onBannerAdImpression((BannerAdImpressionEvent) analyticsEvent);
            } else if (eventClass == BannerAdFailedEvent.class) {
                onBannerAdFailed((BannerAdFailedEvent) analyticsEvent);
            } else if (eventClass == BannerAdTappedEvent.class) {
                onBannerAdTapped((BannerAdTappedEvent) analyticsEvent);
            } else if (eventClass == AvastWaterfallErrorEvent.class) {
                onWaterfallError((AvastWaterfallErrorEvent) analyticsEvent);
            }

        } catch (Throwable throwable) {
            // Every handler failure ends here and is swallowed, so the caller never sees it and
            // the event is simply not tracked. This includes a null event, a null getter result
            // dereferenced inside a handler, and an IllegalArgumentException from
            // buildCustomParams. With no message, the throwable itself is logged; otherwise only
            // its message is logged, without the stack trace.
            if (throwable.getMessage() == null) {
                FeedLog.logDebugException(throwable, "BurgerTracker failed.");
            } else {
                FeedLog.logDebugMessage("BurgerTracker failed with error: " + throwable.getMessage());
            }
        }
    }

    /**
     * Plain messages are ignored; only analytics events are tracked.
     */
    @Override
    public void onMessage(String message) {
        // do nothing
    }

    private void onFeedLoadingStarted(FeedLoadingStartedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        String origin = analytics.getPlacement().getLabel();
        // The feed id here comes from the identity rather than the placement key used by the other
        // feed events. No category is set, and the label is set only when non-empty.
        FeedProto.FeedMeta.Builder feedSettings = FeedProto.FeedMeta.newBuilder()
                .setFeedId(analytics.getIdentity().getTag());
        if (!TextUtils.isEmpty(origin)) {
            feedSettings.setLabel(origin);
        }
        List<AnalyticsProto.AnalyticsEvent2> customParam = buildCustomParams(
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "connectivity",
                event.getConnectivity(),
                "tags",
                analytics.getIdentity().getScope(),
                "ads",
                event.getNativeAdCacheStatus());

        burger.track(new FeedLoadingStartedBurgerEvent(feedSettings.build(), customParam));
    }

    private void onFeedParsingFinished(FeedParsingFinishedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.Placement placement = analytics.getPlacement();
        // Label is set unconditionally here, while onFeedLeft and onFeedLoadingStarted set it only
        // when non-empty. An empty label therefore produces an empty field in this event but an
        // unset field in those.
        FeedProto.FeedMeta.Builder feedSettings = FeedProto.FeedMeta.newBuilder()
                .setFeedId(placement.getKey())
                .setCategory(placement.getCategory())
                .setLabel(placement.getLabel());

        // The key strings are the names sent on the wire, so renaming one changes what is sent.
        // "reason" carries the placement slot and "cache" the storage type name derived from the
        // placement priority.
        List<AnalyticsProto.AnalyticsEvent2> customParam = buildCustomParams(
                "fallback",
                placement.isCached(),
                "reason",
                placement.getSlot(),
                "cache",
                FeedbackUtils.storageTypeName(placement.getPriority()),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope());

        burger.track(new FeedParsingFinishedBurgerEvent(feedSettings.build(), customParam));
    }

    /**
     * Same parameters as feed parsing finished, except for "reason".
     */
    private void onFeedLoadingFinished(FeedLoadingFinishedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.Placement placement = analytics.getPlacement();
        FeedProto.FeedMeta.Builder feedSettings = FeedProto.FeedMeta.newBuilder()
                .setFeedId(placement.getKey())
                .setCategory(placement.getCategory())
                .setLabel(placement.getLabel());

        List<AnalyticsProto.AnalyticsEvent2> customParam = buildCustomParams(
                "fallback",
                placement.isCached(),
                "cache",
                FeedbackUtils.storageTypeName(placement.getPriority()),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope());

        burger.track(new FeedLoadingFinishedBurgerEvent(feedSettings.build(), customParam));
    }

    /**
     * The parameter set matches onFeedLoadingFinished.
     */
    private void onFeedShown(FeedShownEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.Placement placement = analytics.getPlacement();

        FeedProto.FeedMeta.Builder feedSettings = FeedProto.FeedMeta.newBuilder()
                .setFeedId(placement.getKey())
                .setCategory(placement.getCategory())
                .setLabel(placement.getLabel());
        List<AnalyticsProto.AnalyticsEvent2> customParam = buildCustomParams(
                "fallback",
                placement.isCached(),
                "cache",
                FeedbackUtils.storageTypeName(placement.getPriority()),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope());

        burger.track(new FeedShownBurgerEvent(feedSettings.build(), customParam));
    }

    private void onFeedLeft(FeedLeftEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.Placement placement = analytics.getPlacement();
        FeedProto.FeedMeta.Builder feedSettings = FeedProto.FeedMeta.newBuilder()
                .setFeedId(placement.getKey())
                .setCategory(placement.getCategory());
        String label = placement.getLabel();
        // An empty label leaves the field unset rather than storing an empty string.
        if (!TextUtils.isEmpty(label)) {
            feedSettings.setLabel(label);
        }

        // "time" carries the event's duration in milliseconds, while "timestamp" is the event's
        // own time.
        List<AnalyticsProto.AnalyticsEvent2> customParam = buildCustomParams(
                "time",
                event.getTimeMillis(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope());

        burger.track(new FeedLeftBurgerEvent(feedSettings.build(), customParam));
    }

    private void onCardLoaded(CardLoadedEvent event) {
        // Only advertisement cards are tracked on load; every other card produces no event at all.
        if (event.isAdvertisementCard()) {
            FeedSettings analytics = event.getAnalytics();
            FeedProto.FeedMeta feedSetting = buildAdvertisementData(analytics);
            List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());
            burger.track(new CardLoadedBurgerEvent(feedSetting, customParams));
        }
    }

    private void onCardShown(CardShownEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedProto.FeedMeta feedSetting = null;
        List<AnalyticsProto.AnalyticsEvent2> customParams = null;

        // The advertisement check comes first, so a card marked both advertisement and banner is
        // reported with the full ad parameter set. Banner cards omit the mediator, backup, expired
        // and loadedTimestamp keys.
        if (event.isAdvertisementCard()) {
            FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();
            customParams = buildCustomParams(

                    "analyticsId",
                    analytics.getExtras().getValue(),
                    "mediator",
                    analyticsOptions.getId(),
                    "adunit",
                    analyticsOptions.getUrl(),
                    "label",
                    analyticsOptions.getLabel(),
                    "backup",
                    analyticsOptions.isLoadOnStart(),
                    "expired",
                    analyticsOptions.isPremium(),
                    "loadedTimestamp",
                    analyticsOptions.getTimestamp(),
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());

            // Takes the options already read above, which are dereferenced without a null check in
            // this branch.
            feedSetting = buildAdvertisementDataWithAd(analytics, analyticsOptions);
        } else if (event.isBannerCard()) {
            FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();
            customParams = buildCustomParams(
                    "analyticsId",
                    analytics.getExtras().getValue(),
                    "adunit",
                    analyticsOptions.getUrl(),
                    "label",
                    analyticsOptions.getLabel(),
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());

            feedSetting = buildAdvertisementDataWithAd(analytics, analyticsOptions);
        } else {
            customParams = buildCustomParams(
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());
            feedSetting = buildAvastData(analytics);
        }

        burger.track(new CardShownBurgerEvent(feedSetting, customParams));
    }

    /**
     * Always built as a non-advertisement card. "liveAdType" is added last and omitted when null.
     */
    private void onCardLiveAdLoaded(CardLiveAdLoadedEvent event) {
        FeedSettings analytics = event.getAnalytics();

        FeedProto.FeedMeta feedSetting = buildAvastData(analytics);

        CardEventData eventData = event.getCardEventData();

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope(),
                "liveAdType",
                eventData.getLiveAdType());
        burger.track(new CardLiveAdLoadedBurgerEvent(feedSetting, customParams));
    }

    private void onCardLoadFailed(CardLoadFailedEvent event) {
        FeedSettings analytics = event.getAnalytics();

        CardEventData eventData = event.getCardEventData();
        FeedProto.FeedMeta feedSetting = null;
        List<AnalyticsProto.AnalyticsEvent2> customParams = null;

        if (event.isAdvertisementCard()) {
            FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();
            // This is the only handler that tolerates null options, sending "none" as the
            // mediator. The other card-failure branches do not read options at all.
            customParams = buildCustomParams(
                    "mediator",
                    analyticsOptions != null ? analyticsOptions.getId() : "none",
                    "error",
                    eventData.getError(),
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());
            feedSetting = buildAdvertisementData(analytics);
        } else if (event.isBannerCard()) {
            customParams = buildCustomParams(
                    "error",
                    eventData.getError(),
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());
            feedSetting = buildAdvertisementData(analytics);
        } else {
            customParams = buildCustomParams(
                    "error",
                    eventData.getError(),
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());
            feedSetting = buildAvastData(analytics);
        }

        burger.track(new CardLoadFailedBurgerEvent(feedSetting, customParams));
    }

    private void onCardAddedLater(CardAddedLaterEvent event) {
        CardEventData eventData = event.getCardEventData();
        // The delay is reported under "time" in all three branches, so every card type sends it.
        long delayInMillis = eventData.getDelayInMillis();
        FeedSettings analytics = event.getAnalytics();
        List<AnalyticsProto.AnalyticsEvent2> customParams = null;
        FeedProto.FeedMeta feedSetting = null;

        // Advertisement cards add mediator, adunit and label. Banner cards add adunit and label
        // without the mediator. Other cards send only session, time, timestamp and tags.
        if (event.isAdvertisementCard()) {
            FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();
            customParams = buildCustomParams(
                    "mediator",
                    analyticsOptions.getId(),
                    "adunit",
                    analyticsOptions.getUrl(),
                    "label",
                    analyticsOptions.getLabel(),
                    "session",
                    analytics.getIdentity().getId(),
                    "time",
                    delayInMillis,
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());
            feedSetting = buildAdvertisementData(analytics);
        } else if (event.isBannerCard()) {
            FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();
            customParams = buildCustomParams(
                    "adunit",
                    analyticsOptions.getUrl(),
                    "label",
                    analyticsOptions.getLabel(),
                    "session",
                    analytics.getIdentity().getId(),
                    "time",
                    delayInMillis,
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());
            feedSetting = buildAdvertisementData(analytics);
        } else {
            customParams = buildCustomParams(
                    "session",
                    analytics.getIdentity().getId(),
                    "time",
                    delayInMillis,
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());
            feedSetting = buildAvastData(analytics);
        }
        burger.track(new CardAddedLaterBurgerEvent(feedSetting, customParams));
    }

    private void onCardMissedFeed(CardMissedFeedEvent event) {
        List<AnalyticsProto.AnalyticsEvent2> customParams = null;
        FeedSettings analytics = event.getAnalytics();
        FeedProto.FeedMeta feedSetting = null;
        // The same three-way split as onCardAddedLater, minus the delay. Options are dereferenced
        // without a null check in both ad branches.
        if (event.isAdvertisementCard()) {
            FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();
            customParams = buildCustomParams(
                    "mediator",
                    analyticsOptions.getId(),
                    "adunit",
                    analyticsOptions.getUrl(),
                    "label",
                    analyticsOptions.getLabel(),
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());

            feedSetting = buildAdvertisementData(analytics);
        } else if (event.isBannerCard()) {
            FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();
            customParams = buildCustomParams(
                    "adunit",
                    analyticsOptions.getUrl(),
                    "label",
                    analyticsOptions.getLabel(),
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());
            feedSetting = buildAdvertisementData(analytics);
        } else {
            customParams = buildCustomParams(
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());

            feedSetting = buildAvastData(analytics);
        }

        burger.track(new CardMissedFeedBurgerEvent(feedSetting, customParams));
    }

    /**
     * Options are dereferenced directly for the mediator, adunit and label, so null options drop
     * the event.
     */
    private void onNativeAdError(NativeAdErrorEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSettings = buildAdvertisementData(analytics);

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "label",
                analyticsOptions.getLabel(),
                "error",
                event.getErrorMessage(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope());

        burger.track(new NativeAdErrorBurgerEvent(feedSettings, customParams));
    }

    private void onCardActionFired(CardActionFiredEvent event) {
        CardEventData eventData = event.getCardEventData();
        String actionId = eventData.getActionId();
        Long value = eventData.getLongValue();
        FeedSettings analytics = event.getAnalytics();
        List<AnalyticsProto.AnalyticsEvent2> customParams = null;
        FeedProto.FeedMeta feedSetting = null;
        // Branch selection uses the card event data's flags, not the event's own flags as the
        // other card handlers do. The advertisement flag is checked before the banner flag, so a
        // card flagged as both is reported as an advertisement.
        if (eventData.isAdvertisementCard()) {
            FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();
            customParams = buildCustomParams(
                    "mediator",
                    analyticsOptions.getId(),
                    "adunit",
                    analyticsOptions.getUrl(),
                    "label",
                    analyticsOptions.getLabel(),
                    "backup",
                    analyticsOptions.isLoadOnStart(),
                    "expired",
                    analyticsOptions.isPremium(),
                    "loadedTimestamp",
                    analyticsOptions.getTimestamp(),
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());

            feedSetting = buildAdvertisementData(analytics);
        } else if (eventData.isBannerCard()) {
            FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();
            customParams = buildCustomParams(
                    "adunit",
                    analyticsOptions.getUrl(),
                    "label",
                    analyticsOptions.getLabel(),
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());

            feedSetting = buildAdvertisementData(analytics);
        } else {
            // Only non-ad cards report the action id and its value. A null actionId or a null Long
            // value is omitted by buildCustomParams.
            customParams = buildCustomParams(
                    "actionId",
                    actionId,
                    "value",
                    value,
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());
            feedSetting = buildAvastData(analytics);
        }
        burger.track(new CardActionFiredBurgerEvent(feedSetting, customParams));
    }

    private void onNativeAdLoaded(NativeAdLoadedEvent event) {
        FeedSettings analytics = event.getAnalytics();

        FeedProto.FeedMeta feedSetting = buildAdvertisementData(analytics);

        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        // "wcp" carries whether the ad loaded with creatives; it is sent as the string "true" or
        // "false".
        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "wcp",
                event.isWithCreatives(),
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "label",
                analyticsOptions.getLabel(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope());

        IndexedThemeMap<String, String> params = analyticsOptions.getParams();
        // Map parameters are appended after the fixed ones with no de-duplication. A map key such
        // as "label" would appear twice in the sent list.
        customParams.addAll(buildParamsFromMap(params));

        burger.track(new NativeAdLoadedBurgerEvent(feedSetting, customParams));
    }

    /**
     * Error first, then the usual ad parameters. The order only affects the order of entries in
     * the list.
     */
    private void onNativeAdCreativeError(NativeAdCreativeErrorEvent event) {
        FeedSettings analytics = event.getAnalytics();

        FeedProto.FeedMeta feedSetting = buildAdvertisementData(analytics);

        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "error",
                event.getErrorMessage(),
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "label",
                analyticsOptions.getLabel(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope());

        burger.track(new NativeAdCreativeErrorBurgerEvent(feedSetting, customParams));
    }

    /**
     * The feed settings builder used here requires non-null options.
     */
    private void onNativeAdImpression(NativeAdImpressionEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSetting = buildAdData(analytics, analyticsOptions);

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "label",
                analyticsOptions.getLabel(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope());

        burger.track(new NativeAdImpressionBurgerEvent(feedSetting, customParams));
    }

    private void onNativeAdClicked(NativeAdClickedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSetting = buildAdData(analytics, analyticsOptions);

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "label",
                analyticsOptions.getLabel(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope());

        burger.track(new NativeAdClickedBurgerEvent(feedSetting, customParams));
    }

    /**
     * The mediator comes from the event itself, not from the options, so this works without
     * options.
     */
    private void onQueryMediator(QueryMediatorEvent event) {
        FeedSettings analytics = event.getAnalytics();

        FeedProto.FeedMeta feedSetting = buildAdvertisementData(analytics);

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "mediator",
                event.getMediator(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope());

        burger.track(new QueryMediatorBurgerEvent(feedSetting, customParams));
    }

    /**
     * Always built as an advertisement card, whatever kind of card failed.
     */
    private void onCardCreativeFailed(CardCreativeFailedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        CardEventData eventData = event.getCardEventData();

        FeedProto.FeedMeta feedSetting = buildAdvertisementData(analytics);

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "error",
                eventData.getError(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope());

        burger.track(new CardCreativeFailedBurgerEvent(feedSetting, customParams));
    }

    /**
     * Always reported as an advertisement card, with the same parameter set as an ad card swipe.
     */
    private void onCardPremiumClicked(CardPremiumClickedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedProto.FeedMeta feedSetting = buildAdvertisementData(analytics);
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "label",
                analyticsOptions.getLabel(),
                "backup",
                analyticsOptions.isLoadOnStart(),
                "expired",
                analyticsOptions.isPremium(),
                "loadedTimestamp",
                analyticsOptions.getTimestamp(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope());

        burger.track(new CardPremiumClickedBurgerEvent(feedSetting, customParams));
    }

    private void onCardSwiped(CardSwipedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedProto.FeedMeta feedSetting = null;
        List<AnalyticsProto.AnalyticsEvent2> customParams = null;
        // There is no banner branch, so a banner card that is not also an advertisement is
        // reported with the non-advertisement feed settings.
        if (event.isAdvertisementCard()) {
            FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();
            customParams = buildCustomParams(
                    "mediator",
                    analyticsOptions.getId(),
                    "adunit",
                    analyticsOptions.getUrl(),
                    "label",
                    analyticsOptions.getLabel(),
                    "backup",
                    analyticsOptions.isLoadOnStart(),
                    "expired",
                    analyticsOptions.isPremium(),
                    "loadedTimestamp",
                    analyticsOptions.getTimestamp(),
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());

            feedSetting = buildAdvertisementData(analytics);
        } else {
            customParams = buildCustomParams(
                    "session",
                    analytics.getIdentity().getId(),
                    "timestamp",
                    event.getTimestamp(),
                    "tags",
                    analytics.getIdentity().getScope());

            feedSetting = buildAvastData(analytics);
        }

        burger.track(new CardSwipedBurgerEvent(feedSetting, customParams));
    }

    private void onInterstitialAdLoaded(InterstitialAdLoadedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSetting = buildAdData(analytics, analyticsOptions);

        // Interstitial events send no tags and no label parameter, unlike native ad events.
        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp());

        burger.track(new InterstitialAdLoadedBurgerEvent(feedSetting, customParams));
    }

    private void onInterstitialAdFailed(InterstitialAdFailedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSetting = buildAdData(analytics, analyticsOptions);

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "error",
                event.getError(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp());

        burger.track(new InterstitialAdFailedBurgerEvent(feedSetting, customParams));
    }

    private void onInterstitialAdShown(InterstitialAdShownEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSetting = buildAdData(analytics, analyticsOptions);

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp());

        burger.track(new InterstitialAdShownBurgerEvent(feedSetting, customParams));
    }

    private void onInterstitialAdClosed(InterstitialAdClosedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSetting = buildAdData(analytics, analyticsOptions);

        // result code: 0 = cancel, 1 = ok
        String interstitialResult = event.getResult() == 0 ? "cancel"
                : event.getResult() == 1 ? "ok" : "unknown";
        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "result",
                interstitialResult,
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp());

        burger.track(new InterstitialAdClosedBurgerEvent(feedSetting, customParams));
    }

    private void onBannerAdImpression(BannerAdImpressionEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSetting = buildAdData(analytics, analyticsOptions);

        // Banner impressions and taps send neither session nor tags; banner failures send session
        // but not tags.
        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "adunit",
                analyticsOptions.getUrl(),
                "timestamp",
                event.getTimestamp());

        burger.track(new BannerAdImpressionBurgerEvent(feedSetting, customParams));
    }

    private void onBannerAdFailed(BannerAdFailedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSetting = buildAdData(analytics, analyticsOptions);

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "adunit",
                analyticsOptions.getUrl(),
                "error",
                event.getError(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp());

        burger.track(new BannerAdFailedBurgerEvent(feedSetting, customParams));
    }

    private void onBannerAdTapped(BannerAdTappedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSetting = buildAdData(analytics, analyticsOptions);

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "adunit",
                analyticsOptions.getUrl(),
                "timestamp",
                event.getTimestamp());

        burger.track(new BannerAdTappedBurgerEvent(feedSetting, customParams));
    }

    /**
     * Also reached from onAnalyticsEvent for native impressions that carry a variant, with an
     * event wrapped around the same analytics.
     */
    private void onInterstitialAdImpression(InterstitialAdImpressionEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSettings = buildAdData(analytics, analyticsOptions);

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp());

        burger.track(new InterstitialAdImpressionBurgerEvent(feedSettings, customParams));
    }

    /**
     * Sends the same fixed parameter set as the other interstitial events.
     */
    private void onInterstitialAdClicked(InterstitialAdClickedEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSettings = buildAdData(analytics, analyticsOptions);

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp());

        burger.track(new InterstitialAdClickedBurgerEvent(feedSettings, customParams));
    }

    /**
     * The error message is sent under "error", the same key native ad errors use.
     */
    private void onWaterfallError(AvastWaterfallErrorEvent event) {
        FeedSettings analytics = event.getAnalytics();
        FeedSettings.FeedOptions analyticsOptions = analytics.getOptions();

        FeedProto.FeedMeta feedSetting = buildAdvertisementData(analytics);

        List<AnalyticsProto.AnalyticsEvent2> customParams = buildCustomParams(
                "mediator",
                analyticsOptions.getId(),
                "adunit",
                analyticsOptions.getUrl(),
                "label",
                analyticsOptions.getLabel(),
                "error",
                event.getErrorMessage(),
                "session",
                analytics.getIdentity().getId(),
                "timestamp",
                event.getTimestamp(),
                "tags",
                analytics.getIdentity().getScope(),
                "inwtf",
                true);

        // A waterfall error is recorded with the same event type as a native ad error. It is told
        // apart only by the extra "inwtf"=true parameter.
        burger.track(new NativeAdErrorBurgerEvent(feedSetting, customParams));
    }

    /**
     * Null or empty strings are left unset instead of being written as empty values. A null card
     * type is left unset too. Card info is always attached, even when every card field is unset.
     */
    public static FeedProto.FeedMeta buildAnalytics(String placementKey,
                                                          String category,
                                                          String analyticsId,
                                                          String label,
                                                          FeedProto.Category cardCategory,
                                                          String title,
                                                          String variantId,
                                                          String mediatorId) {
        FeedProto.CardMeta.Builder analyticsBuilder = FeedProto.CardMeta.newBuilder();

        if (cardCategory != null) {
            analyticsBuilder.setCategory(cardCategory);
        }

        if (!TextUtils.isEmpty(analyticsId)) {
            analyticsBuilder.setAnalyticsId(analyticsId);
        }

        if (!TextUtils.isEmpty(title)) {
            analyticsBuilder.setTitle(title);
        }

        // The mediator is the card's ad network.
        if (!TextUtils.isEmpty(mediatorId)) {
            analyticsBuilder.setNetwork(mediatorId);
        }

        FeedProto.FeedMeta.Builder feedSettingsBuilder = FeedProto.FeedMeta.newBuilder();

        if (!TextUtils.isEmpty(placementKey)) {
            feedSettingsBuilder.setFeedId(placementKey);
        }

        // The card's variant travels in the feed meta's variant field.
        if (!TextUtils.isEmpty(variantId)) {
            feedSettingsBuilder.setVariant(variantId);
        }

        feedSettingsBuilder.setCard(analyticsBuilder.build());

        if (!TextUtils.isEmpty(category)) {
            feedSettingsBuilder.setCategory(category);
        }

        if (!TextUtils.isEmpty(label)) {
            feedSettingsBuilder.setLabel(label);
        }

        return feedSettingsBuilder.build();
    }

    /**
     * Builds {@link AnalyticsProto.AnalyticsEvent2} list from object params. Allowed types are String, Integer, Long and Boolean. Every odd parameter
     * should be a key (String), every even parameter should be a value. Example:
     * <p/>
     * buildCustomParams("key1", "value1", "key2", "otherValue", "counter", 23, "status", true);
     *
     * @param paramList different params
     * @return list of {@link AnalyticsProto.AnalyticsEvent2}
     */
    public static List<AnalyticsProto.AnalyticsEvent2> buildCustomParams(Object... paramList) {
        // Returns an immutable empty list only when called with no arguments or a null array. Any
        // non-empty call returns a fresh ArrayList, even if every pair is skipped. Callers that
        // append to the result, as onNativeAdLoaded does, rely on always passing at least one
        // pair.
        List<AnalyticsProto.AnalyticsEvent2> list = Collections.emptyList();

        if (paramList != null && paramList.length != 0) {
            list = new ArrayList<>();

            try {
                // Arguments are read as key/value pairs. For example, ("a", 5, "b", null, "c",
                // true, "d") yields a=5 stored as a long and c="true" stored as a string. "b" is
                // dropped because its value is null, and the unpaired "d" ends the loop through
                // the index catch below. Pairs added before a failure stay in the list.
                for (int i = 0; i < paramList.length; i += 2) {
                    String key;
                    try {
                        key = (String) paramList[i];
                    } catch (ClassCastException e) {
                        // A non-String key is not caught in this method, so it propagates to the
                        // caller. Inside onAnalyticsEvent it lands in the Throwable catch and the
                        // whole event is dropped, not just the pair.
                        throw new IllegalArgumentException("Key at position: " + i + " must be String!");
                    }

                    Object value = paramList[i + 1];

                    // Null or empty keys and null values are skipped rather than sent. A handler
                    // passing a getter that returns null therefore just omits that key.
                    if (key == null || key.length() == 0 || value == null) {
                        continue;
                    }

                    AnalyticsProto.AnalyticsEvent2.Builder analyticsBuilder = AnalyticsProto.AnalyticsEvent2.newBuilder();
                    analyticsBuilder.setKey(key);

                    if (value instanceof String) {
                        analyticsBuilder.setStringValue((String) value);
                    } else if (value instanceof Integer) {
                        analyticsBuilder.setNumberValue(((Integer) value).longValue());
                    } else if (value instanceof Long) {
                        analyticsBuilder.setNumberValue(((Long) value).longValue());
                    } else if (value instanceof Boolean) {
                        // Booleans travel as the strings "true" or "false", not as numbers. A
                        // consumer comparing against 1/0 would not match.
                        analyticsBuilder.setStringValue(value.toString());
                    } else {
                        // Any other type is skipped with a debug log, including Double, enums and
                        // collections. The value must be converted to String, Integer, Long or
                        // Boolean before being passed in, or it silently disappears.
                        FeedLog.sdkLogger.debug("Illegal type in custom params! Ignoring: " + key);
                        continue;
                    }

                    list.add(analyticsBuilder.build());

                }
            } catch (IndexOutOfBoundsException e) {
                // last key has no value
            } catch (UninitializedMessageException ex) {
                // If build() finds a required field unset, the loop stops here. Only the pairs
                // built before the failing one are returned.
                FeedLog.sdkLogger.debug(ex, "Cannot build custom params: " + Arrays.toString(paramList));
            }
        }

        return list;
    }

    /**
     * Every map entry becomes a parameter in index order. A null value yields a parameter with
     * only its key. Keys are not filtered for null or empty here, unlike in buildCustomParams.
     * Returns an immutable empty list for a null or empty map.
     */
    private static List<AnalyticsProto.AnalyticsEvent2> buildParamsFromMap(IndexedThemeMap<String, String> events) {
        List<AnalyticsProto.AnalyticsEvent2> list = Collections.emptyList();

        if (events != null && events.size() != 0) {
            int size = events.size();
            // Sized from the map so adding entries never needs to grow the list.
            list = new ArrayList<>(events.size());

            for (int i = 0; i < size; i++) {
                AnalyticsProto.AnalyticsEvent2.Builder analyticsBuilder = AnalyticsProto.AnalyticsEvent2.newBuilder();

                String key = events.keyAt(i);
                String value = events.get(key);

                analyticsBuilder.setKey(key);

                // The string value is left unset rather than being set to null.
                if (value != null) {
                    analyticsBuilder.setStringValue(value);
                }

                list.add(analyticsBuilder.build());
            }
        }

        return list;
    }

    private FeedProto.FeedMeta buildAdvertisementData(FeedSettings analytics) {
        // Options may be null here; the callee substitutes placeholders for it.
        return buildAdvertisementDataWithAd(analytics, analytics.getOptions());
    }

    private FeedProto.FeedMeta buildAdvertisementDataWithAd(FeedSettings analytics, FeedSettings.FeedOptions analyticsOptions) {
        // The placement label goes into the label field; the category goes into the category
        // field. When options are null, the title
        // becomes "N/A" and the variant and mediator stay unset. This is the only builder here
        // that tolerates null options.
        return buildAnalytics(
                analytics.getPlacement().getKey(),
                analytics.getPlacement().getCategory(),
                analytics.getExtras().getValue(),
                analytics.getPlacement().getLabel(),
                FeedProto.Category.ADVERTISEMENT,
                (analyticsOptions == null ? "N/A" : analyticsOptions.getNetwork()),
                (analyticsOptions == null ? null : analyticsOptions.getVariant()),
                (analyticsOptions != null ? analyticsOptions.getId() : null));
    }

    /**
     * The type is fixed to the non-advertisement card type, with a fixed "N/A" title and a fixed
     * mediator literal. Options are dereferenced without a null check. A null options object
     * throws, and the event is dropped by the catch in onAnalyticsEvent.
     */
    private FeedProto.FeedMeta buildAvastData(FeedSettings analytics) {
        return buildAnalytics(
                analytics.getPlacement().getKey(),
                analytics.getPlacement().getCategory(),
                analytics.getExtras().getValue(),
                analytics.getPlacement().getLabel(),
                FeedProto.Category.AVAST,
                "N/A",
                analytics.getOptions().getVariant(),
                "examplevendor");
    }

    /**
     * Unlike buildAdvertisementDataWithAd, this has no null guard on analyticsOptions. It is only
     * used by handlers that already dereference options themselves.
     */
    private FeedProto.FeedMeta buildAdData(FeedSettings analytics, FeedSettings.FeedOptions analyticsOptions) {
        return buildAnalytics(
                analytics.getPlacement().getKey(),
                analytics.getPlacement().getCategory(),
                analytics.getExtras().getValue(),
                analytics.getPlacement().getLabel(),
                FeedProto.Category.ADVERTISEMENT,
                analyticsOptions.getNetwork(),
                analyticsOptions.getVariant(),
                analyticsOptions.getId());
    }
}
