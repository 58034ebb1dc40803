// Stand-in for Google Analytics' com.google.android.gms.analytics.ecommerce.Promotion (see GoogleAnalytics):
// an internal promotion an e-commerce hit is about.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Promotion {

    private final Map<String, String> values = new HashMap<>();

    public Promotion setId(String id) {
        values.put("id", id);
        return this;
    }

    public Promotion setCreative(String creative) {
        values.put("cr", creative);
        return this;
    }

    /** The promotion's hit parameters, each key after the given prefix ("&promo1"...). */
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
