package com.avast.android.batterysaver.core;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

/**
 * Premium event that carries the product and the price as its ProductAction.
 */
public class PremiumPurchaseEvent extends PremiumBaseEvent implements FirstAndSecond {

    private final Product product;
    private final ProductAction price;

    public PremiumPurchaseEvent(String category, String action, String label, Product product, ProductAction price) {
        super(category, action, label);

        this.product = product;
        this.price = price;
    }

    @Override
    public Product getProduct() {
        return product;
    }

    @Override
    public ProductAction getProductAction() {
        return price;
    }
}
