package com.avast.android.batterysaver.profile;

import android.text.TextUtils;

import com.avast.android.batterysaver.battery.BatteryInfo;
import com.avast.android.batterysaver.battery.PowerSource;
import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.burger.event.UiEventType;
import com.avast.android.batterysaver.geofencing.event.GeofenceEnteredEvent;
import com.avast.android.batterysaver.geofencing.event.GeofenceExitedEvent;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.profile.event.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.profile.event.AutomaticProfileSwitchingEnabledEvent;
import com.avast.android.batterysaver.profile.event.NotApprovedProfileSkippedEvent;
import com.avast.android.batterysaver.profile.event.ProfileChangedEvent;
import com.avast.android.batterysaver.profile.event.SuperSavingScheduledWhenScreenOffEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.receiver.event.BatteryChangedEvent;
import com.avast.android.batterysaver.receiver.event.PowerConnectedEvent;
import com.avast.android.batterysaver.receiver.event.ScreenOffEvent;
import com.avast.android.batterysaver.receiver.event.ScreenOnEvent;
import com.avast.android.batterysaver.receiver.event.TimeChangedEvent;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.avast.android.batterysaver.wififencing.event.WififenceEnteredEvent;
import com.avast.android.batterysaver.wififencing.event.WififenceExitedEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Receives various events from the application in form of Otto events and based on
 * them decides which profile should be active.
 */
@Singleton
public class ProfileManager {

    /**
     * Stays null until the first applyProfile call; the constructor sets only activeProfile, not
     * this id.
     */
    private String activeProfileId;
    private BatterySaverProto.Profile activeProfile;
    private BatterySaverProto.Profile temporaryProfile;
    /**
     * True while super saving has been chosen but is deferred until the screen turns off;
     * onScreenOff consumes it.
     */
    private boolean superSavingPending = false;
    /**
     * Starts as true, so until the first ScreenOffEvent a super saving choice is deferred rather
     * than applied.
     */
    private boolean screenOn = true;
    private boolean saverEnabled;
    private boolean started;
    private boolean automaticSwitchingEnabled;
    private static final BuiltInProfile defaultProfile = BuiltInProfile.DEFAULT;

    /**
     * Holds profile names: selectByGeofence matches these ids against profile.getName(). Both sets
     * are emptied when the saver is disabled.
     */
    private Set<String> geofenceIds = new HashSet<>();
    private Set<String> wififenceIds = new HashSet<>();
    private BatteryInfo batteryInfo;

    private Settings settings;
    private ProfileLoaderHelper profileLoaderHelper;
    private Bus bus;
    private DeviceProfileChanger deviceProfileChanger;
    private BurgerTracker burgerTracker;

    @Inject
    public ProfileManager(Settings settings,
                          ProfileLoaderHelper profileLoader,
                          Bus bus,
                          DeviceProfileChanger deviceProfileChanger,
                          BurgerTracker burgerTracker) {
        this.settings = settings;
        this.profileLoaderHelper = profileLoader;
        this.bus = bus;
        this.deviceProfileChanger = deviceProfileChanger;
        // Automatic switching starts from the persisted alarm flag, not from a default.
        this.automaticSwitchingEnabled = this.settings.isAutomaticProfileSwitchingEnabled();
        this.burgerTracker = burgerTracker;
        // Loads the profile during construction so that activate() always has a non-null profile
        // to apply.
        loadActiveProfile();
    }

    private void loadActiveProfile() {
        String activeProfileName = settings.getActiveProfileId();

        // A null or empty stored name falls back to the built-in default profile.
        if (!TextUtils.isEmpty(activeProfileName)) {
            // UserProfile is active
            Alfs.profile.debug("Loading currently active profile: " + activeProfileName);
            this.activeProfile = profileLoaderHelper.loadOrCreateProfile(activeProfileName, defaultProfile);
        } else {
            // No profile active, resort to Built-In Default profile
            Alfs.profile.debug("No profile active, loading default profile: " + activeProfileName);
            this.activeProfile = profileLoaderHelper.loadOrCreateBuiltInProfile(defaultProfile);
        }
    }

