package com.avast.android.batterysaver.app.profiles;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.batterysaver.core.WifiListErrorEvent;
import com.avast.android.batterysaver.core.WifiSsidAdapter;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Lets the user pick one configured Wi-Fi network by SSID. The SSID passed in the "wifi_ssid"
 * argument is preselected, and the choice is returned under the same key.
 */
public class ProfileWifiListFragment extends ProfileBaseFragment implements LoadConfiguredWifiListTask.Callback {

    @Inject
    Lazy<WifiController> mWifi;

    @Inject
    Lazy<Tracker> mTracker;

    @Inject
    Settings2 mSettings;

    @Inject
    EventBus mBus;

    @BindView(R.id.root)
    View mRoot;

    @BindView(R.id.profile_location_wifi_title)
    TextView mWifiTitle;

    @BindView(R.id.profile_location_wifi_progress_bar)
    View mWifiProgressBar;

    @BindView(R.id.profile_location_wifi_list_view)
    ListView mWifiListView;

    @BindView(R.id.profile_location_wifi_error_text_view)
    TextView mErrorTextView;

    @BindView(R.id.profile_location_wifi_name)
    EditText mWifiNameField;

    @BindView(R.id.profile_location_wifi_container)
    ViewGroup mWifiListContainer;

    @BindView(R.id.profile_location_negative_button)
    TextView mNegativeButton;

    @BindView(R.id.profile_location_positive_button)
    TextView mPositiveButton;

    @BindView(R.id.profile_location_buttons_container)
    View mButtonsContainer;

    private LoadConfiguredWifiListTask mLoadTask;

    private List<String> mWifiList;

    private String mSelectedWifi;

    private WifiSsidAdapter mAdapter;

    /**
     * Three states: null while loading, true when the list is shown, false after a load error. The
     * positive button acts on this value.
     */
    private Boolean mWifiListReady;

    private Unbinder mUnbinder;

