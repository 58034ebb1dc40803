package com.avast.android.batterysaver.app.tools.ignored;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.AppListFilter;
import com.avast.android.batterysaver.core.AppRatingsMessage;
import com.avast.android.batterysaver.core.AppsWhitelistedEvent;
import android.support.v4.content.Loader;
import com.avast.android.batterysaver.core.DividerItemDecoration;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.ignored.AppRow;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.ignored.IgnoredAppsAdapter;
import com.avast.android.batterysaver.ignored.IgnoredAppsFilter;
import com.avast.android.batterysaver.ignored.IgnoredAppsLoader;
import com.avast.android.batterysaver.ignored.IgnoredAppsManager;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.rating.AppRating;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.scanner.rating.AppRatingsEvaluatorLoadTask;
import com.avast.android.batterysaver.util.PackageIconCache;
import com.avast.android.batterysaver.util.PackageUtils;
import com.avast.android.batterysaver.util.ViewAnimations;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class IgnoredAppsFragment extends BaseToolbarFragment implements LoaderManager.LoaderCallbacks<List<AppRow>> {

    @Inject
    PackageIconCache mAppIconLoader;

    @Inject
    AppInfoDao mAppInfoDao;

    @Inject
    IgnoredAppDao mIgnoredAppDao;

    @Inject
    AppRatingEvaluator mAppRatingEvaluator;

    @Inject
    IgnoredAppsManager mIgnoredAppHelper;

    @Inject
    PackageUtils mPackageUtils;

    @Inject
    AppListFilter mAppRatingFilter;

    @Inject
    IgnoredAppsFilter mNotIgnoredAppFilter;

    @Inject
    BurgerEventTracker mBurgerTracker;

    @Inject
    Tracker mTracker;

    @BindView(R.id.ignored_apps_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.ignored_apps_progress)
    View mProgressView;

    @BindView(R.id.ignored_apps_empty)
    View mEmptyView;

    private Unbinder unbinder;
    private IgnoredAppsAdapter adapter;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ignored_apps, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // The adapter must exist before the loader starts, because onLoadFinished passes the data
        // to it.
        setupRecyclerView();

        // Initialize the loader
        getLoaderManager().initLoader(1, null, this);
    }

    private void setupRecyclerView() {
        // Create the adapter and set up the RecyclerView
        adapter = new IgnoredAppsAdapter(getContext(), mAppIconLoader, mRecyclerView, mIgnoredAppHelper, mIgnoredAppDao);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public Loader<List<AppRow>> onCreateLoader(int i, Bundle bundle) {
        // Stop any running animation of the progress view
        mProgressView.animate().cancel();
        // Show progress view
        ViewAnimations.fadeInIfHidden(mProgressView);

        // Hide the list and the empty view while loading
        ViewAnimations.fadeOutIfVisible(mRecyclerView, ViewAnimations.FinalState.GONE);
        // The list and the empty view stay hidden until onLoadFinished decides which of them to
        // show.
        ViewAnimations.fadeOutIfVisible(mEmptyView, ViewAnimations.FinalState.GONE);

        // Create the loader
        return new IgnoredAppsLoader(getContext(), mIgnoredAppDao, mNotIgnoredAppFilter);
    }

    @Override
    public void onLoadFinished(Loader<List<AppRow>> loader, List<AppRow> data) {
        showIgnoredApps(data);
    }

    /**
     * The adapter always gets the items, even null. With null, which comes from onLoaderReset, the
     * visible views are left as they are.
     */
    private void showIgnoredApps(List<AppRow> apps) {
        adapter.setItems(apps);

        if (apps != null) {
            // Check if there are any ignored apps
            if (!apps.isEmpty()) {
                // Hide progress view
                ViewAnimations.fadeOutIfVisible(mProgressView, ViewAnimations.FinalState.GONE);
                // Cancel all fading-out animations on active views
                mRecyclerView.animate().cancel();
                // Show the RecyclerView
                ViewAnimations.fadeInIfHidden(mRecyclerView);
                ViewAnimations.fadeOutIfVisible(mEmptyView, ViewAnimations.FinalState.GONE);
            } else {
                // Show empty view
                ViewAnimations.fadeOutIfVisible(mProgressView, ViewAnimations.FinalState.GONE);
                // Cancel all fading-out animations and make sure we don't animate already hidden views
                mEmptyView.animate().cancel();
                ViewAnimations.fadeInIfHidden(mEmptyView);
                // Make sure we don't fade in empty RecyclerView
                ViewAnimations.fadeOutIfVisible(mRecyclerView, ViewAnimations.FinalState.GONE);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<List<AppRow>> loader) {
        showIgnoredApps(null);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.ignored_apps_title);
    }

    @Override
    public void onDestroyView() {
        // The report is started before the views are unbound. It only needs the activity, which is
        // read before the task starts.
        reportRecentAppRatings();
        super.onDestroyView();
        unbinder.unbind();
    }

    // Evaluates app ratings of the last hour and reports them to the burger tracker
    private void reportRecentAppRatings(){
        // Only ratings from the last hour, counted back from now, are evaluated.
        long oneHourAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1);

        FragmentActivity activity = getActivity();
        // If the fragment is no longer attached to an activity, nothing is reported.
        if (activity != null) {
            new AppRatingsEvaluatorLoadTask(activity, null, oneHourAgo) {
                @Override
                protected void onPostExecute(List<AppRating> o) {
                    notifyListener(o);
                }

                @Override
                protected void notifyListener(List<AppRating> ratings) {
                    super.notifyListener(ratings);

                    if (mAppRatingFilter != null) {
                        // Only ratings returned by filterIgnored go into the message.
                        List<AppRating> appRatingList = mAppRatingFilter.filterIgnored(ratings);

                        AppRatingsMessage.Builder builder = AppRatingsMessage.newBuilder();

                        // The total is the sum of the rounded per-app values, so it can differ
                        // from the exact sum of the shares.
                        int sum = 0;
                        for (AppRating appRating : appRatingList) {
                            // A share of 0.1234 becomes 1234.
                            int consumptionPercents = Math.round(appRating.getConsumptionShare() * 10000);// we work with percentage in range 0-10000 but it comes as 0-1 in getConsumptionShare
                            AppRatingsMessage.AppRating.Builder tmp = AppRatingsMessage.AppRating.newBuilder();
                            tmp.setPackageName(appRating.getAppInfo().getPackageName())
                                    .setBasisPointDrained(consumptionPercents);

                            builder.addApp(tmp.build());
                            sum += consumptionPercents;
                        }
                        builder.setConsumedTotal(sum);

                        final AppsWhitelistedEvent event = new AppsWhitelistedEvent(builder, null);
                        if (mBurgerTracker != null) {
                            LogTags.BURGER.debug(event.toString());
                            mBurgerTracker.track(event);
                        }
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    protected String getScreenName() {
        return "ignored_apps";
    }
}
