package com.avast.android.batterysaver.connectivity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.SystemClock;

import com.avast.android.batterysaver.core.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.InternetOffEvent;
import com.avast.android.batterysaver.core.InternetOnEvent;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.MusicActiveChecker;
import com.avast.android.batterysaver.core.PowerConnectedEvent2;
import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.core.ProfilesFeatureStateChangedEvent;
import com.avast.android.batterysaver.core.ScreenOffEvent2;
import com.avast.android.batterysaver.core.ScreenOnEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.AlarmCancelTask;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Single shared instance. The screen, power, profile and traffic handlers all update the same
 * flags below, and the three PendingIntents are built once here.
 */
@Singleton
public class InternetConnectivityManager {

    /**
     * Package-private so WifiWaitCallback and AutoWifiCallback can post on the bus and unbind
     * through this context.
     */
    final Context context;
    final EventBus bus;
    private final ProfileRepository profileRepository;
    private final MobileDataController mobileDataController;
    private final WifiController wifiController;
    private final MusicActiveChecker connectionChecker;
    private final AlarmManager alarmManager;
    private final Settings2 settings;
    private final ActiveProfileManager profileManager;
    /**
     * Broadcast that turns internet on and schedules turning it off.
     */
    private final PendingIntent internetOnIntent;
    /**
     * Broadcast that checks the traffic, turns internet off and schedules turning it on.
     */
    private final PendingIntent internetOffIntent;
    /**
     * Broadcast that turns internet off.
     */
    private final PendingIntent internetPeriodicIntent;
    /**
     * Set once a skip is logged and never reset, so each skip message is logged at most once for
     * the life of this instance.
     */
    private boolean skipLogged = false;
    /**
     * Loaded lazily by getCurrentProfile and replaced on every ActiveProfileChangedEvent.
     */
    private ProfileProtos.Profile currentProfile;
    private boolean screenOff;
    private boolean powerConnected;
    private boolean profilesEnabled;
    /**
     * True when the screen turned internet off and will still turn it back on.
     */
    private boolean internetPausedByScreen;

    @Inject
    public InternetConnectivityManager(Context context, Settings2 settings,
                                       EventBus bus, ActiveProfileManager profileManager,
                                       ProfileRepository profileRepository, WifiController wifiController,
                                       MobileDataController mobileDataController, MusicActiveChecker connectionChecker) {
        super();
        this.context = context;
        this.settings = settings;
        this.bus = bus;
        this.profileManager = profileManager;
        this.profileRepository = profileRepository;
        this.wifiController = wifiController;
        this.mobileDataController = mobileDataController;
        this.connectionChecker = connectionChecker;

        alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        Intent intentInternetOn = new Intent(this.context, InternetScheduleReceiver.class);
        Intent intentInternetOff = new Intent(this.context, InternetScheduleReceiver.class);
        Intent intentInternetPeriodic = new Intent(this.context, InternetScheduleReceiver.class);

        // All three intents share the receiver class, request code 0 and flags 0, so only their
        // actions make PendingIntent treat them as distinct. With two equal actions they would
        // become one PendingIntent, and one alarm would replace the other.
        intentInternetOn.setAction("com.avast.android.batterysaver.service.TURN_ON_AND_SCHEDULE_OFF");
        intentInternetOff.setAction("com.avast.android.batterysaver.service.CHECK_TRAFFIC_AND_TURN_OFF_AND_SCHEDULE_ON");
        intentInternetPeriodic.setAction("com.avast.android.batterysaver.service.TURN_OFF");
        internetOnIntent = PendingIntent.getBroadcast(this.context, 0,
                intentInternetOn, 0);
        internetOffIntent = PendingIntent.getBroadcast(this.context, 0,
                intentInternetOff, 0);
        internetPeriodicIntent = PendingIntent.getBroadcast(this.context, 0,
                intentInternetPeriodic, 0);
    }

