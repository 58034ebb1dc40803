package com.avast.android.batterysaver.profile;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.avast.android.batterysaver.battery.BatteryInfo2;
import com.avast.android.batterysaver.battery.PowerSource2;
import com.avast.android.batterysaver.core.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.core.AirplaneModeChangedEvent;
import com.avast.android.batterysaver.core.BatteryChangedEvent2;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.GeofenceEnterEvent;
import com.avast.android.batterysaver.core.GeofenceExitedEvent;
import com.avast.android.batterysaver.core.PowerConnectedEvent2;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.ProfilesFeatureStateChangedEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.TimeChangedEvent;
import com.avast.android.batterysaver.core.WififenceEnteredEvent;
import com.avast.android.batterysaver.core.WififenceExitedEvent;
import com.avast.android.batterysaver.eula.EulaAcceptedEvent;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.profile.notification.ProfileNotificationManager;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.subscription.premium.PremiumService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages which profile should be active at a given point in time based on various criteria.
 */
@Singleton
public class ActiveProfileManager implements PremiumService.PremiumStateListener {

    // Delay for resolving actual profile based on fence triggers.
    private static final long fenceResolveDelayMillis = TimeUnit.SECONDS.toMillis(10);
    private static final ProfileType defaultProfileType = ProfileType.DEFAULT;
    /**
     * Names excluded from automatic selection. A manual switch fills it and findBestProfile uses
     * it as a blacklist. It is cleared whenever a profile is applied without keeping history.
     */
    private List<String> profileHistory2 = new ArrayList<>();
    // Set once the active profile has been restored at start;
    // until then no update events are handled
    private boolean started;

    /**
     * Bound to the constructing thread's Looper, so the manager must be built on a thread that has
     * one. FenceResolveTask runs on that thread.
     */
    private Handler handler = new Handler();
    private FenceResolveTask fenceResolveTask = new FenceResolveTask();
    private Set<String> geofenceIds = new HashSet<>();
    private Set<String> wififenceIds = new HashSet<>();
    /**
     * While true, applyProfile does nothing. Automatic switches wait until a fence event arrives
     * or the delayed task fires.
     */
    private boolean fenceResolutionPending;
    private BatteryStatsSettings profileSettings;
    private Settings2 generalSettings;
    private ProfileRepository profileLoader;
    private FileProfileStorage profileStorage;
    private EventBus eventBus;
    private EulaManager eulaManager;
    private ProfileNotificationManager profileNotificationManager;
    private ProfileProtos.Profile activeProfile;
    private ProfileProtos.Profile temporaryProfile;
    private ProfileApplier profileWatcher;
    private String activeProfileName;
    private BatteryInfo2 batteryStatus;
    private String manualProfileName;
    /**
     * Name of a profile offered in a notification instead of being applied. It is dropped once
     * another profile wins.
     */
    private String pendingFenceProfileName;
    private final BuiltInProfileUpdater profileMonitor;
    private final PremiumService subscriptionService;

    @Inject
    public ActiveProfileManager(Context context, Settings2 generalSettings, BatteryStatsSettings profileSettings,
            ProfileRepository profileLoader, FileProfileStorage profileStorage,
            EventBus eventBus, ProfileApplier profileWatcher, ProfileNotificationManager profileNotificationManager,
            EulaManager eulaManager, BuiltInProfileUpdater profileMonitor, PremiumService subscriptionService) {

        this.generalSettings = generalSettings;
        this.profileSettings = profileSettings;
        this.profileLoader = profileLoader;
        this.profileStorage = profileStorage;
        this.eventBus = eventBus;
        this.profileWatcher = profileWatcher;
        this.profileNotificationManager = profileNotificationManager;
        this.eulaManager = eulaManager;
        // A null reading is tolerated: findBatteryProfile then never matches, and the first
        // battery event always triggers a reevaluation.
        batteryStatus = BatteryMonitorReceiver.getBatteryInfo(context);

        this.profileMonitor = profileMonitor;

        this.subscriptionService = subscriptionService;
    }

    public void start() {
        // Must run before restoreActiveProfile, which reads activeProfile.
        loadActiveProfile();
        restoreActiveProfile();
        // get notified about premium changes
        subscriptionService.addPremiumListener(this);
    }

    /**
     * This just checks a setting value.
     */
    public synchronized boolean isEnabled() {
        return generalSettings.isProfilesEnabled();
    }

