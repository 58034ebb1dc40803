package com.avast.android.batterysaver.geofencing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.avast.android.batterysaver.geofencing.event.GeofenceEnteredEvent;
import com.avast.android.batterysaver.geofencing.event.GeofenceExitedEvent;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.event.ProfileChangedEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto.Profile;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance holds the session state shared by the bus handlers and the geofence callbacks.
 */
@Singleton
public class GeofenceManager implements GoogleApiClient.OnConnectionFailedListener {

	private final Context mContext;
	private final Bus mEventBus;
	private final ProfileLoaderHelper mProfileLoader;

	private PendingIntent mGeofencePendingIntent;

	/**
	 * As long as session is running all changes will be postponed
	 */
	private AtomicBoolean mSessionRunning = new AtomicBoolean(false);

	/**
	 * Currently registered GEOFENCES
	 */
	private Map<String, GpsArea> mActiveGeofences = new HashMap<String, GpsArea>();

	/**
	 * Queue of pending actions for changes done during running session
	 */
	private Queue<ActionPair> mPendingActions = new LinkedList<ActionPair>();

	/**
	 * Map containing GEOFENCES waiting for the result of their registration
	 */
	private Map<String, GpsArea> mPendingGeofences;

	/**
	 * Google play services API required to talk to GEOFENCES service
	 */
	private GoogleApiClient mGoogleApiClient;

	/**
	 * Handling of addition of Profile(s)
	 */
	private AddCallback mAddCallback = new AddCallback();

	/**
	 * Handling of removal of ALL Profile(s)
	 */
	private RemoveAllCallback mRemoveAllCallback = new RemoveAllCallback();

	/**
	 * Starts false, so only a later event with the saver enabled triggers ADD_ALL; profile changes
	 * before that are ignored.
	 */
	private boolean mEnabled = false;

	@Inject
	public GeofenceManager(Context context, Bus eventBus, ProfileLoaderHelper profileLoaderHelper) {
		mContext = context;
		mEventBus = eventBus;
		mProfileLoader = profileLoaderHelper;
	}

	@Subscribe
	public void onProfileChangedEvent(ProfileChangedEvent event) {
		if (mEnabled) {
			// While disabled, profile changes are not tracked; the ADD_ALL on re-enable reloads
			// every profile instead.
			enqueueAction(new ActionPair(ActionType.UPDATE_SINGLE, event.getProfile()));
		}
	}

	@Subscribe
	public void onSaverStateEnabledChangedEvent(SaverStateEnabledChangedEvent event) {
		boolean oldEnabled = mEnabled;
		mEnabled = event.getSaverEnabled();

		// Only real transitions queue work; repeated events with the same value do nothing.
		if (oldEnabled && !mEnabled) {
			// DISABLING - unregister GEOFENCES
			enqueueAction(new ActionPair(ActionType.REMOVE_ALL, null));
		}

		if (!oldEnabled && mEnabled) {
			// ENABLING - register saved GEOFENCES
			enqueueAction(new ActionPair(ActionType.ADD_ALL, null));
		}
	}

	/**
	 * Either add these action into a queue or start new session
	 */
	private void enqueueAction(final ActionPair actionPair) {
		boolean sessionEnabled = false;

		// The flag test and the queue offer share the lock with endSession's reset and poll, so an
		// action cannot be queued just after a session released the flag and then never run.
		synchronized (this) {
			// Only the caller that flips the flag from false to true starts a session; every other
			// caller queues its action for later.
			sessionEnabled = mSessionRunning.compareAndSet(false, true);
			if (!sessionEnabled) {
				mPendingActions.offer(actionPair);
				Alfs.geofencing.info("Session already running - invalidating this session to start again next time.");
			}
		}

		if (sessionEnabled) {
			// start new session to register and unregister GEOFENCES

			Alfs.geofencing.info("Session started.");
			// Runs outside the lock; the session flag already keeps other callers out.
			connect(actionPair);
		}
	}

	/**
	 * Connect to Google Play services, or end the session if they are not available.
	 */
	private void connect(ActionPair actionPair) {
		boolean success = isPlayServicesAvailable();

		if (!success) {
			// Without Play services this action is dropped, but ending the session still lets
			// queued actions run.
			endSession();
		}
		else {
			// A client is set up per session, with callbacks bound to this session's action.
			mGoogleApiClient = new GoogleApiClient.Builder(mContext)
					.addApi(LocationServices.API)
					.addConnectionCallbacks(new GeofenceConnectionCallbacks(actionPair))
					.addOnConnectionFailedListener(this)
					.b();
			mGoogleApiClient.b();
			Alfs.geofencing.info("Connecting.");
		}
	}

