// Stand-in for Google Analytics' com.google.android.gms.analytics.ecommerce.ProductAction (see
// GoogleAnalytics): what an e-commerce hit does with its products ("click", "detail", "purchase"...).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Has fewer setters than the library's ProductAction, which also has setTransactionTax and
 * setTransactionShipping.
 */
public class ProductAction {

    private final Map<String, String> values = new HashMap<>();

    public ProductAction(String action) {
        values.put("&pa", action);
    }

    public ProductAction setProductActionList(String productActionList) {
        values.put("&pal", productActionList);
        return this;
    }

    public ProductAction setTransactionId(String transactionId) {
        values.put("&ti", transactionId);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        values.put("&tr", Double.toString(revenue));
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(values);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