    /**
     * Enables the profile manager after it has been disabled.
     */
    public synchronized void enable() {
        generalSettings.setProfilesEnabled(true);
        // The flag is set first because applyProfile returns without effect while profiles are
        // disabled.
        activateDefaultOnStart();
        eventBus.post(new ProfilesFeatureStateChangedEvent(true));
    }

    /**
     * Disables the profile manager and switches to Disabled profile.
     */
    public synchronized void disable() {
        // Applied before the flag is cleared, since applyProfile ignores calls once profiles are
        // disabled. It is passed as a manual switch, so listeners see it as user-driven.
        applyProfile(profileLoader.getBuiltInProfile(ProfileType.DISABLED), false, true, false);
        geofenceIds.clear();
        wififenceIds.clear();
        setFenceResolutionPending(false);
        generalSettings.setProfilesEnabled(false);
        eventBus.post(new ProfilesFeatureStateChangedEvent(false));
    }

    /**
     * Loads active profile from settings only - no further logic is executed.
     */
    private void loadActiveProfile() {
        String profileName = generalSettings.getActiveProfileId();
        // A null or empty stored name falls back to the built-in default profile.
        if (!TextUtils.isEmpty(profileName)) {
            LogTags.PROFILE.debug("Loading currently active profile: " + profileName);
            activeProfile = profileLoader.getOrCreateProfile(profileName, defaultProfileType);
        } else {
            LogTags.PROFILE.debug("No profile active, loading default profile: " + profileName);
            activeProfile = profileLoader.getBuiltInProfile(defaultProfileType);
        }
    }

    private void restoreActiveProfile() {
        // activate proper profile or temporary profile
        synchronized (this) {
            // Set before any activation below. applyProfile and reevaluateProfile ignore
            // everything until this is true.
            started = true;
        }
        // A temporary profile survives a restart only if its timestamp is still within the
        // validity window.
        if (profileSettings.wasTemporaryProfileSaved() && isTemporaryProfileValid()) {
            ProfileProtos.Profile tempProfile = profileLoader.getOrCreateProfile("temporary", ProfileType.DEFAULT);
            if (activeProfile.getTriggerType() != null) {
                ProfileProtos.Profile.TriggerType triggerType = activeProfile.getTriggerType();
                if ((triggerType == ProfileProtos.Profile.TriggerType.WIFI_VISIBLE ||
                        triggerType == ProfileProtos.Profile.TriggerType.GPS)) {
                    // this will eventually resolve the temporary profile too
                    setFenceResolutionPending(true);
                }
            }
            // point to successfully restored temporary profile
            activeProfileName = activeProfile.getName();
            // This does not go through applyProfile, so it is not held back by the pending fence
            // resolution set above.
            activateTemporaryProfile(tempProfile);
        } else if (isEnabled()) {
            activateProfile(activeProfile);
        } else {
            // just mark the active profile name
            generalSettings.setActiveProfileId(activeProfile.getName());
            activeProfileName = activeProfile.getName();
        }
        // reset temp profile timer
        profileSettings.setLastRunTime(System.currentTimeMillis());
    }

    private synchronized void setFenceResolutionPending(boolean state) {
        // Removing first keeps at most one task queued. Setting true again restarts the full 10 s
        // wait.
        handler.removeCallbacks(fenceResolveTask);
        if (state) {
            handler.postDelayed(fenceResolveTask, fenceResolveDelayMillis);
        }
        this.fenceResolutionPending = state;
    }

    private synchronized boolean isFenceResolutionPending() {
        return fenceResolutionPending;
    }

    private boolean isTemporaryProfileValid() {
        long currentTimeMillis = System.currentTimeMillis();
        // True when the timestamp is younger than the validity period. With a validity of 3600000
        // ms, it must have been set within the last hour.
        return profileSettings.getLastRunTime() > (currentTimeMillis - profileSettings.getLastRunSaveInterval());
    }

    /**
     * Activates the given profile; a profile that is not enabled may only be offered in a notification.
     */
    public void activateProfile(ProfileProtos.Profile profile) {
        applyProfile(profile, true, false, false);
    }

