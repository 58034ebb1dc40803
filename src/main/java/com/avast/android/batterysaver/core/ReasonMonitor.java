/*
 * Registers itself for close-system-dialogs broadcasts on start and unregisters on stop. The
 * synchronized started flag turns a repeated start or stop into a no-op, so the receiver is never
 * registered twice and never unregistered while unregistered, which Context.unregisterReceiver
 * rejects with IllegalArgumentException.
 */
package com.avast.android.batterysaver.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Listens for {@link Intent#ACTION_CLOSE_SYSTEM_DIALOGS} between {@link #start()} and {@link #stop()}
 * and hands the broadcast's "reason" extra to {@link #onReason(String)}.
 */
public abstract class ReasonMonitor extends BroadcastReceiver {

    private final Context context;
    private boolean started;

    public ReasonMonitor(Context context) {
        // The application context keeps the registration from holding the caller's context; the
        // given context is used when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized void start() {
        if (!started) {
            context.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            started = true;
        }
    }

    public synchronized void stop() {
        if (started) {
            context.unregisterReceiver(this);
            started = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            onReason(intent.getStringExtra("reason"));
        }
    }

    protected abstract void onReason(String reason);
}
