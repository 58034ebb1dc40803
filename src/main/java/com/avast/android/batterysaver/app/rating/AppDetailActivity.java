package com.avast.android.batterysaver.app.rating;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageStats;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.app.tools.consumption.AppRatingOverviewActivity;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.burger.event.BurgerEvent;
import com.avast.android.batterysaver.burger.event.UiEventType;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.AppUninstalledEvent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopException;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.ignored.IgnoredApp;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.promo.CrossPromoHelper;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.rating.AppDetail;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.scanner.rating.PackageCategories;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.tracking.events.AppDetailAddToIgnoredClickTrackedEvent;
import com.avast.android.batterysaver.tracking.events.AppDetailIntervalChangedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.AppDetailRemoveFromIgnoredClickTrackedEvent;
import com.avast.android.batterysaver.tracking.events.MoreLessButtonTrackedEvent;
import com.avast.android.batterysaver.tracking.events.PromotedAppDownloadTrackedEvent;
import com.avast.android.batterysaver.tracking.events.PromotedAppOpenTrackedEvent;
import com.avast.android.batterysaver.tracking.events.StopButtonClickedTrackedEvent;
import com.avast.android.batterysaver.tracking.events.UninstallButtonClickedTrackedEvent;
import com.avast.android.batterysaver.util.AvastApp;
import com.avast.android.batterysaver.util.PackageUtil;
import com.avast.android.batterysaver.util.TimeUtil;
import com.avast.android.batterysaver.util.ViewAnimations;
import com.avast.android.batterysaver.widget.RatioView;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.avast.android.taskkiller.stopper.ForceStopAvailability;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Activity with details about an application.
 * <p/>
 * Application is recognized based on intent extras.
 */
public class AppDetailActivity extends BaseActivity implements LoaderManager.LoaderCallbacks, ISimpleDialogListener {

    View mContentView;

    Spinner mIntervalSpinner;

    View mProgressView;

    TextView mPercentageTextView;

    Button mStopButton;

    Button mUninstallButton;

    RatioView mRatioView;

    LinearLayout mMore;

    FrameLayout mMoreButton;

    ImageView mMoreButtonIcon;

    TextView mCpuUsageValue;

    TextView mWifiUsageValue;

    TextView mCellularUsageValue;

    ViewGroup mStorageUsageContainer;

    TextView mStorageUsageValue;

    View mStorageUsageProgress;

    Button mCleanupButton;

    @Inject
    AutomaticForceStopper mAutomaticForceStopper;

    @Inject
    Router mActivityRouter;

    @Inject
    TimeUtil mTimeUtil;

    @Inject
    PackageUtil mPackageUtil;

    @Inject
    EventBus mBus;

    @Inject
    PackageCategories mPackageCategories;

    @Inject
    Settings2 mSettings;

    @Inject
    IgnoredAppDao mIgnoredAppDao;

    @Inject
    CrossPromoHelper mCrossPromoHelper;

    /**
     * Package whose detail is shown. It is set from the intent extras before any view or loader
     * uses it.
     */
    private String mPackageName;

    private AppDetail mAppDetail;

    // we need to store which package stop was confirmed by user via onPositiveButtonClicked callback
    private String mPendingPackageID;

    private String mAppName;

    /**
     * These stay null until onCreateOptionsMenu runs, and updateIgnoreMenu checks both before
     * touching them.
     */
    private MenuItem mAddToIgnoredItem;
    private MenuItem mRemoveFromIgnoredItem;

    /**
     * The same loader id is used by initLoader in onCreate and by restartLoader when the interval
     * changes.
     */
    private static final int LOADER_DETAIL = 1;

    /**
     * These keys are written by start and startWithParentStack and read by readIntentExtras, so
     * the three must stay in step.
     */
    private static final String EXTRA_PACKAGE_NAME = "package-name";
    private static final String EXTRA_APP_NAME = "app-label";

    /**
     * Represents a time interval for which the detail should be calculated.
     */
    private final class Interval {
        /**
         * Interval length in milliseconds. It is sent to the loader and compared with the stored
         * setting.
         */
        private long mMillis;
        private String mLabel;

        public Interval(long millis, String label) {
            mMillis = millis;
            mLabel = label;
        }

        public long getMillis() {
            return mMillis;
        }

        /**
         * The spinner's ArrayAdapter shows items through toString, so the label is the text the
         * user sees.
         */
        @Override
        public String toString() {
            return mLabel;
        }
    }

