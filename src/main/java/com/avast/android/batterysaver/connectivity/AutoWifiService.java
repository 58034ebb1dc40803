package com.avast.android.batterysaver.connectivity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ProfilesFeatureStateChangedEvent;
import com.avast.android.batterysaver.core.PowerConnectedEvent2;
import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.util.AlarmCancelTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Turns Wifi off 30 s after a disconnect if no configured network is in range. While Wifi is off
 * it re-checks every 10 minutes and turns Wifi back on when a configured network is found. While
 * power is connected Wifi stays on. Every action is gated by the profilesEnabled, paused and
 * stopped flags.
 */
public class AutoWifiService extends Service {

    public static final String ACTION_CHECK_NETWORKS_AROUND = "com.avast.android.batterysaver.connectivity.AutoWifiService.CHECK_NETWORKS_AROUND";
    public static final String ACTION_TURN_WIFI_OFF = "com.avast.android.batterysaver.connectivity.AutoWifiService.TURN_WIFI_OFF";
    public static final String EXTRA_HELD_WAKELOCK = "wakelock_held";
    public static final String TAG = "com.avast.android.batterysaver.connectivity.AutoWifiService";
    /**
     * 30 * 1000 = 30,000 ms of elapsed realtime.
     */
    private static final long TURN_OFF_DELAY = 30 * 1000L;
    /**
     * 10 * 60 * 1000 = 600,000 ms, i.e. 10 minutes.
     */
    private static final long CHECK_NETWORKS_DELAY = 10 * 60 * 1000L;
    /**
     * Static so that AutoWifiReceiver and the service share one reference-counted lock. Each
     * acquire must be matched by exactly one release.
     */
    private static PowerManager.WakeLock wakeLock = null;
    /**
     * Used only to log how long the lock was held. Each acquire overwrites it, so with overlapping
     * acquires the logged time counts from the latest one.
     */
    private static long wakeLockAcquiredAt = 0L;
    @Inject
    WifiController mWifi;
    @Inject
    WifiManager mWifiManager;
    @Inject
    ConnectivityManager mConnectivityManager;
    @Inject
    AlarmManager mAlarmManager;
    @Inject
    EventBus mBus;
    @Inject
    @Named("autowifiservice_background_executor")
    Executor mBackgroundThreadExecutor;
    private WifiBinder wifiBinder;
    private Handler handler;
    private volatile PendingIntent turnWifiOffIntent;
    private volatile PendingIntent checkNetworksIntent;
    /**
     * Last observed Wifi state. Only a change from true to false triggers a scheduled turn-off.
     */
    private boolean wifiConnected;
    private volatile boolean stopped;
    private volatile boolean paused;
    private volatile boolean powerConnected;

    // this receiver receives network changed event
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @SuppressLint("InlinedApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            LogTags.CONNECTIVITY_WIFI.debug("Connectivity changed because of: " + intent.getAction());

            NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();
            boolean isWifiConnected = isWifiConnected();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                boolean noConnectivity =
                        intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                int networkType = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, 0);
                LogTags.CONNECTIVITY_WIFI.debug("Connectivity changed: " + !noConnectivity +
                        ", network type that caused the change: " + networkType);
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {

                WifiInfo wifiInfo = null;
                try {
                    wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                } catch (IllegalArgumentException e) {
                    // handle broken WifiInfo parcelable
                    LogTags.CONNECTIVITY_WIFI.warning(e, "Handled broken WifiInfo parcelable (see ABS-304).");
                }
                LogTags.CONNECTIVITY_WIFI.debug("Wifi network changed: " + (wifiInfo != null ? wifiInfo.getSSID() : null));
            }

            LogTags.CONNECTIVITY_WIFI.debug(
                    "Active network: " + (activeNetwork != null ? activeNetwork.getTypeName() : null) +
                            ", isWifiConnected: " + isWifiConnected);

