package com.avast.android.batterysaver.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.R;
import android.support.v4.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.about.AboutActivity;
import com.avast.android.batterysaver.app.home.dialog.BatteryTemperatureLimitFragment;
import com.avast.android.batterysaver.app.home.dialog.DrainingAppsLimitFragment;
import com.avast.android.batterysaver.app.offerwall.OfferwallActivity;
import com.avast.android.batterysaver.app.profile.ProfileListActivity;
import com.avast.android.batterysaver.app.rating.AppRatingOverviewActivity;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.battery.BatteryChangeManager;
import com.avast.android.batterysaver.battery.BatteryInfo;
import com.avast.android.batterysaver.burger.event.UiEventType;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.profile.event.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.profile.event.AutomaticProfileSwitchingEnabledEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.receiver.event.BatteryPercentageChangedEvent;
import com.avast.android.batterysaver.receiver.event.EstimateChangedEvent;
import com.avast.android.batterysaver.receiver.event.PowerConnectedEvent;
import com.avast.android.batterysaver.receiver.event.PowerDisconnectedEvent;
import com.avast.android.batterysaver.service.event.NotificationStatusChangedEvent;
import com.avast.android.batterysaver.settings.DrainingAppsNotificationSettingsHelper;
import com.avast.android.batterysaver.settings.SaverStateHelper;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.avast.android.batterysaver.tracking.events.AppScannerClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.AvastLogoClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.MainSwitchTrackedEvent;
import com.avast.android.batterysaver.tracking.events.OfferwallMenuItemClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.ProfileChangedNotificationTrackedEvent;
import com.avast.android.batterysaver.tracking.events.RateDialogTrackedEvent;
import com.avast.android.batterysaver.tracking.events.ShowIconClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.SmartProfilesClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.SuperSavingNotificationTrackedEvent;
import com.avast.android.batterysaver.util.GooglePlayServiceUtil;
import com.avast.android.batterysaver.util.NetworkUtil;
import com.avast.android.batterysaver.util.TimeUtil;
import com.avast.android.batterysaver.util.ViewAnimations;
import com.avast.android.batterysaver.widget.BatteryView3D;
import com.avast.android.batterysaver.widget.ProfileButton;
import com.avast.android.shepherd.Shepherd;
import com.ironsource.mobilcore.MobileCore;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity {

    ImageView chargingBackground;

    TextView powerText;

    Space valuesSpace;

    Space labelsSpace;

    BatteryView3D battery;

    View batteryInfoContainer;

    TextView remainingTimeValue;

    TextView tmpRemainingTimeValue;

    TextView remainingTimeUnit;

    TextView tmpRemainingTimeUnit;

    FrameLayout batteryContainer;

    ProfileButton bigButton;

    LinearLayout appConsumption;

    @Inject
    SaverStateHelper mSaverStateHelper;

    @Inject
    Settings mSettings;

    @Inject
    Bus mBus;

    @Inject
    ProfileStorage mProfileStorage;

    @Inject
    ProfileManager mProfileManager;

    @Inject
    BatteryChangeManager mBatteryChangeManager;

    @Inject
    TimeUtil mTimeUtil;

    @Inject
    EstimateChangeAnimationHelper mEstimateAnimHelper;

    @Inject
    DrainingAppsNotificationSettingsHelper mDrainingAppsNotificationSettingsHelper;

    private boolean charging;

    private int batteryPercent;

    private boolean saverEnabled;

    /**
     * The value on screen in ms, or null while the no-data label is shown.
     */
    private Long displayedEstimate;

    private BatterySaverProto.Profile activeProfile;

    private boolean automaticProfile;

    /**
     * The last remaining time in ms shown while off charger.
     */
    private Long cachedEstimate;

    /**
     * True when an ACTIVE_PROFILE estimate change arrived while the activity was hidden.
     */
    private boolean estimatePending;

    /**
     * Created with the activity on the main thread, so every posted runnable here runs on the UI
     * thread.
     */
    private Handler handler = new Handler();

    /**
     * Wall-clock ms until which a deferred change is still animated on resume.
     */
    private long pendingUntil;

    /**
     * The remaining time in ms that a deferred change animates from on resume.
     */
    private long pendingDelay;

    private MenuItem saverMenuItem;

    private MenuItem showIconMenuItem;

    private MenuItem autoStartMenuItem;

    private MenuItem profileMenuItem;

    private View actionBarContainer;

    private View actionBarTitle;

    @Override
    protected String getScreenName() {
        return "homescreen";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.avast.android.batterysaver.R.layout.activity_home);
        ButterKnife.a(this);

        // handle profile change notification click
        handleProfileChangeIntent(getIntent());

        // set up action bar
        setupActionBar();

        // battery layout
        setupBatteryLayoutListener();

        // match spaces to battery width
        battery.setOnBatterySizeChangedListener(new BatteryView3D.OnBatterySizeChangedListener() {

            @Override
            public void onBatterySizeChanged(final int size) {

                // Posting defers the width change until this callback has returned. Both spaces
                // always get the battery's width.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) valuesSpace.getLayoutParams();
                        params.width = size;
                        valuesSpace.setLayoutParams(params);

                        params = (ViewGroup.MarginLayoutParams) labelsSpace.getLayoutParams();
                        params.width = size;
                        labelsSpace.setLayoutParams(params);
                    }
                });
            }
        });

        // big button
        bigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfileList();
            }
        });

        // app consumption
        appConsumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppScanner();
            }
        });

        // active profile
        final String activeProfileId = mProfileManager.getActiveProfileId();
        automaticProfile = mProfileManager.isAutomaticSwitchingEnabled();
        try {
            // If the profile cannot be loaded, activeProfile stays null and the button is not
            // updated here. It is updated by later bus events.
            activeProfile = mProfileStorage.getProfile(activeProfileId);
            updateActiveProfileButton();
        } catch (ProfileStorage.ProfileStorageException pse) {
            Alfs.ui.error(pse, "Cannot load profile with id: " + activeProfileId + ".");
        }

        // set up views for animation
        mEstimateAnimHelper.setViews(remainingTimeValue, remainingTimeUnit, tmpRemainingTimeValue, tmpRemainingTimeUnit);

        // init mobile core
        AppsFlyerLib.a(getApplicationContext());
        MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.DISCOVERY);

        // register for bus events
        mBus.b(this);
    }

    // dependency injection
    @Override
    protected void injectDependencies() {
        BatterySaverApplication.get(this).getComponent().inject(this);
    }

    private void openAppScanner() {
        getTracker().trackEvent(new AppScannerClickedTrackedEvent());
        AppRatingOverviewActivity.start(this);
    }

    private void openProfileList() {
        Intent intent = new Intent(this, ProfileListActivity.class);
        startActivity(intent);
        getTracker().trackEvent(new SmartProfilesClickedTrackedEvent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the learned-data reset repeats each time its condition holds.
        enableSaverAfterDelay(1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays a change from onEstimateChanged that arrived while hidden, unless the device is
        // charging. The pending fields are reset either way, so each change is replayed at most
        // once.
        if (estimatePending && !charging) {
            // if there is pending request, we need to calculate time
            if (pendingUntil > System.currentTimeMillis()) {
                // in this case, we use cached remaining duration
                updateRemainingTime(pendingDelay);
            } else {
                // if not, we want to refresh remaining time
                refreshRemainingTime();
            }
        }
        estimatePending = false;
        pendingUntil = 0;
        pendingDelay = 0;

        // The rate dialog needs four things: the Wi-Fi trigger is off, the configured delay has
        // passed since the EULA was accepted, a network is available, and the remote flag is on.
        if (!mSettings.isShowForegroundConsumptionsAtRatingOverview() &&
                mSettings.getEulaAcceptedTime() + mSettings.getRateUsDialogDelay() < System.currentTimeMillis()
                && NetworkUtil.isNetworkAvailable(this)) {
            if (Shepherd.getInstance().getConfig().getBoolean("rate_us_dialog_enabled")) {
                showRateUsDialog();
            }
        }

        updateSuperSavingMenuItem();
    }

    private void setupActionBar() {
        getSupportActionBar().a(0.0F);
        getSupportActionBar().e(true);
        getSupportActionBar().a(com.avast.android.batterysaver.R.layout.actionbar_home);

        actionBarContainer = getActionBarContainer();
        actionBarTitle = actionBarContainer.findViewById(R.id.action_bar_title);
        // The title can only be centered once its width and the container's width are measured.
        // The listener removes itself, so this runs once.
        actionBarTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                actionBarTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                // center title
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) actionBarTitle.getLayoutParams();
                // Example: a 1080 px container, a 300 px title and a title left edge of 72 give
                // (1080 - 300) / 2 - 72 = 318.
                lp.leftMargin = (actionBarContainer.getWidth() - actionBarTitle.getWidth())/2 - actionBarTitle.getLeft();
                actionBarTitle.requestLayout();
                // Returning false skips this frame, so the title is not drawn off center before
                // the new layout is applied.
                return false;
            }
        });

        View logoView = actionBarContainer.findViewById(com.avast.android.batterysaver.R.id.action_bar_logo);
        logoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                OfferwallActivity.start(HomeActivity.this);
                getTracker().trackEvent(new AvastLogoClickedTrackedEvent());
            }
        });
    }

    private View getActionBarContainer() {
        return findViewById(R.id.action_bar_container);
    }

    private void showRateUsDialog() {
        Intent intent = new Intent(this, RateUsDialogActivity.class);
        startActivity(intent);

        // track
        getTracker().trackEvent(new RateDialogTrackedEvent(RateDialogTrackedEvent.Action.SHOW));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see this notification, not the one
        // that first started the activity.
        setIntent(intent);
        handleProfileChangeIntent(intent);
    }

    private void handleProfileChangeIntent(Intent intent) {
        // Only notification intents with the profile-changed action and a profile id extra are
        // tracked. Every other intent is ignored.
        if (intent != null && intent.getAction() != null
                && intent.getAction().equals("com.avast.android.batterysaver.DashboardActivity.ACTION_PROFILE_CHANGED")
                && intent.hasExtra("changed_profile_id")) {

            String id = intent.getStringExtra("changed_profile_id");
            // The super-saving profile gets its own tracking and UI event, not the generic
            // profile-changed one.
            if (id.equals(BuiltInProfile.SUPER_SAVING.getId())) {
                getTracker().trackEvent(new SuperSavingNotificationTrackedEvent(false, SuperSavingNotificationTrackedEvent.Action.TAP));
                getBurger().addEvent(UiEventType.EMERGENCY_POPUP_CLICK.toArray());
            } else {
                getTracker().trackEvent(new ProfileChangedNotificationTrackedEvent(id, ProfileChangedNotificationTrackedEvent.Action.TAP));
            }
        }
    }

    /**
     * Acts only when location tracking is off and Google Play Services is available. It then
     * clears learned data and turns the saver on after delay ms.
     */
    private void enableSaverAfterDelay(int delay) {
        if (!mSettings.isInitialEnableDone() && GooglePlayServiceUtil.checkAvailability(this)) {
            mSettings.markInitialEnableDone();
            // enable battery saver after the delay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSaverStateHelper.setSaverStateEnabled(true);
                }
            }, delay);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(com.avast.android.batterysaver.R.menu.global, menu);

        saverMenuItem = menu.findItem(com.avast.android.batterysaver.R.id.menu_saver);
        updateSaverMenuTitle();

        showIconMenuItem = menu.findItem(com.avast.android.batterysaver.R.id.menu_show_icon);

        if (mSettings.isPermanentNotificationEnabled()) {
            showIconMenuItem.setChecked(true);
        } else {
            showIconMenuItem.setChecked(false);
        }

        autoStartMenuItem = menu.findItem(com.avast.android.batterysaver.R.id.menu_draining_apps_limit);
        autoStartMenuItem.setChecked(mSettings.isDrainingAppsNotificationEnabled());

        profileMenuItem = menu.findItem(com.avast.android.batterysaver.R.id.menu_super_saving);
        updateSuperSavingMenuItem();

        return true;
    }

    private void updateSuperSavingMenuItem() {
        // The menu item is null until onCreateOptionsMenu runs, which can be after onResume.
        if (profileMenuItem != null) {
            if (mSettings.isBatteryTemperatureNotificationEnabled()) {
                profileMenuItem.setVisible(true);
            } else {
                profileMenuItem.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case com.avast.android.batterysaver.R.id.menu_saver:
                boolean enabled = saverEnabled;
                // Turning the saver off is always allowed. Turning it on needs Google Play
                // Services.
                if (enabled || GooglePlayServiceUtil.checkAvailability(this)) {
                    mSaverStateHelper.setSaverStateEnabled(!enabled);
                    getTracker().trackEvent(new MainSwitchTrackedEvent(!enabled));
                } else {
                    // Google Play Services not available, update title
                    updateSaverMenuTitle();
                }
                return true;

            case com.avast.android.batterysaver.R.id.menu_show_icon:
                if (mSettings.isPermanentNotificationEnabled()) {
                    showIconMenuItem.setChecked(false);
                    mSettings.setPermanentNotificationEnabled(false);
                    mBus.a(new NotificationStatusChangedEvent(false));
                    // The tracked flag is the state before the click, true when the icon had been
                    // shown.
                    getTracker().trackEvent(new ShowIconClickedTrackedEvent(true));
                } else {
                    showIconMenuItem.setChecked(true);
                    mSettings.setPermanentNotificationEnabled(true);
                    mBus.a(new NotificationStatusChangedEvent(true));
                    getTracker().trackEvent(new ShowIconClickedTrackedEvent(false));
                }

                return true;

            case com.avast.android.batterysaver.R.id.menu_draining_apps_limit:
                openDrainingAppsLimitDialog();
                return true;

            case com.avast.android.batterysaver.R.id.menu_super_saving:
                BatteryTemperatureLimitFragment.show(this);
                return true;

            case com.avast.android.batterysaver.R.id.menu_offerwall:
                MobileCore.launchDiscovery(this);
                getTracker().trackEvent(new OfferwallMenuItemClickedTrackedEvent());
                return true;

            case com.avast.android.batterysaver.R.id.menu_about:
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void openDrainingAppsLimitDialog() {
        DrainingAppsLimitFragment.show(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBus.c(this);
    }

    private void updateSaverMenuTitle() {
        // Null until the options menu is created; onCreateOptionsMenu sets the title itself once
        // it is.
        if (saverMenuItem != null) {
            saverMenuItem.setTitle(saverEnabled ? com.avast.android.batterysaver.R.string.l_menu_turn_off
                    : com.avast.android.batterysaver.R.string.l_menu_turn_on);
        }
    }

    @Subscribe
    public void onSaverStateChanged(SaverStateEnabledChangedEvent event) {
        saverEnabled = event.getSaverEnabled();
        updateSaverMenuTitle();
        updateBatteryAlpha();
        updateActiveProfileButton();
    }

    @Subscribe
    public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
        activeProfile = event.getProfile();
        automaticProfile = event.isAutoTriggered();
        updateActiveProfileButton();
    }

    @Subscribe
    public void onAutomaticProfileSwitchingEnabled(AutomaticProfileSwitchingEnabledEvent event) {
        // Only the mode changes; the displayed profile stays the same until an
        // ActiveProfileChangedEvent arrives.
        automaticProfile = true;
        updateActiveProfileButton();
    }

    @Subscribe
    public void onBatteryPercentageChanged(BatteryPercentageChangedEvent event) {
        // The event gives a fraction. Multiplying by 100 and truncating means 0.999 shows as 99,
        // not 100.
        batteryPercent = (int) (event.getBatteryPercentage() * 100);
        updateBatteryLevelView();
    }

    /**
     * Only ACTIVE_PROFILE changes animate. While the screen is hidden they are deferred for up to
     * 60 s and replayed in onResume. Other sources refresh at once, unless a deferred change is
     * waiting to be replayed.
     */
    @Subscribe
    public void onEstimateChanged(EstimateChangedEvent event) {
        if (event.getSource() == EstimateChangedEvent.Source.ACTIVE_PROFILE) {
            if (isActivityVisible()) {
                if (!charging) {
                    // Shows the previous remaining time at once, then 500 ms later animates to the
                    // current draining estimate. The estimate is read now, but the remaining time
                    // is measured when the animation starts, so the 500 ms wait is counted.
                    if (cachedEstimate != null) {
                        updateRemainingTime(cachedEstimate);
                    } else {
                        refreshRemainingTime();
                    }
                }
            } else {
                // in this case, we can't change estimate remaining time because window is hidden
                estimatePending = true;
                // The deferral window is 60 000 ms. If onResume comes later than that, a plain
                // refresh is used instead of the animation.
                pendingUntil = System.currentTimeMillis() + 60000;

                // If no value was ever shown while off charger, the remaining time is taken from
                // the draining estimate.
                if (cachedEstimate == null) {
                    cachedEstimate = (mBatteryChangeManager.getDrainingEstimate() - System.currentTimeMillis());
                }
                pendingDelay = cachedEstimate;

            }
        } else {
            if (!estimatePending) {
                refreshRemainingTime();
            }
        }
    }

    private void updateRemainingTime(long remaining) {
        final long estimate = mBatteryChangeManager.getDrainingEstimateNow();
        setRemainingTime(remaining, false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Subtracting the time at run time keeps the target accurate. For example, an
                // estimate 3 600 500 ms ahead read 500 ms earlier gives 3 600 000.
                setRemainingTime(estimate - System.currentTimeMillis(), true);
            }
        }, 500);
    }

    private void updateBatteryLevelView() {
        // Converted back to a 0 to 1 fraction for the battery view.
        battery.setBatteryLevel(batteryPercent / 100f);
        powerText.setText(batteryPercent + "%");
    }

    private void updateBatteryAlpha() {
        // update battery alpha
        if (saverEnabled) {
            battery.setAlpha(1.0f);
        } else {
            battery.setAlpha(0.5f);
        }
    }

    /**
     * Negative estimates mean no estimate and show the no-data label. Estimates already in the
     * past are clamped to 0: an estimate 5 000 ms ago shows 0, not -5 000.
     */
    private void refreshRemainingTime() {
        if (charging) {
            // get battery info
            BatteryInfo batteryInfo = BatteryMonitorReceiver.getBatteryInfo(this);
            // At 100 % charge the remaining time is shown as 0, whatever the charging estimate
            // says.
            if (batteryInfo != null && (int) (batteryInfo.getPercentage() * 100) == 100) {
                setRemainingTime(0L, false);
            } else {
                long estimate = mBatteryChangeManager.getChargingEstimate();
                if (estimate >= 0) {
                    long diff = estimate - System.currentTimeMillis();
                    setRemainingTime((diff >= 0) ? diff : 0, false);
                } else {
                    setRemainingTime(null, false);
                }
            }
        } else {
            long drainingEstimate = mBatteryChangeManager.getDrainingEstimateNow();
            if (drainingEstimate >= 0) {
                long diff = drainingEstimate - System.currentTimeMillis();
                setRemainingTime((diff >= 0) ? diff : 0, false);
            } else {
                setRemainingTime(null, false);
            }

        }

    }

    /**
     * When disable is true and both the old and new values are known, the change is animated. A
     * null value shows the no-data label. While an animation runs, the new value goes to the
     * helper so the animation is not cut off by plain text.
     */
    private void setRemainingTime(Long remaining, boolean disable) {

        if (disable && remaining != null && displayedEstimate != null) {
            mEstimateAnimHelper.animateChange(displayedEstimate, remaining);

        } else if (remaining != null) {
            if (mEstimateAnimHelper.isAnimating()) {
                mEstimateAnimHelper.updateEstimate(remaining);
            } else {
                final Pair<String,String> durationParts = mTimeUtil.getDurationParts(remaining);
                remainingTimeValue.setText(durationParts.a);
                remainingTimeUnit.setText(durationParts.b);
                mEstimateAnimHelper.setCurrentValue(remainingTimeValue, remainingTimeUnit, durationParts.a);
            }
        } else {
            remainingTimeValue.setText(com.avast.android.batterysaver.R.string.l_dashboard_estimated_time_label_no_data);
            remainingTimeUnit.setText("");
        }

        // Records what is now on screen, including null, so the next animated change starts from
        // it.
        displayedEstimate = remaining;
        // Only values from off-charger periods are cached. That way the animation after unplugging
        // starts from the last draining figure, not the charging one.
        if (!charging) {
            // we set cached estimate only when we're not charging
            cachedEstimate = remaining;
        }
    }

    private void updateChargingView() {
        battery.setCharging(charging);

        if (charging) {
            // show charging background
            if (chargingBackground.getVisibility() != View.VISIBLE) {
                ViewAnimations.fadeIn(chargingBackground);
            }
        } else {
            // hide charging background
            if (chargingBackground.getVisibility() != View.INVISIBLE) {
                ViewAnimations.fadeOut(chargingBackground, ViewAnimations.FinalState.INVISIBLE);
            }
        }
    }

    private void updateActiveProfileButton() {
        // While the saver is off, the button always shows no profile and OFF mode, whatever the
        // active profile is.
        bigButton.setProfile(saverEnabled ? activeProfile : null);
        bigButton.setMode(saverEnabled ? (automaticProfile ? ProfileButton.Mode.AUTOMATIC : ProfileButton.Mode.MANUAL) : ProfileButton.Mode.OFF);
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent event) {
        // charging must be set first, because refreshRemainingTime chooses the charging or
        // draining estimate from it.
        charging = true;
        refreshRemainingTime();
        updateChargingView();
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent event) {
        // Cleared before the refresh, so the draining estimate is used and the result is cached
        // again.
        charging = false;
        refreshRemainingTime();
        updateChargingView();
    }

    @Override
    public void onBackPressed() {

        // Fragments on the back stack are popped before the activity itself handles Back.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs once, after the first layout, when the battery's real position is known.
     */
    private void setupBatteryLayoutListener() {
        batteryContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                batteryContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                final ViewGroup.MarginLayoutParams remainingTimeLp =
                        (ViewGroup.MarginLayoutParams) remainingTimeValue.getLayoutParams();

                // get battery height
                int batteryHeight = battery.getBottom() - battery.getTop();

                // get height of remaining time text
                int remainingTimeTextHeight =
                        batteryInfoContainer.getHeight() - remainingTimeLp.topMargin;

                // place text center to 35% of battery height
                int textCenterY = Math.round(battery.getTop() + batteryHeight * 0.35f);

                // aligning to text vertical center
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) batteryInfoContainer.getLayoutParams();
                // With a container height of 80 and a value top margin of 20, the text height is
                // 60. The margin is then 240 - 30 - 20 = 190, and a negative result is clamped to
                // 0.
                int topMargin = textCenterY - remainingTimeTextHeight / 2 - remainingTimeLp.topMargin;

                lp.topMargin = (topMargin >= 0) ? topMargin : 0;
                batteryInfoContainer.setLayoutParams(lp);
            }
        });
    }
}