    private void applyProfile(Profile profile, boolean allowShowingNotification, boolean userSwitchedManually, boolean keepProfileHistory) {

        synchronized (this) {
            // Only these checks run under the lock; the rest of the method runs unlocked.
            if (!isEnabled() || !started || isFenceResolutionPending() || !eulaManager.isAccepted()) {
                return;
            }
        }

        // A profile that is notify but not auto-activate, and differs from the current one, is only
        // offered through a notification. Nothing is applied and the current profile stays. The
        // null check keeps this branch out until some profile name is known.
        if (allowShowingNotification && !profile.isAutoActivate() && activeProfileName != null &&
                !activeProfileName.equals(profile.getName()) && profile.isNotify()) {
            profileNotificationManager.showProfileNotification(profile);
            pendingFenceProfileName = profile.getName();
        } else {
            profileNotificationManager.dismissNotification();
            pendingFenceProfileName = null;
            generalSettings.setActiveProfileId(profile.getName());
            activeProfile = profile;
            activeProfileName = profile.getName();
            temporaryProfile = null;

            profileSettings.setTemporaryProfileWasSaved(false);
            // Only switchProfileManually and onProfileDeleted keep the history.
            if (!keepProfileHistory) {
                clearProfileHistory();
            }

            // The Disabled profile is recorded as active, but its settings are never pushed to the
            // system.
            if (isProfileUsable(profile) &&
                    !profile.getName().equals(ProfileType.DISABLED.getName())) {
                profileWatcher.applyProfile(profile);
            }

            // Listeners see a user-driven change for manual switches, manual selections and calls
            // that keep the history.
            eventBus.post(new ActiveProfileChangedEvent(profile, userSwitchedManually || keepProfileHistory));
        }
    }

    public void switchProfileManually(Profile profile) {
        synchronized (this) {
            if (!isEnabled() || !started) {
                return;
            }
        }
        LogTags.PROFILE.debug("User switched manually to: " + profile.getName());
        // Cancels any fence wait so that applyProfile does not block the manual choice.
        setFenceResolutionPending(false);

        // clear history
        clearProfileHistory();

        // populate new history
        String disabledProfileName = ProfileType.DISABLED.getName();
        // The history becomes a blacklist for automatic selection. Switching from Home to Night
        // leaves [Home, default], so reevaluation will pick neither while the manual choice holds.
        // The target itself is never blacklisted.
        if (!activeProfileName.equals(disabledProfileName)) {
            profileHistory2.add(activeProfileName);
        }
        String defaultProfileName = ProfileType.DEFAULT.getName();
        if (!profile.getName().equals(defaultProfileName) && !profileHistory2.contains(defaultProfileName)) {
            profileHistory2.add(defaultProfileName);
        }
        profileHistory2.remove(profile.getName());
        manualProfileName = profile.getName();

        // History is kept, so applyProfile must not clear it. With notifications disallowed, the
        // profile is applied even if it is not enabled.
        applyProfile(profile, false, false, true);
    }

    public void onProfileDeleted(String profileName) {
        if (isEnabled() && TextUtils.equals(profileName, activeProfileName)) {
            // Keeping the history leaves the manual blacklist in place, and the event reports the
            // change as user-driven.
            applyProfile(profileLoader.getBuiltInProfile(ProfileType.DISABLED), false, false, true);
        }
    }

    public void onProfileSelected(String profileName) {
        if (isEnabled()) {
            // Only built-in profiles can be selected here; the name is mapped through ProfileType.
            applyProfile(profileLoader.getBuiltInProfile(ProfileType.fromName(profileName)), false, true, false);
        }
    }

    /**
     * Returns name of active profile. Active profile may not be applied to the system yet.
     *
     * @return Active profile name.
     */
    public synchronized String getActiveProfileName() {
        return activeProfileName;
    }

    void activateTemporaryProfile(Profile temporaryProfile) {
        if (isEnabled()) {
            LogTags.PROFILE.debug("Temporary profile '" + temporaryProfile.getName() + "' activated.");
            try {
                // If saving fails the persisted flag stays unset. The profile is then active only
                // in memory, until the next start.
                profileStorage.saveProfile(temporaryProfile);
                profileSettings.setTemporaryProfileWasSaved(true);
            } catch (ProfileStorage.ProfileStorageException e) {
                LogTags.UI.debug(e, "Can't save temporary profile");
            }
            this.temporaryProfile = temporaryProfile;
            profileWatcher.applyWifiTrigger(temporaryProfile);

            eventBus.post(new ActiveProfileChangedEvent(temporaryProfile, false));
        }
    }

    public Profile getTemporaryProfile() {
        return temporaryProfile;
    }

