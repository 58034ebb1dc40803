package com.avast.android.batterysaver.wififencing;

import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfileProtos.KeyValue;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.ProfilesFeatureStateChangedEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.WifiNetworksScannedEvent;
import com.avast.android.batterysaver.core.WififenceEnteredEvent;
import com.avast.android.batterysaver.core.WififenceExitedEvent;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.profile.ProfileRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WififenceManager {

	/**
	 * Used for starting and cancelling WifiScanService.
	 */
	private final Context mContext;

	private final ProfileRepository mProfileManager;

	private final EventBus mEventBus;

	/**
	 * Maps profile names to set of SSIDs.
	 */
	private Map<String, Set<String>> mProfilesByWifi;

	private Set<String> mVisibleNetworks;

	private Set<String> mEnteredProfiles;

	private long mLastScanTime;

	/**
	 * Starts false, so nothing is scanned until a ProfilesFeatureStateChangedEvent enables the
	 * feature.
	 */
	private boolean mFeatureEnabled;

	@Inject
	public WififenceManager(Context context, ProfileRepository manager, EventBus eventBus) {

		mContext = context;

		mProfileManager = manager;

		mEventBus = eventBus;

		mLastScanTime = 0L;

		mProfilesByWifi = new HashMap<String, Set<String>>();

		mVisibleNetworks = new HashSet<String>();

		mEnteredProfiles = new HashSet<String>();

		// Only builds the SSID index. No enter or exit events are posted here.
		for (Profile profile : mProfileManager.getProfiles()) {
			indexProfile(profile);
		}
	}

	private Set<String> collectSsids(Profile profile) {
		Set<String> ssids;
		if (profile.hasTrigger() && profile.getTrigger().getConditionsCount() > 0) {
			ssids = new HashSet<String>();
			for (KeyValue kv : profile.getTrigger().getConditionsList()) {
				// The names of the trigger's key-value pairs are taken as SSIDs. Duplicates
				// collapse in the set.
				ssids.add(kv.getName());
			}
		} else {
			// Immutable, but only read and never modified by this class.
			ssids = Collections.emptySet();
		}
		return ssids;
	}

	/**
	 * Handles feature state change. This can lead to cancellation of wi-fi scanning when feature is disabled and
	 * starting wi-fi scanning when it is enabled.
	 */
	@Subscribe
	public void onProfilesFeatureStateChangedEvent(ProfilesFeatureStateChangedEvent event) {
		boolean wasEnabled = mFeatureEnabled;
		mFeatureEnabled = event.isFeatureEnabled();
		if (wasEnabled && !mFeatureEnabled) {
			WifiScanService.cancelScheduling(mContext);
			// Copied before clearing, so the exit event carries every profile that was entered.
			Set<String> exitedProfiles = new HashSet<String>(mEnteredProfiles);
			mEnteredProfiles.clear();
			mVisibleNetworks.clear();
			// Reset so that the next enable scans at once, because the age check in
			// WifiScanService then exceeds 8 minutes.
			mLastScanTime = 0;

			if (!exitedProfiles.isEmpty()) {
				mEventBus.post(new WififenceExitedEvent(exitedProfiles));
			}
		}
		// Scanning starts only if at least one profile watches an SSID.
		if (!wasEnabled && mFeatureEnabled && !mProfilesByWifi.isEmpty()) {
			WifiScanService.start(mContext);
		}
	}

	@Subscribe
	public void onVisibleWifiNetworksScanned(WifiNetworksScannedEvent event) {
		if (mFeatureEnabled) {
			mLastScanTime = System.currentTimeMillis();
			// Replaces the whole visible set. Networks missing from this scan count as gone.
			mVisibleNetworks = new HashSet<String>(event.getSsids());
			updateEnteredProfiles();
			// Restarts the 10-minute interval from this scan.
			WifiScanService.scheduleNext(mContext);
		}
	}

	/**
	 * Updates the internal state of the WiFi fencing when a profile changes.
	 */
	@Subscribe
	public void onProfileChangedEvent(ProfileChangedEvent event) {
		// Scanning is started or cancelled only when the index changes between empty and
		// non-empty.
		boolean noProfilesPreviously = mProfilesByWifi.isEmpty();
		indexProfile(event.getProfile());
		if (mFeatureEnabled) {
			updateEnteredProfiles();

			if (mProfilesByWifi.isEmpty() && !noProfilesPreviously) {
				WifiScanService.cancelScheduling(mContext);
			} else if (!mProfilesByWifi.isEmpty() && noProfilesPreviously) {
				WifiScanService.start(mContext);
			}
		}
	}

	/**
	 * Reindex profile based on its name --> SSID's mapping.
	 * This method doesn't update current state of entered profiles.
	 */
	private void indexProfile(Profile profile) {
		String profileId = profile.getName();
		// Kept only if the profile is enabled, auto-activate or notify, triggered by WIFI_VISIBLE,
		// and lists at least one SSID. Any other profile with this name is dropped from the index.
		if (profile.isEnabled() &&
				(profile.isAutoActivate() || profile.isNotify()) &&
				profile.getTriggerType() == Profile.TriggerType.WIFI_VISIBLE) {

			Set<String> ssids = collectSsids(profile);
			if (!ssids.isEmpty()) {
				mProfilesByWifi.put(profileId, ssids);
			}
			else {
				mProfilesByWifi.remove(profileId);
			}
		}
		else {
			mProfilesByWifi.remove(profileId);
		}
	}

	/**
	 * Update internal state of entered profiles.
	 * This can result in two events being published - {@link com.avast.android.batterysaver.core.WififenceEnteredEvent}
	 * and {@link com.avast.android.batterysaver.core.WififenceExitedEvent}.
	 */
	private void updateEnteredProfiles() {
		Set<String> currentlyEntered = findVisibleProfiles();

		// Exits are computed and removed before entries. A profile still visible is therefore in
		// neither event.
		Set<String> exited = new HashSet<String>(mEnteredProfiles);
		exited.removeAll(currentlyEntered);
		LogTags.WIFIFENCING.debug("Newly exited profiles: " + Arrays.toString(exited.toArray()));
		mEnteredProfiles.removeAll(exited);

		Set<String> entered = new HashSet<String>(currentlyEntered);
		entered.removeAll(mEnteredProfiles);
		LogTags.WIFIFENCING.debug("Newly entered profiles: " + Arrays.toString(entered.toArray()));
		mEnteredProfiles.addAll(entered);
		LogTags.WIFIFENCING.debug("Currently entered profiles: " + Arrays.toString(mEnteredProfiles.toArray()));

		// The exit event is posted before the enter event.
		if (!exited.isEmpty()) {
			mEventBus.post(new WififenceExitedEvent(exited));
		}

		if (!entered.isEmpty()) {
			mEventBus.post(new WififenceEnteredEvent(entered));
		}
	}

	/**
	 * Find set of profiles which have at least one of their SSIDs among the currently visible networks.
	 */
	private Set<String> findVisibleProfiles() {
		Set<String> enteredProfiles = new HashSet<String>();
		Set<String> ssids;
		for (Map.Entry<String, Set<String>> entry : mProfilesByWifi.entrySet()) {
			ssids = entry.getValue();
			String id = entry.getKey();
			for (String ssid : ssids) {
				// One visible SSID is enough to enter the profile.
				if (mVisibleNetworks.contains(ssid)) {
					enteredProfiles.add(id);
					break;
				}
			}
		}
		return enteredProfiles;
	}

	/*package*/ long getLastScanTime() {
		return mLastScanTime;
	}
}
