package com.avast.android.batterysaver.core;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

/**
 * Product with a plain String label instead of a ProductAction.
 */
public interface FirstWithLabel extends TrackingData {
	Product getProduct();

	String getLabel();
}
