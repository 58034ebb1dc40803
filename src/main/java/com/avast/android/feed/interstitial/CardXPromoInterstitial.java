package com.avast.android.feed.interstitial;

import com.avast.android.feed.cards.AbstractJsonCard;
import com.google.gson.annotations.SerializedName;

public class CardXPromoInterstitial extends AbstractJsonCard implements InterstitialAdCard {

    @SerializedName("interstitialInAppPlacement")
    protected String mInterstitialInAppPlacement;

    /**
     * Fixed network name and empty ad unit id, because this card carries no network list.
     */
    @Override
    public String getInterstitialNetwork() {
        return "avast_cross_promo";
    }

    @Override
    public String getInterstitialAdUnitId() {
        return "";
    }

    @Override
    public String getInterstitialInAppPlacement() {
        return mInterstitialInAppPlacement;
    }

    @Override
    public boolean isNativeAdvertisementCard() {
        return false;
    }

    @Override
    public boolean isVisual() {
        return false;
    }

    @Override
    public void onDetermineLayout() {
        // nothing to do
    }
}
