package eu.inloop.easygcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * After an update of the app the stored registration id no longer counts (it belongs to the old version
 * code), so the app registers again.
 */
public class GcmPackageReplacedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EasyGcmManager.Logger2.debug("Package replaced, registering again...");
        EasyGcmManager.startRegistration(context);
    }
}
