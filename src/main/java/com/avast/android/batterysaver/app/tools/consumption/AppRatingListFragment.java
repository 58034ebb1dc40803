package com.avast.android.batterysaver.app.tools.consumption;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.core.AlertDialogFragment;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.DividerItemDecoration;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FeedWrapperEvent;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.core.RunningAppsUpdatedEvent;
import com.avast.android.batterysaver.core.StopAppsEvent;
import com.avast.android.batterysaver.app.tools.consumption.StopDialogCallbacks;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopException;
import com.avast.android.batterysaver.forcestop.StoppableApp;
import com.avast.android.batterysaver.ignored.IgnoredAppsManager;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.util.AppSettingsUtils;
import com.avast.android.batterysaver.util.PackageIconCache;
import com.avast.android.batterysaver.util.PackageUtils;
import com.avast.android.batterysaver.util.ViewAnimations;
import com.avast.android.taskkiller.stopper.ForceStopAvailability;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists running apps with their ratings and lets the user force-stop one app or all of them.
 * Stopping goes straight through AutomaticForceStopper when force stop is possible and permitted;
 * otherwise the user is sent to system settings or to the stopping screen.
 */
public class AppRatingListFragment extends BaseToolbarFragment
        implements AppRatingOverviewAdapter.OnStopClickListener, StopDialogCallbacks {

    @Inject
    EventBus mBus;

    @Inject
    PackageUtils mMorePackageUtils;

    @Inject
    PackageIconCache mAppIconLoader;

    @Inject
    RunningAppRatingsManager mRunningAppsTracker;

    @Inject
    Router mActivityRouter;

    @Inject
    Tracker mTracker;

    @Inject
    IgnoredAppsManager mIgnoredAppHelper;

    @Inject
    AutomaticForceStopper mAutomaticForceStopper;

    @BindView(R.id.app_consumption_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.app_consumption_progress)
    ProgressBar mProgressView;

    @BindView(R.id.app_consumption_empty)
    TextView mEmptyView;

    @BindView(R.id.app_consumption_stop_all)
    Button mStopAllButton;

    private Unbinder mUnbinder;

    private MenuItem mIgnoredAppsMenuItem;

    private AppRatingOverviewAdapter mRatingAdapter;

    /**
     * Set only after a single-app stop succeeds, and read and cleared in the next onResume, so its
     * toast shows once.
     */
    private String mPendingPackageName;

    private List<AppRating> mRatings;

    /**
     * Holds the rating waiting for the confirm dialog; cleared by the negative and neutral
     * buttons.
     */
    private AppRating mPendingRating;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return "running_apps";
    }

    @Override
    protected String getTitle() {
        return getString(R.string.app_consumption_overview_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_app_rating_overview, container, false);

        mUnbinder = ButterKnife.bind(this, rootView);

        // Paired with unregister in onDestroyView, so events are only received while the view
        // exists.
        mBus.register(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        mUnbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
    }

    /**
     * Runs once per view creation and wires the adapter and the stop-all click handler to the new
     * views.
     */
    private void setupRecyclerView() {
        mRatingAdapter = new AppRatingOverviewAdapter(getContext(), mAppIconLoader);
        mRatingAdapter.setOnStopClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        mRecyclerView.setAdapter(mRatingAdapter);

        mStopAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mRatings is null until the first ratings event, so before that the click does
                // nothing.
                if (mRatings != null && !mRatings.isEmpty()) {
                    stopAllApps(mRatings);

                    // Tracks the number of apps sent for stopping, not the number actually
                    // stopped.
                    mTracker.trackEvent(new StopAppsEvent(mRatings.size()));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        updateIgnoredAppsMenuTitle();

        // A name here means a single app was just stopped. The toast is shown only for special
        // apps, and the name is cleared either way.
        if (mPendingPackageName != null) {
            if (mMorePackageUtils.isSpecialApp(mPendingPackageName)) {
                Toast.makeText(getContext(), getContext().getString(R.string.app_consumption_app_has_bee_stopped, PackageUtils.getAppLabel(getContext(), mPendingPackageName)), Toast.LENGTH_SHORT).show();
            }
            mPendingPackageName = null;
        }

        resetViews();
    }

    @Subscribe
    public void onRunningAppsUpdatedEvent(RunningAppsUpdatedEvent event) {
        // Events can arrive while the fragment is detached, when getResources() and the views
        // can't be used.
        if (isAdded()) {
            List<AppRating> ratings = event.getAppRatings();

            showRatings(ratings);

            int itemCount = ratings.size();

            mStopAllButton.setEnabled(itemCount > 0);

            // The count is passed twice: once to pick the plural form and once as the format
            // argument. For example, 3 gives the plural form filled with 3.
            String caption = getResources().getQuantityString(R.plurals.app_consumption_stop_all, itemCount, itemCount);
            mStopAllButton.setText(caption);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_running_apps, menu);
        mIgnoredAppsMenuItem = menu.findItem(R.id.menu_running_apps_open_ignored);
        updateIgnoredAppsMenuTitle();
    }

    /**
     * Called from both onResume and onCreateOptionsMenu because either may run first. The menu
     * item is null until the menu has been inflated.
     */
    private void updateIgnoredAppsMenuTitle() {
        int ignoredAppsCount = mIgnoredAppHelper.countIgnoredApps();

        if (mIgnoredAppsMenuItem != null) {
            mIgnoredAppsMenuItem.setTitle(getString(R.string.ignored_apps_with_count, ignoredAppsCount));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_running_apps_open_ignored:
                mActivityRouter.route(getActivity(), 11, null);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    private void resetViews() {
        // Starts a new ratings refresh and shows only the progress view, hiding the list, empty
        // text and stop-all button until showRatings gets new ratings.
        mRunningAppsTracker.refresh();
        // The progress view may still be animating, so cancel its animation.
        mProgressView.animate().cancel();

        // Start from a fresh state.
        ViewAnimations.fadeInIfHidden(mProgressView);
        ViewAnimations.fadeOutIfVisible(mRecyclerView, ViewAnimations.FinalState.GONE);
        ViewAnimations.fadeOutIfVisible(mEmptyView, ViewAnimations.FinalState.GONE);
        ViewAnimations.fadeOutIfVisible(mStopAllButton, ViewAnimations.FinalState.GONE);
    }

    /**
     * The stop-all button is shown only for two or more apps. With one app it fades in and then
     * out again at the end, and with none it is hidden.
     */
    private void showRatings(List<AppRating> ratings) {
        mRatings = ratings;

        mRatingAdapter.setRatings(ratings);

        boolean showStopAll = false;
        if (ratings != null) {
            if (!ratings.isEmpty()) {
                ViewAnimations.fadeOutIfVisible(mProgressView, ViewAnimations.FinalState.GONE);
                mRecyclerView.animate().cancel();
                ViewAnimations.fadeInIfHidden(mRecyclerView);
                ViewAnimations.fadeInIfHidden(mStopAllButton);

                // For example, 1 rating hides the button and 3 ratings show it, since a single app
                // has its own stop action in its row.
                showStopAll = (ratings.size() != 1);
            } else {
                ViewAnimations.fadeOutIfVisible(mProgressView, ViewAnimations.FinalState.GONE);
                mEmptyView.animate().cancel();
                ViewAnimations.fadeInIfHidden(mEmptyView);
                ViewAnimations.fadeOutIfVisible(mRecyclerView, ViewAnimations.FinalState.GONE);
            }
        }

        if (showStopAll) {
            mStopAllButton.animate().cancel();
            ViewAnimations.fadeInIfHidden(mStopAllButton);
        } else {
            ViewAnimations.fadeOutIfVisible(mStopAllButton, ViewAnimations.FinalState.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        mBus.unregister(this);
    }

    /**
     * One specific package needs confirmation before stopping. The dialog uses request code 0 and
     * can't be cancelled, so the rating waits for a button press.
     */
    @Override
    public void onStopClick(AppRating rating, String appLabel) {

        if (rating.getAppInfo().getPackageName().equals("com.avast.android.mobilesecurity")) {
            mPendingRating = rating;
            AlertDialogFragment.newBuilder(getContext(), getActivity().getSupportFragmentManager())
                    .setTitle(getString(R.string.app_consumption_stop_dialog_title, appLabel))
                    .setMessage(getString(R.string.app_consumption_stop_dialog_ams_text))
                    .setPositiveButton(getString(R.string.app_consumption_stop_dialog_continue))
                    .setNegativeButton(getString(R.string.app_consumption_stop_dialog_cancel))
                    .setTargetFragment(this, 0)
                    .setCancelable(false)
                    .show();
        } else {
            forceStopApp(rating);
        }
    }

    @Override
    public void onPositiveClick(int requestCode) {
        switch (requestCode) {
            // Matches the request code passed to setTargetFragment in onStopClick.
            case 0:
                if (mPendingRating != null) {
                    forceStopApp(mPendingRating);
                }
                break;
        }
    }

    @Override
    public void onNegativeClick(int requestCode) {
        mPendingRating = null;
    }

    @Override
    public void onNeutralClick(int requestCode) {
        mPendingRating = null;
    }

    /**
     * Without force-stop support or the FORCE_STOP permission, this opens the app's system
     * settings page and asks the user to press force stop there.
     */
    private void forceStopApp(AppRating rating) {
        if (!ForceStopAvailability.isForceStopPossible(getActivity()) ||
                !PermissionChecker2.hasAllPermissions(getContext(), AppPermission.FORCE_STOP)) {
            AppSettingsUtils.openAppSettings(getContext(), rating.getAppInfo().getPackageName());
            Toast.makeText(getActivity(), R.string.app_consumption_press_force_stop, Toast.LENGTH_SHORT).show();
        } else {
            stopApps(true, new StoppableApp(rating));
        }
    }

    /**
     * In the fallback the apps go to the stopping screen; otherwise they are stopped directly.
     */
    private void stopAllApps(List<AppRating> ratings) {
        if (!ForceStopAvailability.isForceStopPossible(getActivity()) ||
                !PermissionChecker2.hasAllPermissions(getContext(), AppPermission.FORCE_STOP)) {
            StoppableApp[] stoppableApps = StoppableApp.fromRatings(ratings);
            openStoppingScreen(stoppableApps);
        } else {
            StoppableApp[] stoppableApps = StoppableApp.fromRatings(ratings);
            stopApps(false, stoppableApps);
        }
    }

    /**
     * For a multi-app stop, isSingleApp is false, so the first argument and
     * "no_apps_running_period" are both true. The Bundle has room for its two entries.
     */
    private void stopApps(boolean isSingleApp, StoppableApp... stoppableApps) {
        try {
            Bundle resultArgs = new Bundle(2);
            resultArgs.putBoolean("no_apps_running_period", !isSingleApp);
            resultArgs.putSerializable("apps_killed_from", FeedWrapperEvent.FeedOrigin.RUNNING_APPS);
            mAutomaticForceStopper.forceStopApps(!isSingleApp, resultArgs, stoppableApps);
            // Reached only if forceStopApps didn't throw, so a failed stop shows no toast. The
            // single-app path always passes exactly one app.
            if (isSingleApp) {
                // Checked in onResume to tell the user that a special app was stopped.
                mPendingPackageName = stoppableApps[0].getPackageName();
            }
        } catch (ForceStopException e) {
            // Failures are only logged; the user gets no message.
            LogTags.FORCE_STOP.error(e, e.getMessage());
        }
    }

    /**
     * Used only by stop-all, so "no_apps_running_period" is always true here. The result arguments
     * travel nested inside the route arguments.
     */
    private void openStoppingScreen(StoppableApp... toBeKilled) {
        Bundle args = new Bundle();
        args.putParcelableArray("stopping_apps", toBeKilled);

        Bundle resultArguments = new Bundle(2);
        resultArguments.putBoolean("no_apps_running_period", true);
        resultArguments.putSerializable("apps_killed_from", FeedWrapperEvent.FeedOrigin.RUNNING_APPS);
        args.putBundle("stopping_apps_result_arguments", resultArguments);

        mActivityRouter.route(getContext(), 10, args);
    }
}