    @Subscribe
    public void onEulaAccepted(EulaAcceptedEvent event) {
        if (isEnabled()) {
            activateDefaultOnStart();
        }
    }

    /**
     * Listener for battery change. If the power source or the battery percentage has changed
     * the best profile is evaluated again.
     *
     * @param event Battery changed event providing information about the battery status.
     */
    @Subscribe
    public void onBatteryChanged(BatteryChangedEvent2 event) {
        BatteryInfo2 oldStatus = this.batteryStatus;
        // Stored even while disabled, so the next comparison and findBatteryProfile see the latest
        // reading.
        this.batteryStatus = event.getBatteryStatus();
        // update only if power source or percentage has changed
        if (isEnabled() && (oldStatus == null ||
                oldStatus.getPowerSource() != batteryStatus.getPowerSource() ||
                (int) (oldStatus.getPercentage() * 100F) != (int) (batteryStatus.getPercentage() * 100F))) {
            reevaluateProfile();
        }
    }

    /**
     * Listener for power connection; evaluates the best profile again.
     */
    @Subscribe
    public void powerConnected(PowerConnectedEvent2 event) {
        if (isEnabled()) {
            reevaluateProfile();
        }
    }

    /**
     * Listener for date and time change.
     */
    @Subscribe
    public void onTimeChanged(TimeChangedEvent event) {
        if (isEnabled()) {
            reevaluateProfile();
        }
    }

    /**
     * Listener for geofence enter events.
     *
     * @param event Geofence enter event providing a list of geofence ids occurring as one event.
     */
    @Subscribe
    public void onGeofenceEnteredEvent(GeofenceEnterEvent event) {
        // if we knew we would be waiting for the enter event, cancel the delayed refresh
        setFenceResolutionPending(false);
        // Ids are tracked even while profiles are disabled; disable() clears them.
        for (String id : event.getIds()) {
            geofenceIds.add(id);
        }
        if (isEnabled()) {
            reevaluateProfile();
        }
    }

    /**
     * Listener for geofence exit event.
     *
     * @param event Geofence exit event providing a list of geofence ids occurring as one event.
     */
    @Subscribe
    public void onGeofenceExitedEvent(GeofenceExitedEvent event) {

        setFenceResolutionPending(false);
        for (String id : event.getIds()) {
            geofenceIds.remove(id);
        }
        if (isEnabled()) {
            reevaluateProfile();
        }
    }

    @Subscribe
    public void onWififenceEnteredEvent(WififenceEnteredEvent event) {
        setFenceResolutionPending(false);
        for (String id : event.getProfileIds()) {
            wififenceIds.add(id);
        }
        if (isEnabled()) {
            reevaluateProfile();
        }
    }

    @Subscribe
    public void onWififenceExitedEvent(WififenceExitedEvent event) {
        setFenceResolutionPending(false);
        for (String id : event.getProfileIds()) {
            wififenceIds.remove(id);
        }
        if (isEnabled()) {
            reevaluateProfile();
        }
    }

    /**
     * Listener for explicit profile change event. Handles the changed profile if the event allows it.
     *
     * @param event Profile changed event signalling the profile being applied.
     */
    @Subscribe
    public void onProfileChanged(ProfileChangedEvent event) {
        if (isEnabled() && event.isAllowProfileChange()) {
            handleProfileChange(event.getProfile());
        }
    }

    @Subscribe
    public void onAirplaneModeChanged(AirplaneModeChangedEvent event) {
        if (isEnabled()) {
            // Only the switch back off is handled.
            if (!event.isAirplaneModeTurnedOn()) {
                if (temporaryProfile == null) {
                    // simple swap
                    activateProfile(profileLoader.getOrCreateProfile(activeProfileName, defaultProfileType));
                } else {
                    // we need to re-activate temporary profile - but keeping the wifi and gps values of the active profile
                    Profile.ProfileBuilder changedTemporaryProfile = temporaryProfile.toBuilder();

                    // copy all system settings
                    Profile.SystemSettings.SystemSettingsBuilder temporarySettings = temporaryProfile.getSystemSettings().toBuilder();

                    // replace bluetooth, wifi and gps
                    temporarySettings.setBluetoothOn(activeProfile.getSystemSettings().isBluetoothOn());
                    temporarySettings.setWifiMode(activeProfile.getSystemSettings().getWifiMode());
                    temporarySettings.setGpsOn(activeProfile.getSystemSettings().isGpsOn());

                    changedTemporaryProfile.setSystemSettings(temporarySettings);
                    // copy name
                    changedTemporaryProfile.setName(activeProfile.getName());

                    Profile adjustedProfile = changedTemporaryProfile.build();
                    // applyProfile clears temporaryProfile and the persisted flag, and the next
                    // call sets both again, so this order must stay.
                    applyProfile(adjustedProfile, false, false, false);
                    activateTemporaryProfile(adjustedProfile);
                }
            }

        }
    }

