package com.avast.android.burger.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.BurgerPreferences;
import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.Loggers;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.ReferrerEvent;
import com.avast.android.burger.internal.dagger.BurgerComponent;
import com.avast.android.burger.internal.dagger.ComponentHolder;

import javax.inject.Inject;

/**
 * Receiver is called by GooglePlay client when installation referrer is known.
 *
 * Only referrers containing '=' are recorded.
 */
public final class ReferralReceiver extends BroadcastReceiver {

    @Inject
    BurgerConfig mBurgerConfig;
    @Inject
    BurgerStorage mSettings;

    @Override
    public void onReceive(Context context, Intent intent) {
        Loggers.burgerLogger.debug("RR.onReceive");
        // Only the install-referrer broadcast is handled.
        if (intent == null || !"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            return;
        }

        BurgerComponent component = ComponentHolder.getComponent();
        if (component == null) {
            // DI is not available, fall back to default settings
            Loggers.burgerLogger.warning("Using default");
            // Without DI, preferences-backed storage is used and mBurgerConfig stays null, so the
            // event version below is 0.
            mSettings = new BurgerPreferences(context);
        } else {
            component.inject(this);
        }

        if (!mSettings.isReferralReceiverEnabled()) {
            Loggers.burgerLogger.debug("RR.end");
            return;
        }
        String referralId = intent.getStringExtra("referrer");
        if (!TextUtils.isEmpty(referralId)) {
            // Decoding happens before the '=' check. For example, "a%3Db" decodes to "a=b" and is
            // recorded.
            referralId = Uri.decode(referralId);
            Loggers.burgerLogger.debug("com.android.vending.INSTALL_REFERRER:" + referralId);
            if (!TextUtils.isEmpty(referralId) && referralId.contains("=")) {
                int version = (mBurgerConfig != null) ? mBurgerConfig.getProductEventTypePrefix() : 0;
                ReferrerEvent event = new ReferrerEvent(version, referralId);
                BurgerMessageService.sendEvent(context, event);
            }
            // Disabled after any non-empty referrer, even one without '='. Once disabled, later
            // broadcasts return early.
            mSettings.setReferralReceiverEnabled(false);
        }
    }
}
