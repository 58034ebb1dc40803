package com.avast.android.batterysaver.feed;

import android.content.Context;

import com.avast.android.batterysaver.core.PackageUtils;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.charging.Charging;
import com.avast.android.feed.CustomParameters;
import com.avast.android.subscription.premium.PremiumService;

import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Gathers the app and charging state into the key/value parameters handed to the Feed library.
 */
public class FeedParamsBuilder {

    private final Settings2 settings;
    private final Charging charging;
    private final PremiumService premiumService;

    @Inject
    public FeedParamsBuilder(Settings2 settings, Charging charging, PremiumService premiumService) {
        this.settings = settings;
        this.charging = charging;
        this.premiumService = premiumService;
    }

    /***
     * Builds the custom parameters passed to the Feed library.
     *
     * @return Custom feed parameters.
     */
    public CustomParameters buildParams(@Nonnull Settings2 settings, Context context) {
        // A new map on each call, so the values reflect the state at the moment of the call.
        HashMap<String, Object> params = new HashMap<>();

        // Key names are passed unchanged, so renaming a key renames the parameter the Feed library
        // receives.
        params.put("HasAcl", PackageUtils.isInstalled(context, "com.avast.android.cleaner"));
        params.put("HasAms", PackageUtils.isInstalled(context, "com.avast.android.mobilesecurity"));
        params.put("HasAwf", PackageUtils.isInstalled(context, "com.avast.android.wfinder"));
        // Reads the settings argument, not the injected field.
        params.put("FeedImpression", settings.getFeedShownTotal());
        // Depends on getCampaignInfo() returning a non-null object.
        params.put("Promo", premiumService.getPromoConfig().getCampaign());
        params.put("ChargingBoosterCanBeEnabled", charging.canBeEnabled());
        params.put("ChargingBoosterIsActive", charging.isActive());
        // uses the injected settings, not the parameter
        params.put("ChargingBoosterWasEnabled", this.settings.isChargingBoosterWasEnabled());
        params.put("ChargingBoosterIsEnabledByOther", charging.isEnabledByOther());

        return new CustomParameters(params);
    }

}