    /**
     * This is where Limit and Periodic modes take effect.
     *
     * @param event screen-off event
     */
    @Subscribe
    public void onScreenOff(ScreenOffEvent2 event) {
        screenOff = true;
        // Both screen handlers record the screen state before this check, so a later profile
        // change can still apply the screen-off rules.
        if (!profilesEnabled || ProfileType.isDisabled(getCurrentProfile())) {
            // don't do anything if profiles are disabled
            return;
        }
        applyScreenOffState();
    }

    private void applyScreenOffState() {
        // Cleared first so that screen-on restores the network only after a screen-off that chose
        // Periodic or Off. This is the only place the flag is cleared.
        internetPausedByScreen = false;
        // Nothing is paused while charging, or when the profile keeps both Wi-Fi and mobile data
        // off.
        if (!powerConnected && isWifiOnOrMobileEnabled()) {
            // don't turn internet off while music plays in an internet-when-music profile
            if (!keepsInternetForMusic(getCurrentProfile())) {
                ProfileProtos.Profile.SystemSettings.WifiMode wifiMode = getCurrentProfile().getSystemSettings().getWifiMode();
                ProfileProtos.Profile.NetworkRule.InternetMode internetMode = getCurrentProfile().getNetwork().getInternetMode();
                // Binding without BIND_AUTO_CREATE only reaches an AutoWifiService that is already
                // running, so screen-off never starts it just to pause it.
                if (wifiMode == ProfileProtos.Profile.SystemSettings.WifiMode.WIFI_AUTO
                        && (internetMode == ProfileProtos.Profile.NetworkRule.InternetMode.INTERNET_PERIODIC
                        || internetMode == ProfileProtos.Profile.NetworkRule.InternetMode.INTERNET_OFF)) {
                    // pause AutoWifiService if it is running
                    bindAutoWifi(new ServiceCallback() {
                        @Override
                        public void onConnected(AutoWifiService.WifiBinder binder, ServiceConnection connection) {
                            binder.pause();
                            context.unbindService(connection);
                        }

                        @Override
                        public void onDisconnected() {
                            // nothing to do
                        }
                    }, false);
                }
                // activate the configured profile state on screen off
                if (internetMode == ProfileProtos.Profile.NetworkRule.InternetMode.INTERNET_PERIODIC) {
                    scheduleInternetPeriodic();
                    // Set even when isTrafficIdle asked for a scan instead, so screen-on still
                    // restores the network if the scan later turned it off.
                    internetPausedByScreen = true;
                } else if (internetMode == ProfileProtos.Profile.NetworkRule.InternetMode.INTERNET_OFF) {
                    turnInternetOffIfIdle();
                    internetPausedByScreen = true;
                }
            }
        }
    }

    /**
     * This is where Limit and Periodic modes take effect.
     *
     * @param event screen-on event
     */
    @Subscribe
    public void onScreenOn(ScreenOnEvent event) {
        screenOff = false;
        if (!profilesEnabled || ProfileType.isDisabled(getCurrentProfile())) {
            // don't do anything if profiles are disabled
            return;
        }
        handleScreenOn();
    }

