/*
 * Drives the home screen: it shows the battery level, a remaining charge or discharge time
 * estimate, a charging background and a profile button, and hosts an options menu for the saver
 * switch, notification icon, draining-apps limit, rating and about screens. onCreate binds the
 * views, sets up the action bar and layout listeners, loads the active profile and registers on
 * the event bus last. The protected event methods update cached state (saverEnabled,
 * activeProfile, charging, batteryPercent and the estimate fields) and redraw from it. Estimates
 * pass through updateRemainingEstimate or showEstimateDelayed into setEstimate, which either
 * animates through EstimateChangeAnimationHelper or writes the text directly.
 */
package com.avast.android.batterysaver.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.R;
import android.support.v4.util.Pair;
import android.text.format.DateUtils;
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
import com.avast.android.batterysaver.tracking.events.ProfileChangedNotificationTrackedEvent;
import com.avast.android.batterysaver.tracking.events.RateDialogTrackedEvent;
import com.avast.android.batterysaver.tracking.events.ShowIconClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.SmartProfilesClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.SuperSavingNotificationTrackedEvent;
import com.avast.android.batterysaver.util.BatterySaverUtil;
import com.avast.android.batterysaver.util.NetworkUtil;
import com.avast.android.batterysaver.util.TimeUtil;
import com.avast.android.batterysaver.util.ViewAnimations;
import com.avast.android.batterysaver.widget.BatteryView3D;
import com.avast.android.batterysaver.widget.ProfileButton;
import com.avast.android.shepherd.Shepherd;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Base implementation of a screen of the main saver functionality.
 */
public abstract class BaseHomeActivity extends BaseActivity {

    /**
     * Menu item references stay null until onCreateOptionsMenu runs, which is why the update
     * methods check for null first.
     */
    private MenuItem mainSwitchItem;

    private MenuItem showIconItem;

    private MenuItem drainingAppsItem;

    private MenuItem rateItem;

    /**
     * Last state received in onSaverStateChanged; false until the first event. It decides the menu
     * title, battery alpha and profile button mode.
     */
    private boolean saverEnabled;

    /**
     * Stays null if the profile cannot be loaded in onCreate; replaced on each
     * ActiveProfileChangedEvent.
     */
    private BatterySaverProto.Profile activeProfile;

    private boolean automaticProfile;

    @Inject
    Bus mBus;

    @Inject
    BatteryChangeManager mBatteryChangeManager;

    @Inject
    EstimateChangeAnimationHelper mEstimateAnimHelper;

    @Inject
    SaverStateHelper mSaverStateHelper;

    @Inject
    ProfileManager mProfileManager;

    @Inject
    ProfileStorage mProfileStorage;

    @Inject
    BatterySaverUtil mSaverUtil;

    @Inject
    Settings mSettings;

    @Inject
    TimeUtil mTimeUtil;

    @Inject
    DrainingAppsNotificationSettingsHelper mDrainingAppsNotificationSettingsHelper;

    /**
     * Created with the activity, so its runnables run on that thread's looper; used for deferred
     * layout changes, the delayed estimate animation and the saver-state check.
     */
    private Handler handler = new Handler();

    private boolean charging;

    /**
     * True while an active-profile estimate arrived when isEstimateAvailable() was false and still
     * waits to be shown in onResume.
     */
    private boolean pendingEstimate;

    /**
     * Last estimate passed to setEstimate while not charging, null meaning no data; it is the
     * starting value shown before animating to a new discharge estimate.
     */
    private Long pendingEstimateMillis;

    /**
     * Wall-clock deadline 60 seconds after an estimate was deferred; 0 when nothing is pending.
     */
    private long pendingEstimateTime;

    /**
     * Value shown first when a pending estimate is replayed before its deadline.
     */
    private long pendingReplayEstimate;

    /**
     * Battery level as a whole percent, truncated from the event's fraction.
     */
    private int batteryPercent;

