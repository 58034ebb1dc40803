package com.avast.android.batterysaver.core;

public class PromoPurchaseEvent extends PremiumBaseEvent implements FirstWithLabel {

    private final Primary product;
    private final String currency;

    public PromoPurchaseEvent(String category, String action, String label, Primary product, String currency) {
        super(category, action, label);

        this.product = product;
        this.currency = currency;
    }

    @Override
    public Primary getFirst() {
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
