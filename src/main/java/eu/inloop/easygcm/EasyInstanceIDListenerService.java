package eu.inloop.easygcm;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * <p>Extension of {@link InstanceIDListenerService}.</p>
 */
public class EasyInstanceIDListenerService extends InstanceIDListenerService {
    /**
     * Called when a new token for default Google Cloud Messaging Sender ID is generated.
    */
    @Override
    public void onTokenRefresh() {
        EasyGcmManager.Logger2.debug("Received token refresh broadcast");

        // Cleared before re-registering, so getRegistrationId returns "" and isRegistered is false
        // until the service saves a new id.
        EasyGcmManager.clearRegistration(getApplicationContext());

        // If registration isn't possible now, the cleared state stays until a later trigger, such
        // as a connectivity change, starts the service.
        if (GcmUtils.canRegister(getApplicationContext())) {
            startService(GcmRegistrationService.createIntent(this));
        }
    }
}
