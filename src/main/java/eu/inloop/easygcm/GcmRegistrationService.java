package eu.inloop.easygcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Gets a GCM token for the sender id and hands it to EasyGcmManager, which tells the listener and stores
 * it. Without a token the app stays unregistered until the next start, connectivity change or update.
 */
public class GcmRegistrationService extends IntentService {

    private static final String EXTRA_WAKEFUL = "wakeful";

    private static final String SCOPE_GCM = "GCM";

    public GcmRegistrationService() {
        super("GcmRegistrationService");
    }

    static Intent createIntent(Context context) {
        return new Intent(context, GcmRegistrationService.class);
    }

    /**
     * An intent started by a WakefulBroadcastReceiver: the service releases its wake lock when done.
     */
    static Intent createWakefulIntent(Context context, boolean wakeful) {
        return createIntent(context).putExtra(EXTRA_WAKEFUL, wakeful);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String token = InstanceID.getInstance(this).getToken(EasyGcmManager.getSenderId(this), SCOPE_GCM);
            EasyGcmManager.Logger2.debug("GCM registration token received");
            EasyGcmManager.getInstance().storeAndNotify(getApplicationContext(), token);
        } catch (IOException e) {
            EasyGcmManager.Logger2.warn("GCM registration failed: " + e.getMessage());
        } finally {
            if (intent != null && intent.getBooleanExtra(EXTRA_WAKEFUL, false)) {
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
            }
        }
    }
}
