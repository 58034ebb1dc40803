package com.avast.android.batterysaver.core;

import com.avast.android.subscription.premium.model.PromoConfig;

public class PromoShownSilentPushEvent extends SilentPushBurgerEvent {
    /**
     * Same codes as the clicked event except the last element.
     */
    protected static final int[] codes = {35, 1, 11, 2};

    public PromoShownSilentPushEvent(final PromoConfig config) {
        super(config, codes);
    }
}
