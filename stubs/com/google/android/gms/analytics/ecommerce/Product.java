// Stand-in for Google Analytics' com.google.android.gms.analytics.ecommerce.Product (see GoogleAnalytics):
// a product of an e-commerce hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only id, name, category, price and quantity setters, while the library's Product also has
 * setBrand and setVariant.
 */
public class Product {

    private final Map<String, String> values = new HashMap<>();

    private Product put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public Product setId(String id) {
        return put("id", id);
    }

    public Product setName(String name) {
        return put("nm", name);
    }

    public Product setCategory(String category) {
        return put("ca", category);
    }

    public Product setPrice(double price) {
        return put("pr", Double.toString(price));
    }

    public Product setQuantity(int quantity) {
        return put("qt", Integer.toString(quantity));
    }

    /** The product's hit parameters, each key after the given prefix ("&pr1"...). */
    public Map<String, String> build(String prefix) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            params.put(prefix + entry.getKey(), entry.getValue());
        }
        return params;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