    /**
     * Order matters here. Extras are read first so a bad intent fails before layout. Views are
     * injected before setup touches them. The spinner needs its adapter before buildLoaderArgs
     * reads its selection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPendingPackageID = savedInstanceState.getString("pending-package-id");
        }
        readIntentExtras();
        setContentView(R.layout.activity_app_detail);

        // Registered here and unregistered in onDestroy, so uninstall events can close the screen
        // for its whole lifetime.
        mBus.register(this);

        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        setupViews();
        setupStorageUsage();

        // initLoader reuses an existing loader with this id, so after a configuration change the
        // earlier result is delivered instead of loading again.
        getLoaderManager().initLoader(LOADER_DETAIL, buildLoaderArgs(), this);
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(this).getComponent().inject(this);
    }

    /**
     * Both keys must be present, or the activity throws. Only presence is checked, so a key mapped
     * to null passes and leaves the field null.
     */
    private void readIntentExtras() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            throw new IllegalArgumentException("An intent extras must contain 'package-name' and 'app-label' String keys. You could use the static openDetail(context, packageName, appLabel) for activity start.");
        }

        Bundle extras = getIntent().getExtras();
        if (extras.containsKey(EXTRA_PACKAGE_NAME) && extras.containsKey(EXTRA_APP_NAME)) {
            mPackageName = extras.getString(EXTRA_PACKAGE_NAME);
            mAppName = extras.getString(EXTRA_APP_NAME);
        } else {
            throw new IllegalArgumentException("An intent extras must contain 'package-name' and 'app-label' String keys. You could use the static openDetail(context, packageName, appLabel) for activity start.");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.app_detail_action_add_to_ignored:
                getTracker().trackEvent(new AppDetailAddToIgnoredClickTrackedEvent(mPackageName));
                addToIgnored(mAppDetail.getRating().getAppInfo());
                return true;
            case R.id.app_detail_action_remove_from_ignored:
                getTracker().trackEvent(new AppDetailRemoveFromIgnoredClickTrackedEvent(mPackageName));
                removeFromIgnored(mAppDetail.getRating().getAppInfo());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The keys "package_name" and "interval" must match those read in onCreateLoader. The spinner
     * always holds the four Interval items, so a selection exists.
     */
    private Bundle buildLoaderArgs() {
        Bundle data = new Bundle();
        data.putString("package_name", mPackageName);
        data.putLong("interval", ((Interval) mIntervalSpinner.getSelectedItem()).getMillis());
        return data;
    }

    /**
     * Starts this activity.
     *
     * @param context     The context.
     * @param packageName The package name of a selected application.
     * @param label       The human readable name of the package name.
     */
    public static void start(Context context, String packageName, String label) {
        Intent intent = new Intent(context, AppDetailActivity.class);
        intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        intent.putExtra(EXTRA_APP_NAME, label);
        // Starting an activity from a context that is not an Activity requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the activity with a parent stack.
     *
     * @param context     The context.
     * @param packageName The package name of a selected application.
     * @param label       The human readable name of the package name.
     */
    public static void startWithParentStack(Context context, String packageName, String label) {
        Intent appDetailIntent = new Intent(context, AppDetailActivity.class);
        appDetailIntent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        appDetailIntent.putExtra(EXTRA_APP_NAME, label);
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        // Home, rating overview and detail intents are passed in that order, parent before child.
        Intent homeIntent = new Intent(context, MainActivity.class);
        builder.addNextIntent(homeIntent);
        Intent appRatingIntent = new Intent(context, AppRatingOverviewActivity.class);
        builder.addNextIntent(appRatingIntent);
        builder.addNextIntent(appDetailIntent);
        builder.startActivities();
    }

    /**
     * These are the spinner choices. For example, 1 hour is 3,600,000 ms and 7 days is 604,800,000
     * ms.
     */
    private List<Interval> createIntervals() {
        List<Interval> values = new ArrayList<>();
        values.add(new Interval(TimeUnit.HOURS.toMillis(1), getString(R.string.l_app_detail_hour)));
        values.add(new Interval(TimeUnit.HOURS.toMillis(12), getString(R.string.l_app_detail_half_day)));
        values.add(new Interval(TimeUnit.DAYS.toMillis(1), getString(R.string.l_app_detail_day)));
        values.add(new Interval(TimeUnit.DAYS.toMillis(7), getString(R.string.l_app_detail_week)));
        return values;
    }

    private void setupViews() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(mAppName);

        ArrayAdapter<Interval> arrayAdapter = new ArrayAdapter<Interval>(this, R.layout.app_detail_spinner_item, createIntervals());
        arrayAdapter.setDropDownViewResource(R.layout.app_detail_spinner_dropdown_item);
        mIntervalSpinner.setAdapter(arrayAdapter);
        // Selects the interval equal to the stored setting. If none matches, the spinner stays at
        // position 0, the one-hour interval.
        for (int i = 0; i < arrayAdapter.getCount(); i++) {
            if (((Interval) arrayAdapter.getItem(i)).getMillis() == mSettings.getAppDetailInterval()) {
                mIntervalSpinner.setSelection(i);
            }
        }
        mIntervalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The change is tracked in seconds, e.g. 12 hours = 43,200,000 ms gives "43200".
                long selected = ((Interval) mIntervalSpinner.getSelectedItem()).getMillis();
                getTracker().trackEvent(new AppDetailIntervalChangedTrackedEvent(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(selected))));
                mSettings.setAppDetailInterval(selected);
                // Restarting drops the previous result, so the detail is recalculated for the new
                // interval.
                getLoaderManager().restartLoader(LOADER_DETAIL, buildLoaderArgs(), AppDetailActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Stays disabled until bindDetail shows a loaded rating.
        mRatioView.setEnabled(false);

        mStopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBurger().track(new BurgerEvent(UiEventType.APP_FORCE_STOP.toArray()));
                confirmForceStop(mPackageName, mAppName);
            }
        });

        mUninstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uninstallApp(mPackageName);
            }
        });

        mMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the extra usage section. The icon is rotated 180 degrees while expanded
                // and back to 0 when collapsed.
                if (mMore.getVisibility() == View.GONE) {
                    mMore.setVisibility(View.VISIBLE);
                    // rotate
                    mMoreButtonIcon.setRotation(180);
                    getTracker().trackEvent(new MoreLessButtonTrackedEvent(MoreLessButtonTrackedEvent.Action.MORE, mPackageName));
                } else {
                    mMore.setVisibility(View.GONE);
                    mMoreButtonIcon.setRotation(0);
                    getTracker().trackEvent(new MoreLessButtonTrackedEvent(MoreLessButtonTrackedEvent.Action.LESS, mPackageName));
                }
            }
        });
    }

    /**
     * Sets up the storage usage part of this activity.
     */
    private void setupStorageUsage() {
        // Storage usage and the cleanup button appear only when the cleanup app is supported.
        // Otherwise the whole container is hidden and the button gets no listener.
        if (mCrossPromoHelper.isSdkSupported(AvastApp.CLEANUP)) {

            // data for storage usage
            try {
                mPackageUtil.requestPackageSize(mPackageName, new PackageUtil.PackageSizeCallback() {

                    @Override
                    public void onSizeAvailable(String packageName, PackageStats stats) {
                        // Sum of code, data, cache, OBB and media sizes in MiB, e.g. 5,242,880
                        // bytes in total gives 5.0. Float division keeps the fraction.
                        final float size = (stats.dataSize + stats.externalDataSize + stats.cacheSize +
                                stats.externalCacheSize + stats.codeSize + stats.externalCodeSize +
                                stats.externalObbSize + stats.externalMediaSize) / (1024f * 1024f);
                        // The callback is not assumed to arrive on the main thread, so views are
                        // updated through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mStorageUsageValue.setText(getString(R.string.l_app_detail_storage_value_format, size));
                                mStorageUsageProgress.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onSizeUnavailable(String packageName) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mStorageUsageValue.setText("?");
                                mStorageUsageProgress.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            } catch (PackageUtil.PackageSizeException e) {
                // The request failed synchronously during onCreate on the main thread, so the
                // views are updated directly.
                Alfs.ui.warn(e, "Can't get package size");
                mStorageUsageValue.setText("?");
                mStorageUsageProgress.setVisibility(View.GONE);
            }

            mCleanupButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cleanup app if it is installed, otherwise its store page. Each
                    // path tracks its own event.
                    if (mCrossPromoHelper.isInstalled(AvastApp.CLEANUP)) {
                        mCrossPromoHelper.launchApp(AvastApp.CLEANUP);
                        getTracker().trackEvent(new PromotedAppOpenTrackedEvent(AvastApp.CLEANUP.getPackageName()));
                    } else {
                        mCrossPromoHelper.openMarket(AvastApp.CLEANUP,
                                "&referrer=utm_source%3DABS%26utm_medium%3Dapp_detail%26utm_campaign%3Dmobile_apps_crosspromo");
                        getTracker().trackEvent(new PromotedAppDownloadTrackedEvent(AvastApp.CLEANUP.getPackageName()));
                    }
                }
            });

        } else {
            mStorageUsageContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getScreenName() {
        return "app_detail";
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume because the app may have been removed while this screen was in
        // the background. The button states are refreshed for the same reason.
        if (!mPackageUtil.isPackageInstalled(mPackageName)) {
            finish();
        } else {
            mStopButton.setEnabled(mPackageUtil.isRemovable(mPackageName));
            mUninstallButton.setEnabled(mPackageUtil.isUserApp(mPackageName));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pending-package-id", mPendingPackageID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBus.unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_detail, menu);

        mAddToIgnoredItem = menu.findItem(R.id.app_detail_action_add_to_ignored);
        mRemoveFromIgnoredItem = menu.findItem(R.id.app_detail_action_remove_from_ignored);

        // The menu can be created before or after the loader delivers. This call covers the case
        // where the detail has already arrived.
        if (mAppDetail != null) {
            updateIgnoreMenu(mAppDetail.getRating());
        }

        return true;
    }

    private void updateIgnoreMenu(AppRating appRating) {
        // Both items are null until the menu exists. Until then this does nothing, and
        // onCreateOptionsMenu applies the state later.
        if (mAddToIgnoredItem != null && mRemoveFromIgnoredItem != null) {
            // For a loaded rating exactly one item is visible. With no rating both are hidden.
            if (appRating != null) {
                mAddToIgnoredItem.setVisible(!appRating.isIgnored());
                mRemoveFromIgnoredItem.setVisible(appRating.isIgnored());
            } else {
                mAddToIgnoredItem.setVisible(false);
                mRemoveFromIgnoredItem.setVisible(false);
            }
        }
    }

    @Override
    public Loader<AppDetail> onCreateLoader(int id, Bundle args) {
        // Cancels any running animation so a pending fade-out cannot hide the progress view after
        // it fades in.
        mProgressView.animate().cancel();
        ViewAnimations.fadeInIfHidden(mProgressView);

        mRatioView.setEnabled(false);

        ViewAnimations.fadeOutIfVisible(mPercentageTextView, ViewAnimations.FinalState.GONE);

        BatterySaverComponent component = BatterySaverApplication.fromContext(this).getComponent();
        // The loader's dependencies come from the application component rather than injected
        // fields. Package and interval come from args.
        return new AppDetailLoader(this,
                args.getString("package_name"),
                args.getLong("interval"),
                component.getRatingEvaluator(),
                component.getHardwareUsageEvaluator(),
                component.cpuMeasurementDao(),
                component.radioMeasurementDao(),
                mIgnoredAppDao,
                mPackageUtil);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        showLoadedDetail(loader, (AppDetail) data);
    }

    /**
     * Replaces loading indicator with content of the loaded detail.
     *
     * @param loader The loader instance.
     * @param data   The loaded data.
     */
    public void showLoadedDetail(Loader<AppDetail> loader, AppDetail data) {
        bindDetail(data);
    }

    /**
     * Null data from onLoaderReset or an empty load hides the progress and percentage views,
     * clears mAppDetail and hides both ignore items.
     */
    private void bindDetail(AppDetail data) {
        if (data != null) {
            ViewAnimations.fadeOutIfVisible(mProgressView, ViewAnimations.FinalState.GONE);

            // Cancels a fade-out started in onCreateLoader that may still be running.
            mPercentageTextView.animate().cancel();
            ViewAnimations.fadeInIfHidden(mPercentageTextView);
            mAppDetail = data;

            mPercentageTextView.setText(mAppDetail.getRating().getConsumptionPercentText());
            // The view gets the complement of the rating ratio, e.g. a ratio of 0.3 is drawn as
            // 0.7.
            mRatioView.setRatio(1 - mAppDetail.getRating().getConsumptionShare());
            mRatioView.setEnabled(true);

            mCpuUsageValue.setText(formatDuration(data.getHardwareUsage().getCpuTime()));
            mWifiUsageValue.setText(Formatter.formatShortFileSize(this, data.getHardwareUsage().getWifiTime()));
            mCellularUsageValue.setText(Formatter.formatShortFileSize(this, data.getHardwareUsage().getMobileTime()));

            updateIgnoreMenu(mAppDetail.getRating());
        } else {
            ViewAnimations.fadeOutIfVisible(mProgressView, ViewAnimations.FinalState.GONE);
            ViewAnimations.fadeOutIfVisible(mPercentageTextView, ViewAnimations.FinalState.GONE);
            mAppDetail = null;
            updateIgnoreMenu(null);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        bindDetail(null);
    }

    /**
     * Shows a confirmation dialog and asks the user whether he really wants to stop the running application.
     *
     * @param packageName The application should be stopped.
     * @param appName     The human readable name of the application, which will be stopped.
     */
    public void confirmForceStop(String packageName, String appName) {
        // Only protected packages need confirmation. The package is kept in mPendingPackageID
        // because the dialog callback receives only a request code.
        if (mPackageCategories.getSecurityPackages().contains(packageName)) {
            // the app is in the protected list -> we need to display warning confirmation dialog
            mPendingPackageID = packageName;

            SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                    .setTitle(getString(R.string.l_app_scanner_stop_dialog_title, appName))
                    .setMessage(getString(R.string.l_app_scanner_stop_dialog_ams_text))
                    .setPositiveButtonText(getString(R.string.l_app_scanner_stop_dialog_continue))
                    .setNegativeButtonText(getString(R.string.l_app_scanner_stop_dialog_cancel))
                    .show();
        } else {
            // just call the method, no need to wait for dialog
            forceStopApp(packageName);
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // in this activity, we display just one dialog at a time, that's why we do not need to store extra request codes
        forceStopApp(mPendingPackageID);
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    /**
     * This event is fired when application is uninstalled.
     *
     * @param event The uninstall event.
     */
    @Subscribe
    public void onUninstallEvent(AppUninstalledEvent event) {
        // Uninstall events for other packages are ignored.
        if (event.getPackageName().equals(mPackageName)) {
            finish();
        }
    }

    /**
     * Forces stopping of the application.
     *
     * @param packageName The package id of the application.
     */
    private void forceStopApp(String packageName) {
        // Tries the automatic stopper first. If it is unsupported, unavailable or throws
        // ForceStopException, the stopping screen is shown instead.
        boolean handledAutomatically = false;

        if (ForceStopAvailability.isForceStopPossible(this) && PermissionChecker2.hasAllPermissions(this, AppPermission.FORCE_STOP)) {
            try {
                mAutomaticForceStopper.forceStopApps(false, new Bundle(), new StoppableApp(packageName));
                handledAutomatically = true;
            } catch (ForceStopException e) {
                Alfs.ui.error(e, "Can't automatically force stop app.");
            }
        }

        if (!handledAutomatically) {
            Alfs.ui.warn("Falling back to manual force stop.");
            Bundle args = new Bundle(1);
            args.putParcelableArray("stopping_apps", new StoppableApp[]{new StoppableApp(packageName)});
            mActivityRouter.route(this, 10, args);
        }

        // Tracked once per request, whichever path handled it.
        getTracker().trackEvent(new StopButtonClickedTrackedEvent(packageName));
    }

    /**
     * This method uninstalls a package.
     *
     * @param packageName The package to be uninstalled.
     */
    private void uninstallApp(String packageName) {
        // Opens the system uninstall screen for the package. This screen closes later through
        // onUninstallEvent or the installed check in onResume.
        getTracker().trackEvent(new UninstallButtonClickedTrackedEvent(packageName));
        final Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + packageName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Adds a package name to ignored.
     *
     * @param appInfo The app detail with information about the package name.
     */
    public void addToIgnored(AppInfo appInfo) {
        // A null appInfo does nothing, and database errors are only logged.
        if (appInfo != null) {
            try {
                mIgnoredAppDao.create(new IgnoredApp(appInfo));
            } catch (SQLException e) {
                Alfs.ui.error(e, "Can't write ignored app to DB.");
            }
        }
    }

    /**
     * Removes a package name from ignored.
     *
     * @param appInfo The app detail with information about the package name.
     */
    public void removeFromIgnored(AppInfo appInfo) {
        if (appInfo != null) {
            try {
                mIgnoredAppDao.deleteByAppInfo(appInfo);
            } catch (SQLException e) {
                Alfs.ui.error(e, "Can't remove ignored app from DB.");
            }
        }
    }

    /**
     * Durations of 60 seconds or more are formatted by TimeUtil. Shorter ones use the platform
     * "duration_seconds" plural, e.g. 45,000 ms gives 45 seconds. Seconds are truncated, so 59,999
     * ms counts as 59.
     */
    private String formatDuration(long millis) {
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millis);
        String durationString;
        if (seconds > 59) {
            durationString = mTimeUtil.getDurationText(millis, false);
        } else {
            int id = Resources.getSystem().getIdentifier("duration_seconds", "plurals", "android");
            // getIdentifier returns 0 when the resource does not exist, and then an empty string
            // is shown.
            if (id > 0) {
                durationString = String.format(getResources().getQuantityString(id, seconds), seconds);
            } else {
                durationString = "";
            }
        }
        return durationString;
    }

}