    /**
     * Until this runs, applyProfile returns without effect and switchToBestProfile does nothing.
     * It then re-applies the loaded profile with the current automatic mode.
     */
    public void activate() {
        synchronized (this) {
            this.started = true;
        }

        applyProfile(activeProfile, isAutomaticSwitchingEnabled(), null);
    }

    /**
     * Sets a new profile as active.
     * This also enables automatic switching, so next event (e.g. time or geofence message)
     * will overwrite this manual change and switch profiles back as needed.
     */
    public void setActiveProfile(BatterySaverProto.Profile profile) {
        // Always passes isAutoTriggered as true, so automatic switching stays on (or turns back
        // on) after this call.
        applyProfile(profile, true, null);
    }

    /**
     * The profile is always recorded as active, but the device is changed, usage tracked and the
     * event posted only while the saver is enabled. A null isNewProfile selects the two-argument
     * event constructor.
     */
    public void applyProfile(BatterySaverProto.Profile profile, boolean isAutoTriggered, Boolean isNewProfile) {
        synchronized (this) {
            if (!started) {
                return;
            }
            Alfs.profile.debug("Automatic Profile switching: " + isAutoTriggered);

            // A manual choice, or super saving itself becoming active, makes a deferred super
            // saving switch obsolete.
            if (!isAutoTriggered || profile.getName().equals(BuiltInProfile.SUPER_SAVING.getId())) {
                this.superSavingPending = false;
            }

            // A manual apply (false) turns automatic switching off until enableAutomaticSwitching
            // or setActiveProfile runs.
            automaticSwitchingEnabled = isAutoTriggered;
            settings.setAutomaticProfileSwitchingEnabled(automaticSwitchingEnabled);

            final boolean applyProfile = saverEnabled;
            activeProfileId = profile.getName();
            settings.setActiveProfileId(activeProfileId);
            activeProfile = profile;

            // With the saver disabled the profile is only remembered; reloadOnSaverEnabled applies
            // it once the saver is enabled.
            if (!applyProfile) {
                return;
            }

            // no temporary profile is active anymore
            temporaryProfile = null;
        }

        // The device change, tracking and bus post run outside the lock.
        deviceProfileChanger.applyProfile(profile);

        final String profileName = profile.getName();

        // Only the night, super saving, home and work profiles are tracked; other names reach only
        // the bus.
        if (profileName.equals(BuiltInProfile.NIGHT.getId())) {
            this.burgerTracker.trackEventData(UiEventType.NIGHT_PROFILE_ACTIVATED.toArray());
        } else if (profileName.equals(BuiltInProfile.SUPER_SAVING.getId())) {
            this.burgerTracker.trackEventData(UiEventType.EMERGENCY_PROFILE_ACTIVATED.toArray());
        } else if (profileName.equals(BuiltInProfile.HOME.getId()) || profileName.equals(BuiltInProfile.WORK.getId())) {
            this.burgerTracker.trackEventData(UiEventType.GEO_PROFILE_ACTIVATED.toArray());
        }

        if (isNewProfile == null) {
            this.bus.a(new ActiveProfileChangedEvent(profile, isAutoTriggered));
        } else {
            this.bus.a(new ActiveProfileChangedEvent(profile, isAutoTriggered, isNewProfile));
        }
    }

    private void setSuperSavingPending() {
        synchronized (this) {
            superSavingPending = true;
        }
    }

