package com.avast.android.batterysaver.core;

import android.text.TextUtils;

public class PurchaseEvent extends BaseEvent implements FirstSecondWithName {

    private final Primary product;
    private final Price price;
    private final String currency;

    public PurchaseEvent(Primary product, Price price, String currency) {
        // A null or empty currency becomes the label "noCurrency", while getName still returns the
        // raw currency.
        super("premium", "purchase", TextUtils.isEmpty(currency) ? "noCurrency" : currency);

        this.product = product;
        this.price = price;
        this.currency = currency;
    }

    @Override
    public Primary getFirst() {
        return product;
    }

    @Override
    public Price getSecond() {
        return price;
    }

    @Override
    public String getName() {
        return currency;
    }
}
