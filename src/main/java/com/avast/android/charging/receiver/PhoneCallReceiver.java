package com.avast.android.charging.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.avast.android.charging.Charging;
import com.avast.android.charging.event.PhoneCallStateChanged;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * Forwards phone state broadcasts to mBus.
 */
@Singleton
public class PhoneCallReceiver extends BroadcastReceiver {

    private final Context mContext;
    private final EventBus mBus;

    @Inject
    public PhoneCallReceiver(Context context, EventBus bus) {
        mContext = context;
        mBus = bus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts arriving before Charging is initialized are dropped, not queued.
        if (!Charging.getInstance().isInitialized()) {
            return;
        }

        String action = intent.getAction();
        if (action != null && action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            // EXTRA_STATE may be absent; the value is passed on as is, including null.
            mBus.post(new PhoneCallStateChanged(intent.getStringExtra(TelephonyManager.EXTRA_STATE)));
        }
    }

    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // Registered on the application context, so it is not tied to an Activity's lifetime.
        mContext.getApplicationContext().registerReceiver(this, filter);
    }
}