    private void handleScreenOn() {
        ProfileProtos.Profile.SystemSettings.WifiMode wifiMode = getCurrentProfile().getSystemSettings().getWifiMode();
        ProfileProtos.Profile.NetworkRule.InternetMode internetMode = getCurrentProfile().getNetwork().getInternetMode();
        if (internetPausedByScreen) {
            // turn on Data/WiFi if necessary
            if (isWifiOnOrMobileEnabled()) {
                // Alarms are cancelled before the restore so that a pending off alarm cannot fire
                // right after the screen comes on.
                runAlarmCancelTask(null); // cancel pending alarms
                NetworkTrafficService.startTrafficScan(context);
                // Unlike on screen-off, this bind creates the service if needed so that it can be
                // resumed.
                if (wifiMode == ProfileProtos.Profile.SystemSettings.WifiMode.WIFI_AUTO
                        && (internetMode == ProfileProtos.Profile.NetworkRule.InternetMode.INTERNET_PERIODIC
                        || internetMode == ProfileProtos.Profile.NetworkRule.InternetMode.INTERNET_OFF)) {
                    // resume AutoWifiService
                    bindAutoWifi(new ServiceCallback() {
                        @Override
                        public void onConnected(AutoWifiService.WifiBinder binder, ServiceConnection connection) {
                            binder.resume();
                            context.unbindService(connection);
                        }

                        @Override
                        public void onDisconnected() {
                            // nothing to do
                        }
                    }, true);
                }
                // Not silent: Wi-Fi is switched on only in WIFI_ON mode, but it is reported in
                // WIFI_AUTO as well.
                turnInternetOn(false);
            }
        }

        // wake AutoWifiService up unless the WiFi hotspot is on
        if (!internetPausedByScreen
                && internetMode == ProfileProtos.Profile.NetworkRule.InternetMode.INTERNET_ON
                && wifiMode == ProfileProtos.Profile.SystemSettings.WifiMode.WIFI_AUTO
                && !wifiController.isHotspotEnabled()) {
            // Skipped after a restore, because the flag stays true until the next screen-off.
            LogTags.CONNECTIVITY.debug("Waking up AutoWifiService to check networks around.");
            Intent intent = new Intent(context, AutoWifiService.class);
            context.startService(intent);
        }
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent2 event) {
        powerConnected = true;
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent2 event) {
        powerConnected = false;
    }

    /**
     * With prefer Wi-Fi on, the InternetOnEvent waits for the Wi-Fi outcome. Otherwise it is posted
     * at once after a silent enable. In both cases an off alarm is then scheduled from the
     * on-for time.
     */
    void refreshInternetState() {
        ProfileProtos.Profile.NetworkRule networkRule = getCurrentProfile().getNetwork();
        // turn internet on
        if (networkRule.isPreferWifi()) {
            turnInternetOnAwaitingWifi();
        } else {
            turnInternetOn(true);
        }
        // schedule the next alarm if the interval > 0
        scheduleInternetOff();
    }

    /**
     * Turns Data/WiFi off right away unless a traffic check has been requested instead.
     */
    void scheduleInternetPeriodic() {
        // When a scan is requested instead, nothing changes now. onNetworkTrafficScanEvent turns
        // internet off and sets the alarm only if the scan reports LOW traffic while the screen is
        // still off.
        if (isTrafficIdle()) {
            turnInternetOff();
            // and schedule turning internet back on
            scheduleIntervalAlarm();
        }
    }

    void turnInternetOffIfIdle() {
        if (isTrafficIdle()) {
            turnInternetOff();
        }
    }

    /**
     * Returns false only when the traffic check setting is on and TrafficStats is supported. -1 is
     * TrafficStats.UNSUPPORTED; in that case no scan is sent and the caller acts at once.
     */
    private boolean isTrafficIdle() {
        boolean shouldTurnOff = true;
        if (settings.isCheckTrafficAfterScreenOff() && TrafficStats.getTotalRxBytes() != -1) {
            Intent i = new Intent("com.avast.android.batterysaver.connectivity.NetworkTrafficService.ACTION_CHECK_NETWORK_TRAFFIC");
            // just scan traffic
            context.sendBroadcast(i);
            // and wait for the event sent when the scan finishes
            shouldTurnOff = false;
        }
        return shouldTurnOff;
    }