    /**
     * Set before opening the system Wi-Fi settings so that the next onResume reloads the list.
     */
    private boolean mAwaitingSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // An SSID passed in here is kept even if the loaded list lacks it, because showWifiList
        // adds it back.
        if (arguments != null && arguments.containsKey("wifi_ssid")) {
            mSelectedWifi = arguments.getString("wifi_ssid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_location_wifi, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);

        super.observeKeyboard(mRoot);

        // The LayoutTransition is only installed on API 16 and up, so older devices change
        // visibility without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWifiListContainer.setLayoutTransition(new LayoutTransition());
        }

        mAdapter = new WifiSsidAdapter(getContext(), new ArrayList<String>());
        mWifiListView.setAdapter(mAdapter);
        mWifiListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mWifiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mWifiListView.requestFocus();
                selectWifiAt(i);
            }
        });

        // A list loaded earlier in this fragment's life is reused when the view is recreated,
        // instead of loading again.
        if (mWifiList != null) {
            showWifiList(mWifiList, mSelectedWifi);
        } else {
            showLoading();
            startLoadTask();
        }

        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while loading (null) do nothing.
                if (mWifiListReady != null) {
                    if (mWifiListReady) {
                        // The WiFi list is shown
                        confirmSelection();
                    } else {
                        // Something is wrong and we have to display the system's Wi-Fi settings.
                        mAwaitingSettings = true;
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        });

        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 30 with no data is also what confirmSelection sends when nothing is
                // selected.
                finishWithResult(30, null);
            }
        });

        mWifiNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mAdapter.setFilter(editable.toString().trim());

                // Filter has changed, we need to recalculate WiFi list positions
                findWifiPosition(mSelectedWifi);
            }
        });
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity())
                .getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.profile_location_wifi_tab_title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload after returning from the Wi-Fi settings, where networks may have been added.
        if (mAwaitingSettings) {
            mAwaitingSettings = false;
            showLoading();
            startLoadTask();
        }
    }

    private void startLoadTask() {
        // Any earlier unfinished task is cancelled first so two loads don't run at once.
        cancelLoadTask();
        // Without an activity no task is created, and the loading state stays shown.
        if (getActivity() != null) {
            mLoadTask = new LoadConfiguredWifiListTask(getActivity(), mWifi.get(), this);
            mLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void cancelLoadTask() {
        if (mLoadTask != null && mLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            mLoadTask.cancel(true);
        }
    }

    /**
     * Called when loading of the configured WiFi list finishes.
     */
    @Override
    public void onResult(List<String> list) {
        // A non-empty result replaces the stored list. An empty or null result shows the error
        // only if there is no earlier list and no preselected SSID. Otherwise the earlier list, or
        // just the preselected SSID, is shown again.
        if (list != null && !list.isEmpty()) {
            mWifiList = list;
            // The result is stored even when the fragment is not added, so onViewCreated can show
            // it later.
            if (isAdded()) {
                showWifiList(mWifiList, mSelectedWifi);
            }
        } else if ((mWifiList == null || mWifiList.isEmpty()) && mSelectedWifi == null) {
            mWifiList = list;
            if (isAdded()) {
                showLoadError();

                mTracker.get().trackEvent(new WifiListErrorEvent());
            }
        } else {
            if (isAdded()) {
                showWifiList(mWifiList, mSelectedWifi);
            }
        }
    }

    /**
     * This changes the caller's list: the selected SSID is appended to wifiList itself (e.g.
     * mWifiList), and that list is then re-sorted.
     */
    private void showWifiList(List<String> wifiList, String selectedWifi) {
        if (wifiList == null) {
            wifiList = new ArrayList<>();
        }

        if (selectedWifi != null) {
            if (!wifiList.contains(selectedWifi)) {
                wifiList.add(selectedWifi);
                sortWifiList(wifiList);
            }
        }

        mAdapter.setItems(wifiList);

        // The position is looked up after setItems, so it reflects the current filter. On -1
        // nothing is selected and the button keeps its state.
        if (selectedWifi != null) {
            int position = findWifiPosition(mSelectedWifi);
            if (position != -1) {
                selectWifiAt(position);
                mWifiListView.setSelection(position);
            }
        } else {
            setPositiveEnabled(false);
        }

        mWifiTitle.setText(R.string.profile_location_wifi_activation);
        mPositiveButton.setText(R.string.profile_location_confirm);
        mWifiProgressBar.setVisibility(View.GONE);
        mErrorTextView.setVisibility(View.GONE);
        mWifiListView.setVisibility(View.VISIBLE);
        // The name filter is shown only above 15 entries, e.g. 16 networks counting an appended
        // preselected SSID.
        mWifiNameField.setVisibility((wifiList.size() > 15) ? View.VISIBLE : View.GONE);

        mWifiListReady = true;
    }

    private void showLoadError() {
        mWifiProgressBar.setVisibility(View.GONE);
        mErrorTextView.setVisibility(View.VISIBLE);
        mWifiListView.setVisibility(View.GONE);
        mWifiNameField.setVisibility(View.GONE);

        mWifiTitle.setText(R.string.profile_location_wifi_activation_error);
        mPositiveButton.setText(R.string.profile_location_wifi_settings);
        // Enabled here because the button now opens the system Wi-Fi settings.
        setPositiveEnabled(true);

        mWifiListReady = false;
    }

    private void showLoading() {
        mWifiProgressBar.setVisibility(View.VISIBLE);
        mErrorTextView.setVisibility(View.GONE);
        mWifiListView.setVisibility(View.GONE);
        mWifiNameField.setVisibility(View.GONE);

        setPositiveEnabled(false);

        mWifiListReady = null;
    }

    private void selectWifiAt(int position) {
        mSelectedWifi = mAdapter.getItemAt(position);

        setPositiveEnabled(true);
    }

    private void setPositiveEnabled(boolean enabled) {
        mPositiveButton.setEnabled(enabled);
    }

    /**
     * Checks the row for wifi and returns its index. When wifi is not among the filtered items, it
     * clears the current check and returns -1.
     */
    private int findWifiPosition(String wifi) {
        int position = mAdapter.indexOfItem(wifi);
        if (position != -1) {
            mWifiListView.setItemChecked(position, true);
        } else {
            int oldPosition = mWifiListView.getCheckedItemPosition();
            if (oldPosition != -1) {
                mWifiListView.setItemChecked(oldPosition, false);
            }
        }

        return position;
    }

    private void confirmSelection() {
        if (mSelectedWifi != null) {
            Intent intent = new Intent();
            intent.putExtra("wifi_ssid", mSelectedWifi);

            finishWithResult(10, intent);
        } else {
            finishWithResult(30, null);
        }
    }

    @Override
    protected void onKeyboardShown() {
        mButtonsContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onKeyboardHidden() {
        mButtonsContainer.setVisibility(View.VISIBLE);
    }

    private void sortWifiList(List<String> wifiList) {
        // Case-insensitive order, e.g. "alpha" before "Beta". Names differing only in case keep
        // their order, since Collections.sort is stable.
        Collections.sort(wifiList, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                return compareWifiNames((String) a, (String) b);
            }

            public int compareWifiNames(String a, String b) {
                return a.compareToIgnoreCase(b);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled here rather than in onDestroyView, so a load started before a view rebuild can
        // still finish and fill mWifiList.
        cancelLoadTask();
    }

}
