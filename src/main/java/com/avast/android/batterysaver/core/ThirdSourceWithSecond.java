package com.avast.android.batterysaver.core;

import com.google.android.gms.analytics.ecommerce.ProductAction;

/**
 * ThirdSource's EventBuilder plus a ProductAction; it does not extend ThirdSource.
 */
public interface ThirdSourceWithSecond extends TrackingData {
	EventBuilder getPromotion();

	ProductAction getProductAction();
}
