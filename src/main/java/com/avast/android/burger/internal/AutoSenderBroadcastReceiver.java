package com.avast.android.burger.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.Loggers;
import com.avast.android.batterysaver.core.NetworkUtils;
import com.avast.android.burger.internal.dagger.BurgerComponent;
import com.avast.android.burger.internal.dagger.ComponentHolder;

import java.util.concurrent.TimeUnit;

/**
 * This BroadcastReceiver restarts the {@link BurgerJob} when connectivity changes so that the pending records are sent as soon as possible.
 */
public final class AutoSenderBroadcastReceiver extends BroadcastReceiver {

    /**
     * Filled from the DI component on the first broadcast that gets past the checks below, then
     * reused by later broadcasts.
     */
    private static volatile BurgerStorage sSettings;
    private static final long THROTTLE_MILLIS = TimeUnit.SECONDS.toMillis(10);
    private static final Object LOCK = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        // Only connectivity broadcasts without the no-connectivity extra go on, so a broadcast
        // reporting lost network does nothing.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) &&
                !intent.hasExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY)) {

            BurgerComponent component = ComponentHolder.getComponent();
            if (component == null) {
                Loggers.burgerLogger.debug(AutoSenderBroadcastReceiver.class.getName() + " DI F");
                return;
            }

            if (sSettings == null) {
                sSettings = component.getSettings();
            }

            long now = System.currentTimeMillis();

            synchronized (LOCK) {
                // Acts only if the stored BurgerJob value is more than 10 s older than now. With
                // stored 100000 ms and now 115000 ms, 105000 > 100000, so it resets. The lock
                // keeps the check and the reset together across concurrent broadcasts.
                if (NetworkUtils.isConnected(context) && (now - THROTTLE_MILLIS) > sSettings.getBurgerJob()) {
                    // reschedule Burger job to run as soon as possible
                    component.getScheduler().cancel("BurgerJob");
                    sSettings.resetBurgerJob();
                }
            }
        }
    }
}
