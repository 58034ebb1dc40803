package com.avast.android.batterysaver.geofencing;

import android.app.IntentService;
import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.logging.LogTags;
import com.google.android.gms.location.b;
import com.google.android.gms.location.d;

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
        d event = d.a(intent);

        // Error intents are only logged, and nothing is forwarded.
        if (event.a()) {
            int errorCode = event.b();
            LogTags.GEOFENCING.d("Location Services errorCode: " + Integer.toString(errorCode));
        } else {
            // Get the transition type.
            int geofenceTransition = event.c();
            List<b> triggeringGeofences = event.d();

            // Test that the transition is either ENTER or EXIT.
            if (geofenceTransition == 1) {
                mGeofencingManager.handleEntered(triggeringGeofences);
            }

            if (geofenceTransition == 2) {
                mGeofencingManager.handleExited(triggeringGeofences);
            }
        }
    }
}
