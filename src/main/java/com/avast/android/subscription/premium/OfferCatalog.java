package com.avast.android.subscription.premium;

import com.avast.android.subscription.premium.model.ProductBundle;
import com.avast.android.subscription.premium.model.PromoConfig;
import com.avast.android.subscription.premium.model.SubscriptionOffer;
import com.avast.android.subscription.premium.model.SubscriptionPeriod;

import java.util.HashMap;
import java.util.Map;

/**
 * Holder of offers for single product. Holds two types of offers (regular and discount),
 * each kept by subscription period.
 */
public class OfferCatalog {

    /**
     * Each map holds at most one offer per period. A second put for the same period replaces the
     * first.
     */
    private Map<SubscriptionPeriod, SubscriptionOffer> offers = new HashMap<>();
    private Map<SubscriptionPeriod, SubscriptionOffer> discountOffers = new HashMap<>();

    private final ProductIdCodec productIdCodec;
    private final PromoConfig promoConfig;

    /**
     * Stays 0.0 until setPrice is called.
     */
    private double price;

    public OfferCatalog(final ProductIdCodec productIdCodec, final PromoConfig promoConfig) {
        this.productIdCodec = productIdCodec;
        this.promoConfig = promoConfig;
    }


    /**
     * Returns null when no offer was put for the period.
     */
    public SubscriptionOffer getOffer(final SubscriptionPeriod subscriptionPeriod) {
        return offers.get(subscriptionPeriod);
    }

    public SubscriptionOffer getDiscountOffer(final SubscriptionPeriod subscriptionPeriod) {
        return discountOffers.get(subscriptionPeriod);
    }

    public double getPrice() {
        return price;
    }

    public PromoConfig getPromoConfig() {
        return promoConfig;
    }

    /**
     * Throws IllegalStateException unless the codec was built with version 1 or more. A null promo
     * suffix leaves the id without a suffix segment.
     */
    public String getProductId(final SubscriptionPeriod period, final ProductBundle bundle) {
        return productIdCodec.formatProductId(promoConfig.getDiscountTier(), period, bundle, promoConfig.getProductIdSuffix());
    }

    void putOffer(final SubscriptionPeriod subscriptionPeriod, final SubscriptionOffer offer) {
        offers.put(subscriptionPeriod, offer);
    }

    void putDiscountOffer(final SubscriptionPeriod subscriptionPeriod, final SubscriptionOffer offer) {
        discountOffers.put(subscriptionPeriod, offer);
    }

    void setPrice(final double price) {
        this.price = price;
    }

}
