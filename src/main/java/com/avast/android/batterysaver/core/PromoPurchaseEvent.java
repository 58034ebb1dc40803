package com.avast.android.batterysaver.core;

import com.google.android.gms.analytics.ecommerce.Product;

public class PromoPurchaseEvent extends PremiumBaseEvent implements FirstWithLabel {

    private final Product product;
    private final String currency;

    public PromoPurchaseEvent(String category, String action, String label, Product product, String currency) {
        super(category, action, label);

        this.product = product;
        this.currency = currency;
    }

    @Override
    public Product getProduct() {
        return product;
    }

    /**
     * Returns the currency, not the label passed to the constructor.
     */
    @Override
    public String getLabel() {
        return currency;
    }
}
