package com.avast.android.batterysaver.core;

/**
 * Premium event that carries the product as its first value and the price as its second.
 */
public class PremiumPurchaseEvent extends PremiumBaseEvent implements FirstAndSecond {

    private final Primary product;
    private final Price price;

    public PremiumPurchaseEvent(String category, String action, String label, Primary product, Price price) {
        super(category, action, label);

        this.product = product;
        this.price = price;
    }

    @Override
    public Primary getFirst() {
        return product;
    }

    @Override
    public Price getSecond() {
        return price;
    }
}
