package com.avast.android.subscription.premium.model;

import com.avast.android.subscription.premium.exception.ProductIdParseException;

public enum SubscriptionPeriod {
    /**
     * Codes must not contain a dot, since product ids are split on dots.
     */
    MONTH("month", "monthly"),
    YEAR("year", "yearly");

    private final String code;
    private final String trackingName;

    SubscriptionPeriod(final String code, final String trackingName) {
        this.code = code;
        this.trackingName = trackingName;
    }

    /**
     * The product category sent with e-commerce tracking.
     */
    public String getTrackingName() {
        return trackingName;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match on the second id segment. An unknown code throws
     * ProductIdParseException.
     */
    public static SubscriptionPeriod fromCode(final String code) throws ProductIdParseException {
        for (SubscriptionPeriod type : SubscriptionPeriod.values()) {
            if (code.equals(type.getCode())) {
                return type;
            }
        }
        throw new ProductIdParseException("Unknown subscriptionPeriod type: " + code);
    }
}