    /**
     * If super saving is active, this drops to the best other profile but keeps super saving
     * pending for the next screen-off. Otherwise it only marks super saving as pending.
     */
    public void reapplyProfileIfSuperSaving() {
        final boolean applyProfile;

        synchronized (this) {
            applyProfile = saverEnabled;
        }

        if (!applyProfile) {
            return;
        }

        final boolean isSuperSaving = getActiveProfileId().equals(BuiltInProfile.SUPER_SAVING.getId());

        if (isSuperSaving) {
            // active profile is super saving, switch to the best other profile and keep super saving pending
            List<String> exceptedProfiles = new ArrayList<>(1);
            exceptedProfiles.add(BuiltInProfile.SUPER_SAVING.getId());
            // The flag must be set before setActiveProfile: applyProfile keeps it, because the
            // call is auto-triggered and the profile is not super saving.
            setSuperSavingPending();

            // Falls back to the default profile when no other profile matches.
            final BatterySaverProto.Profile profile = selectProfile(exceptedProfiles, new ArrayList<BatterySaverProto.Profile>());
            setActiveProfile(profile);
        } else {
            // no super saving active, set it pending so the next switch will enable it
            setSuperSavingPending();
        }
    }


    /**
     * Enable automatic switching for the currently active profile.
     * This effectively stops overriding the active profile with manually selected profile.
     */
    public void enableAutomaticSwitching() {
        // The AutomaticProfileSwitchingEnabledEvent is posted even while the saver is disabled;
        // only the reselection depends on it.
        final boolean applyProfile;

        synchronized (this) {
            automaticSwitchingEnabled = true;
            applyProfile = saverEnabled;

            settings.setAutomaticProfileSwitchingEnabled(true);
        }

        Alfs.profile.debug("Automatic Profile switching enabled.");
        if (applyProfile) {
            switchToBestProfile();
        }

        bus.a(new AutomaticProfileSwitchingEnabledEvent());
    }

    public synchronized boolean isAutomaticSwitchingEnabled() {
        return automaticSwitchingEnabled;
    }

    public synchronized String getActiveProfileId() {
        return activeProfileId;
    }

    /**
     * Applies the given profile temporarily, without changing the active profile.
     */
    void activateTemporaryProfile(BatterySaverProto.Profile profile) {

        // Applies only the wifi part of the profile; activeProfile and activeProfileId stay
        // unchanged. The next applyProfile with the saver enabled clears it.
        final boolean isAutoTriggered = isAutomaticSwitchingEnabled();

        if (saverEnabled) {
            Alfs.profile.debug("Temporary profile '" + profile.getName() + "' activated.");
            temporaryProfile = profile;

            deviceProfileChanger.applyWifiProfile(profile);

            // Subscribers receive the temporary profile even though the active profile has not
            // changed.
            bus.a(new ActiveProfileChangedEvent(profile, isAutoTriggered));
        }
    }

    public BatterySaverProto.Profile getTemporaryProfile() {
        return temporaryProfile;
    }

    /**
     * Starts or stops automatic switching based on the state of the saver.
     *
     * @param event contains saver enable status
     */
    @Subscribe
    public void onSaverStateChanged(SaverStateEnabledChangedEvent event) {
        final boolean wasSaverEnabled;

        synchronized (this) {
            // The old and new values are swapped under one lock so the off-to-on transition is
            // detected exactly once.
            wasSaverEnabled = saverEnabled;
            saverEnabled = event.getSaverEnabled();
        }

        // Disabling drops any deferred super saving and forgets all fences; only later enter
        // events fill them again.
        if (!event.getSaverEnabled()) {
            synchronized (this) {
                superSavingPending = false;
            }
            geofenceIds.clear();
            wififenceIds.clear();
        }

        // Repeated "enabled" events do nothing; only the transition reloads.
        if (event.getSaverEnabled() && !wasSaverEnabled) {
            // on first enable after restart we load profile stored in settings and make it active
            reloadOnSaverEnabled();
        }
    }


    /**
     * Update saved {@link BatteryInfo},
     * so when determining new best profile we know what the last state of battery was.
     * <p>
     * If nothing has changed, then return.
     *
     * @param event contains battery information
     */
    @Subscribe
    public void onBatteryChanged(BatteryChangedEvent event) {
        final BatteryInfo oldBatteryInfo = this.batteryInfo;

        // Stored even while the saver is disabled, so selectByBattery always sees the latest
        // reading.
        batteryInfo = event.getBatteryInfo();

        // The percentage is scaled by 100 and truncated: 0.455 and 0.459 both give 45, so no
        // switch happens. The first reading (old is null) always triggers a switch.
        if (saverEnabled && oldBatteryInfo != null) {
            // avoid triggering profile switch if the change in battery level is not big enough
            if (oldBatteryInfo.getPowerSource() == batteryInfo.getPowerSource() &&
                    ((int) (oldBatteryInfo.getPercentage() * 100) == (int) (batteryInfo.getPercentage() * 100))) {

                return;
            }
        }

        if (saverEnabled) {
            switchToBestProfile();
        }
    }

