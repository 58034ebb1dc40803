package com.avast.android.batterysaver.core;

/**
 * The e-commerce action of a hit ("click", "detail", "purchase"...) with the list it came from and,
 * for a purchase, the transaction id and revenue; HitPopulator sets it on the hit it builds.
 */
public class Price {
    private final String action;
    private String productActionList;
    private String transactionId;
    private double revenue;

    public Price(String action) {
        this.action = action;
    }

    public Price setProductActionList(String productActionList) {
        this.productActionList = productActionList;
        return this;
    }

    public Price setTransactionId(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public Price setRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    @Override
    public String toString() {
        return "Price{action=" + action + ", list=" + productActionList + ", transactionId=" + transactionId + ", revenue=" + revenue + "}";
    }
}