    /**
     * Estimate currently on screen in milliseconds, or null for no data; the starting point of an
     * animated change.
     */
    private Long estimateMillis;

    //views
    private View actionBarTitle;

    private View actionBarContainer;

    ImageView chargingBg;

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

    @Override
    protected String getScreenName() {
        return "homescreen";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inflate views
        setContentView(2130903077);
        // Must follow setContentView directly: every view field used below is null until
        // ButterKnife fills it.
        ButterKnife.inject(this);

        handleIntent(getIntent());

        setupActionBar();
        setupBatteryLayout();

        battery.setOnBatterySizeChangedListener(new BatteryView3D.OnBatterySizeChangedListener() {
            @Override
            public void onBatterySizeChanged(final int width) {
                // Posted rather than applied inline so the layout-parameter change runs after the
                // size callback returns. Both spaces take the battery's width, e.g. a 240 px
                // battery makes each space 240 px wide.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // center texts to the battery
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) valuesSpace.getLayoutParams();
                        params.width = width;
                        valuesSpace.setLayoutParams(params);

                        params = (ViewGroup.MarginLayoutParams) labelsSpace.getLayoutParams();
                        params.width = width;
                        labelsSpace.setLayoutParams(params);
                    }
                });
            }
        });

        bigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfileList();
            }
        });

        appConsumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppScanner();
            }
        });

        // retrieve active profile
        String activeProfileId = mProfileManager.getActiveProfileId();
        automaticProfile = mProfileManager.isAutomaticSwitchingEnabled();
        // On a storage error the failure is logged, activeProfile stays null and the button is
        // left as is until a later event calls updateProfileButton.
        try {
            activeProfile = mProfileStorage.getProfile(activeProfileId);
            updateProfileButton();
        } catch (ProfileStorage.ProfileStorageException e) {
            Alfs.profileLogger.error(e, "Cannot load profile with id: " + activeProfileId + ".");
        }

        // Hands the shown and temporary time views to the helper before any estimate can arrive
        // through the bus.
        mEstimateAnimHelper.setViews(remainingTimeValue, remainingTimeUnit, tmpRemainingTimeValue, tmpRemainingTimeUnit);

        // Registered last because the event handlers read the views and fields prepared above;
        // onDestroy undoes it.
        registerBus();
    }

    /**
     * Protected so a subclass can change how it joins the bus.
     */
    protected void registerBus() {
        mBus.register(this);
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields from the application's component.
        BatterySaverApplication.from(this).getComponent().inject(this);
    }

    private void openAppScanner() {
        // track
        getTracker().track(new AppScannerClickedTrackedEvent());

        // open battery usage
        AppRatingOverviewActivity.start(this);
    }

    private void openProfileList() {
        Intent intent = new Intent(this, ProfileListActivity.class);
        startActivity(intent);

        // track
        getTracker().track(new SmartProfilesClickedTrackedEvent());
    }

    /**
     * Each start may schedule the saver enable one second later; scheduleSaverStateCheck keeps it
     * from being scheduled again once its flag is set.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // check saver state
        scheduleSaverStateCheck(1000);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A deferred estimate is only replayed when not charging. Before the 60 s deadline the
        // stored value is shown and then animated to the current discharge estimate; after it the
        // estimate is simply recomputed. Either way the pending state is cleared.
        if (pendingEstimate && !charging) {
            if (pendingEstimateTime > System.currentTimeMillis()) {
                showEstimateDelayed(pendingReplayEstimate);
            } else {
                updateRemainingEstimate();
            }
            pendingEstimate = false;
            pendingEstimateTime = 0;
            pendingReplayEstimate = 0;
        }

        // All four conditions must hold, and short-circuiting means the network and remote config
        // are checked only once the dialog is not done and its delay has passed, e.g. base time
        // 1,000 ms plus delay 500 ms qualifies only after the clock passes 1,500 ms.
        boolean shouldShowRateDialog = !mSettings.isRateUsDialogDone()
                && mSettings.getRateUsBaseTime() + mSettings.getRateUsDialogDelay() < System.currentTimeMillis()
                && NetworkUtil.isNetworkAvailable(this)
                && Shepherd.getInstance().getConfig().getBoolean("rate_us_dialog_enabled");

        if (shouldShowRateDialog) {
            showRateDialog();
        }

        // update menu item visibility
        updateRateMenuItem();
    }

    private void setupActionBar() {
        getSupportActionBar().setElevation(0.0F);

        getSupportActionBar().e(true);

        getSupportActionBar().a(2130903065);
        actionBarContainer = findActionBarContainer();

        // center actionBar title on the page
        actionBarTitle = actionBarContainer.findViewById(R.id.action_bar_title);
        // Runs once: the listener removes itself on the first pre-draw, when title and container
        // widths are known.
        actionBarTitle.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        actionBarTitle.getViewTreeObserver().removeOnPreDrawListener(this);

                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) actionBarTitle
                                .getLayoutParams();
                        // Moves the title's center onto the container's center, e.g. container
                        // 1080 px, title 300 px, title left 72 px gives (1080 - 300) / 2 - 72 =
                        // 318 px.
                        params.leftMargin =
                                (actionBarContainer.getWidth() - actionBarTitle.getWidth()) / 2
                                        - actionBarTitle.getLeft();
                        actionBarTitle.requestLayout();

                        // Returning false cancels this draw so the frame is drawn again with the
                        // new margin.
                        return false;
                    }
                });

        // offerwall click
        actionBarContainer
                .findViewById(2131689608)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OfferwallActivity.start(BaseHomeActivity.this);

                        //track
                        getTracker().track(new AvastLogoClickedTrackedEvent());
                    }
                });
    }

    private View findActionBarContainer() {
        return findViewById(R.id.action_bar_container);
    }

    /**
     * Opened both from onResume and from the menu; every opening is tracked as a show.
     */
    private void showRateDialog() {
        Intent intent = new Intent(this, RateUsDialogActivity.class);
        startActivity(intent);

        // track
        getTracker().track(new RateDialogTrackedEvent(RateDialogTrackedEvent.Action.SHOW));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() calls return it rather than the launch
        // intent.
        setIntent(intent);

        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Only the profile-changed action carrying a profile id is handled; any other intent,
        // including null, is ignored. Nothing changes on screen, it only records which
        // notification was tapped.
        if (intent != null && intent.getAction() != null
                && intent.getAction().equals("com.avast.android.batterysaver.DashboardActivity.ACTION_PROFILE_CHANGED")
                && intent.hasExtra("changed_profile_id")) {
            final String profileId = intent.getStringExtra("changed_profile_id");

            // The super-saving profile is reported to two trackers, every other profile as a
            // profile-changed notification tap.
            if (profileId.equals(BuiltInProfile.SUPER_SAVING.getId())) {
                // track super saving notification tap
                getTracker().track(new SuperSavingNotificationTrackedEvent(false, SuperSavingNotificationTrackedEvent.Action.TAP));

                // track
                getBurgerTracker().trackEvent(UiEventType.EMERGENCY_POPUP_CLICK.getCode());
            } else {
                // track profile changed notification tap
                getTracker().track(new ProfileChangedNotificationTrackedEvent(
                        profileId, ProfileChangedNotificationTrackedEvent.Action.TAP));
            }
        }
    }

    private void scheduleSaverStateCheck(int delay) {
        // The flag is set before posting, so later starts do not schedule the enable again even if
        // this runnable never runs; without Play Services nothing is scheduled and the flag stays
        // unset.
        if (!mSettings.isSaverStateChecked() && mSaverUtil.isGooglePlayServicesAvailable(this)) {
            mSettings.setSaverStateChecked();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSaverStateHelper.setSaverEnabled(true);
                }
            }, delay);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are cached from the inflated menu so later state changes can update them in place.
        getMenuInflater().inflate(2131755014, menu);

        mainSwitchItem = menu.findItem(2131690123);
        updateSaverMenuTitle();

        showIconItem = menu.findItem(2131690124);
        if (mSettings.isNotificationIconEnabled()) {
            showIconItem.setChecked(true);
        } else {
            showIconItem.setChecked(false);
        }

        drainingAppsItem = menu.findItem(2131690125);
        drainingAppsItem.setChecked(mSettings.isDrainingAppsNotificationEnabled());

        rateItem = menu.findItem(2131690126);
        updateRateMenuItem();

        return true;
    }

    /**
     * A no-op until the menu exists; onCreateOptionsMenu calls it again once rateItem is set.
     */
    private void updateRateMenuItem() {
        if (rateItem != null) {
            if (mSettings.isRateMenuItemVisible()) {
                rateItem.setVisible(true);
            } else {
                rateItem.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case 2131690123:
                // Uses the cached saverEnabled: enabling needs Play Services, disabling is always
                // allowed. saverEnabled itself changes only when the resulting
                // SaverStateEnabledChangedEvent arrives; when enabling is not possible only the
                // title is refreshed.
                final boolean enabled = saverEnabled;
                if (enabled || mSaverUtil.isGooglePlayServicesAvailable(this)) {
                    mSaverStateHelper.setSaverEnabled(!enabled);

                    //track
                    getTracker().track(new MainSwitchTrackedEvent(!enabled));

                } else {
                    updateSaverMenuTitle();
                }
                break;

            case 2131690124:
                // Flips the stored setting and check mark and posts the new state on the bus; the
                // tracked flag is the state before the click.
                if (mSettings.isNotificationIconEnabled()) {
                    showIconItem.setChecked(false);
                    mSettings.setNotificationIconEnabled(false);
                    mBus.post(new NotificationStatusChangedEvent(false));

                    //track
                    getTracker().track(new ShowIconClickedTrackedEvent(true));
                } else {
                    showIconItem.setChecked(true);
                    mSettings.setNotificationIconEnabled(true);
                    mBus.post(new NotificationStatusChangedEvent(true));

                    getTracker().track(new ShowIconClickedTrackedEvent(false));
                }
                break;

            case 2131690125:
                showDrainingAppsLimit();
                break;

            case 2131690126:
                showRateDialog();
                break;

            case 2131690127:
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;


            default:
                // Unknown items go to the superclass, whose result is returned.
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    private void showDrainingAppsLimit() {
        DrainingAppsLimitFragment.show(BaseHomeActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with registerBus in onCreate so the destroyed activity gets no more events.
        mBus.unregister(this);
    }

    /**
     * The title offers the opposite action: turn off while enabled, turn on while disabled.
     */
    private void updateSaverMenuTitle() {
        if (mainSwitchItem != null) {
            mainSwitchItem.setTitle(saverEnabled ? com.avast.android.batterysaver.R.string.l_menu_turn_off
                    : com.avast.android.batterysaver.R.string.l_menu_turn_on);
        }
    }

    /**
     * Caches the new saver state, then redraws everything that depends on it.
     */
    protected void onSaverStateChanged(SaverStateEnabledChangedEvent event) {

        saverEnabled = event.isEnabled();

        updateSaverMenuTitle();
        updateBatteryAlpha();
        updateProfileButton();
    }

    /**
     * Takes both the new profile and whether it was picked automatically.
     */
    protected void onActiveProfileChanged(ActiveProfileChangedEvent event) {

        activeProfile = event.getProfile();
        automaticProfile = event.isAutomatic();

        updateProfileButton();
    }

    /**
     * Only switches to automatic mode; the profile stays until an ActiveProfileChangedEvent
     * replaces it.
     */
    protected void onAutomaticProfileSwitchingEnabled(AutomaticProfileSwitchingEnabledEvent event) {
        automaticProfile = true;
        updateProfileButton();
    }

    protected void onBatteryPercentageChanged(BatteryPercentageChangedEvent event) {

        // The event gives a fraction and the cast truncates, e.g. 0.456 becomes 45, not 46.
        batteryPercent = (int) (event.getPercentage() * 100);
        updateBatteryPercentage();

    }

    protected void onEstimateChanged(EstimateChangedEvent event) {

        // Active-profile estimates may be deferred; estimates from other sources apply at once
        // unless a deferred one is waiting, so they do not replace it.
        if (event.getSource() == EstimateChangedEvent.Source.ACTIVE_PROFILE) {

            // If not charging, a known previous estimate is shown first and animated to the new
            // one; with no previous value the estimate is just set. While charging nothing happens
            // here.
            if (isEstimateAvailable()) {
                if (!charging) {
                    if (pendingEstimateMillis != null) {
                        showEstimateDelayed(pendingEstimateMillis);
                    } else {
                        updateRemainingEstimate();
                    }
                }

            } else {
                // Deferral gives a 60 s replay window; the starting value is the last discharge
                // estimate or else the previous discharge finish time minus now, e.g. a previous
                // finish 2 hours ahead gives 7,200,000 ms.
                pendingEstimate = true;
                pendingEstimateTime = System.currentTimeMillis() + 60 * DateUtils.SECOND_IN_MILLIS;
                if (pendingEstimateMillis == null) {
                    pendingEstimateMillis = mBatteryChangeManager.getPreviousDischargeFinishTime() - System.currentTimeMillis();
                }
                pendingReplayEstimate = pendingEstimateMillis.longValue();
            }

        } else {
            if (!pendingEstimate) {
                updateRemainingEstimate();
            }
        }
    }

    /**
     * Reads the finish time first, shows estimate at once without animation, then 500 ms later
     * animates to finishTime minus the time then. E.g. estimate 3,600,000 with a finish 3,000,000
     * ms away animates from 1 h toward about 50 min.
     */
    private void showEstimateDelayed(long estimate) {
        final long finishTime = mBatteryChangeManager.getDischargeFinishTime();
        setEstimate(estimate, false);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setEstimate(finishTime - System.currentTimeMillis(), true);
            }
        }, 500);
    }

    private void updateBatteryPercentage() {

        // The percent goes back to a fraction for the view, e.g. 45 gives 0.45 and the text 45%.
        battery.setBatteryLevel(batteryPercent / 100f);
        powerText.setText(batteryPercent + "%");

    }

    private void updateBatteryAlpha() {
        // The battery is drawn at half opacity while the saver is off.
        if (saverEnabled) {
            battery.setAlpha(1);
        } else {
            battery.setAlpha(.5f);
        }
    }

    private void updateRemainingEstimate() {
        // While charging a full battery shows zero; the level check also truncates, so 0.999
        // counts as 99 and falls through to the charge finish time.
        if (charging) {
            //check whether battery is charged to 100%
            BatteryInfo info = BatteryMonitorReceiver.getBatteryInfo(this);
            if (info != null && (int) (info.getLevel() * 100) == 100) {

                setEstimate(0L, false);
            } else {
                long finishTime = mBatteryChangeManager.getChargeFinishTime();
                // A negative finish time means no estimate and shows the no-data text; a finish
                // time already past is clamped to zero.
                if (finishTime >= 0) {
                    long remainingTime = finishTime - System.currentTimeMillis();
                    setEstimate(remainingTime >= 0 ? remainingTime : 0, false);
                } else {
                    setEstimate(null, false);
                }
            }
        } else {
            long finishTime = mBatteryChangeManager.getDischargeFinishTime();
            if (finishTime >= 0) {
                long remainingTime = finishTime - System.currentTimeMillis();
                setEstimate(remainingTime >= 0 ? remainingTime : 0, false);
            } else {
                setEstimate(null, false);
            }
        }
    }

    private void setEstimate(Long estimate, boolean animate) {
        // Animates only when asked and both old and new values exist; otherwise a running
        // animation is retargeted, or the text is written directly and the helper told what is
        // shown. Null shows the no-data label with an empty unit.
        if (animate && estimate != null && estimateMillis != null) {
            mEstimateAnimHelper.animateEstimate(estimateMillis, estimate);

        } else if (estimate != null) {
            if (mEstimateAnimHelper.isAnimating()) {
                mEstimateAnimHelper.updateEstimate(estimate);

            } else {
                Pair<String, String> timePair = mTimeUtil.formatDuration(estimate);
                remainingTimeValue.setText(timePair.first);
                remainingTimeUnit.setText(timePair.second);
                mEstimateAnimHelper.onEstimateShown(remainingTimeValue, remainingTimeUnit, timePair.first);
            }

        } else {
            remainingTimeValue.setText(com.avast.android.batterysaver.R.string.l_dashboard_estimated_time_label_no_data);
            remainingTimeUnit.setText("");
        }

        // Recorded after display so the next animated change starts from this value; while
        // charging, pendingEstimateMillis keeps the last discharge estimate.
        estimateMillis = estimate;

        if (!charging) {
            pendingEstimateMillis = estimate;
        }
    }

    private void updateChargingBackground() {
        battery.setCharging(charging);
        if (charging) {
            // Fades only when visibility must change, so repeated power events do not restart the
            // animation.
            if (chargingBg.getVisibility() != View.VISIBLE) {
                ViewAnimations.fadeIn(chargingBg);
            }
        } else {
            if (chargingBg.getVisibility() != View.INVISIBLE) {
                ViewAnimations.fadeOut(chargingBg, ViewAnimations.FinalState.INVISIBLE);
            }
        }
    }

    /**
     * With the saver off the button shows no profile in OFF mode; otherwise activeProfile in
     * AUTOMATIC or MANUAL mode from automaticProfile.
     */
    private void updateProfileButton() {
        // update profile
        bigButton.setProfile(saverEnabled ? activeProfile : null);

        // update mode
        bigButton.setMode(saverEnabled ? (automaticProfile ? ProfileButton.Mode.AUTOMATIC : ProfileButton.Mode.MANUAL)
                : ProfileButton.Mode.OFF);
    }

    protected void onPowerConnected(PowerConnectedEvent event) {
        // Set before recomputing, since updateRemainingEstimate picks charge or discharge time
        // from it and setEstimate then stops updating pendingEstimateMillis.
        charging = true;

        updateRemainingEstimate();
        updateChargingBackground();
    }

    protected void onPowerDisconnected(PowerDisconnectedEvent event) {
        // Cleared first, so the estimate returns to discharge time and is again remembered in
        // pendingEstimateMillis.
        charging = false;

        updateRemainingEstimate();
        updateChargingBackground();
    }

    /*
     * Close opened fragments first.
     */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    private void setupBatteryLayout() {
        //set margin for a correct positioning of Time left/All apps
        batteryContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs once, after the first layout, when battery and text positions are
                        // measured.
                        batteryContainer.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);

                        ViewGroup.MarginLayoutParams nameParams =
                                (ViewGroup.MarginLayoutParams) remainingTimeValue.getLayoutParams();
                        final int batteryHeight = battery.getBottom() - battery.getTop();
                        final int textHeight =
                                batteryInfoContainer.getHeight() - nameParams.topMargin;
                        // Centers the text block on a point 35 % down the battery. E.g. battery
                        // top 100, bottom 500, container height 120 and name margin 20: center 100
                        // + 140 = 240, text height 100, margin 240 - 50 - 20 = 170.
                        final int textCenter = Math
                                .round(battery.getTop() + (batteryHeight * 0.35f));

                        ViewGroup.MarginLayoutParams params =
                                (ViewGroup.MarginLayoutParams) batteryInfoContainer.getLayoutParams();
                        params.topMargin =
                                textCenter - (textHeight / 2) - nameParams.topMargin;
                        // A negative result is clamped to 0, so the block never rises above its
                        // normal position.
                        params.topMargin = params.topMargin < 0 ? 0 : params.topMargin;
                        batteryInfoContainer.setLayoutParams(params);
                    }
                });
    }
}
