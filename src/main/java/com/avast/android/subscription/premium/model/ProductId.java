package com.avast.android.subscription.premium.model;

/**
 * Parsed product id. productId keeps the raw string, and suffix is null when the id had no fifth
 * segment.
 */
public class ProductId {

    private int discountTier;
    private SubscriptionPeriod period;
    private ProductBundle bundle;
    private int version;
    private String productId;
    private final String suffix;

    public ProductId(int discountTier,
                     SubscriptionPeriod period,
                     ProductBundle bundle,
                     int version,
                     final String suffix,
                     String productId) {
        this.discountTier = discountTier;
        this.period = period;
        this.bundle = bundle;
        this.version = version;
        this.suffix = suffix;
        this.productId = productId;
    }


    public SubscriptionPeriod getSubscriptionPeriod() {
        return period;
    }

    public ProductBundle getBundle() {
        return bundle;
    }

    public String getProductId() {
        return productId;
    }
}
