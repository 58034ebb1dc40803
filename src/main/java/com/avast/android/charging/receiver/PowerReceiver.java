package com.avast.android.charging.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.avast.android.charging.Charging;
import com.avast.android.charging.device.battery.PowerSource;
import com.avast.android.charging.event.PowerConnectedEvent;
import com.avast.android.charging.event.PowerDisconnectedEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

/**
 * Forwards power connect and disconnect broadcasts to mBus.
 */
@Singleton
public class PowerReceiver extends BroadcastReceiver {

    private final Context mContext;
    private final EventBus mBus;

    @Inject
    public PowerReceiver(Context context, EventBus bus) {
        mContext = context;
        mBus = bus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Charging.getInstance().isInitialized()) {
            return;
        }

        // Checked after the initialization check, so uninitialized calls return first either way.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
            // The plug type comes from the sticky BATTERY_CHANGED intent.
            PowerSource currentSource = getPowerSource(context);
            // A connected event is sent only for a known plugged source. UNPLUGGED or UNKNOWN
            // sends nothing.
            if (currentSource != PowerSource.UNPLUGGED && currentSource != PowerSource.UNKNOWN) {
                mBus.post(new PowerConnectedEvent(currentSource));
            }
        } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
            // Sent without checking the battery state.
            mBus.post(new PowerDisconnectedEvent());
        }
    }

    public void register() {
        // register for power actions
        IntentFilter powerIntentFilter = new IntentFilter();
        // 999 stays below SYSTEM_HIGH_PRIORITY (1000), which applications may not use.
        powerIntentFilter.setPriority(999);
        powerIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        powerIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        mContext.getApplicationContext().registerReceiver(this, powerIntentFilter);
    }

    private PowerSource getPowerSource(Context context) {
        int powerSourceType = getPowerSourceType(context);
        return PowerSource.getByPowerSource(powerSourceType);
    }

    private int getPowerSourceType(Context context) {
        IntentFilter batteryIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        Intent intent = context.getApplicationContext().registerReceiver(null, batteryIntentFilter);
        // Returns -1 when there is no sticky intent or no EXTRA_PLUGGED extra.
        return intent != null ? intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : -1;
    }
}
