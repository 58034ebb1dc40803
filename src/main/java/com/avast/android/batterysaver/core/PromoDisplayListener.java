package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.subscription.premium.model.PromoConfig;

/**
 * Callback asked to show a promo at the given price.
 */
public interface PromoDisplayListener {
    void showPromo(double price, PromoConfig config, Context context);
}
