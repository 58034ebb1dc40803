package com.avast.android.batterysaver.core;

import com.google.android.gms.analytics.ecommerce.ProductAction;

/**
 * Exposes only a ProductAction; SecondSourceOnly declares the identical getter.
 */
public interface SecondSource extends TrackingData {
	public ProductAction getProductAction();
}
