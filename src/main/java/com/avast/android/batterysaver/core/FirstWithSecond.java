package com.avast.android.batterysaver.core;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

/**
 * Product plus ProductAction; it has the same members as FirstAndSecond, yet neither extends the other.
 */
public interface FirstWithSecond extends TrackingData {
	Product getProduct();

	ProductAction getProductAction();
}
