package eu.inloop.easygcm;

import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.core.WakeLockBroadcastReceiver;

public class NetworkStateReceiver extends WakeLockBroadcastReceiver {

    /**
     * Receives connection change messages and, if registration is possible, invokes the
     * registration service.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        EasyGcmManager.Logger2.debug("Connection state changed event received...");

        if (GcmUtils.canRegister(context)) {
            // Started wakefully because the process may sleep or be stopped once onReceive
            // returns, before the registration service gets going.
            startWakefulService(context, GcmRegistrationService.createWakefulIntent(context, true));
        }
    }

}
