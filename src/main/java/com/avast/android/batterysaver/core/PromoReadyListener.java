package com.avast.android.batterysaver.core;

import com.avast.android.subscription.premium.model.PromoConfig;

/**
 * Callback that receives a PromoConfig to handle.
 */
public interface PromoReadyListener {
    void handlePromo(PromoConfig config);
}