    @Subscribe
    public void powerConnected(PowerConnectedEvent event) {
        if (saverEnabled) {
            switchToBestProfile();
        }
    }

    /**
     * If saver isn't enabled or automatic switching isn't enabled, then we don't care about time.
     * Otherwise the best profile for the current situation is selected.
     */
    @Subscribe
    public void onTimeChanged(TimeChangedEvent event) {
        if (saverEnabled) {
            switchToBestProfile();
        }
    }

    @Subscribe
    public void onProfileChanged(ProfileChangedEvent event) {
        if (saverEnabled && event.isAllowProfileChange()) {
            applyProfileChange(event.getProfile());
        }
    }

    /**
     * Stores the ids of the entered geofences and, if saver is enabled, switches to the best profile.
     */
    @Subscribe
    public void onGeofenceEnteredEvent(GeofenceEnteredEvent geofenceEnteredEvent) {
        // Ids are collected even while the saver is disabled, but the saver being disabled clears
        // them.
        for (String id : geofenceEnteredEvent.getIds()) {
            geofenceIds.add(id);
        }

        if (saverEnabled) {
            switchToBestProfile();
        }
    }

    /**
     * Removes the ids of the exited geofences and, if saver is enabled, switches to the best profile.
     */
    @Subscribe
    public void onGeofenceExitedEvent(GeofenceExitedEvent geofenceExitedEvent) {
        for (String id : geofenceExitedEvent.getIds()) {
            geofenceIds.remove(id);
        }

        if (saverEnabled) {
            switchToBestProfile();
        }
    }

    /**
     * Stores the ids of the entered wififences and, if saver is enabled, switches to the best profile.
     */
    @Subscribe
    public void onWififenceEnteredEvent(WififenceEnteredEvent wififenceEnteredEvent) {
        for (String id : wififenceEnteredEvent.getProfileIds()) {
            wififenceIds.add(id);
        }

        if (saverEnabled) {
            switchToBestProfile();
        }
    }

    /**
     * Removes the ids of the exited wififences and, if saver is enabled, switches to the best profile.
     */
    @Subscribe
    public void onWififenceExitedEvent(WififenceExitedEvent wififenceExitedEvent) {
        for (String id : wififenceExitedEvent.getProfileIds()) {
            wififenceIds.remove(id);
        }

        if (saverEnabled) {
            switchToBestProfile();
        }
    }

    @Subscribe
    public void onScreenOn(ScreenOnEvent event) {
        screenOn = true;
    }

    /**
     * Mark screen as being off.
     *
     * @param event contains information about screen state
     */
    @Subscribe
    public void onScreenOff(ScreenOffEvent event) {
        // If super saving was deferred, turning the screen off applies it. Because the profile is
        // super saving, applyProfile clears the pending flag.
        screenOn = false;
        final boolean superSavingPending;
        synchronized (this) {
            superSavingPending = this.superSavingPending;
        }

        if (saverEnabled && superSavingPending) {
            // load the SuperSaving profile and activate it using the setActiveProfile() method
            final BatterySaverProto.Profile superSavingProfile = profileLoaderHelper.loadOrCreateBuiltInProfile(BuiltInProfile.SUPER_SAVING);
            setActiveProfile(superSavingProfile);
        }
    }

