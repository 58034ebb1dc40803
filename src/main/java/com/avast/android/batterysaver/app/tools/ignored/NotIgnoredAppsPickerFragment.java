/*
 * Shows the apps that are not yet ignored and lets the user pick one to ignore. onViewCreated
 * binds the views and builds the recycler view, whose adapter reports picks back through
 * onAppIgnored. The loader callbacks then decide which of the progress, list and empty views is
 * visible. dataLoaded and the searchItem null check make the search item visible whether the menu
 * or the data comes first.
 */
package com.avast.android.batterysaver.app.tools.ignored;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.db.DatabaseHelper;
import com.avast.android.batterysaver.ignored.AppIgnoreListener;
import com.avast.android.batterysaver.ignored.AppPickerAdapter;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.ignored.IgnoredAppHelper;
import com.avast.android.batterysaver.ignored.IgnoredAppItem;
import com.avast.android.batterysaver.ignored.NotIgnoredAppFilter;
import com.avast.android.batterysaver.ignored.NotIgnoredAppsLoader;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.util.AppIconLoader;
import com.avast.android.batterysaver.util.AsyncLoader;
import com.avast.android.batterysaver.util.DividerItemDecoration;
import com.avast.android.batterysaver.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class NotIgnoredAppsPickerFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<List<IgnoredAppItem>>, AppIgnoreListener {
    @Inject
    AppInfoDao mAppInfoDao;

    @Inject
    IgnoredAppDao mIgnoredAppDao;

    @Inject
    AppIconLoader mAppIconLoader;

    @Inject
    NotIgnoredAppFilter mNotIgnoredAppFilter;

    @Inject
    IgnoredAppHelper mIgnoredAppHelper;

    @Inject
    DatabaseHelper mDatabaseHelper;

    @Bind(R.id.app_picker_recycler)
    RecyclerView mRecyclerView;

    @Bind(R.id.app_picker_progress)
    View mProgressView;

    @Bind(R.id.app_picker_empty)
    View mEmptyView;

    /**
     * Created in setupRecyclerView; updateContent writes into it without a null check, so loader
     * results must arrive after onViewCreated.
     */
    AppPickerAdapter adapter;
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * Set by onLoadFinished and never cleared, so a menu created later still gets the search item
     * made visible.
     */
    private boolean dataLoaded = false;
    /**
     * Created together with the fragment, so the same listener instance is attached each time the
     * options menu is rebuilt.
     */
    private SearchView.OnQueryTextListener queryListener = new SearchQueryListener(this);

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before setupRecyclerView and the loader callbacks, because they
        // dereference the bound views.
        ButterKnife.bind(this, view);
        f(true);

        getSupportActionBar().a(new NavigationClickListener(this));

        setupRecyclerView();

        w().a(1, null, this);
    }

    private void setupRecyclerView() {
        adapter = new AppPickerAdapter(l(), mAppIconLoader);
        // Registers this fragment with the adapter as its AppIgnoreListener, which leads picks to
        // onAppIgnored.
        adapter.setAppIgnoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(l()));
        mRecyclerView.a(new DividerItemDecoration(l(), 1));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_not_ignored_picker, menu);
        searchItem = menu.findItem(R.id.action_search);
        // The cast requires the action_search item's action view to be a support SearchView; any
        // other view type throws ClassCastException here.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(queryListener);
        // the menu may be created after the data has already arrived
        if (dataLoaded) {
            searchItem.setVisible(true);
        }
    }

    @Override
    public AsyncLoader<List<IgnoredAppItem>> onCreateLoader(int id, Bundle args) {
        // Cancels a running animation on the progress view before showing it, so an earlier fade
        // does not carry on past the show.
        mProgressView.animate().cancel();
        ViewUtils.show(mProgressView);
        ViewUtils.hide(mRecyclerView);
        ViewUtils.hide(mEmptyView);
        // The loader receives the ignored-app DAO and the filter it needs to build the list of
        // apps that are not ignored.
        return new NotIgnoredAppsLoader(l(), mIgnoredAppDao, mNotIgnoredAppFilter);
    }

    @Override
    public void onLoadFinished(AsyncLoader<List<IgnoredAppItem>> loader, List<IgnoredAppItem> data) {
        updateContent(data);
        dataLoaded = true;
        if (searchItem != null) {
            searchItem.setVisible(true);
        }
    }

    /**
     * A non-empty list shows the recycler and an empty list shows the empty view; both hide the
     * progress view. A null list, as from onLoaderReset, is still handed to the adapter, but every
     * view keeps its current visibility.
     */
    private void updateContent(List<IgnoredAppItem> items) {
        adapter.setItems(items);

        if (items != null) {
            if (!items.isEmpty()) {
                ViewUtils.hide(mProgressView);
                // Any pending animation is cancelled first so it cannot override the show that
                // follows.
                mRecyclerView.animate().cancel();
                ViewUtils.show(mRecyclerView);
                ViewUtils.hide(mEmptyView);
            } else {
                ViewUtils.hide(mProgressView);
                mEmptyView.animate().cancel();
                ViewUtils.show(mEmptyView);
                ViewUtils.hide(mRecyclerView);
            }
        }
    }

    @Override
    public void onAppIgnored(String packageName) {
        // The helper records the package as ignored before af() runs.
        mIgnoredAppHelper.ignoreApp(packageName);
        af();
    }

    @Override
    public void onLoaderReset(AsyncLoader<List<IgnoredAppItem>> loader) {
        updateContent((List<IgnoredAppItem>) null);
    }

    @Override
    protected String getActionBarTitle() {
        return a(R.string.not_ignored_apps_title);
    }

    @Override
    public void g() {
        super.g();
        // Clears the bound view fields after the superclass has finished its own teardown.
        ButterKnife.unbind(this);
    }

    @Override
    protected String getScreenName() {
        return "ignored_apps_picker";
    }
}
