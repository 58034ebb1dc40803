package com.avast.android.batterysaver.core;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

/**
 * FirstWithSecond's pair plus a currency code; it extends only TrackingData.
 */
public interface FirstSecondWithName extends TrackingData {
	Product getProduct();

	ProductAction getProductAction();

	String getCurrency();
}
