package com.avast.android.batterysaver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.battery.PowerSource2;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.PowerConnectedEvent2;
import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.settings.DevSettings;

import javax.inject.Inject;

/**
 * Receiver for catching when the phone is plugged in or out.
 */
public class PowerReceiver extends BroadcastReceiver {

    @Inject
    EventBus mBus;

    @Inject
    DevSettings mDevSettings;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Inject dependencies if not done yet
        if (mBus == null) {
            // mBus being null marks an instance not yet injected, so each instance is injected
            // once.
            BatterySaverApplication.fromContext(context).getComponent().inject(this);
        }

        // With dev settings disabled, both power broadcasts are ignored.
        if (mDevSettings.isPowerEventsEnabled()) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
                // The plug type comes from the sticky battery intent, not from this broadcast.
                PowerSource2 powerSource = getPlugType(context);

                // Unplugged and unknown are not valid types here
                if (powerSource != PowerSource2.UNPLUGGED && powerSource != PowerSource2.UNKNOWN) {
                    mBus.post(new PowerConnectedEvent2(powerSource));
                }
            } else if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
                mBus.post(new PowerDisconnectedEvent2(false));
            }
        }
    }

    /**
     * @return the current power source, or {@link PowerSource2#UNPLUGGED} if the settings are not enabled.
     */
    public static PowerSource2 getPlugType(Context context) {
        // Static, so it reads DevSettings from the component instead of an injected field.
        return BatterySaverApplication.fromContext(context).getComponent().settings().isPowerEventsEnabled()
                ? PowerSource2.fromCode(getPluggedState(context))
                : PowerSource2.UNPLUGGED;
    }

    private static int getPluggedState(Context context) {
        IntentFilter batteryChangeFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        Intent intent = context.getApplicationContext().registerReceiver(null, batteryChangeFilter);

        // Gives -1 when the intent or the extra is missing; fromCode decides how that maps.
        return intent != null ? intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : -1;
    }
}