    /**
     * Re-evaluates if another profile should be active instead of the current one. Decision is based on trigger hierarchy in {@link #findBestProfile(List)}.
     */
    private void reevaluateProfile() {
        synchronized (this) {
            if (!isEnabled() || !started) {
                return;
            }
        }
        // Profiles displaced by a manual switch stay excluded.
        ProfileProtos.Profile profile = findBestProfile(profileHistory2);

        if (profile != null) {
            if (!profile.getName().equals(activeProfileName)) {
                activateProfile(profile);
            } else {
                // purpose of this block of code is to clear the history if user/fence was revoked
                // or now takes precedence over the other
                clearManualIfActive(profile);
                clearFenceProfileIfChanged(profile);
            }
            // A pending notification id for any other profile is dropped.
            if (!profile.getName().equals(profileNotificationManager.getPendingProfileId())) {
                profileNotificationManager.clearPendingProfileId();
            }
        }
    }

    /**
     * A manually selected profile can be discarded before it is actually activated.
     */
    private void clearManualIfActive(ProfileProtos.Profile profile) {
        // The history is dropped once automatic selection agrees with the manual pick, so later
        // changes can switch away from it freely.
        if (manualProfileName != null && manualProfileName.equals(profile.getName())) {
            clearProfileHistory();
        }
    }

    private void clearProfileHistory() {
        profileHistory2.clear();
        manualProfileName = null;
    }

    private void clearFenceProfileIfChanged(Profile profile) {
        if (pendingFenceProfileName != null &&
                !profile.getName().equals(pendingFenceProfileName)) {
            profileNotificationManager.dismissNotification();
            pendingFenceProfileName = null;
        }
    }

    /**
     * Method complementary to {@link com.avast.android.batterysaver.profile.ActiveProfileManager#onProfileChanged(com.avast.android.batterysaver.core.ProfileChangedEvent)}. Checks to see if the changed profile should still be active based on e.g. geofences. If the profile that has been changed is active
     * and it should not the best profile is searched for and activated.
     */
    private void handleProfileChange(ProfileProtos.Profile profile) {
        // check if the profile that has been changed is active
        boolean activeProfileChanged = profile.getName().equals(activeProfileName);

        // find the best profile based on battery, time, wi-fi and geofences
        ProfileProtos.Profile profileToActivate = findBestProfile(profileHistory2);
        // If the changed profile was active and nothing qualifies, the Disabled profile is used
        // instead.
        if (profileToActivate == null && activeProfileChanged) {
            profileToActivate = profileLoader.getBuiltInProfile(ProfileType.DISABLED);
        }
        boolean otherProfileToActivate = profileToActivate != null && !profileToActivate.getName().equals
                (activeProfileName);

        // Acts when another profile should win or when the active one itself was edited.
        if (!(!otherProfileToActivate && !activeProfileChanged)) {

            // the active profile was changed and another profile should be active - activate it
            if (otherProfileToActivate && activeProfileChanged) {
                // A winner that is not enabled may only be offered by notification. The edited
                // active profile is therefore applied first so its new values take effect.
                if (profileToActivate.isAutoActivate()) {
                    activateProfile(profileToActivate);
                } else {
                    // apply the changed profile first, then the other one
                    applyProfile(profile, false, true, false);
                    activateProfile(profileToActivate);
                }

                // a non-active profile was changed and another profile should be active
            } else if (otherProfileToActivate) {
                activateProfile(profileToActivate);
            } else {
                // the active profile was changed and stays active - apply its new values
                applyProfile(profile, false, true, false);
            }

        } else if (profileToActivate != null) {
            // the changed profile is not active and nothing else should be activated - clear
            // the history and the manual profile flag if needed
            clearManualIfActive(profileToActivate);
            // clear pending flag just in case
            clearFenceProfileIfChanged(profileToActivate);
        }
    }

