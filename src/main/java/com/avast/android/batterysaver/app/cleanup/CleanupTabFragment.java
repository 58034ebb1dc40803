package com.avast.android.batterysaver.app.cleanup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.app.permission.PermissionsActivity;
import com.avast.android.batterysaver.base.BaseTabItem;
import com.avast.android.batterysaver.core.AppInstalledEvent;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.AppUninstalledEvent;
import com.avast.android.batterysaver.core.CleanupTabEvent;
import com.avast.android.batterysaver.core.DeviceStorageManager;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.feed.FeedAdHelper;
import com.avast.android.batterysaver.feed.FeedParamsBuilder;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.PackageUtils;
import com.avast.android.batterysaver.view.StatsMeterView;
import com.avast.android.cleaner.view.dashboard.dgauge.AnimatedGaugeView;
import com.avast.android.feed.Feed;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Home cleanup tab. Its action opens the installed cleaner package, asks for the CLEANUP
 * permission, or routes to safe clean, in that order of precedence.
 */
public class CleanupTabFragment extends BaseTabItem {

    @BindView(R.id.cleanup_dashboard_gauge)
    AnimatedGaugeView mGaugeView;
    @BindView(R.id.cleanup_dashboard_stats)
    StatsMeterView mStatsMeterView;

    @Inject
    Tracker mTracker;

    @Inject
    EventBus mBus;

    @Inject
    Router mActivityRouter;

    @Inject
    Feed mFeed;

    @Inject
    FeedAdHelper mFeedHelper;

    @Inject
    Lazy<FeedParamsBuilder> mFeedParamsBuilderLazy;

    @Inject
    Settings2 mSettings;

    private DeviceStorageManager storageManager;

