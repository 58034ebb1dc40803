package com.avast.android.subscription.premium.model;

/**
 * One price of a subscription as the store lists it: the printable price, its currency code and
 * the amount in micros (4.99 is 4990000).
 */
public class SubscriptionOffer {

    private final String printablePrice;
    private final String currency;
    private final long priceMicros;

    public SubscriptionOffer(String printablePrice, String currency, long priceMicros) {
        this.printablePrice = printablePrice;
        this.currency = currency;
        this.priceMicros = priceMicros;
    }

    public String getPriceText() {
        return printablePrice;
    }

    public String getCurrency() {
        return currency;
    }

    public long getPriceMicros() {
        return priceMicros;
    }

    /**
     * The amount, in micros; prices of one currency compare by it.
     */
    public long getPrice() {
        return priceMicros;
    }

    @Override
    public String toString() {
        return "SubscriptionOffer{" + printablePrice + ", " + currency + ", " + priceMicros + "}";
    }
}