    private void activateDefaultOnStart() {
        if (getTemporaryProfile() != null) {
            LogTags.PROFILE.debug("Keeping temporary profile after app start.");
        } else {

            // Null means no history exclusions; only unusable profiles are skipped.
            Profile bestProfile = findBestProfile((List<String>) null);
            if (bestProfile == null) {
                // Reached only when even the default profile is excluded.
                activateProfile(profileLoader.getBuiltInProfile(ProfileType.DISABLED));
            } else {
                activateProfile(bestProfile);
            }
        }
    }

    /**
     * Returns the profile that should be active based on battery, time, wi-fi and geofences.
     * <p/>
     * The resulting profile is not guaranteed to activate, i.e. user already has it active and it
     * was selected manually.
     *
     * @return Profile or null if nothing matches
     */
    private ProfileProtos.Profile findBestProfile(List<String> blacklistedFromHistory) {

        List<String> profileBlacklist;

        if (blacklistedFromHistory == null) {
            profileBlacklist = new ArrayList<>();
        } else {
            // work with copy - we'll be extending it with unusable profile names
            profileBlacklist = new ArrayList<>(blacklistedFromHistory);
        }

        List<ProfileProtos.Profile> allProfiles = profileLoader.getProfiles();

        // exclude profiles that cannot be used
        for (Profile p : allProfiles) {
            if (!isProfileUsable(p)) {
                profileBlacklist.add(p.getName());
            }
        }

        ProfileProtos.Profile bestBattery = findBatteryProfile(allProfiles);
        ProfileProtos.Profile bestProfile = null;

        // Priority is battery, then time, wi-fi, geofence, and finally the built-in default. A
        // blacklisted match falls through to the next trigger kind.
        if (bestBattery != null && !profileBlacklist.contains(bestBattery.getName())) {
            // battery triggered is best if available
            bestProfile = bestBattery;
        } else {
            // okay, so no interval profiles at the moment
            // what about some time triggers?
            ProfileProtos.Profile bestTime = findTimeProfile(allProfiles);
            if (bestTime != null && !profileBlacklist.contains(bestTime.getName())) {
                // yes, great - that's what we are looking for
                bestProfile = bestTime;
            } else {
                // no time profiles? maybe wi-fi?
                ProfileProtos.Profile bestWifi = findWifiProfile(allProfiles);
                if (bestWifi != null && !profileBlacklist.contains(bestWifi.getName())) {
                    // bingo, we have a winner
                    bestProfile = bestWifi;
                } else {
                    // how about some geofences? they have the lowest priority
                    ProfileProtos.Profile bestGps = findGeofenceProfile(allProfiles);
                    if (bestGps != null && !profileBlacklist.contains(bestGps.getName())) {
                        // just geofenced in?
                        bestProfile = bestGps;
                    } else {
                        // nothing left, let's fall back to the default Profile
                        bestProfile = profileLoader.getBuiltInProfile(defaultProfileType);
                    }
                }
            }
        }

        // the fallback may be blacklisted too
        if (profileBlacklist.contains(bestProfile.getName())) {
            bestProfile = null;
        }

        return bestProfile;
    }

    /**
     * Finds the Profile that is triggered by best suiting battery interval.
     * <p/>
     * Applies only on battery - the battery level must still be in specific interval.
     *
     * @return Battery-based profile or null if nothing matches.
     */
    private ProfileProtos.Profile findBatteryProfile(List<ProfileProtos.Profile> allProfiles) {
        ProfileProtos.Profile bestProfile = null;
        // Battery profiles apply only while unplugged; a null status never matches.
        if (batteryStatus != null && batteryStatus.getPowerSource() == PowerSource2.UNPLUGGED) {
            // The percentage is a fraction scaled to whole percent, so 0.42 gives 42.
            int batteryPercentage = (int) (batteryStatus.getPercentage() * 100F);
            List<ProfileProtos.Profile> batteryProfiles = ProfileFilters.filterBatteryProfiles
                    (ProfileFilters.filterEnabledProfiles
                            (allProfiles));
            List<ProfileProtos.Profile> batteryProfilesSorted = ProfileFilters.sortByBatteryScore(batteryProfiles,
                    batteryPercentage);
            if (!batteryProfilesSorted.isEmpty()) {
                for (ProfileProtos.Profile prof : batteryProfilesSorted) {
                    // Only positive scores count, meaning the level is at or below the profile's
                    // interval. The closest interval above the level is tried first.
                    if (ProfileFilters.batteryScore(prof, batteryPercentage) > 0 &&
                            isProfileUsable(prof)) {
                        bestProfile = prof;
                        break;
                    }
                }
            }
        }
        return bestProfile;
    }

