package com.avast.android.batterysaver.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.BatteryPercentageChangedEvent2;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.burger.event.lifecycle.InteractiveModeStartedEvent;
import com.avast.android.batterysaver.util.MenuUtil;
import com.avast.android.batterysaver.core.OpenUiEvent;
import com.avast.android.batterysaver.core.PowerConnectedEvent2;
import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.core.RunningAppsUpdatedEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.DeviceUtil;

import java.util.Calendar;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base for app screens. It injects services, tracks screen views and the first open of each day,
 * and, once startListening is called, tints the window red or green from battery, charging,
 * super-saving and running-app state.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    EulaManager mEulaHelper;

    @Inject
    Tracker mTracker;

    @Inject
    EventBus mBus;

    @Inject
    Settings2 mSettings;

    @Inject
    BurgerEventTracker mBurgerTracker;

    @Inject
    FacebookTracker mFacebookAppEventsLoggerClient;

    @Inject
    BatteryTimeEstimator mBatteryChangeManager;

    private boolean resumed;

    private boolean started;

    private long stoppedAt;

    private boolean listening;

    private BatteryEventHandler eventHandler;

    private int backgroundRes;

    /**
     * -1 means not yet known; refreshBackground reads it from the battery receiver before first
     * use.
     */
    private int batteryPercent = -1;

    /**
     * Three states. -1 means not loaded yet, null means no super-saving trigger applies (the
     * threshold then falls back to 25), and any other value is the trigger level in percent.
     */
    private Integer superSavingLevel = -1;

    @Inject
    RunningAppsAlertPolicy mAppStateResolver;

    @Inject
    ActiveProfileManager mProfileManager;

    @Inject
    ProfileRepository mProfileLoaderHelper;

    @Inject
    RunningAppRatingsManager mRunningAppsTracker;

    /**
     * -1 means not yet known and is filled lazily by refreshBackground.
     */
    private int runningAppCount = -1;

    /**
     * null means not yet known and is filled lazily by refreshBackground.
     */
    private Boolean hasRunningApps = null;

    /**
     * null means not yet known and is filled lazily by refreshBackground.
     */
    private Boolean batteryCharging = null;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps every activity context with Calligraphy so its fonts apply to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (MenuUtil.needsOverflowMenu()) {
            MenuUtil.forceOverflowMenu(this);
        }
        // Must run before super.onCreate and refreshBackground, which read the injected managers.
        injectDependencies();
        super.onCreate(savedInstanceState);
        started = false;
        resumed = false;
        stoppedAt = -1;
        // Fills the cached battery and app state early. The window itself changes only once
        // listening is on and the EULA is accepted.
        refreshBackground();
    }

    /**
     * Injects dependencies to this activity.
     */
    protected void injectDependencies() {
        // inject the activity itself
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        String screenName = getScreenName();
        if (screenName != null) {
            mTracker.trackActivityStart(this, screenName);
        }
        started = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        mBurgerTracker.track(new InteractiveModeStartedEvent());
        // Tracked at most once per calendar day. Storing the open time moves it past local
        // midnight, so later resumes the same day return false.
        if (isFirstOpenToday()) {
            mTracker.trackEvent(new OpenUiEvent());
            mTracker.trackEventName("open_ui", mFacebookAppEventsLoggerClient);
            mSettings.setLastOpenUiTrackedEventTime(System.currentTimeMillis());
        }
    }

    /**
     * True when the last recorded open is before today's local midnight. For example, a last open
     * yesterday at 23:50 is before today 00:00, so this returns true.
     */
    private boolean isFirstOpenToday() {
        Calendar beginningOfDay = Calendar.getInstance();
        beginningOfDay.set(Calendar.MILLISECOND, 0);
        beginningOfDay.set(Calendar.SECOND, 0);
        beginningOfDay.set(Calendar.MINUTE, 0);
        beginningOfDay.set(Calendar.HOUR_OF_DAY, 0);

        return mSettings.getLastOpenUiTrackedEventTime() < beginningOfDay.getTimeInMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mTracker.trackActivityStop(this);
        started = false;
        stoppedAt = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventHandler != null) {
            eventHandler.unregister();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes menu-key downs so that only onKeyUp acts on them.
        return MenuUtil.isMenuKeyEvent(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return MenuUtil.handleMenuKey(this, keyCode) || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        BackHandler backHandler = getBackHandler();
        // The default back behaviour is skipped only when a handler exists and reports that it
        // consumed the press.
        if (backHandler == null || !backHandler.handlesBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("ObsoleteSdkInt")
    public boolean onSupportNavigateUp() {

        // if the device is large tablet, navigation up works more like back
        if (!DeviceUtil.isLargeTablet(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return super.onSupportNavigateUp();
        } else {
            onBackPressed();
            return true;
        }
    }

    public boolean isBatteryLow() {
        // Uses the same threshold as the background. At or below it counts as low, unless power is
        // connected.
        return batteryPercent <= getSuperSavingThreshold() && !batteryCharging; // charging battery is never low
    }

    /**
     * Default is no handler; subclasses override this to intercept back presses.
     */
    protected BackHandler getBackHandler() {
        return null;
    }

    /**
     * The bus subscriber is created at most once per activity and unregistered in onDestroy.
     * Repeated calls only re-enable background updates.
     */
    protected void startListening() {
        listening = true;

        if (eventHandler == null) {
            eventHandler = new BatteryEventHandler(mBus, new BatteryEventHandler.BatteryEventListener() {

                @Override
                public void onBatteryPercentage(float batteryPercentage) {
                    // Converts a 0..1 fraction to a whole percent, truncated: 0.457 gives 45.
                    batteryPercent = (int) (100 * batteryPercentage);
                    refreshBackground();
                }

                @Override
                public void onProfileChanged(ProfileProtos.Profile profile) {
                    // Only the super-saving profile changes the threshold; events for other
                    // profiles are ignored.
                    if (profile.getName().equals(ProfileType.SUPER_SAVING.getName())) {
                        superSavingLevel = getSuperSavingLevel(mProfileManager, profile);
                        refreshBackground();
                    }
                }

                @Override
                public void onRunningAppsUpdated(int count, boolean hasRunningApps) {
                    runningAppCount = count;
                    BaseActivity.this.hasRunningApps = hasRunningApps;
                    refreshBackground();
                }

                @Override
                public void onPowerConnected() {
                    batteryCharging = true;
                    refreshBackground();
                }

                @Override
                public void onPowerDisconnected() {
                    batteryCharging = false;
                    refreshBackground();
                }
            });
            // Applies the background at once instead of waiting for the first bus event.
            refreshBackground();
        }
    }

    /**
     * Clearing the cached resource makes the next refresh set the drawable even if it equals the
     * last one.
     */
    protected void resetBackground() {
        backgroundRes = 0;
        refreshBackground();
    }

    /**
     * Loads any state still at its unknown marker, then recomputes the background. The window is
     * touched only when the result differs from the cached resource.
     */
    private void refreshBackground() {
        // get any missing info
        if (runningAppCount == -1) {
            runningAppCount = mRunningAppsTracker.getRatings().size();
        }

        if (hasRunningApps == null) {
            hasRunningApps = mRunningAppsTracker.shouldEvaluate();
        }

        if (batteryPercent == -1) {
            batteryPercent = (int) (BatteryMonitorReceiver.getBatteryLevel(this) * 100);
        }

        // null is a resolved "no trigger" value and is never reloaded; only -1 starts the lookup.
        if (superSavingLevel != null && superSavingLevel == -1) {
            ProfileProtos.Profile superSavingProfile = mProfileLoaderHelper.getBuiltInProfile(ProfileType.SUPER_SAVING);
            superSavingLevel = getSuperSavingLevel(mProfileManager, superSavingProfile);
        }

        if (batteryCharging == null) {
            batteryCharging = mBatteryChangeManager.isPowerConnected();
        }

        // While not listening, or before the EULA is accepted, state is still cached but the
        // window keeps its current background.
        if (listening && mEulaHelper.isAccepted()) {
            int resourceToBeSet = pickBackgroundRes(batteryPercent, getSuperSavingThreshold(), hasRunningApps,
                    mAppStateResolver.classify(runningAppCount), batteryCharging);

            if (resourceToBeSet != backgroundRes) {
                setWindowBackground(resourceToBeSet);
                backgroundRes = resourceToBeSet;
            }
        }
    }

    private void setWindowBackground(int res) {
        getWindow().setBackgroundDrawableResource(res);
    }

    /**
     * Sets green at once, and further refreshes leave the window alone until listening is on
     * again.
     */
    public void stopListening() {
        setWindowBackground(R.drawable.bg_green_gradient);

        listening = false;
    }

    /**
     * Picks background resource
     *
     * @param batteryPercent      Current battery %
     * @param superSavingLevel    Super saving level in which background becomes red
     * @param runningAppsPeriod   Whether we are in no running apps period
     * @param alertLevel          Which alert level to use for background resolution
     * @param isCharging          True during charging, applies no matter what battery level is
     * @return Drawable resource to be used as a background
     */
    public static int pickBackgroundRes(int batteryPercent, int superSavingLevel,
                                        boolean runningAppsPeriod, RunningAppsAlertPolicy.AlertLevel alertLevel, boolean isCharging) {
        // A PROBLEM alert is ignored during the no-running-apps period.
        boolean hasProblematicApps = !runningAppsPeriod && alertLevel == RunningAppsAlertPolicy.AlertLevel.PROBLEM; // in running app period, don't suggest anything

        // Red when problem apps exist, or when the battery is at or below the threshold and not
        // charging. At 20% with threshold 25, unplugged gives red and charging gives green.
        if (hasProblematicApps || (batteryPercent <= superSavingLevel && !isCharging)) {
            return R.drawable.bg_red_gradient;
        } else {
            return R.drawable.bg_green_gradient;
        }
    }

    private int getSuperSavingThreshold() {
        // 25 is the fallback threshold in percent when no super-saving trigger level applies.
        return superSavingLevel == null ? 25 : superSavingLevel;
    }

    /**
     * Returns the trigger level only when the profile manager is enabled and the profile is
     * enabled. Otherwise it returns null, which getSuperSavingThreshold maps to 25.
     */
    public static Integer getSuperSavingLevel(ActiveProfileManager profileManager, ProfileProtos.Profile profile) {
        if (profileManager.isEnabled() && profile.isEnabled()) {
            return profile.getTrigger().getTimeTo();
        } else {
            return null;
        }
    }

    protected abstract String getScreenName();

    protected final Tracker getTracker() {
        return mTracker;
    }

    protected final BurgerEventTracker getBurger() {
        return mBurgerTracker;
    }

    /**
     * This object, not the activity, is registered on the bus. Its listener holds the activity, so
     * it must be unregistered, as onDestroy does.
     */
    private static class BatteryEventHandler {

        private final EventBus bus;

        private final BatteryEventListener callback;

        public BatteryEventHandler(EventBus bus, BatteryEventListener callback) {
            this.bus = bus;
            // Registration happens before the callback is assigned; the null checks below cover
            // events delivered before that.
            this.bus.register(this);
            this.callback = callback;
        }

        @Subscribe
        public void onBatteryPercentageChanged(BatteryPercentageChangedEvent2 event) {
            if (callback != null) {
                callback.onBatteryPercentage(event.getBatteryPercentage());
            }
        }

        @Subscribe
        public void onProfileChangedEvent(ProfileChangedEvent event) {
            if (callback != null) {
                callback.onProfileChanged(event.getProfile());
            }
        }

        @Subscribe
        public void onRunningAppsUpdatedEvent(RunningAppsUpdatedEvent event) {
            if (callback != null) {
                callback.onRunningAppsUpdated(event.getAppRatings().size(), event.isInNoRunningAppsPeriod());
            }
        }

        @Subscribe
        public void onPowerConnectedEvent(PowerConnectedEvent2 event) {
            if (callback != null) {
                callback.onPowerConnected();
            }
        }

        @Subscribe
        public void onPowerDisconnectedEvent(PowerDisconnectedEvent2 event) {
            if (callback != null) {
                callback.onPowerDisconnected();
            }
        }

        public void unregister() {
            bus.unregister(this);
        }

        interface BatteryEventListener {

            void onBatteryPercentage(float batteryPercentage);

            void onProfileChanged(ProfileProtos.Profile profile);

            void onRunningAppsUpdated(int appsCount, boolean hasRunningApps);

            void onPowerConnected();

            void onPowerDisconnected();
        }
    }
}
