package com.avast.android.batterysaver.core;

import android.text.TextUtils;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

public class PurchaseEvent extends BaseEvent implements FirstSecondWithName {

    private final Product product;
    private final ProductAction price;
    private final String currency;

    public PurchaseEvent(Product product, ProductAction price, String currency) {
        // A null or empty currency becomes the label "noCurrency", while getCurrency still returns the
        // raw currency.
        super("premium", "purchase", TextUtils.isEmpty(currency) ? "noCurrency" : currency);

        this.product = product;
        this.price = price;
        this.currency = currency;
    }

    @Override
    public Product getProduct() {
        return product;
    }

    @Override
    public ProductAction getProductAction() {
        return price;
    }

    @Override
    public String getCurrency() {
        return currency;
    }
}
