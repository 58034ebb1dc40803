package com.avast.android.subscription.premium.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Kept from shrinking so Gson can fill the fields by reflection under the SerializedName keys.
 */
@Keep
public class PromoConfig {

    @SerializedName("campaign")
    String campaign;

    /**
     * Defaults to the creation time, so a config without an end date is never valid.
     */
    @SerializedName("end")
    Date end = new Date();

    @SerializedName("showNotification")
    boolean showNotification;

    @SerializedName("tier")
    int tier;

    @SerializedName("productIdSuffix")
    String productIdSuffix;

    public PromoConfig() {
    }

    public PromoConfig(String campaign, Date end, boolean showNotification, int tier, String productIdSuffix) {
        this.campaign = campaign;
        this.end = end;
        this.showNotification = showNotification;
        this.tier = tier;
        this.productIdSuffix = productIdSuffix;
    }

    public String getCampaign() {
        return campaign;
    }

    public Date getEndDate() {
        return end;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public int getDiscountTier() {
        return tier;
    }

    public String getProductIdSuffix() {
        return productIdSuffix;
    }

    public boolean isDiscountActive() {
        return isValid() && getDiscountTier() > 0;
    }

    /**
     * Valid only while the end lies strictly in the future and a campaign is set.
     */
    public boolean isValid() {
        return getEndDate().getTime() > System.currentTimeMillis() && getCampaign() != null;
    }

    public boolean isDifferent(PromoConfig anotherPromoConfig) {
        return !equals(anotherPromoConfig);
    }

    /**
     * Strictly greater, so an equal tier gives false.
     */
    public boolean isWithBiggerDiscount(final PromoConfig anotherPromoConfig) {
        return getDiscountTier() > anotherPromoConfig.getDiscountTier();
    }

    @Override
    public String toString() {
        return "PromoPushConfig{" +
                "campaign='" + campaign + '\'' +
                ", end=" + end +
                ", showNotification=" + showNotification +
                ", tier=" + tier +
                '}';
    }

    /**
     * Compares the campaign alone, so configs that differ only in tier, end or suffix are equal
     * and isDifferent returns false for them.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final PromoConfig that = (PromoConfig) o;

        return campaign != null ? campaign.equals(that.campaign) : that.campaign == null;

    }

    @Override
    public int hashCode() {
        return campaign != null ? campaign.hashCode() : 0;
    }
}
