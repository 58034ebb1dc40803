package com.avast.android.batterysaver.core;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

/**
 * Same getters as FirstWithSecond and FirstAndSecond, but a separate type.
 */
public interface ThreePartSourceWithSecond extends TrackingData {
	Product getProduct();

	ProductAction getProductAction();
}