    /**
     * Switch to the best profile for current situation (time, wifi, location, battery).
     * Applies the profile.
     */
    private void switchToBestProfile() {
        // The pending flag is cleared up front and set again only if super saving is still the
        // best choice with the screen on. The old value is kept so the scheduling event is posted
        // once, not on every switch.
        final boolean isSuperSavingPending;
        final boolean applyProfile;

        synchronized (this) {
            // switch must be enabled
            if (!automaticSwitchingEnabled || !started) {
                return;
            }
            isSuperSavingPending = superSavingPending;

            // when switching profiles just clear the pending flag and set new one later if needed
            superSavingPending = false;
            applyProfile = saverEnabled;
        }

        if (applyProfile) {
            List<BatterySaverProto.Profile> notApprovedProfiles = new ArrayList<>();

            final BatterySaverProto.Profile profile = selectProfile(new ArrayList<String>(), notApprovedProfiles);

            // only make new profile active if its different from previous active profile
            if (!profile.getName().equals(activeProfileId)) {

                if (BuiltInProfile.SUPER_SAVING.getId().equals(profile.getName())) {
                    // super saving detected, schedule it only if the screen is on
                    // to switch profiles when screen turns off

                    if (screenOn) {
                        // Setting the flag before setActiveProfile matters: the auto-triggered,
                        // non-super-saving apply leaves it set.
                        setSuperSavingPending();

                        if (!isSuperSavingPending) {
                            bus.a(new SuperSavingScheduledWhenScreenOffEvent());
                        }

                        // and suggest user to apply other profile, but not super saving
                        // (Because if it is active, it always has top priority)
                        List<String> exceptedProfiles = new ArrayList<>(1);
                        exceptedProfiles.add(BuiltInProfile.SUPER_SAVING.getId());

                        // get suggested profile
                        final BatterySaverProto.Profile suggestedProfile = selectProfile(exceptedProfiles, new ArrayList<BatterySaverProto.Profile>());
                        if (!suggestedProfile.getName().equals(activeProfileId)) {
                            // apply suggested profile
                            setActiveProfile(suggestedProfile);
                        }
                    } else {
                        // screen is off, so we can switch right away
                        setActiveProfile(profile);
                    }
                } else {
                    // any other profile detected, simply activate it
                    setActiveProfile(profile);
                }
            }

            // Reports only profiles that were skipped during the first selection pass.
            for (BatterySaverProto.Profile notApprovedProfile : notApprovedProfiles) {
                bus.a(new NotApprovedProfileSkippedEvent(notApprovedProfile));
            }
        }
    }

    /**
     * Handles a change of the given profile. If automatic switching is enabled, the best profile
     * is applied when it differs from the active one or when the changed profile is the active one.
     * Otherwise the changed profile is re-applied only if it is the active one.
     */
    private void applyProfileChange(BatterySaverProto.Profile profile) {
        // Editing super saving cancels any deferred switch to it. While a switch is still pending,
        // super saving is excluded from selection so it stays deferred. When the changed profile
        // is the active one, it is re-applied so its edited settings take effect.
        final String profileId = profile.getName();

        if (profileId.equals(BuiltInProfile.SUPER_SAVING.getId())) {
            synchronized (this) {
                superSavingPending = false;
            }
        }

        // check if super saving is pending
        List<String> superSavingIds = new ArrayList<>();
        if (superSavingPending) {
            superSavingIds.add(BuiltInProfile.SUPER_SAVING.getId());
        }

        final boolean sameIds = profileId.equals(activeProfileId);
        if (isAutomaticSwitchingEnabled()) {
            final BatterySaverProto.Profile newProfile = selectProfile(superSavingIds, new ArrayList<BatterySaverProto.Profile>());
            final boolean isChanged = !newProfile.getName().equals(activeProfileId);
            if (isChanged || sameIds) {
                setActiveProfile(newProfile);
            }
        } else if (sameIds) {
            // In manual mode the edited active profile is re-applied and manual mode is kept.
            applyProfile(profile, false, null);
        }
    }