	/**
	 * Actually run the action
	 */
	private void executeAction(ActionPair actionPair) {
		Alfs.geofencing.info(actionPair.first + " is running.");

		// Every branch must reach endSession, directly or from a result callback, since nothing
		// else clears the session flag; otherwise all later actions only queue.
		switch (actionPair.first) {
			case ADD_ALL:
				addGeofences(mProfileLoader.getAllProfiles());
				break;
			case REMOVE_ALL:
				removeGeofences(mActiveGeofences.keySet(), mRemoveAllCallback);
				break;
			case UPDATE_SINGLE:
				updateGeofence(actionPair.second);
				break;
			default:
				break;
		}
	}

	private void addGeofences(List<Profile> profiles) {
		// forget GEOFENCES of any previous request
		mPendingGeofences = null;

		final Map<String, GpsArea> areas = buildGpsAreaMap(profiles);
		final Map<String, GpsArea> regAreas = new HashMap<String, GpsArea>();
		final List<Geofence> geofences = new ArrayList<Geofence>();

		// build GEOFENCES
		for (Map.Entry<String, GpsArea> entry : areas.entrySet()) {
			final String id = entry.getKey();
			final GpsArea area = entry.getValue();

			final Geofence fence = buildGeofence(id, area);
			// Out-of-range areas are skipped and kept out of regAreas, so they are never recorded
			// as active.
			if (fence != null) {
				geofences.add(fence);
				regAreas.put(id, area);
			}
		}

		if (!geofences.isEmpty()) {
			Alfs.geofencing.info("#addGeofences: " + joinGeofenceIds(geofences));

			// build request
			GeofencingRequest request = new GeofencingRequest.Builder()
					.addGeofences(geofences)
					.build();

			// Set before the request so AddCallback finds the areas this request registers.
			mPendingGeofences = regAreas;

			// starting registration
			LocationServices.GeofencingApi.addGeofences(mGoogleApiClient, request, getPendingIntent())
					.setResultCallback(mAddCallback);
		}
		else {
			// Nothing valid to register means no callback will come, so the session ends here.
			endSession();
		}
	}

	private void removeGeofences(Collection<String> ids, ResultCallback callback) {
		// An empty id set sends no request and gets no callback, so the session ends here.
		if (!ids.isEmpty()) {
			final ArrayList<String> list = new ArrayList<String>(ids);
			Alfs.geofencing.info("#removeGeofences: " + joinIds(list));

			// starting removal
			LocationServices.GeofencingApi.removeGeofences(mGoogleApiClient, list)
					.setResultCallback(callback);
		}
		else {
			endSession();
		}
	}

	/**
	 * Brings one profile's registration in line with its current triggers, ending the session
	 * itself whenever no request is sent.
	 */
	private void updateGeofence(Profile profile) {
		if (profile == null) {
			endSession();
			return;
		}

		// A profile no longer GPS triggered is removed only if it is currently registered.
		if (!isGpsTriggered(profile)) {
			// remove GEOFENCES
			if (mActiveGeofences.containsKey(profile.getId())) {
				removeGeofences(Arrays.asList(profile.getId()), new RemoveSingleCallback(profile));
				return;
			}
		}
		else {
			// something may have changed
			final GpsArea newArea = createGpsArea(profile);
			final GpsArea oldArea = mActiveGeofences.get(profile.getId());

			// Areas compare at millionth precision, and differsFrom(null) is true, so a GPS
			// profile without an active fence takes the add branch.
			if (newArea != null && newArea.differsFrom(oldArea)) {
				// Registered fence with a changed area: remove it first; RemoveSingleCallback adds
				// the new area only after removal succeeds.
				if (mActiveGeofences.containsKey(profile.getId())) {
					// GEOFENCES CHANGED - remove Geofence and add with new values afterwards
					removeGeofences(Arrays.asList(profile.getId()), new RemoveSingleCallback(profile));
					return;
				}
				else {
					// GEOFENCES ADDED - unregistered so far but should be registered
					addGeofences(Arrays.asList(profile));
					return;
				}
			}
		}

		// nothing to do
		endSession();
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Alfs.geofencing.error("Connection failed with code: " + connectionResult.c());
		endSession();
	}

	/**
	 * Only one queued action starts here; the rest wait for the endSession of that next session.
	 */
	private void endSession() {
		disconnect();

		Alfs.geofencing.info("Session ended.");

		synchronized (this) {
			mSessionRunning.set(false);
			if (!mPendingActions.isEmpty()) {
				// The lock is already held; Java locks are reentrant, and with the flag just
				// cleared this call starts a new session.
				enqueueAction(mPendingActions.poll());
			}
		}
	}

