package com.avast.android.batterysaver.core;

import com.google.android.gms.analytics.ecommerce.ProductAction;

/**
 * Same single getter as SecondSource, declared as a separate type.
 */
public interface SecondSourceOnly extends TrackingData {
	public ProductAction getProductAction();
}
