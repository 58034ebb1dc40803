package com.avast.android.batterysaver.core;

import com.google.android.gms.analytics.ecommerce.Promotion;

/**
 * The premium promotion a promo click is about: its campaign is the promotion's id, the discount tier the
 * creative shown.
 */
public class EventBuilder extends Promotion {

    public EventBuilder setDiscountTier(String discountTier) {
        setCreative(discountTier);
        return this;
    }

    public EventBuilder setCampaign(String campaign) {
        setId(campaign);
        return this;
    }
}
