package com.avast.android.batterysaver.core;

import com.avast.android.subscription.premium.model.PromoConfig;

public class PromoClickedSilentPushEvent extends SilentPushBurgerEvent {
    /**
     * Same codes as the shown event except the last element.
     */
    protected static final int[] codes = {35, 1, 11, 1};

    public PromoClickedSilentPushEvent(final PromoConfig config) {
        super(config, codes);
    }
}
