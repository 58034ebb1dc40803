package com.avast.android.feed.interstitial;

import com.avast.android.feed.cards.AbstractCard;
import com.avast.android.feed.nativead.NativeAdNetworkConfig;
import com.google.gson.annotations.SerializedName;

public class CardInterstitialAd extends AbstractCard implements InterstitialAdCard {

    /**
     * Read from JSON by Gson, so it stays null when the key is absent.
     */
    @SerializedName("interstitialInAppPlacement")
    protected String mInterstitialInAppPlacement;

    @SerializedName("network")
    NativeAdNetworkConfig[] networks;

    @Override
    public String getInterstitialNetwork() {
        // Only the first network entry is used. An empty array gives "missing" here and "" as the
        // ad unit id.
        return networks.length > 0 ? networks[0].getNetwork() : "missing";
    }

    @Override
    public String getInterstitialAdUnitId() {
        return networks.length > 0 ? networks[0].getAdUnitId() : "";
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

    @Override
    public boolean isLoaded() {
        return true;
    }
}
