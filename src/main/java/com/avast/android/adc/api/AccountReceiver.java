/*
 * Re-sends the device-control message whenever Android reports an account change. An injected
 * instance registers itself on the injected context, and each broadcast passes
 * AdcSender.sendIfAllowed to a BackgroundTask.
 */
package com.avast.android.adc.api;

import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.avast.android.batterysaver.core.AdcLog;
import com.avast.android.batterysaver.core.BackgroundTask;

import javax.inject.Inject;

/**
 * Sends the device-control values again when the device's accounts change, since the values live in the
 * account storage.
 */
public class AccountReceiver extends BroadcastReceiver {

    private final Context context;

    private final AdcSender sender;

    @Inject
    public AccountReceiver(Context context, AdcSender sender) {
        this.context = context;
        this.sender = sender;
    }

    /**
     * Registers on the injected context, not on the context onReceive is given; no broadcast
     * arrives until this is called.
     */
    public void register() {
        context.registerReceiver(this, new IntentFilter(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AdcLog.LOG.info("Accounts changed");
        // Moves the network send out of onReceive. The boolean that sendIfAllowed returns is
        // dropped, because a failed send already schedules its own retry inside AdcSender.
        new BackgroundTask<Void>() {
            @Override
            public void doWork() {
                sender.sendIfAllowed();
            }
        }.runTask();
    }
}