    private Unbinder unbinder;
    private int greyColor;
    private PermissionsActivity permissionsActivity;
    private Runnable hideGaugeTask;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the activity, so it is built here. It is read in onResume and dropped in
        // onDestroy.
        storageManager = new DeviceStorageManager(getActivity());
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Stays null when the host is not a PermissionsActivity. launchCleaner uses it when the
        // cleaner package is absent, so the host is expected to be one.
        if (context instanceof PermissionsActivity) {
            permissionsActivity = (PermissionsActivity) context;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_tab_cleanup, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, result);
        return result;
    }

    private boolean isCleanupPermissionMissing() {
        return !PermissionChecker2.hasAllPermissions(getContext(), AppPermission.CLEANUP);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Mode 2 is the resting state that the stats-meter toggle always returns to.
        mGaugeView.setMode(2);
        int colorStart = ResourcesUtils.getColorCompat(getResources(), R.color.dgaue_segment_safeclen_color);
        int colorEnd = ResourcesUtils.getColorCompat(getResources(), R.color.dgaue_segment_safeclen_color);
        mGaugeView.addSegment(1, 10, colorStart, colorEnd);
        // Must be set before updateActionLabel, which passes it to updateLabel.
        greyColor = ResourcesUtils.getColorCompat(getResources(), R.color.grey_xdark_normal);
        updateActionLabel();
        initStatsMeterClick();
    }

    private void initStatsMeterClick() {
        // Toggles the gauge between modes 2 and 3; mode 3 falls back to 2 after a delay.
        mStatsMeterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Entering mode 3 flips the meter and schedules a return to mode 2. Any other mode
                // returns at once.
                if (mGaugeView.getMode() == 2) {
                    mGaugeView.setMode(3);
                    mStatsMeterView.flip();
                    // A new task is created on every switch to mode 3. The field keeps only the
                    // latest one, which is the one the else branch cancels.
                    hideGaugeTask = new Runnable() {
                        @Override
                        public void run() {
                            // The delayed task can fire after the fragment is detached or after
                            // the user already toggled back. In either case it does nothing.
                            if (isAdded() && mGaugeView.getMode() == 3) {
                                mGaugeView.setMode(2);
                                mStatsMeterView.unflip();
                            }
                        }
                    };

                    // Mode 3 lasts 2600 ms unless tapped again.
                    mGaugeView.postDelayed(hideGaugeTask, 2600L);
                } else {
                    // Cancels the pending fallback so it cannot unflip the meter a second time
                    // later.
                    mGaugeView.getHandler().removeCallbacks(hideGaugeTask);
                    mGaugeView.setMode(2);
                    mStatsMeterView.unflip();
                }
            }
        });
    }

    public void launchCleaner(final boolean reportEvent) {
        final boolean installed = PackageUtils.isAppOrDebugInstalled(getContext(), "com.avast.android.cleaner");
        if (installed) {
            PackageUtils.launchAppOrDebug(getContext(), "com.avast.android.cleaner");
        } else if (!permissionsActivity.requestPermission(AppPermission.CLEANUP, new PermissionsActivity.Callback() {
            @Override
            public void onDone() {
                updateActionLabel();
            }
        }, true, true)) {
            requestCleanup();
        }

        // Tracked on every path, with whether the cleaner package was installed.
        if (reportEvent) {
            mTracker.trackEvent(new CleanupTabEvent(installed));
        }
    }

    public void requestCleanup() {
        requestAction(true, true, new AbstractCallback() {
            @Override
            public void onAccepted() {
                // The acceptance can arrive after the fragment is detached, when routing would
                // have no activity.
                if (isAdded()) {
                    startSafeClean();
                }
            }
        });
    }

    public void startSafeClean() {
        // The feed for the "cleanup" tag is requested before the safe-clean screen is routed.
        mFeed.load(mFeedHelper.getDefaultPlacementId(),
                mFeedParamsBuilderLazy.get().buildParams(mSettings, getContext()), "cleanup");

        Bundle args = new Bundle();
        args.putBoolean("safe_clean_no_transition", true);
        // Passes the window coordinates of the gauge and the meter to the routed screen.
        putGaugeLocations(args);

        // Capacity 1: it holds a single flag.
        Bundle cardConfigArgs = new Bundle(1);
        cardConfigArgs.putBoolean("no_junk_cleaning_needed_period", true);
        args.putBundle("safe_clean_result_arguments", cardConfigArgs);

        mActivityRouter.route(getActivity(), 12, args);
    }

    private void putGaugeLocations(final Bundle args) {
        // getLocationInWindow fills index 0 with x and index 1 with y.
        int[] gaugeLocation = new int[2];
        mGaugeView.getLocationInWindow(gaugeLocation);
        int[] statsMeterLocation = new int[2];
        mStatsMeterView.getLocationInWindow(statsMeterLocation);

        args.putIntArray("safe_clean_gauge_location", gaugeLocation);
        args.putIntArray("safe_clean_stats_meter_location", statsMeterLocation);
    }

    @Override
    protected String getScreenName() {
        return "home_cleanup";
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so install and uninstall events are handled
        // only while started.
        mBus.register(this);
        // Refreshes the label in case the package or the permission changed while the tab was
        // stopped.
        updateActionLabel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Storage is re-read on every resume so the gauge reflects the current free space.
        updateUsedSpace();
    }

    @Override
    public void onScrollingChanged(final boolean scrolling) {
    }

    @Override
    public void onStop() {
        super.onStop();
        mBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. The unbinder throws if it is called twice.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        storageManager = null;
    }

    @Subscribe
    public void onAppUninstalled(AppUninstalledEvent appUninstalledEvent) {
        // Avast Cleaner might get uninstalled, update the label!
        if ("com.avast.android.cleaner".equals(appUninstalledEvent.getPackageName())) {
            updateActionLabel();
        }
    }

    @Subscribe
    public void onAppInstalled(AppInstalledEvent appInstalledEvent) {
        // Avast Cleaner might get installed, update the label!
        if ("com.avast.android.cleaner".equals(appInstalledEvent.getPackageName())) {
            updateActionLabel();
        }
    }

    @Override
    public void setProgress(final float progress) {
    }

    /**
     * Label precedence is: installed package opens it, then missing permission asks for it,
     * otherwise safe clean. isAdded guards getString when event callbacks arrive while detached.
     */
    private void updateActionLabel() {
        if (isAdded()) {
            String text = getString(R.string.cleanup_safe_clean);
            if (PackageUtils.isInstalledPackage(getContext(), "com.avast.android.cleaner")) {
                text = getString(R.string.cleanup_open);
            } else if (isCleanupPermissionMissing()) {
                text = getString(R.string.cleanup_grant_permission);
            }

            updateLabel(text, greyColor, true);
        }
    }

    private void updateUsedSpace() {
        mGaugeView.setUsedSpacePercentage(storageManager.getUsedPercent());
        mStatsMeterView.updateStorageText();
    }

    @Override
    public void refresh() {
        // A refresh counts as a user launch, so the event is tracked.
        launchCleaner(true);
    }
}