            // The state is still recorded while ignoring the broadcast, so a later resume doesn't
            // act on a stale transition.
            if (profilesEnabled == null || !profilesEnabled || stopped || paused) {
                LogTags.CONNECTIVITY_WIFI.debug("Ignoring connectivity changed broadcast, because flagged as stopped/paused.");
                wifiConnected = isWifiConnected;
            } else {
                boolean wifiDisconnected = wifiConnected && !isWifiConnected;
                boolean wifiConnectedEvent = !wifiConnected && isWifiConnected;
                wifiConnected = isWifiConnected;
                if (wifiDisconnected) {
                    LogTags.CONNECTIVITY_WIFI.debug("Wifi got disconnected, going to handle it.");
                    onWifiDisconnected();
                } else if (wifiConnectedEvent) {
                    LogTags.CONNECTIVITY_WIFI.debug("Wifi got connected, not doing anything.");
                } else {
                    LogTags.CONNECTIVITY_WIFI.debug("No change in Wifi connectivity, not doing anything.");
                }
            }
        }
    };
    /**
     * Boxed Boolean; every check treats null the same as disabled.
     */
    private volatile Boolean profilesEnabled = true;

    @Override
    public IBinder onBind(Intent intent) {
        return wifiBinder;
    }

    /**
     * Creates the lock lazily on first use. The method is synchronized because the receiver and
     * the service may call it from different threads.
     */
    static synchronized PowerManager.WakeLock getWakeLock(Context context) {
        if (wakeLock == null) {
            // lazy loading: first call, create wakeLock via PowerManager.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            wakeLock.setReferenceCounted(true);
        }
        return wakeLock;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        wifiBinder = new WifiBinder();
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
        handler = new Handler();

        // The state is seeded before the receiver is registered, so the first broadcast is
        // compared against the current state.
        wifiConnected = isWifiConnected();
        LogTags.CONNECTIVITY_WIFI.debug("Initialized with Wifi connected: " + wifiConnected);
        registerConnectivityReceiver();
        Intent turnWifiOffIntent = new Intent(ACTION_TURN_WIFI_OFF);
        turnWifiOffIntent.setComponent(new ComponentName(this, AutoWifiReceiver.class));
        // Both PendingIntents use request code 0 but different actions, so they remain distinct
        // alarms and can be cancelled separately.
        this.turnWifiOffIntent = PendingIntent.getBroadcast(this, 0, turnWifiOffIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent checkNetworksIntent = new Intent(ACTION_CHECK_NETWORKS_AROUND);
        checkNetworksIntent.setComponent(new ComponentName(this, AutoWifiReceiver.class));
        this.checkNetworksIntent = PendingIntent.getBroadcast(this, 0, checkNetworksIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // register the bus to stay alive and listen to changes
        mBus.register(this);
    }

    private void registerConnectivityReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start commands are still sticky while paused, but any lock taken by the receiver must be
        // released so the reference count stays balanced.
        if (profilesEnabled == null || !profilesEnabled || paused) {
            LogTags.CONNECTIVITY_WIFI.debug("Flagged as paused, ignoring the start command.");
            releaseWakeLock(intent);
            return START_STICKY;
        }

        if (!mWifi.isAvailable() || stopped) {
            LogTags.CONNECTIVITY_WIFI.debug("Wifi not available or service is flagged as stopped, stopping self.");
            releaseWakeLock(intent);
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        // A null intent comes from a sticky restart; it carries no wake lock, so nothing needs
        // releasing.
        if (intent == null) {
            return START_STICKY;
        }

        String action = intent.getAction();
        LogTags.CONNECTIVITY_WIFI.debug("Service started with action: " + action);

        if (ACTION_TURN_WIFI_OFF.equals(action)) {
            handleTurnWifiOff(intent);
        } else if (ACTION_CHECK_NETWORKS_AROUND.equals(action) || TextUtils.isEmpty(action)) {
            handleCheckNetworks(intent);
        } else {
            // Unknown actions still release the lock so the count stays balanced.
            releaseWakeLock(intent);
        }

        return Service.START_STICKY;
    }

    /**
     * Acquires the shared wake lock (with a 10 minute timeout) and remembers when it was acquired.
     */
    public static void acquireWakeLock(Context context) {
        // The 10-minute timeout bounds how long the CPU is kept awake if no matching release
        // happens.
        getWakeLock(context).acquire(10 * 60 * 1000L);
        wakeLockAcquiredAt = SystemClock.elapsedRealtime();
    }

    /**
     * Since we hold wake locks for essential intents, we need to release them when done.
     */
    private void releaseWakeLock(Intent intent) {
        // Only intents flagged by AutoWifiReceiver hold a lock. Releasing a reference-counted lock
        // that isn't held throws a RuntimeException.
        if (intent != null && hasWakeLockExtra(intent)) {
            LogTags.CONNECTIVITY_WIFI.debug("Releasing AutoWifiService WakeLock for action: " + intent.getAction()
                    + ".  Took: " + (SystemClock.elapsedRealtime() - wakeLockAcquiredAt) + " ms.");
            getWakeLock(AutoWifiService.this).release();
            wakeLockAcquiredAt = 0L;
        }
    }

    private boolean hasWakeLockExtra(Intent intent) {
        return intent != null ? intent.getBooleanExtra(EXTRA_HELD_WAKELOCK, false) : false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        mBus.unregister(this);
        LogTags.CONNECTIVITY_WIFI.debug("Service destroyed.");
    }

    private void handleTurnWifiOff(Intent intent) {
        if (isWifiConnected()) {
            // if connected to a network, there are definitely networks around
            LogTags.CONNECTIVITY_WIFI.debug("Wifi is connected, no need to scan networks around.");
            releaseWakeLock(intent);
        } else {
            // we aren't connected to a network, let's check network configuration in WifiManager;
            // perhaps the network is just not around
            turnWifiOffIfUnused(intent);
        }
    }

    private void handleCheckNetworks(Intent intent) {
        // scan for configured networks around; turn Wifi on if found, otherwise turn it off
        scanNetworks(intent);
    }

    /**
     * The checker and its callback run on the single background executor. The wake lock is
     * released as soon as the check is queued.
     */
    private void scanNetworks(Intent intent) {
        mBackgroundThreadExecutor.execute(new NetworkAvailabilityChecker(this, mWifi, new NetworkAvailabilityChecker.Callback() {
            @Override
            public void onResult(boolean hasFoundNetworks) {
                if (hasFoundNetworks) {
                    // connect to the network
                    turnWifiOn();
                } else {
                    turnWifiOff();
                }
            }
        }, true));
        releaseWakeLock(intent);
    }

    private void turnWifiOffIfUnused(Intent intent) {
        // turn off Wifi, if there are no configured networks around
        // if there are some configured networks around and currently not connected,
        // schedule a network check
        if (mWifi.isEnabled()) {
            // If configured networks are found but Wifi isn't connected, a new check is scheduled
            // for 10 minutes later instead of turning Wifi off.
            mBackgroundThreadExecutor.execute(new NetworkAvailabilityChecker(this, mWifi, new NetworkAvailabilityChecker.Callback() {
                @Override
                public void onResult(boolean hasFoundNetworks) {
                    if (!hasFoundNetworks) {
                        turnWifiOff();
                    } else {
                        LogTags.CONNECTIVITY_WIFI.debug("Won't turn wifi OFF, because there are configured networks around.");
                        if (!isWifiConnected()) {
                            LogTags.CONNECTIVITY_WIFI.debug("Wifi is not connected, schedule a re-check.");
                            scheduleNetworkCheck();
                        }
                    }
                }
            }, true));
            releaseWakeLock(intent);
        } else {
            LogTags.CONNECTIVITY_WIFI.debug("Wifi is already OFF, don't need to turn it OFF.");
            releaseWakeLock(intent);
        }
    }

    private void onWifiDisconnected() {
        // turn off Wifi after 30 seconds if it's not already disabled
        if (mWifi.isEnabled()) {
            scheduleWifiTurnOff();
        } else {
            LogTags.CONNECTIVITY_WIFI.debug("Wifi is already OFF, don't need to schedule turn OFF.");
        }
    }

    private void turnWifiOn() {
        // enable Wifi, if it's disabled
        if (!mWifi.isEnabled()) {
            mWifi.setEnabled(true);
            LogTags.CONNECTIVITY_WIFI.debug("Wifi turned ON.");
        } else {
            LogTags.CONNECTIVITY_WIFI.debug("Wifi is already ON, don't need to turn it ON.");
        }
    }

    /**
     * While power is connected Wifi is never turned off. Otherwise every turn-off schedules a
     * check 10 minutes later, so Wifi can come back when a configured network appears.
     */
    private void turnWifiOff() {
        if (powerConnected) {
            LogTags.CONNECTIVITY_WIFI.debug("Power is connected, won't turn Wifi OFF.");
        } else {
            // disable Wifi, if it's enabled
            if (mWifi.isEnabled()) {
                mWifi.setEnabled(false);
                LogTags.CONNECTIVITY_WIFI.debug("Wifi turned OFF.");
            } else {
                LogTags.CONNECTIVITY_WIFI.debug("Wifi is already OFF, don't need to turn it OFF.");
            }
            scheduleNetworkCheck();
        }
    }

    /**
     * Both alarms are cancelled first and only then is this one set, so at most one of the two
     * alarms is pending. From KitKat on, set() is inexact, hence setExact.
     */
    private void scheduleWifiTurnOff() {
        LogTags.CONNECTIVITY_WIFI.debug("Scheduled Wifi Turn OFF in: 30s");
        runCancelAlarms(new AlarmCancelTask.OnCompleteListener() {
            @Override
            public void onComplete() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mAlarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            SystemClock.elapsedRealtime() + TURN_OFF_DELAY, turnWifiOffIntent);
                } else {
                    mAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            SystemClock.elapsedRealtime() + TURN_OFF_DELAY, turnWifiOffIntent);
                }
            }
        });
    }

    private void scheduleNetworkCheck() {
        LogTags.CONNECTIVITY_WIFI.debug("Scheduled Check networks around in: " + CHECK_NETWORKS_DELAY / 1000 + "s");
        runCancelAlarms(new AlarmCancelTask.OnCompleteListener() {
            @Override
            public void onComplete() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mAlarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            SystemClock.elapsedRealtime() + CHECK_NETWORKS_DELAY, checkNetworksIntent);
                } else {
                    mAlarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            SystemClock.elapsedRealtime() + CHECK_NETWORKS_DELAY, checkNetworksIntent);
                }
            }
        });
    }

    /**
     * AlarmCancelTask is an AsyncTask and is started only from the main thread. Callers on the
     * executor thread are posted through the handler created in onCreate.
     */
    private void runCancelAlarms(final AlarmCancelTask.OnCompleteListener listener) {

        // if we are running on the main thread, cancel immediately
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cancelAlarmsOnMainThread(listener);
        } else {
            // post to the main thread
            handler.post(new Runnable() {
                @Override
                public void run() {
                    cancelAlarmsOnMainThread(listener);
                }
            });
        }

    }

    /**
     * Off the main thread this does nothing and the listener never runs. The listener may be null,
     * which means cancel only.
     */
    private void cancelAlarmsOnMainThread(final AlarmCancelTask.OnCompleteListener listener) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The listener runs only after both alarms are cancelled, so a new alarm is never
            // cancelled by a stale cancel.
            new AlarmCancelTask(AutoWifiService.this, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    turnWifiOffIntent, checkNetworksIntent);
        }
    }

    /**
     * Disabling the feature stops the service for good, because stopped is never reset.
     */
    @Subscribe
    public void onProfilesFeatureStateChanged(ProfilesFeatureStateChangedEvent event) {
        // stop wifi service if disabled, continue if enabled
        profilesEnabled = event.isFeatureEnabled();

        if (profilesEnabled) {
            LogTags.CONNECTIVITY_WIFI.debug("Profiles feature is enabled, service continues.");
        } else {
            LogTags.CONNECTIVITY_WIFI.debug("Profiles feature is disabled, service is going to stop.");
            stopService();
        }
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent2 event) {
        // Power state is recorded even while paused or stopped, so resumeService can act on it
        // later.
        powerConnected = true;
        if (profilesEnabled == null || !profilesEnabled || paused || stopped) {
            LogTags.CONNECTIVITY_WIFI.debug("Power connected, but still paused/stopped.");
            return;
        }

        // enable Wifi if power is connected and cancel network checks
        enableWifiOnPower();
    }

    private void enableWifiOnPower() {
        LogTags.CONNECTIVITY_WIFI.debug("Power connected, enabling Wifi.");
        // Pending turn-off and network-check alarms are dropped; while on power, Wifi stays
        // enabled.
        runCancelAlarms(null);
        turnWifiOn();
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent2 event) {
        powerConnected = false;
        if (profilesEnabled == null || !profilesEnabled || paused || stopped) {
            // do not have to do anything
            LogTags.CONNECTIVITY_WIFI.debug("Power connected, but still paused/stopped.");
            return;
        }

        LogTags.CONNECTIVITY_WIFI.debug("Power disconnected, checking networks.");
        runCancelAlarms(null);
        // A null intent carries no wake lock, so there is nothing to release.
        turnWifiOffIfUnused(null);

    }

    private boolean isWifiConnected() {
        WifiInfo connectionInfo = mWifiManager.getConnectionInfo();
        // A network id of -1 means not associated with any configured network; a null SSID also
        // counts as not connected.
        int networkid = connectionInfo != null ? connectionInfo.getNetworkId() : -1;
        String ssid = connectionInfo != null ? connectionInfo.getSSID() : null;

        LogTags.CONNECTIVITY_WIFI.debug("isWifiConnected(): networkid: " + networkid + ", ssid: " + ssid);

        return networkid != -1 && ssid != null;
    }

    /**
     * Alarms are cancelled; broadcasts and start commands are ignored until resume.
     */
    private void pauseService() {
        // mark this service as inactive, pause its actions
        LogTags.CONNECTIVITY_WIFI.debug("Service paused.");
        paused = true;
        // cancel all alarms
        runCancelAlarms(null);
    }

    /**
     * Resuming does nothing while stopped or while the feature is disabled. Otherwise it either
     * keeps Wifi on for power or starts a fresh scan, since pause cancelled the alarms.
     */
    private void resumeService() {
        paused = false;
        if (profilesEnabled == null || !profilesEnabled || stopped) {
            LogTags.CONNECTIVITY_WIFI.debug("Service resumed, but still stopped/saver is disabled.");
            return;
        } else {
            LogTags.CONNECTIVITY_WIFI.debug("Service resumed.");
        }

        if (powerConnected) {
            enableWifiOnPower();
        } else {
            // network checks have been cancelled, let's restart them
            runCancelAlarms(null);
            scanNetworks(null);
        }
    }

    /**
     * Sets stopped before stopSelf, so any start command that arrives later also stops the
     * service.
     */
    private void stopService() {
        LogTags.CONNECTIVITY_WIFI.debug("Stopping the service.");
        stopped = true;
        runCancelAlarms(null);
        stopSelf();
    }

    /**
     * Binder returned from onBind; its methods drive the service directly.
     */
    public class WifiBinder extends Binder {

        public void pause() {
            pauseService();
        }

        public void resume() {
            resumeService();
        }

        public void stop() {
            stopService();
        }

        /**
         * The timeout is in seconds. The checker and every callback run on the single background
         * executor, so other checks queue behind the wait.
         */
        public void connectToWifi(final long timeout, final WifiConnectionCallback callback) {
            LogTags.CONNECTIVITY_WIFI.debug("Attempting to connect to Wifi.");
            // Snapshot taken before waitForWifi enables Wifi, so a timeout can restore the
            // previous off state.
            final boolean wasWifiEnabled = mWifi.isEnabled();

            // check for Wifi networks around
            mBackgroundThreadExecutor.execute(new NetworkAvailabilityChecker(AutoWifiService.this, mWifi, new NetworkAvailabilityChecker.Callback() {
                @Override
                public void onResult(boolean hasFoundNetworks) {
                    if (hasFoundNetworks) {
                        LogTags.CONNECTIVITY_WIFI.debug("Configured network around, connecting to Wifi.");

                        // connect If there is a network around
                        boolean wifiConnected = waitForWifi(timeout);
                        if (wifiConnected) {
                            LogTags.CONNECTIVITY_WIFI.debug("Connected to Wifi.");
                            if (callback != null) {
                                callback.onConnected();
                            }
                        } else {
                            // disable Wifi if it was by default disabled
                            if (!wasWifiEnabled) {
                                mWifi.setEnabled(false);
                            }
                            LogTags.CONNECTIVITY_WIFI.debug("Wifi connection timed out.");
                            if (callback != null) {
                                callback.onTimeout();
                            }
                        }
                    } else {
                        LogTags.CONNECTIVITY_WIFI.debug("No configured network around, not connecting to Wifi.");
                        if (callback != null) {
                            callback.onNoConfiguredNetwork();
                        }
                    }
                }
            }, true));
        }

        /**
         * Blocks the calling thread for up to timeout seconds. The receiver is registered before
         * Wifi is turned on so an early connect isn't missed; onReceive runs on the main thread
         * and is not blocked by this wait.
         */
        private boolean waitForWifi(long timeout) {
            boolean connected;

            final Semaphore semaphore = new Semaphore(0);

            BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (isWifiConnected()) {
                        semaphore.release();
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(wifiReceiver, intentFilter);

            turnWifiOn();

            try {
                // An interrupt is reported as a timeout.
                connected = semaphore.tryAcquire(timeout, TimeUnit.SECONDS);
            } catch (InterruptedException exception) {
                connected = false;
            }

            // The receiver is unregistered on every path, whether the wait succeeded, timed out or
            // was interrupted.
            unregisterReceiver(wifiReceiver);
            return connected;
        }

    }

    public interface WifiConnectionCallback {

        void onConnected();

        void onTimeout();

        void onNoConfiguredNetwork();

    }

}
