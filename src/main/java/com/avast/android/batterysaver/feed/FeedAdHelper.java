package com.avast.android.batterysaver.feed;

import com.avast.android.batterysaver.core.TimeUtils;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.interstitial.InterstitialAd;
import com.avast.android.feed.interstitial.InterstitialAdBuilder;
import com.avast.android.feed.interstitial.InterstitialAdListener;
import com.avast.android.feed.interstitial.InterstitialRequestListener;
import com.avast.android.subscription.premium.PremiumService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per component that holds this binding.
 */
@Singleton
public class FeedAdHelper {

    private final PremiumService premiumService;
    private final BatteryStatsSettings secureSettings;

    @Inject
    public FeedAdHelper(PremiumService premiumService, BatteryStatsSettings secureSettings) {
        this.premiumService = premiumService;
        this.secureSettings = secureSettings;
    }

    /**
     * Returns the correct Feed placement ID for the given placement type based on whether the app is PRO or is hidden.
     */
    public String getPlacementId(int addType) {
        // isPro works out to premium or not visible. For example, not visible and not premium
        // gives hidden, so the pro IDs are used.
        boolean isHidden = !secureSettings.isVisible() && !premiumService.isPremium();
        boolean isPro = premiumService.isPremium() || isHidden;

        // Type 1 and any unknown type take the default branch. Non-pro type 0 gets the "-simple"
        // task ID, while pro type 0 and pro default share the main-pro ID.
        switch (addType) {
            case 0:
                return isPro ? "feed-abs-main-pro" : "feed-abs-task-simple";
            case 2:
                return isPro ? "feed-abs-charging-pro" : "feed-abs-charging";
            case 3:
                return isPro ? "feed-abs-weather-pro" : "feed-abs-weather";
            default:
                return isPro ? "feed-abs-main-pro" : "feed-abs-task";
        }
    }

    /**
     * Returns the general placement ID.
     */
    public String getDefaultPlacementId() {
        // Type 1 has no case of its own, so it falls to the default branch.
        return getPlacementId(1);
    }

    public static InterstitialAd createInterstitialAd(InterstitialAdListener listener,
                                                      InterstitialRequestListener requestListener) {
        return InterstitialAdBuilder.newBuilder("abs_interstitial_general")
                .withAdListener(listener)
                .withRequestListener(requestListener).build();
    }

    /**
     * Returns whether the interstitial may be shown: not when either stored timestamp falls on today.
     */
    public static boolean shouldShowInterstitial(Settings2 settings, boolean isDataReady) {
        // This also requires isDataReady to be false. A true value suppresses the interstitial
        // whatever the timestamps are.
        return !isDataReady &&
                !(TimeUtils.isSameDay(settings.getInterstitialLastShowTime(), System.currentTimeMillis())) &&
                !(TimeUtils.isSameDay(settings.getCleaningInterstitialLastShowTime(), System.currentTimeMillis()));
    }
}
