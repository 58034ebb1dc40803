package eu.inloop.easygcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

/**
 * Hands each message GCM delivers to the {@link GcmListener}.
 */
public class EasyGcmListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        EasyGcmManager.Logger2.debug("Message received from " + from);
        EasyGcmManager.getInstance().getListener(this).onMessage(from, data);
    }
}