	private void disconnect() {
		// mGoogleApiClient stays null until a session first finds Play services available.
		if (mGoogleApiClient != null && (mGoogleApiClient.d() || mGoogleApiClient.e())) {
			Alfs.geofencing.info("Disconnecting.");
			mGoogleApiClient.c();
		}
	}

	/**
	 * Build map containing GEOFENCES for given list of {@link Profile}'s.
	 */
	private Map<String, GpsArea> buildGpsAreaMap(List<Profile> profiles) {
		final Map<String, GpsArea> geofences = new HashMap<String, GpsArea>();
		// iterating all profiles
		for (Profile profile : profiles) {
			GpsArea area = createGpsArea(profile);
			if (area != null) {
				// Keyed by profile id, which also becomes the geofence request id.
				geofences.put(profile.getId(), area);
			}
		}
		return geofences;
	}

	private GpsArea createGpsArea(Profile profile) {
		GpsArea area = null;
		if (isGpsTriggered(profile)) {
			final Profile.ActivationTriggers triggers = profile.getActivationTriggers();
			area = new GpsArea(triggers.getLatitude(), triggers.getLongitude(), triggers.getRadius());
		}
		return area;
	}

	/**
	 * Check if {@link com.avast.android.batterysaver.proto.BatterySaverProto.Profile} is GPS triggered
	 * and has its latitude, longitude and radius set.
	 *
	 * @param profile {@link com.avast.android.batterysaver.proto.BatterySaverProto.Profile} to inspect
	 */
	private boolean isGpsTriggered(Profile profile) {
		if (profile != null
				&& profile.hasActivationTriggerType()
				&& profile.getActivationTriggerType() == Profile.ActivationTriggerType.GPS
				&& profile.hasActivationTriggers()) {

			final Profile.ActivationTriggers triggers = profile.getActivationTriggers();
			if (triggers.hasLatitude()
					&& triggers.hasLongitude()
					&& triggers.hasRadius()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates {@link Geofence} from given parameters. Return null if values are not acceptable
	 *
	 * @param uniqueId required to build Geofence
	 * @param area     required by Geofence
	 * @return either valid {@link Geofence} or null
	 */
	private Geofence buildGeofence(String uniqueId, GpsArea area) {
		double lat = area.getLatitude();
		double lon = area.getLongitude();
		// Radius is truncated to whole meters, so 0.9 becomes 0 and is rejected below.
		int radius = (int) area.getRadius();

		// Bounds are inclusive: latitude 90 or longitude -180 is accepted.
		if (lat < -90 || lat > 90 || lon < -180 || lon > 180 || radius <= 0) {
			return null;
		}

		return new Geofence.Builder()
				.setRequestId(uniqueId)
				.a(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
				.setCircularRegion(lat, lon, radius)
				.setExpirationDuration(Geofence.NEVER_EXPIRE)
				.build();
	}

	/**
	 * Get a PendingIntent to send with the request to add GEOFENCES. Location Services issues the
	 * Intent inside this PendingIntent whenever a geofence transition occurs for the current
	 * list of GEOFENCES.
	 *
	 * @return A PendingIntent for the IntentService that handles geofence transitions.
	 */
	private PendingIntent getPendingIntent() {
		// Created once and reused, so every add request targets the same service intent.
		if (mGeofencePendingIntent != null) {
			return mGeofencePendingIntent;
		}
		final Intent intent = new Intent(mContext, GeofencesTransitionIntentService.class);
		mGeofencePendingIntent = PendingIntent.getService(mContext, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		return mGeofencePendingIntent;
	}

	/**
	 * The profile is used only by UPDATE_SINGLE; the all-profile actions carry null.
	 */
	private class ActionPair extends Pair<ActionType, Profile> {

		private ActionPair(ActionType actionType, Profile profile) {
			super(actionType, profile);
		}
	}

	private enum ActionType {
		ADD_ALL,
		REMOVE_ALL,
		UPDATE_SINGLE
	}

	/**
	 * Connection callbacks used in process of registering and unregistering GEOFENCES.
	 */
	private class GeofenceConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {

		private ActionPair action;

		private GeofenceConnectionCallbacks(ActionPair action) {
			this.action = action;
		}

		@Override
		public void onConnected(Bundle bundle) {
			Alfs.geofencing.info("Connected.");
			// The action runs only after the connection is established.
			executeAction(action);
		}

		@Override
		public void onConnectionSuspended(int i) {
			Alfs.geofencing.info("Disconnected (after some Error).");
			// Suspension ends the session; the running action is not retried.
			endSession();
		}
	}

	/**
	 * Handling of addition process for Profile(s). Successfully added Profile(s) are added into mActiveGeofences.
	 */
	private class AddCallback implements ResultCallback {

		@Override
		public void onResult(Result result) {
			final int code = result.getStatus().f();
			Alfs.geofencing.info("#addGeofences onResult: statusCode = " + code);

			// Only status code 0 counts as success; any other code leaves mActiveGeofences
			// unchanged.
			if (code == 0) {
				// added geofences which were successfully added
				mActiveGeofences.putAll(mPendingGeofences);
			}

			endSession();
		}
	}

	/**
	 * Handling of removal process for ALL Profile(s). Successfully removed Profile(s) are removed from mActiveGeofences.
	 */
	private class RemoveAllCallback implements ResultCallback {

		@Override
		public void onResult(Result result) {
			final int code = result.getStatus().f();
			Alfs.geofencing.info("#removeAllGeofences onResult: statusCode = " + code);

			// On failure every id stays in the active map, so later removals still target it.
			if (code == 0) {
				mActiveGeofences.clear();
			}

			endSession();
		}
	}

	/**
	 * Handling of removal process for Single Profile. On success the Profile is dropped from
	 * mActiveGeofences, an Exited event is sent in case that it was registered before, and the
	 * Profile is added again.
	 */
	private class RemoveSingleCallback implements ResultCallback {

		private Profile mProfile;

		private RemoveSingleCallback(Profile profile) {
			mProfile = profile;
		}

		@Override
		public void onResult(Result result) {
			final int code = result.getStatus().f();
			Alfs.geofencing.info("#removeSingleGeofence onResult: statusCode = " + code);

			// On failure the old fence stays active and no re-add is attempted.
			if (code == 0) {
				// addGeofences ends the session itself, through AddCallback or when no valid fence
				// results; a profile no longer GPS triggered yields no area there.
				final String id = mProfile.getId();

				if (mActiveGeofences.containsKey(id)) {
					// unregister from active registry
					mActiveGeofences.remove(id);

					// send event if enabled
					if (mEnabled) {
						mEventBus.a(new GeofenceExitedEvent(Arrays.asList(id)));
					}
				}

				// register it again using the given profile
				addGeofences(Arrays.asList(mProfile));
			}
			else {
				endSession();
			}
		}
	}

	/**
	 * Called when a geofence is entered.
	 * Posts the IDs of the triggering geofences on the event bus if enabled.
	 *
	 * @param triggeringGeofences The Geofences that were triggered.
	 */
	void notifyEntered(List<Geofence> triggeringGeofences) {
		final List<String> ids = new ArrayList<String>();

		// parse IDs out
		for (Geofence g : triggeringGeofences) {
			ids.add(g.getRequestId());
		}

		// An empty list or a disabled saver posts nothing.
		final boolean notify = !ids.isEmpty() && mEnabled;

		if (notify) {
			mEventBus.a(new GeofenceEnteredEvent(ids));
		}
	}

	/**
	 * Counterpart of notifyEntered for exit transitions, under the same rules.
	 */
	void notifyExited(List<Geofence> triggeringGeofences) {
		final List<String> ids = new ArrayList<String>();

		// parse IDs out
		for (Geofence g : triggeringGeofences) {
			ids.add(g.getRequestId());
		}

		final boolean notify = !ids.isEmpty() && mEnabled;

		if (notify) {
			mEventBus.a(new GeofenceExitedEvent(ids));
		}
	}

	/**
	 * Verify that Google Play services is available before making a request.
	 *
	 * @return true if Google Play services is available, otherwise
	 * false
	 */
	boolean isPlayServicesAvailable() {
		// If Google Play services is available
		final int code = GooglePlayServicesUtil.a(mContext);

		// Any code other than SUCCESS counts as unavailable.
		if (code == ConnectionResult.SUCCESS) {
			return true;
		}
		else {
			// Log the error
			Alfs.geofencing.info("GooglePlayServicesUtil.isGooglePlayServicesAvailable = false");
			return false;
		}
	}

	private String joinIds(List<String> ids) {
		StringBuffer sb = new StringBuffer();
		for (String id : ids) {
			// Leaves a trailing ", " after the last id; the result is only logged.
			sb.append(id + ", ");
		}
		return sb.toString();
	}

	private String joinGeofenceIds(List<Geofence> geofences) {
		StringBuffer sb = new StringBuffer();
		for (Geofence fence : geofences) {
			sb.append(fence.getRequestId() + ", ");
		}
		return sb.toString();
	}
}
