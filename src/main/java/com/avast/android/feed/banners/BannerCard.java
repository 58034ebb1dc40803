package com.avast.android.feed.banners;

import com.avast.android.feed.cards.AbstractCard;
import com.avast.android.feed.nativead.NativeAdNetworkConfig;
import com.google.gson.annotations.SerializedName;

public class BannerCard extends AbstractCard implements BannerPlacementProvider {

    @SerializedName("inAppPlacement")
    String inAppPlacement;

    /**
     * Deserialized from the JSON key "network". The first entry is the primary network.
     */
    @SerializedName("network")
    NativeAdNetworkConfig[] networks;

    public NativeAdNetworkConfig getPrimaryNetwork() {
        // Throws if networks is null or empty.
        return networks[0];
    }

    @Override
    public String getInAppPlacement() {
        return inAppPlacement;
    }

    @Override
    public boolean isLoaded() {
        // Always reports loaded. The card only describes the banner, and its ad is loaded
        // separately.
        return true;
    }

    @Override
    public void onDetermineLayout() {

    }

    @Override
    public boolean isVisual() {
        return false;
    }

    @Override
    public boolean isNativeAdvertisementCard() {
        return false;
    }
}
