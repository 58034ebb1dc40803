package com.avast.android.batterysaver.core;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
import com.google.android.gms.analytics.ecommerce.ProductAction;

@SuppressFBWarnings(
	value = "EQ_DOESNT_OVERRIDE_EQUALS",
	justification = "Equals works as intented")
public class PremiumPromoClickEvent
		extends BaseEvent
		implements ThirdSourceWithSecond {

	/**
	 * The promo is held unchanged and handed back by getPromotion.
	 */
	private EventBuilder promo;

	public PremiumPromoClickEvent(EventBuilder promo) {
		super("premium", "click", "promo");
		this.promo = promo;
	}

	@Override
	public EventBuilder getPromotion() {
		return promo;
	}

	/**
	 * A new ProductAction with "click" is created on every call.
	 */
	@Override
	public ProductAction getProductAction() {
		return new ProductAction("click");
	}
}
