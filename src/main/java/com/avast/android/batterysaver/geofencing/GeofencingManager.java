package com.avast.android.batterysaver.geofencing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.GeofenceEnterEvent;
import com.avast.android.batterysaver.core.GeofenceExitedEvent;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.ProfilesFeatureStateChangedEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps registered geofences in sync with GPS-triggered profiles. Work runs in sessions, one at a
 * time: each builds a new client, connects, runs one action and disconnects. Sessions arriving
 * while one runs are queued and run in FIFO order.
 */
@Singleton
public class GeofencingManager implements GoogleApiClient.OnConnectionFailedListener {

    private final Context context;

    private final EventBus eventBus;

    private final ProfileRepository profileRepository;

    /**
     * True from a successful start until endSession. Every path out of a session must reach
     * endSession exactly once, or queued sessions never run.
     */
    private AtomicBoolean sessionRunning = new AtomicBoolean(false);

    /**
     * Geofences confirmed as registered, keyed by profile name. Changed only in result callbacks
     * that report status 0.
     */
    private Map<String, GeofenceArea> activeGeofences = new HashMap<>();

    private Queue<GeofenceSession> sessionQueue = new LinkedList<>();

    private AddGeofencesCallback addCallback = new AddGeofencesCallback();

    private RemoveAllGeofencesCallback removeAllCallback = new RemoveAllGeofencesCallback();

    /**
     * Also gates the enter and exit events posted to the bus.
     */
    private boolean profilesEnabled = false;

    //temp memory of changing geofences
    private Map<String, GeofenceArea> pendingGeofences;

    private GoogleApiClient googleApiClient;

    private PendingIntent pendingIntent;

    @Inject
    public GeofencingManager(Context context, EventBus eventBus, ProfileRepository profileRepository) {
        this.context = context;
        this.eventBus = eventBus;
        this.profileRepository = profileRepository;
    }

    /**
     * Called whenever a Profile is created/updated/deleted.
     */
    @Subscribe
    public void onProfileChangedEvent(ProfileChangedEvent event) {
        // Edits made while the feature is off are not lost: ADD_ALL on re-enable reads every
        // profile.
        if (profilesEnabled) {
            startSession(new GeofenceSession(GeofenceAction.UPDATE_SINGLE, event.getProfile()));
        }
    }

    @Subscribe
    public void onProfilesFeatureStateChanged(ProfilesFeatureStateChangedEvent event) {
        boolean wasEnabled = profilesEnabled;
        profilesEnabled = event.isFeatureEnabled();

        // Only a real on/off transition starts a session; a repeated event with the same state
        // does nothing.
        if (wasEnabled && !profilesEnabled) {
            startSession(new GeofenceSession(GeofenceAction.REMOVE_ALL, null));
        }

        if (!wasEnabled && profilesEnabled) {
            startSession(new GeofenceSession(GeofenceAction.ADD_ALL, null));
        }
    }

    /**
     * setEnabled is private and is called only with true; switching off goes through
     * onProfilesFeatureStateChanged.
     */
    public void enableGeofencing() {
        setEnabled(true);
    }

    private void setEnabled(boolean enabled) {
        boolean wasEnabled = profilesEnabled;
        profilesEnabled = enabled;

        if (wasEnabled && !profilesEnabled) {
            startSession(new GeofenceSession(GeofenceAction.REMOVE_ALL, null));
        }

        if (!wasEnabled && profilesEnabled) {
            startSession(new GeofenceSession(GeofenceAction.ADD_ALL, null));
        }
    }

    private void startSession(GeofenceSession geofenceSession) {
        boolean started;

        // Check-and-queue holds the same lock as endSession's reset-and-poll, so a session cannot
        // be queued after the queue was checked and then be stranded.
        synchronized (this) {
            started = sessionRunning.compareAndSet(false, true);

            if (!started) {
                // if session is already running, queue this session to start again next time
                sessionQueue.offer(geofenceSession);
                LogTags.GEOFENCING.debug("Session already running - invalidating this session to start again next time.");
            }
        }

        // Connecting happens outside the lock.
        if (started) {
            LogTags.GEOFENCING.debug("Session started.");
            connectAndRun(geofenceSession);
        }
    }