    /**
     * Always posts an InternetOnEvent, possibly with no network types.
     */
    private void turnInternetOn(boolean enableSilently) {
        LogTags.CONNECTIVITY.debug("Turning internet ON.");
        Set<InternetOnEvent.NetworkType> types = new HashSet<>();
        if (enableSilently) {
            if (enableWifi()) {
                types.add(InternetOnEvent.NetworkType.WIFI);
            }
        } else {
            if (wifiController.isAvailable()) {
                ProfileProtos.Profile.SystemSettings.WifiMode wifiMode = getCurrentProfile().getSystemSettings().getWifiMode();
                // turn WiFi on only if it's set to ON state
                if (wifiMode == ProfileProtos.Profile.SystemSettings.WifiMode.WIFI_ON) {
                    wifiController.setEnabled(true);
                }
                // report WiFi unless it's set to OFF state
                if (wifiMode != ProfileProtos.Profile.SystemSettings.WifiMode.WIFI_OFF) {
                    types.add(InternetOnEvent.NetworkType.WIFI);
                }
            }
        }
        if (enableMobileData()) {
            types.add(InternetOnEvent.NetworkType.MOBILE);
        }
        bus.post(new InternetOnEvent(types.toArray(new InternetOnEvent.NetworkType[types.size()])));
    }

    /**
     * Tries to turn on WiFi and then bind to AutoWifiService while waiting some time.
     */
    private void turnInternetOnAwaitingWifi() {
        LogTags.CONNECTIVITY.debug("Turning internet ON, waiting for Wifi connection first.");
        ProfileProtos.Profile.SystemSettings.WifiMode wifiMode = getCurrentProfile().getSystemSettings().getWifiMode();
        // Each branch posts the event here, except the Wi-Fi path, where WifiWaitCallback posts it
        // after the wait. An empty array still reports that internet was turned on.
        if (wifiMode == ProfileProtos.Profile.SystemSettings.WifiMode.WIFI_OFF) {
            if (enableMobileData()) {
                bus.post(new InternetOnEvent(new InternetOnEvent.NetworkType[]{InternetOnEvent.NetworkType.MOBILE}));
            } else {
                bus.post(new InternetOnEvent(new InternetOnEvent.NetworkType[0]));
            }
        } else {
            // WiFi == auto or == on
            if (wifiController.isAvailable()) {
                turnOnWifiAndWait();
            } else {
                // WiFi unavailable, use Data
                if (enableMobileData()) {
                    bus.post(new InternetOnEvent(new InternetOnEvent.NetworkType[]{InternetOnEvent.NetworkType.MOBILE}));
                } else {
                    bus.post(new InternetOnEvent(new InternetOnEvent.NetworkType[0]));
                }
            }
        }
    }

    /**
     * Turn on MobileData if possible.
     *
     * @return true if MobileData has been enabled
     */
    final boolean enableMobileData() {
        // The profile's isGpsOn flag gates mobile data here, as it does in
        // isWifiOnOrMobileEnabled. A true result means setEnabled(true) was called, not that data
        // is connected.
        boolean mobileOn = false;
        if (getCurrentProfile().getSystemSettings().isGpsOn() && mobileDataController.isAvailable()) {
            mobileDataController.setEnabled(true);
            mobileOn = true;
        }
        return mobileOn;
    }

    /**
     * Turns on WiFi silently only if not set to OFF state.
     *
     * @return true if WiFi state has been changed (can be controlled)
     */
    private boolean enableWifi() {
        boolean enabled = false;
        ProfileProtos.Profile.SystemSettings.WifiMode wifiMode = getCurrentProfile().getSystemSettings().getWifiMode();
        if (wifiController.isAvailable() && wifiMode != ProfileProtos.Profile.SystemSettings.WifiMode.WIFI_OFF) {
            wifiController.setEnabled(true);
            enabled = true;
        }
        return enabled;
    }

    private void turnOnWifiAndWait() {
        ProfileProtos.Profile.SystemSettings.WifiMode wifiMode = getCurrentProfile().getSystemSettings().getWifiMode();
        // turn WiFi on only if not set to OFF state
        if (wifiMode != ProfileProtos.Profile.SystemSettings.WifiMode.WIFI_OFF) {
            final Set<InternetOnEvent.NetworkType> types = new HashSet<>();
            // In WIFI_AUTO, Wi-Fi is not reported yet; AutoWifiCallback adds it only if a
            // connection comes up. This set is shared with the callback and filled in later.
            if (wifiMode == ProfileProtos.Profile.SystemSettings.WifiMode.WIFI_ON) {
                wifiController.setEnabled(true);
                types.add(InternetOnEvent.NetworkType.WIFI);
            }
            bindAutoWifi(new WifiWaitCallback(this, types), true);
        }
    }

