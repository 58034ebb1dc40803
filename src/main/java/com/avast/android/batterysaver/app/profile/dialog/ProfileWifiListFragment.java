package com.avast.android.batterysaver.app.profile.dialog;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.profile.OnDataReadyListener;
import com.avast.android.batterysaver.app.profile.ProfileActivityComponent;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.dagger.HasComponent;
import com.avast.android.device.settings.toggle.Wifi;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Profile setup - location: configured WiFi list.
 */
public class ProfileWifiListFragment extends BaseFragment implements LoadConfiguredWifiListTask.OnWifiListCallback {

    /**
     * Implemented by the target fragment. It receives the SSID chosen by the user or restored from
     * the "wifi_ssid" argument.
     */
    public interface OnWifiSsidReadyListener {
        void onSsidReady(String ssid);
    }

    View progressBar;

    View listContainer;

    ListView listView;

    View errorContainer;

    View settingsButton;

    ViewGroup container;

    private ArrayAdapter<String> adapter;

    private String selectedSsid;

    private List<String> ssids;

    private LoadConfiguredWifiListTask loadTask;

    private OnWifiSsidReadyListener ssidListener;

    private OnDataReadyListener dataReadyListener;

    /**
     * Set when the system WiFi settings are opened, so onResume reloads the list when the user
     * comes back.
     */
    private boolean waitingForSettings;

    @Inject
    Lazy<Wifi> mWifi;

    @Override
    protected void inject() {
        ((ProfileActivityComponent) ((HasComponent) getActivity()).getComponent()).inject(this);
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // The preselected SSID stays in the list even when it is no longer configured, because
        // updateList appends it.
        if (args != null && args.containsKey("wifi_ssid")) {
            selectedSsid = args.getString("wifi_ssid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_wifi_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // enables layout transition

            container.setLayoutTransition(new LayoutTransition());
        }

        // Both listeners come from the target fragment. They are set only when it implements
        // OnDataReadyListener.
        Fragment fragment = getTargetFragment();
        if (fragment instanceof OnDataReadyListener) {
            this.dataReadyListener = (OnDataReadyListener) fragment;
            this.ssidListener = (OnWifiSsidReadyListener) fragment;
        }

        // Nothing is selected yet, so the target is told the data is not ready.
        notifyDataReady(false);

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waitingForSettings = true;
                final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_profile_wifi_list,
                new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });

        // ssids outlives the view, so a recreated view reuses the loaded list instead of loading
        // again.
        if (ssids != null) {
            updateList(ssids, selectedSsid);
        } else {
            showProgress();
            startLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waitingForSettings) {
            waitingForSettings = false;
            showProgress();
            startLoading();
        }
    }

    /**
     * Any running load is cancelled first so only the newest task delivers a result. Nothing
     * starts while detached from an activity.
     */
    private void startLoading() {
        cancelLoading();
        final Activity activity = getActivity();
        if (activity != null) {
            loadTask = new LoadConfiguredWifiListTask(activity, mWifi.get(), this);
            // The thread pool keeps this load from queueing behind other AsyncTasks on the default
            // serial executor.
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void cancelLoading() {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onWifiListLoaded(List<String> wifiSsids) {
        // For a null or empty result, the error is shown only when nothing was loaded before and
        // no SSID is preselected. Otherwise the previous list is shown again. isAdded guards
        // against a result arriving after detach.
        if (wifiSsids == null || wifiSsids.isEmpty()) {
            if ((this.ssids == null || this.ssids.isEmpty()) && selectedSsid == null) {
                this.ssids = wifiSsids;
                if (isAdded()) {
                    showError();
                }
            } else {
                if (isAdded()) {
                    updateList(this.ssids, selectedSsid);
                }
            }
            return;
        }
        this.ssids = wifiSsids;
        if (isAdded()) {
            updateList(ssids, selectedSsid);
        }
    }

    /**
     * When selectedSsid is missing from the list, it is appended and the list re-sorted. The
     * passed list, possibly this.ssids itself, is modified. The selection is then reported to the
     * listeners without a click.
     */
    private void updateList(List<String> ssids, String selectedSsid) {
        if (ssids == null) {
            ssids = new ArrayList<>();
        }
        if (selectedSsid != null && !ssids.contains(selectedSsid)) {
            ssids.add(selectedSsid);
            sortSsids(ssids);
        }

        adapter.clear();
        adapter.addAll(ssids);
        adapter.notifyDataSetChanged();
        if (selectedSsid != null) {
            // Never -1 here, since a missing selectedSsid was added above.
            int selection = adapter.getPosition(selectedSsid);
            listView.setItemChecked(selection, true);
            selectItem(selection);
            listView.smoothScrollToPosition(selection);
        }
        progressBar.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
    }

    private void showError() {
        progressBar.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.GONE);
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        listContainer.setVisibility(View.GONE);
    }

    private void selectItem(int position) {
        selectedSsid = adapter.getItem(position);
        if (ssidListener != null) {
            ssidListener.onSsidReady(selectedSsid);
        }
        notifyDataReady(true);
    }

    /**
     * Stops reacting to item clicks and the settings button. The views may already have been reset
     * to null.
     */
    public void clearListeners() {
        if (listView != null) {
            listView.setOnItemClickListener(null);
        }
        if (settingsButton != null) {
            settingsButton.setEnabled(false);
        }
    }

    private void notifyDataReady(boolean dataReady) {
        if (dataReadyListener != null) {
            dataReadyListener.onDataReady(dataReady);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. ssids and selectedSsid remain for the next onViewCreated.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load still running is cancelled so that its onPostExecute is not invoked.
        cancelLoading();
    }

    /**
     * Same case-insensitive order as the task's sort, so inserting selectedSsid keeps the list
     * ordered.
     */
    private void sortSsids(List<String> ssids) {
        Collections.sort(ssids, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return compareIgnoreCase(lhs, rhs);
            }

            public int compareIgnoreCase(String s1, String s2) {
                return s1.compareToIgnoreCase(s2);
            }
        });
    }
}
