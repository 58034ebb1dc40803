package com.avast.android.batterysaver.core;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

/**
 * Identical members to FirstWithSecond, but the two types are not interchangeable.
 */
public interface FirstAndSecond extends TrackingData {
	Product getProduct();

	ProductAction getProductAction();
}
