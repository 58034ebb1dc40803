package eu.inloop.easygcm;

import android.os.Bundle;

/**
 * Receives the results of GCM registration and the messages pushed to the app. The Application
 * implements it, or one is set with EasyGcmManager.setListener.
 */
public interface GcmListener {

    /**
     * The new registration id, or "" when there is no valid registration.
     */
    void onRegistrationResult(String registrationId);

    void onMessage(String from, Bundle data);
}