    /**
     * Finds the Profile that is triggered by best suiting time of day interval.
     * <p/>
     * Applies regardless of battery status.
     *
     * @return Time-based profile or null if nothing matches.
     */
    private ProfileProtos.Profile findTimeProfile(List<ProfileProtos.Profile> allProfiles) {
        long currentTimeMillis = System.currentTimeMillis();
        List<ProfileProtos.Profile> timeProfiles = ProfileFilters.filterTimeProfiles(ProfileFilters
                .filterEnabledProfiles
                        (allProfiles));
        List<ProfileProtos.Profile> timeProfilesSorted = ProfileFilters.sortByTimeScore(timeProfiles,
                currentTimeMillis);
        if (!timeProfilesSorted.isEmpty()) {
            for (ProfileProtos.Profile prof : timeProfilesSorted) {
                // A positive score means the current time lies inside the profile's interval.
                if (ProfileFilters.timeScore(prof, currentTimeMillis) > 0 &&
                        isProfileUsable(prof)) {
                    return prof;
                }
            }
        }
        return null;
    }

    private ProfileProtos.Profile findWifiProfile(List<ProfileProtos.Profile> allProfiles) {
        ProfileProtos.Profile bestProfile = null;
        List<ProfileProtos.Profile> activeWifiProfiles = new ArrayList<>();
        if (!wififenceIds.isEmpty()) {

            List<ProfileProtos.Profile> wifiProfiles = ProfileFilters.filterWifiProfiles
                    (ProfileFilters.filterEnabledProfiles(allProfiles));
            for (ProfileProtos.Profile prof : wifiProfiles) {
                // Wi-fi fence ids are matched against profile names.
                if (wififenceIds.contains(prof.getName())) {
                    activeWifiProfiles.add(prof);
                }
            }
            List<ProfileProtos.Profile> wifiProfilesOrdered = ProfileFilters.sortByWifiStrength
                    (activeWifiProfiles);
            for (ProfileProtos.Profile prof : wifiProfilesOrdered) {
                if (isProfileUsable(prof)) {
                    bestProfile = prof;
                    break;
                }
            }
        }
        return bestProfile;
    }

    private ProfileProtos.Profile findGeofenceProfile(List<ProfileProtos.Profile> allProfiles) {
        ProfileProtos.Profile bestProfile = null;
        List<ProfileProtos.Profile> activeGpsProfiles = new ArrayList<>();
        if (!geofenceIds.isEmpty()) {

            List<ProfileProtos.Profile> gpsProfiles = ProfileFilters.filterGpsProfiles
                    (ProfileFilters.filterEnabledProfiles(allProfiles));
            for (ProfileProtos.Profile prof : gpsProfiles) {
                // Geofence ids are matched against profile names.
                if (geofenceIds.contains(prof.getName())) {
                    activeGpsProfiles.add(prof);
                }
            }
            List<ProfileProtos.Profile> gpsProfilesOrdered = ProfileFilters.sortByGpsPriority
                    (activeGpsProfiles);
            for (ProfileProtos.Profile prof : gpsProfilesOrdered) {
                if (isProfileUsable(prof)) {
                    bestProfile = prof;
                    break;
                }
            }
        }
        return bestProfile;
    }

    private boolean isProfileUsable(ProfileProtos.Profile profile) {
        // Notify-only profiles end up in applyProfile's notification branch.
        return profile.isEnabled() && (profile.isAutoActivate() || profile.isNotify());
    }

    @Override
    public void onPremiumChanged(boolean available) {
        // Only loss of premium is handled.
        if (!available) {
            // premium lost - replace the gps triggers
            profileMonitor.replaceGpsTriggers();
        }
    }

    /**
     * Task to reevaluate current state if no fence event has occurred in specified time. Any fence event cancels out this runnable.
     */
    private class FenceResolveTask implements Runnable {
        @Override
        public void run() {
            // Cleared before reevaluating; otherwise applyProfile would still refuse the switch.
            setFenceResolutionPending(false);
            LogTags.PROFILE.debug("Resolving profile after waiting for fencing event.");
            reevaluateProfile();
        }
    }
}
