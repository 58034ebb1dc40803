/*
 * Shows a dialog that lists Wi-Fi network names for a profile location, lets the user pick one and
 * reports the choice to a host. An optional preselected SSID arrives in the arguments under
 * "wifi_ssid". onViewCreated starts a background LoadConfiguredWifiListTask, whose result returns
 * through onWifiListLoaded. That method picks between a list state and an error state; the
 * dialog's loading, list and error states share one set of views. The confirm and cancel listeners
 * call onPositiveClick and onNegativeClick, which hand the result to the host that getCallback
 * finds.
 */
package com.avast.android.batterysaver.app.profiles;

import android.animation.LayoutTransition;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseDialogFragment;
import com.avast.android.batterysaver.common.AnalyticsTracker;
import com.avast.android.batterysaver.common.ColorCompat;
import com.avast.android.batterysaver.common.DialogBuilder;
import com.avast.android.batterysaver.common.EventBus;
import com.avast.android.batterysaver.common.WifiScanner;
import com.avast.android.batterysaver.common.WifiSettingsEvent;
import com.avast.android.batterysaver.settings.Settings;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ProfileLocationDialogFragment extends BaseDialogFragment implements WifiListListener {

    @Bind(R.id.profile_location_wifi_title)
    TextView mProfileLocationWifiTitle;

    @Bind(R.id.profile_location_wifi_progress_bar)
    View mProfileLocationWifiProgressBar;

    @Bind(R.id.profile_location_wifi_list_container)
    View mProfileLocationWifiListContainer;

    @Bind(R.id.profile_location_wifi_list_view)
    ListView mProfileLocationWifiListView;

    @Bind(R.id.profile_location_wifi_error_text_view)
    TextView mProfileLocationWifiErrorTextView;

    @Bind(R.id.profile_location_wifi_container)
    ViewGroup mProfileLocationWifiContainer;

    @Inject
    Lazy<WifiScanner> mWifi;

    @Inject
    Settings mSettings;

    @Inject
    EventBus mBus;

    @Inject
    Lazy<AnalyticsTracker> mTracker;


    /**
     * Has three values: null while loading, true once populateList has shown the list, and false
     * after showError.
     */
    Boolean listLoaded;
    boolean pendingReload;

    private Button mPositiveButton;

    /**
     * At most one load task is kept, because startLoadingWifi cancels the previous task before
     * creating a new one.
     */
    private LoadConfiguredWifiListTask mLoadTask;
    /**
     * Holds the last loaded list, so onViewCreated can show it again without a new load. A later
     * empty result does not overwrite a non-empty list stored here.
     */
    private List<String> mWifiList;
    private ArrayAdapter<String> mAdapter;
    /**
     * Starts as the "wifi_ssid" argument and is replaced on each selection; null means no network
     * is chosen.
     */
    private String mSelectedSsid;


    public static void show(String selectedSsid, android.support.v4.app.y target, android.support.v4.app.ab fragmentManager) {
        ProfileLocationDialogFragment fragment = new ProfileLocationDialogFragment();
        Bundle args = new Bundle();
        // A null SSID leaves the key absent, so the dialog opens with nothing preselected.
        if (selectedSsid != null) args.putString("wifi_ssid", selectedSsid);

        fragment.a(target, 0);
        fragment.g(args);
        fragment.a(fragmentManager.g(), ProfileLocationDialogFragment.class.getSimpleName());
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        Bundle args = i();
        if (args != null) {
            // The containsKey check keeps mSelectedSsid null when show was called without an SSID.
            if (args.containsKey("wifi_ssid")) {
                mSelectedSsid = args.getString("wifi_ssid");
            }
        }
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected DialogBuilder buildDialog(DialogBuilder builder) {
        // Injects dependencies here so the injected fields are set when the dialog content is
        // built.
        injectDependencies();
        LayoutInflater inflater = LayoutInflater.from(m());

        View dialogView = inflater.inflate(R.layout.dialog_wifi_list, null);

        builder.setView(dialogView);
        builder.setNegativeButton(R.string.profile_location_cancel, new CancelClickListener(this));
        builder.setPositiveButton(R.string.profile_location_confirm, new ConfirmClickListener(this));

        return builder;
    }

    /**
     * Passes the chosen SSID to the host, or reports no selection when mSelectedSsid is null. If
     * no host is found, nothing is reported.
     */
    final void onPositiveClick() {
        ProfileLocationHost host = getCallback();
        if (host != null) {
            if (mSelectedSsid != null) {
                host.onWifiSelected(mSelectedSsid);
            } else {
                host.onNoWifiSelected();
            }
        }
        a();
    }

    final void onNegativeClick() {
        ProfileLocationHost host = getCallback();
        if (host != null) {
            host.onNoWifiSelected();
        }
        a();
    }

    private ProfileLocationHost getCallback() {
        // j() is checked before m(), so it wins when both implement ProfileLocationHost. Null
        // means neither implements it.
        if (j() instanceof ProfileLocationHost) {
            return (ProfileLocationHost) j();
        } else if (m() instanceof ProfileLocationHost) {
            return (ProfileLocationHost) m();
        } else {
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        if (view != null) {
            // The positive button is looked up by id rather than bound. Every later state method
            // uses mPositiveButton, so they rely on it being set here.
            mPositiveButton = ((Button) view.findViewById(R.id.sdl_button_positive));
        }

        // The LayoutTransition animates the visibility switches between the loading, error and
        // list views; it is applied only on Jelly Bean and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mProfileLocationWifiContainer.setLayoutTransition(new LayoutTransition());
        }

        // setup adapter
        mAdapter = new ArrayAdapter<>(m(), R.layout.item_wifi_ssid, new ArrayList<String>());
        mProfileLocationWifiListView.setAdapter(mAdapter);
        // Single choice mode keeps one row checked, matching the single SSID held in
        // mSelectedSsid.
        mProfileLocationWifiListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mProfileLocationWifiListView.setOnItemClickListener(new WifiItemClickListener(this));


        // A list kept from an earlier load is shown at once; otherwise the loading state is shown
        // and a new load starts.
        if (mWifiList != null) {
            populateList(mWifiList, mSelectedSsid);
        } else {
            showLoading();
            startLoadingWifi();
        }
    }

    @Override
    public void y() {
        super.y();

        // The flag is cleared first, so each set of pendingReload triggers exactly one reload.
        if (pendingReload) {
            pendingReload = false;
            showLoading();
            startLoadingWifi();
        }
    }

    private void startLoadingWifi() {
        cancelLoading();

        // When m() returns null, no task starts and the loading state stays on screen.
        if (m() != null) {
            mLoadTask = new LoadConfiguredWifiListTask(m(), mWifi.get(), this);
            // Runs on the thread pool executor, so this load is not queued behind other AsyncTasks
            // on the default serial executor.
            mLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void cancelLoading() {
        // A finished task is left alone; a pending or running task is cancelled with interruption
        // allowed.
        if (mLoadTask != null && mLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            mLoadTask.cancel(true);
        }
    }

    @Override
    public void onWifiListLoaded(List<String> list) {
        // An empty or null result is treated as an error only when nothing else can be shown: no
        // earlier non-empty list and no selected SSID. For example, an earlier ["Home"] followed
        // by an empty result keeps showing ["Home"]. With no earlier list but "Cafe" selected, the
        // dialog shows a one-item list containing "Cafe".
        if (list == null || list.isEmpty()) {
            if ((mWifiList == null || mWifiList.isEmpty()) && mSelectedSsid == null) {
                mWifiList = list;
                // Field updates here happen before the q() check, but every view update waits on
                // q().
                if (q()) {
                    showError();
                    mTracker.get().track(new WifiSettingsEvent());
                }
            } else {
                if (q()) {
                    populateList(mWifiList, mSelectedSsid);
                }
            }
        } else {
            mWifiList = list;
            if (q()) {
                populateList(mWifiList, mSelectedSsid);
            }
        }
    }

    /**
     * Adds the selected SSID if it is missing, fills the adapter, then checks and scrolls to that
     * row. Because the list may be mWifiList itself, the added SSID stays in the stored list.
     * Example: ["Home","Office"] with "Cafe" selected becomes three names sorted by
     * WifiSsidComparator. getPosition then finds "Cafe", which is always present, so the position
     * is never -1.
     */
    private void populateList(List<String> list, String selectedSsid) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (selectedSsid != null && !list.contains(selectedSsid)) {
            list.add(selectedSsid);
            sortWifiList(list);
        }
        mAdapter.clear();
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();

        if (selectedSsid != null) {
            int position = mAdapter.getPosition(selectedSsid);
            mProfileLocationWifiListView.setItemChecked(position, true);
            // Re-reads the SSID from the adapter row and enables the confirm button.
            onItemSelected(position);
            mProfileLocationWifiListView.smoothScrollToPosition(position);
        } else {
            // With no selection, the confirm button stays disabled until a row is clicked.
            updateButtonState(false);
        }

        mProfileLocationWifiTitle.setText(R.string.profile_location_wifi_activation);
        // Restores the confirm label, which showError replaces with the settings label.
        mPositiveButton.setText(R.string.profile_location_confirm);

        mProfileLocationWifiProgressBar.setVisibility(View.GONE);
        mProfileLocationWifiErrorTextView.setVisibility(View.GONE);
        mProfileLocationWifiListContainer.setVisibility(View.VISIBLE);

        listLoaded = true;
    }

    private void showError() {
        mProfileLocationWifiProgressBar.setVisibility(View.GONE);
        mProfileLocationWifiErrorTextView.setVisibility(View.VISIBLE);
        mProfileLocationWifiListContainer.setVisibility(View.GONE);

        mProfileLocationWifiTitle.setText(R.string.profile_location_wifi_activation_error);
        // The button stays enabled under the settings label and still runs onPositiveClick. This
        // state is reached only with mSelectedSsid null, so a click reports no selection.
        mPositiveButton.setText(R.string.profile_location_wifi_settings);
        updateButtonState(true);

        listLoaded = false;
    }

    private void showLoading() {
        mProfileLocationWifiProgressBar.setVisibility(View.VISIBLE);
        mProfileLocationWifiErrorTextView.setVisibility(View.GONE);
        mProfileLocationWifiListContainer.setVisibility(View.GONE);
        // The button is disabled while loading. showError re-enables it, and populateList
        // re-enables it only when an SSID is selected.
        updateButtonState(false);

        listLoaded = null;
    }

    private void onItemSelected(int position) {
        // Takes the SSID from the adapter row, so the selection always matches a name in the list.
        mSelectedSsid = mAdapter.getItem(position);
        updateButtonState(true);
    }

    /**
     * Besides enabling or disabling the button, this switches its text colour: orange when
     * enabled, dark grey when disabled, both resolved through ColorCompat.
     */
    private void updateButtonState(boolean enabled) {
        if (enabled) {
            mPositiveButton.setEnabled(true);
            mPositiveButton.setTextColor(ColorCompat.getColor(l(), R.color.text_orange_normal));
        } else {
            mPositiveButton.setEnabled(false);
            mPositiveButton.setTextColor(ColorCompat.getColor(l(), R.color.text_grey_dark_normal));
        }
    }

    @Override
    public void g() {
        super.g();
        // Clears the bound view fields through the generated ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void A() {
        super.A();
        // Stops any load task that has not finished.
        cancelLoading();
    }

    private void sortWifiList(List<String> list) {
        // The comparator is applied only when populateList inserts a missing selected SSID;
        // otherwise the list keeps its loaded order.
        Collections.sort(list, new WifiSsidComparator(this));
    }
}
