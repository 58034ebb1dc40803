package com.avast.android.batterysaver.geofencing;

import android.app.IntentService;
import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.logging.LogTags;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * Target of the PendingIntent that GeofencingManager registers; forwards transition intents to the
 * manager.
 */
public class GeofencesTransitionIntentService extends IntentService {

    @Inject
    GeofencingManager mGeofencingManager;

    public GeofencesTransitionIntentService() {
        super("GeofencesTransitionIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must happen in onCreate, before onHandleIntent runs; otherwise
        // mGeofencingManager is still null.
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);

        // Error intents are only logged, and nothing is forwarded.
        if (event.hasError()) {
            int errorCode = event.getErrorCode();
            LogTags.GEOFENCING.warning("Location Services errorCode: " + Integer.toString(errorCode));
        } else {
            // Get the transition type.
            int geofenceTransition = event.getGeofenceTransition();
            List<Geofence> triggeringGeofences = event.getTriggeringGeofences();

            // Test that the transition is either ENTER or EXIT.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                mGeofencingManager.handleEntered(triggeringGeofences);
            }

            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                mGeofencingManager.handleExited(triggeringGeofences);
            }
        }
    }
}