    @Subscribe
    public void onNetworkTrafficScanEvent(NetworkTrafficScannedEvent event) {
        if (ProfileType.isDisabled(getCurrentProfile())) {
            // if the profile is disabled - do not turn off network
            return;
        }
        // only continue on low traffic while the screen is off
        if (event.getNetworkTraffic() == NetworkTrafficService.TrafficLevel.LOW && screenOff) {
            if (keepsInternetForMusic(getCurrentProfile())) {
                return;
            }

            ProfileProtos.Profile.NetworkRule.InternetMode internetMode = getCurrentProfile().getNetwork().getInternetMode();
            // Milliseconds, since scheduleIntervalAlarm adds it to elapsedRealtime.
            int interval = getCurrentProfile().getNetwork().getScheduleInterval();
            if (internetMode == ProfileProtos.Profile.NetworkRule.InternetMode.INTERNET_ON) {
                if (!skipLogged) {
                    LogTags.CONNECTIVITY.info("Skipping turning internet OFF; state = INTERNET_ON");
                    skipLogged = true;
                }
            } else if (internetMode == ProfileProtos.Profile.NetworkRule.InternetMode.INTERNET_PERIODIC && interval == 0) {
                // interval 0 means the same as On mode
                if (!skipLogged) {
                    LogTags.CONNECTIVITY.info("Skipping turning internet OFF; state = INTERNET_PERIODIC, interval = 0");
                    skipLogged = true;
                }
            } else if (internetMode == ProfileProtos.Profile.NetworkRule.InternetMode.INTERNET_OFF) {
                // turn off data right away
                turnInternetOff();
            } else {
                // turn off data and schedule turning it on after a while
                turnInternetOff();
                scheduleIntervalAlarm();
            }
        }
    }

    void turnInternetOff() {
        LogTags.CONNECTIVITY.debug("Turning internet OFF.");
        // If mobile data is in use but cannot be controlled, Wi-Fi is left on as well and no
        // InternetOffEvent is posted. Otherwise the event is posted even when neither radio could
        // be switched.
        if (mobileDataController.isActive()) {
            if (mobileDataController.isAvailable()) {
                mobileDataController.setEnabled(false);
                if (wifiController.isAvailable()) {
                    wifiController.setEnabled(false);
                }
                bus.post(new InternetOffEvent());
            } else {
                LogTags.CONNECTIVITY.debug("Mobile data is enabled and can't be turned OFF, doing nothing.");
            }
        } else {
            if (mobileDataController.isAvailable()) {
                mobileDataController.setEnabled(false);
            }
            if (wifiController.isAvailable()) {
                wifiController.setEnabled(false);
            }
            bus.post(new InternetOffEvent());
        }
    }

