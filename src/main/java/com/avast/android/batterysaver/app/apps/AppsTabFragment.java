package com.avast.android.batterysaver.app.apps;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.app.permission.AccessibilityHintDialogFragment;
import com.avast.android.batterysaver.app.permission.PermissionsActivity;
import com.avast.android.batterysaver.app.promo.PromoUris;
import com.avast.android.batterysaver.base.BaseTabItem;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenManager;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.FeedWrapperEvent;
import com.avast.android.batterysaver.core.AppsTabChargeScreenEvent;
import com.avast.android.batterysaver.core.ChargingEstimateChangedEvent2;
import com.avast.android.batterysaver.core.DrainingEstimateChangedEvent2;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Pair2;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.core.PowerConnectedEvent2;
import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.core.RunningAppsOpenEvent;
import com.avast.android.batterysaver.core.RunningAppsUpdatedEvent;
import com.avast.android.batterysaver.core.StopAppsTimeRangeEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.core.XPromoOpenEvent;
import com.avast.android.batterysaver.feed.FeedAdHelper;
import com.avast.android.batterysaver.feed.FeedParamsBuilder;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopException;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityEnabler;
import com.avast.android.batterysaver.forcestop.overlay.ForceStopAppsAnimationOverlay;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.scanner.rating.ContextPackageSets;
import com.avast.android.batterysaver.scanner.rating.ProtectedPackageSets;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.PackageIconCache;
import com.avast.android.batterysaver.util.PackageUtils;
import com.avast.android.batterysaver.util.TextAutoSizer;
import com.avast.android.batterysaver.util.TimeFormatter;
import com.avast.android.batterysaver.view.TaskKillerAnimationView;
import com.avast.android.charging.Charging;
import com.avast.android.feed.Feed;
import com.avast.android.taskkiller.stopper.ForceStopAvailability;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class AppsTabFragment extends BaseTabItem {

    @BindView (R.id.promo_screen_charging_button_container)
    View mChargingContainer;

    @BindView (R.id.promo_screen_charging_button)
    View mPromoChargingButton;

    @BindView (R.id.promo_loading_apps)
    View mPromoClean;

    @BindView (R.id.promo_unscanned_malware)
    View mPromoScan;

    @BindView (R.id.promo_clean_button)
    View mPromoCleanButton;

    @BindView (R.id.promo_scan_button)
    View mPromoScanButton;

    @BindView (R.id.apps_screen_problem_state_alert)
    TextView mProblemStateAlert;

    @BindView (R.id.promo_screen_charging)
    View mPromoCharging;

    @BindView (R.id.ic_task_killer)
    TaskKillerAnimationView mTaskKillerAnimationView;

    @BindView (R.id.apps_screen_time_text)
    TextView mEstimatedSaveTimeText;

    @BindView (R.id.apps_screen_count_text)
    TextView mAppCountCircle;

    @BindView (R.id.apps_screen_bottom_space)
    View mBottomSpace;

    @BindView (R.id.apps_screen_oval_button_space)
    View mOvalButtonSpace;

    @BindView (R.id.apps_screen_optimized)
    View mOptimizedView;

    @BindView (R.id.apps_screen_remaining_time_first_value)
    AppCompatTextView mRemainingTimeFirstValue;

    @BindView (R.id.apps_screen_remaining_time_first_unit)
    AppCompatTextView mRemainingTimeFirstUnit;

    @BindView (R.id.apps_screen_remaining_time_second_value)
    AppCompatTextView mRemainingTimeSecondValue;

    @BindView (R.id.apps_screen_remaining_time_second_unit)
    AppCompatTextView mRemainingTimeSecondUnit;

    @BindView (R.id.apps_screen_discharge_time_remaining)
    AppCompatTextView mDischargeSmallLabel;

    @BindView (R.id.apps_screen_remaining_time)
    View mRemainingTimeContainer;

    @BindView (R.id.apps_screen_remaining_time_separator)
    View mRemainingTimeSeparator;

    @BindView (R.id.apps_screen_charging_status)
    AppCompatTextView mChargingLabel;

    @BindView (R.id.apps_screen_charging_status_place_holder)
    AppCompatTextView mChargingLabelPlaceHolder;

    @BindView (R.id.apps_screen_charge_time_remaining)
    AppCompatTextView mChargingSmallLabel;

    @BindView(R.id.apps_accessibility_prompt)
    View mAccessibilityPrompt;

    @BindView(R.id.apps_accessibility_prompt_button)
    View mAccessibilityPromptButton;

    @BindView(R.id.dashboard_root)
    View mRoot;

    /**
     * Views whose alpha setProgress drives together.
     */
    @BindViews({R.id.apps_screen_remaining_time_first_value, R.id.apps_screen_remaining_time_first_unit,
        R.id.apps_screen_remaining_time_separator, R.id.apps_screen_charging_container,
        R.id.apps_screen_remaining_time_second_value, R.id.apps_screen_remaining_time_second_unit,
        R.id.apps_screen_remaining_time,
    })
    List<View> mViewsToFadeOut;

    @Inject
    Router mActivityRouter;

    @Inject

    EventBus mBus;

    @Inject
    Tracker mTracker;

    @Inject
    BatteryStatsSettings mSecureSettings;

    @Inject
    RunningAppRatingsManager mRunningAppsTracker;

    @Inject
    RunningAppsAlertPolicy mAppStateResolver;

    @Inject
    BatteryTimeEstimator mBatteryChangeManager;

    @Inject
    Charging mCharging;

    @Inject
    PackageIconCache mAppIconLoader;

    @Inject
    ProtectedPackageSets mSystemPackageProcesses;

    @Inject
    ContextPackageSets mPackageCategories;

    @Inject
    PackageUtils mMorePackageUtils;

    @Inject
    AutomaticForceStopper mAutomaticForceStopper;

    @Inject
    ChargingScreenManager mChargingScreenController;

    @Inject
    Settings2 mSettings;

    @Inject
    TimeFormatter mTimeUtil;

    private PermissionsActivity permissionsActivity;

    @Inject
    AccessibilityEnabler mAccessibilityServiceEnabler;

    @Inject
    AppRatingEvaluator mAppRatingEvaluator;

    @Inject
    Feed mFeed;

    @Inject
    FeedAdHelper mFeedHelper;

    @Inject
    Lazy<FeedParamsBuilder> mFeedParamsBuilderLazy;

    /**
     * null means no promo has been picked for the current stay in optimized mode.
     */
    private Boolean showCleanPromo;
    private List<AppRating> appsToStop = new ArrayList<>();
    private boolean isCharging;
    private boolean appsMode;
    private Unbinder unbinder;
    private boolean needsRefresh;
    private boolean pendingForceStopPermission;

    private Random random = new Random();

    private boolean firstLaunch = true;

    private long totalEstimateMillis;

    /**
     * -1 is the sentinel for no size read yet.
     */
    private float defaultTextSize = -1;
    /**
     * null outside optimized mode. Otherwise it holds whether the accessibility prompt was last
     * drawn.
     */
    private Boolean accessibilityEnabled;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Stays null when the host is any other activity.
        if (context instanceof PermissionsActivity) {
            permissionsActivity = (PermissionsActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //this means that this is the first launch of the app
        firstLaunch = !(mSecureSettings.isOptimizedScreenTrackingAllowed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apps, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        //update the state (only the first time)
        if (appsMode) {
            showOptimizedState(ForceStopAvailability.isForceStopPossible(getActivity()) &&
                !PermissionChecker2.hasAllPermissions(getContext(), AppPermission.FORCE_STOP));
        } else {
            showRunningState();
        }
        updateProblemState(mRunningAppsTracker.getRatings().size());

        mTaskKillerAnimationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.route(getActivity(), 9, null);
                mTracker.trackEvent(new RunningAppsOpenEvent(appsToStop.size()));
            }
        });

        mPromoCleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean cleanerInstalled = PackageUtils.isInstalledPackage(getContext(), "com.avast.android.cleaner");
                if (cleanerInstalled) {
                    PackageUtils.launchAppOrDebug(getContext(), "com.avast.android.cleaner");
                } else {
                    PackageUtils.openUri(getContext(), PromoUris.cleanerDashboardUri);
                    LogTags.COMMON.info("Install url: " + PromoUris.cleanerDashboardUri);
                }
                mTracker.trackEvent(new XPromoOpenEvent(cleanerInstalled, XPromoOpenEvent.XPromoTarget.ACL));
            }
        });

        mPromoChargingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The charging screen is enabled before showIfActive, so it can show right away.
                mChargingScreenController.setChargingEnabled(true);
                mChargingScreenController.showIfActive();
                mTracker.trackEvent(new AppsTabChargeScreenEvent("chargescreen_tapped"));
            }
        });

        mPromoScanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean scannerInstalled = PackageUtils.isInstalledPackage(getContext(), "com.avast.android.mobilesecurity");
                if (scannerInstalled) {
                    PackageUtils.launchAppOrDebug(getContext(), "com.avast.android.mobilesecurity");
                } else {
                    PackageUtils.openUri(getContext(), PromoUris.mobileSecurityDashboardUri);
                    LogTags.COMMON.info("Install url: " + PromoUris.mobileSecurityDashboardUri);
                }
                mTracker.trackEvent(new XPromoOpenEvent(scannerInstalled, XPromoOpenEvent.XPromoTarget.AMS));
            }
        });

        mAccessibilityPromptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when force stop is impossible on this device. If permissions are
                // missing it asks for them, and stopping follows later.
                if (ForceStopAvailability.isForceStopPossible(getContext())) {
                    if (PermissionChecker2.hasAllPermissions(getContext(), AppPermission.FORCE_STOP)) {
                        forceStopAllApps();
                    } else {
                        requestAccessibilityPermission();
                    }
                }
            }
        });

        // Registered only after binding and unregistered in onDestroyView before unbinding,
        // because the handlers write to bound views.
        mBus.register(this);
    }

    @Override
    protected String getScreenName() {
        // The after-feed name is used only outside the first launch and in optimized mode.
        return !firstLaunch && appsMode ? "home_apps_after_feed" : "home_apps";
    }

    @Override
    protected void trackScreen() {
        //skip tracking while force stop is in progress
        if (!mAutomaticForceStopper.isStopperActive()) {
            super.trackScreen();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBus.unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The first-launch state is cleared at most once here. onRunningAppsUpdatedEvent may
        // already have cleared it earlier.
        if (firstLaunch) {
            firstLaunch = false;
            mSecureSettings.allowOptimizedScreenTracking();
        }
    }

    @Override
    public void onScrollingChanged(boolean scrolling) {}

    @Override
    public void onResume() {
        super.onResume();

        // The charging promo is hidden when the charging screen is already active or enabled
        // elsewhere.
        if (mChargingScreenController.isChargingActive() || mCharging.isEnabledByOther()) {
            mPromoCharging.setVisibility(View.GONE);
        }

        // This local shadows the field, so updateState can compare the new mode against the one
        // currently drawn.
        boolean appsMode = mRunningAppsTracker.shouldEvaluate() || appsToStop.size() == 0;
        updateState(appsMode);

        // Set when only the accessibility hint was shown, so this resume is the return from
        // granting it. The flag is consumed once, needsRefresh makes the next updateState redraw,
        // and stopping runs only if the permission is now really granted. The tracker and estimate
        // refresh are skipped on this pass.
        if (pendingForceStopPermission) {
            pendingForceStopPermission = false;
            needsRefresh = true;
            if (ForceStopAvailability.isForceStopPossible(getContext()) &&
                PermissionChecker2.hasAllPermissions(getContext(), AppPermission.FORCE_STOP)) {
                forceStopAllApps();
            }
        } else {
            mRunningAppsTracker.refresh();
            mBatteryChangeManager.refreshEstimates();
        }
    }

    private void updateState(boolean appsModeNew) {
        // True only in optimized mode when force stop is possible on this device but its
        // permissions are still missing, meaning the accessibility prompt must be shown.
        boolean hasAccessibility = appsModeNew && ForceStopAvailability.isForceStopPossible(getActivity()) &&
            !PermissionChecker2.hasAllPermissions(getContext(), AppPermission.FORCE_STOP);

        // Redraws only when a redraw was requested, the mode flipped, or, while in optimized mode,
        // the need for the accessibility prompt differs from what was last drawn. The unboxing of
        // accessibilityEnabled is reached only while appsMode is true, and entering that mode
        // always goes through showOptimizedState, which sets it first.
        if (needsRefresh || appsMode != appsModeNew ||
            (appsMode && hasAccessibility != accessibilityEnabled)) {
            appsMode = appsModeNew;
            needsRefresh = false;
            if (appsMode) {
                showOptimizedState(hasAccessibility);
            } else {
                showRunningState();
            }
        }
        updateProblemState(mRunningAppsTracker.getRatings().size());
    }

    private void showOptimizedState(boolean hasAccessibility) {
        applyProblemStateStyle(false);
        accessibilityEnabled = hasAccessibility;
        updateVisibility(isVisible(), View.GONE);
        mTaskKillerAnimationView.setVisibility(View.GONE);
        mAppCountCircle.setVisibility(View.GONE);
        mOvalButtonSpace.setVisibility(View.GONE);
        mBottomSpace.setVisibility(View.VISIBLE);
        mOptimizedView.setVisibility(View.VISIBLE);

        mEstimatedSaveTimeText.setVisibility(View.GONE);

        // The charging promo needs the charging screen inactive, not enabled elsewhere, and both
        // enableable and able to become active. The shown event is tracked on every redraw that
        // shows it.
        boolean hasChargingPromo = !mChargingScreenController.isChargingActive() && !mCharging.isEnabledByOther()
            && mChargingScreenController.canBeEnabled() && mChargingScreenController.canBeActive();
        if (hasChargingPromo) {
            mPromoCharging.setVisibility(View.VISIBLE);
            mTracker.trackEvent(new AppsTabChargeScreenEvent("chargescreen_shown"));
        } else {
            mPromoCharging.setVisibility(View.GONE);
        }

        //only if accessibility permission should be granted
        if (hasAccessibility) {
            // The promo is picked at random only once per stay in optimized mode, so later redraws
            // keep the same choice. showRunningState resets it to null, so the next entry picks
            // again.
            if (showCleanPromo == null) {
                showCleanPromo = random.nextBoolean();
            }

            if (showCleanPromo) {
                mPromoClean.setVisibility(View.VISIBLE);
                mPromoScan.setVisibility(View.GONE);
            } else {
                mPromoClean.setVisibility(View.GONE);
                mPromoScan.setVisibility(View.VISIBLE);
            }

            mAccessibilityPrompt.setVisibility(View.VISIBLE);
        } else {
            mPromoClean.setVisibility(View.VISIBLE);
            mPromoScan.setVisibility(View.VISIBLE);

            mAccessibilityPrompt.setVisibility(View.GONE);
        }
    }

    private void showRunningState() {
        // Clearing both makes the next optimized redraw set the accessibility flag again and draw
        // a fresh random promo.
        accessibilityEnabled = null;
        showCleanPromo = null;

        updateVisibility(isVisible(), View.VISIBLE);
        mTaskKillerAnimationView.setVisibility(View.VISIBLE);
        mAppCountCircle.setVisibility(View.VISIBLE);
        mOvalButtonSpace.setVisibility(View.VISIBLE);
        mBottomSpace.setVisibility(View.GONE);
        mOptimizedView.setVisibility(View.GONE);

        mPromoClean.setVisibility(View.GONE);
        mPromoScan.setVisibility(View.GONE);
        mAccessibilityPrompt.setVisibility(View.GONE);

        mPromoCharging.setVisibility(View.GONE);

        // INVISIBLE keeps the layout space when there are no apps.
        mEstimatedSaveTimeText.setVisibility(appsToStop.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateProblemState(int appCount) {
        // The problem style applies only in running mode and only when the alert policy rates the
        // count as a problem.
        applyProblemStateStyle(!appsMode && mAppStateResolver.classify(appCount) == RunningAppsAlertPolicy.AlertLevel.PROBLEM);
    }

    private void applyProblemStateStyle(boolean problemState) {
        // Needs an attached fragment for getContext and getResources. A call while detached leaves
        // the style as it is.
        if (isAdded()) {
            if (problemState) {
                mRemainingTimeFirstValue.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Time_ProblemState);
                mRemainingTimeFirstUnit.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Unit_ProblemState);
                mRemainingTimeSecondValue.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Time_ProblemState);
                mRemainingTimeSecondUnit.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Unit_ProblemState);
                mChargingLabel.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Charging_ProblemState);
                mChargingLabelPlaceHolder.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Charging_ProblemState);
                mDischargeSmallLabel.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Remaining_ProblemState);
                mChargingSmallLabel.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Remaining_ProblemState);
            } else {
                mRemainingTimeFirstValue.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Time_First);
                mRemainingTimeFirstUnit.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Unit_First);
                mRemainingTimeSecondValue.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Time_Second);
                mRemainingTimeSecondUnit.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Unit_Second);
                mChargingLabel.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Charging);
                mChargingLabelPlaceHolder.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Charging);
                mDischargeSmallLabel.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Remaining);
                mChargingSmallLabel.setTextAppearance(getContext(), R.style.TextAppearance_AppsScreen_Remaining);
            }

            Resources resources = getResources();

            //margin on the remaining time text
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRemainingTimeSecondValue.getLayoutParams();
            layoutParams.leftMargin = problemState
                ? resources.getDimensionPixelSize(R.dimen.apps_screen_time_second_value_margin_start_problem_state)
                : resources.getDimensionPixelSize(R.dimen.apps_screen_time_second_value_margin_start);
            mRemainingTimeSecondValue.setLayoutParams(layoutParams);

            //top and bottom margin on the container
            layoutParams = (LinearLayout.LayoutParams) mRemainingTimeContainer.getLayoutParams();
            layoutParams.topMargin = problemState
                ? resources.getDimensionPixelSize(R.dimen.apps_screen_time_container_margin_top_problem_state)
                : resources.getDimensionPixelSize(R.dimen.apps_screen_time_container_margin_top);
            layoutParams.bottomMargin = problemState
                ? resources.getDimensionPixelSize(R.dimen.apps_screen_time_container_margin_bottom_problem_state)
                : resources.getDimensionPixelSize(R.dimen.apps_screen_time_container_margin_bottom);
            mRemainingTimeContainer.setLayoutParams(layoutParams);

            //top margin on the charging state container
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mChargingContainer.getLayoutParams();
            marginParams.topMargin = problemState
                ? resources.getDimensionPixelSize(R.dimen.apps_screen_charging_container_margin_top_problem_state)
                : resources.getDimensionPixelSize(R.dimen.apps_screen_charging_container_margin_top);
            mChargingContainer.setLayoutParams(marginParams);

            //remaining time separator bar
            mRemainingTimeSeparator.setVisibility(problemState ? View.GONE : View.VISIBLE);

            //discharge or charge time remaining label top margin
            layoutParams = (LinearLayout.LayoutParams) mDischargeSmallLabel.getLayoutParams();
            layoutParams.topMargin = problemState
                ? 0
                : resources.getDimensionPixelSize(R.dimen.apps_screen_discharge_time_remaining_label_margin_top);
            mDischargeSmallLabel.setLayoutParams(layoutParams);
            // Small labels are dimmed to 60% in the problem state and fully opaque otherwise.
            mDischargeSmallLabel.setAlpha(problemState ? 0.6f : 1.0f);

            layoutParams = (LinearLayout.LayoutParams) mChargingSmallLabel.getLayoutParams();
            layoutParams.topMargin = problemState
                ? 0
                : resources.getDimensionPixelSize(R.dimen.apps_screen_charge_time_remaining_label_margin_top);
            mChargingSmallLabel.setLayoutParams(layoutParams);
            mChargingSmallLabel.setAlpha(problemState ? 0.6f : 1.0f);

            //Apps count
            mTaskKillerAnimationView.setRichState(problemState);
            mTaskKillerAnimationView.invalidate();

            //problem state alert
            mProblemStateAlert.setVisibility(problemState ? View.VISIBLE : View.GONE);

            //time to save text
            layoutParams = (LinearLayout.LayoutParams) mEstimatedSaveTimeText.getLayoutParams();
            layoutParams.topMargin = problemState
                ? resources.getDimensionPixelSize(R.dimen.apps_screen_save_time_margin_top_problem)
                : resources.getDimensionPixelSize(R.dimen.apps_screen_save_time_margin_top);
            mEstimatedSaveTimeText.setLayoutParams(layoutParams);
            mEstimatedSaveTimeText.setTypeface(TypefaceUtils.load(getContext().getAssets(),
                problemState ? "fonts/OpenSans-Regular.ttf" : "fonts/OpenSans-Semibold.ttf"));

            // Read from the placeholder after the style is applied, so it is the unshrunk size for
            // the current state.
            defaultTextSize = mChargingLabelPlaceHolder.getTextSize();
            updateChargingLabelSize();
        }
    }

    private void updateChargingLabelSize() {
        // Width is zero before the first layout, so sizing is skipped until then.
        if (mRoot.getWidth() > 0) {
            // The label is reset to the unshrunk size before auto sizing, so each pass starts over
            // and repeated shrinking does not pile up. -1 means no size has been read yet.
            if (defaultTextSize != -1) {
                mChargingLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            }
            // The available width is the root width minus the grid_6 margin on both sides, e.g.
            // 1080 px root and 48 px margin give 984 px.
            TextAutoSizer.autoSizeText(mChargingLabel, mRoot.getWidth() - (2 * getResources().getDimensionPixelSize(R.dimen.grid_6)));
        }
    }

    private void stopApps(List<AppRating> appsToStop) {
        // An empty list does nothing, so no feed, overlay or route is started.
        if (!appsToStop.isEmpty()) {
            if (ForceStopAvailability.isForceStopPossible(getActivity()) &&
                PermissionChecker2.hasAllPermissions(getContext(), AppPermission.FORCE_STOP)) {
                forceStopApps(StoppableApp.fromRatings(appsToStop));
            } else {
                routeToStoppingApps(StoppableApp.fromRatings(appsToStop));
            }
        }
    }

    /**
     * The feed load and the overlay setup run before stopping, so the overlay has its start
     * position and listener when the stopper begins.
     */
    private void forceStopApps(StoppableApp... appsToKill) {
        try {
            //load the feed
            loadFeed("homeStopping");
            //show animation
            showAnimationOverlay();

            // Sized for the two result keys put below.
            Bundle resultArgs = new Bundle(2);
            resultArgs.putBoolean("no_apps_running_period", true);
            resultArgs.putSerializable("apps_killed_from", FeedWrapperEvent.FeedOrigin.HOME);
            //kill apps
            mAutomaticForceStopper.forceStopApps(true, resultArgs, appsToKill);

        } catch (ForceStopException e) {
            LogTags.FORCE_STOP.error(e, e.getMessage());
        }
    }

    private void loadFeed(String trigger) {
        mFeed.load(mFeedHelper.getDefaultPlacementId(), mFeedParamsBuilderLazy.get().buildParams(mSettings, getContext()), trigger);
    }

    /**
     * Used when force stop cannot run in place. The stopping screen gets the apps, suppresses its
     * own transition because the overlay already animates, and gets the result arguments nested
     * under their own key.
     */
    private void routeToStoppingApps(StoppableApp... appsToKill) {
        //load the feed
        loadFeed("homeKilling");

        //show animation
        showAnimationOverlay();

        //route
        Bundle arguments = new Bundle();
        arguments.putParcelableArray("stopping_apps", appsToKill);
        arguments.putBoolean("stopping_apps_no_transition", true); // so the animation isn't shown
        Bundle resultArgs = new Bundle(2);
        resultArgs.putBoolean("no_apps_running_period", true);
        resultArgs.putSerializable("apps_killed_from", FeedWrapperEvent.FeedOrigin.HOME);
        arguments.putBundle("stopping_apps_result_arguments", resultArgs);
        mActivityRouter.route(getContext(), 10, arguments);
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent2 event) {
        isCharging = true;

        mRemainingTimeContainer.setVisibility(View.GONE);
        mDischargeSmallLabel.setVisibility(View.GONE);
        mChargingContainer.setVisibility(View.VISIBLE);
        mChargingSmallLabel.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent2 event) {
        isCharging = false;
        mRemainingTimeContainer.setVisibility(View.VISIBLE);
        mDischargeSmallLabel.setVisibility(View.VISIBLE);
        mChargingContainer.setVisibility(View.GONE);
        mChargingSmallLabel.setVisibility(View.GONE);
    }

    @Subscribe
    public void onChargingEstimateChanged(ChargingEstimateChangedEvent2 event) {
        // Charging and draining estimates share the screen, so each handler ignores events for the
        // state not being shown.
        if (!isCharging) {
            return; //no need to update now
        }

        //Update charging label
        if (event.getChargingRemainingTime() != null && event.getChargingRemainingTime() == 0) {
            mChargingLabel.setText(R.string.apps_screen_charged);
        } else {
            mChargingLabel.setText(R.string.apps_screen_charging);
        }
        updateChargingLabelSize();

        //Update charging remaining time label
        updateChargingEstimate(event.getChargingRemainingTime());
    }

    @Subscribe
    public void onDrainingEstimateChanged(DrainingEstimateChangedEvent2 event) {
        if (isCharging) {
            return; //no need to update now
        }

        updateDrainingEstimate(event.getDrainingRemainingTime());
    }

    @Subscribe
    public void onRunningAppsUpdatedEvent(RunningAppsUpdatedEvent event) {
        // Events can arrive while the fragment is detached, and the code below needs resources and
        // bound views.
        if (!isAdded()) {
            return;
        }

        // Any running app ends the first-launch state, so the screen name and the one-time
        // clearing in onDestroy no longer apply.
        if (event.getAppRatings().size() > 0) {
            firstLaunch = false;
            mSecureSettings.allowOptimizedScreenTracking();
        }

        // Optimized mode applies during the no-running-apps period or when nothing is running.
        boolean appsModeResult = event.isInNoRunningAppsPeriod() || event.getAppRatings().size() == 0;
        updateState(appsModeResult);

        //update the app list
        updateAppList(event.getAppRatings());
    }

    private void updateAppList(List<AppRating> appRatings) {
        Resources resources = getResources();

        int appCount = appRatings.size();
        // The event's list is kept as it is. Later taps and stops act on whatever this last update
        // delivered.
        appsToStop = appRatings;

        //collect package names for the animation and sum the estimates
        LinkedList<String> packageNamesOnly = new LinkedList<>();
        long totalEstimate = 0;
        for (AppRating appRating : appRatings) {
            // The total saving is the sum of per-app estimates in milliseconds, e.g. 600000 +
            // 300000 + 900000 = 1800000, or 30 minutes.
            totalEstimate = totalEstimate + appRating.getTimeToDrain();
            packageNamesOnly.add(appRating.getAppInfo().getPackageName());
        }

        totalEstimateMillis = totalEstimate;

        //set is visible
        boolean visible = appCount > 0;
        updateVisibility(visible, getButtonVisibility());

        mTaskKillerAnimationView.setPackageNameQueue(packageNamesOnly);

        //set app count
        mAppCountCircle.setText(String.valueOf(appsToStop.size()));

        //set the estimate
        final String text;
        final int textColor;
        final boolean normalState;
        // The alert level comes from the tracker's current ratings count, which chooses the
        // problem or normal wording, color and button style.
        if (mAppStateResolver.classify(mRunningAppsTracker.getRatings().size()) == RunningAppsAlertPolicy.AlertLevel.PROBLEM) {
            mEstimatedSaveTimeText.setText(
                Html.fromHtml(getString(R.string.apps_add_time_up_to_problem_state,
                    mTimeUtil.formatDuration(totalEstimate, TimeFormatter.TimeStyle.SUPER_SHORT, true))));
            text = resources.getQuantityString(R.plurals.app_consumption_stop_all_problem_state, appCount, appCount);
            textColor = ResourcesUtils.getColorCompat(resources, R.color.red_dark_normal);

            normalState = false;
        } else {
            mEstimatedSaveTimeText.setText(getString(R.string.apps_add_time_up_to,
                mTimeUtil.formatDuration(totalEstimate, TimeFormatter.TimeStyle.SUPER_SHORT, true)));
            text = resources.getQuantityString(R.plurals.app_consumption_stop_all, appCount, appCount);
            textColor = ResourcesUtils.getColorCompat(resources, R.color.grey_xdark_normal);

            normalState = true;
        }

        // Optimized mode hides the text entirely. Otherwise it shows only with at least one app
        // and a non-zero total, and INVISIBLE keeps its space in the layout.
        if (appsMode) {
            mEstimatedSaveTimeText.setVisibility(View.GONE);
        } else if (!appRatings.isEmpty() && totalEstimate != 0) {
            mEstimatedSaveTimeText.setVisibility(View.VISIBLE);
        } else {
            mEstimatedSaveTimeText.setVisibility(View.INVISIBLE);
        }

        updateLabel(text, textColor, normalState);
    }

    private void updateDrainingEstimate(Long drainingMillis) {
        //set remaining time
        if (drainingMillis != null) {
            Pair2<Pair2<String, String>, Pair2<String, String>> remainingTimes =
                mTimeUtil.splitDuration(drainingMillis, TimeFormatter.TimeStyle.SUPER_SHORT);
            Pair2<String, String> first = remainingTimes.first;
            Pair2<String, String> second = remainingTimes.second;

            mRemainingTimeFirstValue.setText(first.first);
            mRemainingTimeFirstUnit.setText(first.second);
            mRemainingTimeFirstValue.setVisibility(View.VISIBLE);
            mRemainingTimeFirstUnit.setVisibility(View.VISIBLE);
            // The duration is split into at most two value and unit pairs. When there is no second
            // pair its views are hidden so no stale values stay on screen.
            if (second != null) {
                mRemainingTimeSecondValue.setText(second.first);
                mRemainingTimeSecondUnit.setText(second.second);
                mRemainingTimeSecondValue.setVisibility(View.VISIBLE);
                mRemainingTimeSecondUnit.setVisibility(View.VISIBLE);
            } else {
                mRemainingTimeSecondValue.setVisibility(View.GONE);
                mRemainingTimeSecondUnit.setVisibility(View.GONE);
            }
        } else {
            // With no estimate only the first value view stays, holding the no estimate text, and
            // every unit is hidden.
            mRemainingTimeFirstValue.setText(R.string.apps_screen_no_estimate);
            mRemainingTimeFirstValue.setVisibility(View.VISIBLE);
            mRemainingTimeFirstUnit.setVisibility(View.GONE);
            mRemainingTimeSecondValue.setVisibility(View.GONE);
            mRemainingTimeSecondUnit.setVisibility(View.GONE);
        }
    }

    private void updateChargingEstimate(Long chargingMillis) {
        if (chargingMillis != null) {
            if (chargingMillis == 0) {
                // The big label already says charged, so the small label is emptied rather than
                // showing a zero duration.
                mChargingSmallLabel.setText("");
            } else {
                String time =
                    getString(R.string.apps_screen_charging_remaining, mTimeUtil.formatDuration(chargingMillis, TimeFormatter.TimeStyle.SUPER_SHORT, true));
                mChargingSmallLabel.setText(time);
            }
        } else {
            // Without an estimate the small label still reads as a remaining time, holding the no
            // estimate text.
            mChargingSmallLabel.setText(getString(R.string.apps_screen_charging_remaining, getString(R.string.apps_screen_no_estimate)));
        }
    }

    private void showAnimationOverlay() {
        // Window coordinates, so the overlay can place the burst over the icon whatever its own
        // container is.
        int[] location = new int[2];
        mTaskKillerAnimationView.getLocationInWindow(location);

        int width = mTaskKillerAnimationView.getWidth();
        int height = mTaskKillerAnimationView.getHeight();

        ForceStopAppsAnimationOverlay.BurstState.setCoordinates(location[0], location[1], width, height);
        // Hands over the view's saved animation state as the overlay's listener.
        ForceStopAppsAnimationOverlay.BurstState.setSavedState(mTaskKillerAnimationView.saveState());
    }

    @Override
    public void refresh() {
        loadApps();
        // Tracks the total from the last app list update.
        mTracker.trackEvent(new StopAppsTimeRangeEvent(totalEstimateMillis));
    }

    public void loadApps() {
        requestAction(true, true, new AbstractCallback() {

            @Override
            public void onAccepted() {
                // The callback can fire after the fragment is detached, and then stopping is
                // skipped.
                if (isAdded()) {
                    //stop the selected apps
                    stopApps(appsToStop);
                }
            }
        });
    }

    @Override
    public void setProgress(float offset) {
        // Alpha follows the offset directly: 0 hides these views and 1 shows them fully.
        for (View view : mViewsToFadeOut) {
            view.setAlpha(offset);
        }
    }

    private void requestAccessibilityPermission() {
        List<String> permissions = PermissionChecker2.getMissingPermissions(getContext(), AppPermission.FORCE_STOP);
        // Drops the accessibility entry so the list holds only the other force stop permissions.
        // If any remain they go through the permission screen; otherwise only accessibility is
        // missing.
        permissions.remove("AccessibilityPermission");

        if (permissions.size() > 0) {
            // permissionsActivity is set only when the host is a PermissionsActivity, so this
            // branch needs such a host.
            permissionsActivity.requestPermission(AppPermission.FORCE_STOP, new PermissionsActivity.Callback() {
                @Override
                public void onDone() {
                    forceStopAllApps();
                }
            });
        } else { //only accessibility is missing, show the hint dialog
            AccessibilityHintDialogFragment.show(getActivity());
            // Stopping resumes in onResume once the user comes back from the hint.
            pendingForceStopPermission = true;
        }
    }

    private void forceStopAllApps() {
        forceStopApps(StoppableApp.fromRatings(appsToStop));
    }
}