    /**
     * In case of any changes (as restore) activate profile which is selected with respect to ( Time, WiFi, Geo, Battery)
     * If automatic switching is not applied try to apply selected profile from {@link Settings}
     */
    private void reloadOnSaverEnabled() {
        // In manual mode the profile is reloaded by name from storage, so edits made while the
        // saver was off are used. If no profile has been applied since start (id is null), nothing
        // happens.
        if (isAutomaticSwitchingEnabled()) {
            // automatic switching enabled, switch to the ideal profile for current situation
            setActiveProfile(selectProfile(new ArrayList<String>(), new ArrayList<BatterySaverProto.Profile>()));
        } else if (activeProfileId != null) {
            // manual switching active, apply the currently active profile
            applyProfile(profileLoaderHelper.loadOrCreateProfile(activeProfileId, defaultProfile), false, null);
        }
    }

    /**
     * Select which of the profiles user made should apply according to current situation. If there
     * was some problems with finding correct profile, in other words and every step which is passed
     * was unsuccessful then return built in default profile.
     */
    private BatterySaverProto.Profile selectProfile(List<String> excludedProfileIds, List<BatterySaverProto.Profile> notApprovedProfiles) {
        // Priority is battery, then time, then wififence, then geofence, then default. An excluded
        // result moves on to the next strategy, not to the next candidate in the same one. The
        // default is returned even if it is excluded. notApprovedProfiles collects skips from
        // every strategy that ran.
        if (excludedProfileIds == null) {
            excludedProfileIds = new ArrayList<>();
        }

        final List<BatterySaverProto.Profile> profiles = profileLoaderHelper.getAllProfiles();

        BatterySaverProto.Profile result = selectByBattery(profiles, notApprovedProfiles);
        if (result == null || excludedProfileIds.contains(result.getName())) {
            result = selectByTime(profiles, notApprovedProfiles);
        }
        if (result == null || excludedProfileIds.contains(result.getName())) {
            result = selectByWififence(profiles, notApprovedProfiles);
        }
        if (result == null || excludedProfileIds.contains(result.getName())) {
            result = selectByGeofence(profiles, notApprovedProfiles);
        }
        if (result == null || excludedProfileIds.contains(result.getName())) {
            result = profileLoaderHelper.loadOrCreateBuiltInProfile(defaultProfile);
        }

        return result;
    }

    /**
     * Returns the first approved profile triggered by the current battery level, or null.
     * Skipped profiles which are not approved are added to the given list.
     */
    private BatterySaverProto.Profile selectByBattery(List<BatterySaverProto.Profile> profiles, List<BatterySaverProto.Profile> notApprovedProfiles) {
        BatterySaverProto.Profile result = null;

        // Runs only on battery power; before the first BatteryChangedEvent (null info) this
        // strategy is skipped.
        if (batteryInfo == null || batteryInfo.getPowerSource() != PowerSource.UNPLUGGED) {
            // can't use Battery Strategy if the device is charging or no Battery Info is available
            return result;
        }

        int batteryLevel = (int) (batteryInfo.getPercentage() * 100);

        // Don't consider Disabled and Not Battery triggered profiles.
        List<BatterySaverProto.Profile> filteredProfiles = ProfileSortingHelper.filterEnabled(profiles);
        filteredProfiles = ProfileSortingHelper.filterBatteryTriggered(filteredProfiles);

        // Sort by the current battery level.
        List<BatterySaverProto.Profile> priorityFirst = ProfileSortingHelper.sortByBatteryLevel(filteredProfiles, batteryLevel);

        if (priorityFirst.isEmpty()) {
            return result;
        }

        for (BatterySaverProto.Profile profile : priorityFirst) {
            // Only a positive score qualifies; among those, the sorted order decides. Unapproved
            // candidates are recorded and the loop moves on.
            if (ProfileSortingHelper.batteryScore(profile, batteryLevel) > 0) {
                if (isProfileApproved(profile)) {
                    result = profile;
                    break;
                } else {
                    notApprovedProfiles.add(profile);
                }
            }
        }
        return result;
    }