    /**
     * internetOnIntent is set only in the completion listener, after the task has handled the old
     * alarms. Example: a schedule interval of 900000 fires 15 minutes of elapsed time later, counting
     * deep sleep. A limit of 0 sets no alarm.
     */
    private void scheduleIntervalAlarm() {
        runAlarmCancelTask(new AlarmCancelTask.OnCompleteListener() {
            @Override
            public void onComplete() {
                int interval = getCurrentProfile().getNetwork().getScheduleInterval();
                if (interval > 0) {
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            SystemClock.elapsedRealtime() + interval,
                            internetOnIntent);
                }
            }
        });
    }

    /**
     * Schedules internetOffIntent (turnOff is true) after the on-for time in milliseconds. A
     * limit of 0 or less only cancels the pending alarms.
     */
    private void scheduleInternetOff() {
        final int interval = getCurrentProfile().getNetwork().getOnForTime();
        scheduleAlarm(interval, true);
    }

    private void scheduleAlarm(final int interval, final boolean turnOff) {
        runAlarmCancelTask(new AlarmCancelTask.OnCompleteListener() {
            @Override
            public void onComplete() {
                if (interval > 0) {
                    alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            SystemClock.elapsedRealtime() + interval,
                            turnOff ? internetOffIntent : internetPeriodicIntent);
                }
            }
        });
    }

    /**
     * Hands all three PendingIntents to AlarmCancelTask on the thread pool. A null listener means
     * cancel only.
     */
    private void runAlarmCancelTask(AlarmCancelTask.OnCompleteListener listener) {
        AlarmCancelTask cancelTask = new AlarmCancelTask(context, listener);
        cancelTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                internetOnIntent, internetOffIntent, internetPeriodicIntent);
    }

    @Subscribe
    public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
        // Stored first, because the cancel and applyScreenOffState both read the profile through
        // getCurrentProfile.
        currentProfile = event.getProfile();
        runAlarmCancelTask(null); // cancel pending alarms
        // this will enable the new profile behaviour
        if (screenOff && profilesEnabled && !ProfileType.isDisabled(currentProfile)) {
            applyScreenOffState();
        }
    }

    @Subscribe
    public void onProfilesFeatureStateChanged(ProfilesFeatureStateChangedEvent event) {
        profilesEnabled = event.isFeatureEnabled();
        // Only alarms are stopped; this handler does not touch the radios.
        if (!profilesEnabled) {
            runAlarmCancelTask(null); // stop Alarms
        }
    }

    private boolean isWifiOnOrMobileEnabled() {
        ProfileProtos.Profile.SystemSettings systemSettings = getCurrentProfile().getSystemSettings();
        return systemSettings.getWifiMode() != ProfileProtos.Profile.SystemSettings.WifiMode.WIFI_OFF || systemSettings.isGpsOn();
    }

    /**
     * A temporary profile takes precedence over the active named one. The result is cached until
     * the next ActiveProfileChangedEvent, so later changes to either source are not seen before
     * then.
     */
    private ProfileProtos.Profile getCurrentProfile() {
        if (currentProfile == null) {
            currentProfile = profileManager.getTemporaryProfile();
            if (currentProfile == null) {
                currentProfile = profileRepository.getOrCreateProfile(
                        profileManager.getActiveProfileName(), ProfileType.DEFAULT);
            }
        }
        return currentProfile;
    }

    private void bindAutoWifi(final ServiceCallback callback, boolean autoCreate) {
        Intent intent = new Intent(context, AutoWifiService.class);
        // The connection is handed to the callback, which has to unbind it; bindAutoWifi itself
        // never unbinds.
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LogTags.CONNECTIVITY.debug("AutoWifiService connected.");
                if (callback != null) {
                    callback.onConnected((AutoWifiService.WifiBinder) service, this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogTags.CONNECTIVITY.debug("AutoWifiService disconnected.");
                if (callback != null) {
                    callback.onDisconnected();
                }
            }
        }, autoCreate ? Context.BIND_AUTO_CREATE : 0);
    }

    /**
     * Checks if the profile keeps internet on while music is playing.
     *
     * @return true if the profile keeps internet on when music plays and music is active, false otherwise
     */
    private boolean keepsInternetForMusic(ProfileProtos.Profile profile) {
        // A profile without a network rule counts as inactive.
        return profile != null && connectionChecker != null && profile.hasNetwork()
                && profile.getNetwork().isInternetWhenMusic() && connectionChecker.isMusicActive();
    }

    /**
     * Implementations receive the live ServiceConnection and are responsible for unbinding it.
     */
    interface ServiceCallback {

        void onConnected(AutoWifiService.WifiBinder binder, ServiceConnection connection);

        void onDisconnected();

    }
}