    private void connectAndRun(GeofenceSession geofenceSession) {
        // Without Play Services or the geofencing permissions the session still goes through
        // endSession, so the queue keeps moving.
        if (!isPlayServicesAvailable() || !isGeofencingAvailable()) {
            endSession();
            return;
        }

        // A new client for each session. Its connection callbacks lead either to runSession or to
        // endSession.
        googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new SessionConnectionCallbacks(geofenceSession))
                .addOnConnectionFailedListener(this)
                .build();

        googleApiClient.connect();
        LogTags.GEOFENCING.debug("Connecting.");
    }

    private boolean isGeofencingAvailable() {
        return PermissionChecker2.hasAllPermissions(context, AppPermission.GEO_FENCING);
    }

    private void runSession(GeofenceSession geofenceSession) {
        LogTags.GEOFENCING.debug(geofenceSession.first + " is running.");

        switch (geofenceSession.first) {
            case ADD_ALL:
                List<Profile> profiles = profileRepository.getProfiles();
                addGeofences(profiles);
                break;
            case REMOVE_ALL:
                // activeGeofences is cleared only once the removal result reports status 0.
                Collection<String> tags = activeGeofences.keySet();
                removeGeofences(tags, removeAllCallback);
                break;
            case UPDATE_SINGLE:
                updateGeofence(geofenceSession.second);
                break;
            default:
                break;
        }
    }

    private void addGeofences(List<Profile> profiles) {
        // prepare data to process
        pendingGeofences = null;
        Map<String, GeofenceArea> toProcess = buildGeofenceMap(profiles);
        Map<String, GeofenceArea> ready = new HashMap<>();
        List<Geofence> toMonitor = new ArrayList<>();

        // Areas with out-of-range coordinates or a non-positive radius are skipped without any
        // log.
        for (Map.Entry<String, GeofenceArea> entry : toProcess.entrySet()) {
            String id = entry.getKey();
            GeofenceArea area = entry.getValue();
            Geofence geofence = toGeofence(id, area);

            if (geofence != null) {
                toMonitor.add(geofence);
                ready.put(id, area);
            }
        }

        // process
        if (!toMonitor.isEmpty()) {
            LogTags.GEOFENCING.debug("#addGeofences: " + joinGeofenceIds(toMonitor));
            GeofencingRequest request = new GeofencingRequest.Builder()
                    .addGeofences(toMonitor)
                    .build();
            // save as temps to process result
            pendingGeofences = ready;
            // AddGeofencesCallback is shared and reads pendingGeofences, so only one add may be in
            // flight; one-session-at-a-time guarantees that.
            LocationServices.GeofencingApi.addGeofences(googleApiClient, request, getPendingIntent())
                    .setResultCallback(addCallback);
        } else {
            endSession();
        }
    }

    private void removeGeofences(Collection<String> tags, ResultCallback<Status> callback) {
        // prepare data to process
        if (!tags.isEmpty()) {
            List<String> toUnMonitor = new ArrayList<>(tags);
            LogTags.GEOFENCING.debug("#removeGeofences: " + joinIds(toUnMonitor));
            LocationServices.GeofencingApi.removeGeofences(googleApiClient, toUnMonitor)
                    .setResultCallback(callback);
        } else {
            endSession();
        }
    }

    /**
     * An ineligible profile that is monitored is removed. An eligible profile with a changed area
     * replaces the old geofence through RemoveSingleGeofenceCallback, or is simply added if not
     * yet monitored. Anything else ends the session.
     */
    private void updateGeofence(Profile profile) {
        if (profile == null) {
            endSession();
            return;
        }

        if (!isGeofenceEligible(profile)) {
            if (activeGeofences.containsKey(profile.getName())) {
                removeGeofences(Collections.singletonList(profile.getName()), new RemoveSingleGeofenceCallback(profile));
                return;
            }
        } else {
            // compare with last monitored geofences to see if update was needed
            GeofenceArea newArea = toGeofenceArea(profile);
            GeofenceArea oldArea = activeGeofences.get(profile.getName());
            // newArea is non-null for an eligible profile, and isDifferentFrom(null) is true, so a
            // never-monitored profile always counts as changed.
            if (newArea != null && newArea.isDifferentFrom(oldArea)) {
                if (activeGeofences.containsKey(profile.getName())) {
                    removeGeofences(Collections.singletonList(profile.getName()), new RemoveSingleGeofenceCallback(profile));
                    return;
                } else {
                    addGeofences(Collections.singletonList(profile));
                    return;
                }
            }
        }

        endSession();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogTags.GEOFENCING.warning("Connection failed with code: " + connectionResult.getErrorCode());
        endSession();
    }

    /**
     * Order matters: disconnect, clear the flag, then start the next queued session under the
     * lock, so that session's compareAndSet succeeds.
     */
    private void endSession() {
        disconnectClient();
        LogTags.GEOFENCING.debug("Session ended.");

        synchronized (this) {
            sessionRunning.set(false);

            if (!sessionQueue.isEmpty()) {
                // Only one queued session is started per finished session; the rest wait their
                // turn.
                startSession(sessionQueue.poll());
            }
        }
    }

    private void disconnectClient() {
        if (googleApiClient != null && (googleApiClient.isConnected() || googleApiClient.isConnecting())) {
            LogTags.GEOFENCING.debug("Disconnecting.");
            googleApiClient.disconnect();
        }
    }

    /**
     * Profile names become the map keys and geofence ids; profiles sharing a name collapse to the
     * last one.
     */
    private Map<String, GeofenceArea> buildGeofenceMap(List<Profile> profiles) {
        Map<String, GeofenceArea> map = new HashMap<>();

        for (Profile profile : profiles) {
            GeofenceArea area = toGeofenceArea(profile);
            if (area != null) {
                map.put(profile.getName(), area);
            }
        }
        return map;
    }

    private GeofenceArea toGeofenceArea(Profile profile) {
        if (!isGeofenceEligible(profile)) {
            return null;
        }
        Profile.Trigger trigger = profile.getTrigger();
        return new GeofenceArea(trigger.getLatitude(), trigger.getLongitude(), trigger.getRadius());
    }

    private boolean isGeofenceEligible(Profile profile) {
        return profile != null
                && profile.isEnabled()
                && (profile.isAutoActivate() || profile.isNotify())
                && profile.getTriggerType() == Profile.TriggerType.GPS
                && profile.hasTrigger()
                && profile.getTrigger().hasLatitude()
                && profile.getTrigger().hasLongitude()
                && profile.getTrigger().hasRadius();
    }

    private Geofence toGeofence(String id, GeofenceArea area) {
        final double latitude = area.getLatitude();
        final double longitude = area.getLongitude();
        // The cast truncates: a radius of 0.9 becomes 0 and is rejected, and 50.7 is registered as
        // 50.
        final int radius = (int) area.getRadius();

        // The bounds are inclusive, so ±90 latitude and ±180 longitude are accepted.
        if (latitude < -90.0 || latitude > 90.0
                || longitude < -180.0 || longitude > 180.0
                || radius <= 0) {
            return null;
        }

        return new Geofence.Builder()

                // Set the request ID of the geofence. This is a string to identify this
                // geofence.
                .setRequestId(id)

                // Set the transition types of interest (enter and exit).
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)

                // Set the circular region of this geofence.
                .setCircularRegion(latitude, longitude, radius)

                // The geofence never expires.
                .setExpirationDuration(Geofence.NEVER_EXPIRE)

                // Create the geofence.
                .build();
    }

    private class AddGeofencesCallback implements ResultCallback<Status> {

        @Override
        public void onResult(Status result) {
            int statusCode = result.getStatusCode();
            LogTags.GEOFENCING.debug("#addGeofences onResult: statusCode = " + statusCode);

            // Only status 0 commits pendingGeofences. Any other status drops them, but the session
            // still ends.
            if (statusCode == 0) {
                activeGeofences.putAll(pendingGeofences);
            }

            endSession();
        }
    }

    private class RemoveAllGeofencesCallback implements ResultCallback<Status> {

        @Override
        public void onResult(Status result) {
            int statusCode = result.getStatusCode();
            LogTags.GEOFENCING.debug("#removeAllGeofences onResult: statusCode = " + statusCode);

            // On any status other than 0, activeGeofences is kept as it was.
            if (statusCode == 0) {
                activeGeofences.clear();
            }

            endSession();
        }
    }

    private class RemoveSingleGeofenceCallback implements ResultCallback<Status> {

        private Profile profile;

        private RemoveSingleGeofenceCallback(Profile profile) {
            this.profile = profile;
        }

        @Override
        public void onResult(Status result) {
            int statusCode = result.getStatusCode();
            LogTags.GEOFENCING.debug("#removeSingleGeofence onResult: statusCode = " + statusCode);

            // On success the old entry is dropped and an exit event is posted if the feature is
            // on. The profile is then re-added; addGeofences ends the session itself, including
            // when the profile is no longer eligible and nothing is added.
            if (statusCode == 0) {
                String id = profile.getName();

                if (activeGeofences.containsKey(id)) {
                    activeGeofences.remove(id);

                    if (profilesEnabled) {
                        eventBus.post(new GeofenceExitedEvent(Collections.singletonList(id)));
                    }
                }

                addGeofences(Collections.singletonList(profile));
            } else {
                endSession();
            }
        }
    }

    private class SessionConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

        private GeofenceSession session;

        private SessionConnectionCallbacks(GeofenceSession session) {
            this.session = session;
        }

        @Override
        public void onConnected(Bundle bundle) {
            LogTags.GEOFENCING.debug("Connected.");
            runSession(session);
        }

        @Override
        public void onConnectionSuspended(int i) {
            // A suspended connection ends the session instead of waiting for a reconnect.
            LogTags.GEOFENCING.debug("Disconnected (after some Error).");
            endSession();
        }
    }

    /**
     * first is the action; second is the profile, used only by UPDATE_SINGLE and null otherwise.
     */
    private static class GeofenceSession extends Pair<GeofenceAction, Profile> {

        private GeofenceSession(GeofenceAction first, Profile second) {
            super(first, second);
        }
    }

    private enum GeofenceAction {
        ADD_ALL,
        REMOVE_ALL,
        UPDATE_SINGLE
    }

    void handleEntered(List<Geofence> geofences) {
        List<String> ids = new ArrayList<>();
        for (Geofence geofence : geofences) {
            ids.add(geofence.getRequestId());
        }

        // Events are dropped while the feature is off or when no ids were collected; handleExited
        // follows the same rule.
        if (!ids.isEmpty() && profilesEnabled) {
            eventBus.post(new GeofenceEnterEvent(ids));
        }
    }

    void handleExited(List<Geofence> geofences) {
        List<String> ids = new ArrayList<>();
        for (Geofence geofence : geofences) {
            ids.add(geofence.getRequestId());
        }

        if (!ids.isEmpty() && profilesEnabled) {
            eventBus.post(new GeofenceExitedEvent(ids));
        }
    }

    boolean isPlayServicesAvailable() {
        // Only a result of 0 counts as available.
        boolean available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;

        if (!available) {
            LogTags.GEOFENCING.debug("GoogleApiAvailability.isGooglePlayServicesAvailable = false");
        }
        return available;
    }

    /**
     * Cached, so every add request targets the same PendingIntent. It uses request code 0 with
     * FLAG_UPDATE_CURRENT.
     */
    private PendingIntent getPendingIntent() {
        if (pendingIntent != null) {
            return pendingIntent;
        } else {
            Intent intent = new Intent(context, GeofencesTransitionIntentService.class);
            pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            return pendingIntent;
        }
    }

    private String joinIds(List<String> ids) {
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            sb.append(id).append(", ");
        }
        return sb.toString();
    }

    private String joinGeofenceIds(List<Geofence> geofences) {
        StringBuilder sb = new StringBuilder();
        for (Geofence geofence : geofences) {
            sb.append(geofence.getRequestId()).append(", ");
        }
        return sb.toString();
    }
}
