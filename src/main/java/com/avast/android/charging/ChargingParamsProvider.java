package com.avast.android.charging;

import com.avast.android.feed.CustomParameters;
import com.avast.android.feed.cards.AbstractCustomCard;

import java.util.List;

/**
 * Provider for charging screen parameters.
 */
public interface ChargingParamsProvider {
    /**
     * Required: ChargingConfig.build() rejects a config without this provider.
     */
    String getChargingCustomCardAnalyticsId();
    String getBoostingCustomCardAnalyticsId();
    boolean canBoost();

    String getWelcomeCustomCardAnalyticsId();
    List<AbstractCustomCard> getCustomCards();
    boolean shouldDisplayCloseButton();

    String getFeedId();
    CustomParameters getFeedParams();
}
