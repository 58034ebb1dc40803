package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for play-services-iid's InstanceIDListenerService (not served). GCM is a Google service that is
 * not rebuilt: no token is ever refreshed, so nothing calls onTokenRefresh here.
 */
public class InstanceIDListenerService extends Service {

    /** Called when the instance id tokens must be fetched again. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