    private BatterySaverProto.Profile selectByTime(List<BatterySaverProto.Profile> profiles, List<BatterySaverProto.Profile> notApprovedProfiles) {
        BatterySaverProto.Profile result = null;
        // Uses wall-clock time, so a system clock change alters the result; TimeChangedEvent
        // triggers reselection.
        long curTime = System.currentTimeMillis();
        List<BatterySaverProto.Profile> filteredProfiles;

        // Don't consider Disabled and Not Time triggered profiles.
        filteredProfiles = ProfileSortingHelper.filterEnabled(profiles);
        filteredProfiles = ProfileSortingHelper.filterTimeTriggered(filteredProfiles);

        // Sort by the current time.
        List<BatterySaverProto.Profile> defaultTime = ProfileSortingHelper.sortByTimeUntilActive(filteredProfiles, curTime);

        if (defaultTime.isEmpty()) {
            return result;
        }

        for (BatterySaverProto.Profile profile : defaultTime) {
            if (ProfileSortingHelper.timeScore(profile, curTime) > 0) {
                if (isProfileApproved(profile)) {
                    result = profile;
                    break;
                } else {
                    notApprovedProfiles.add(profile);
                }
            }
        }
        return result;
    }

    private BatterySaverProto.Profile selectByGeofence(List<BatterySaverProto.Profile> profiles, List<BatterySaverProto.Profile> notApprovedProfiles) {
        BatterySaverProto.Profile result = null;
        List<BatterySaverProto.Profile> geofenceProfiles = new ArrayList<>();
        List<BatterySaverProto.Profile> filteredProfiles;

        // An empty id set skips this strategy entirely.
        if (!geofenceIds.isEmpty()) {
            // Don't consider Disabled and Not Region triggered profiles
            filteredProfiles = ProfileSortingHelper.filterEnabled(profiles);
            filteredProfiles = ProfileSortingHelper.filterGpsTriggered(filteredProfiles);

            // collect the profiles of the entered geofences
            for (BatterySaverProto.Profile profile : filteredProfiles) {
                if (geofenceIds.contains(profile.getName())) {
                    geofenceProfiles.add(profile);
                }
            }

            // sort these profiles with high priority first
            List<BatterySaverProto.Profile> sortedProfiles = ProfileSortingHelper.sortByPriority(geofenceProfiles);

            for (BatterySaverProto.Profile profile : sortedProfiles) {
                if (isProfileApproved(profile)) {
                    result = profile;
                    break;
                } else {
                    notApprovedProfiles.add(profile);
                }
            }
        }
        return result;
    }

    private BatterySaverProto.Profile selectByWififence(List<BatterySaverProto.Profile> profiles, List<BatterySaverProto.Profile> notApprovedProfiles) {
        BatterySaverProto.Profile result = null;
        List<BatterySaverProto.Profile> wififenceProfiles = new ArrayList<>();
        List<BatterySaverProto.Profile> filteredProfiles;

        // An empty id set skips this strategy; candidates are then ordered by wifi signal.
        if (!wififenceIds.isEmpty()) {
            // Don't consider Disabled and Not WiFi triggered profiles.
            filteredProfiles = ProfileSortingHelper.filterEnabled(profiles);
            filteredProfiles = ProfileSortingHelper.filterWifiVisible(filteredProfiles);

            // collect the profiles of the entered wififences
            for (BatterySaverProto.Profile profile : filteredProfiles) {
                if (wififenceIds.contains(profile.getName())) {
                    wififenceProfiles.add(profile);
                }
            }

            // sort these profiles by wifi signal strength
            List<BatterySaverProto.Profile> sortedProfiles = ProfileSortingHelper.sortByWifiSignal(wififenceProfiles);

            for (BatterySaverProto.Profile profile : sortedProfiles) {
                if (isProfileApproved(profile)) {
                    result = profile;
                    break;
                } else {
                    notApprovedProfiles.add(profile);
                }
            }
        }
        return result;
    }

    /**
     * Approved only when the hidden field is present and true; an unset field counts as not
     * approved.
     */
    private boolean isProfileApproved(BatterySaverProto.Profile profile) {
        return profile.hasHidden() && profile.getHidden();
    }

}
