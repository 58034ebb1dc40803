package com.avast.android.batterysaver.app.profiles;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.permission.PermissionsActivity;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.core.KeyboardHelper;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.AppPermission;
import com.avast.android.batterysaver.core.PermissionChecker2;
import com.avast.android.batterysaver.core.ProfileChangedEvent;
import com.avast.android.batterysaver.core.ProfileProtos;
import com.avast.android.batterysaver.core.ProfileProtos.Profile.NetworkRule.InternetMode;
import com.avast.android.batterysaver.core.GpsProfileChosenEvent;
import com.avast.android.batterysaver.core.ProfileSavedEvent;
import com.avast.android.batterysaver.core.ProfileSettingsTamperedEvent;
import com.avast.android.batterysaver.core.WifiChosenEvent;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.profile.ProfileConverter;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.profile.ProfileTriggerUtils;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.util.DeviceUtil;
import com.avast.android.batterysaver.view.DisableLinearLayout;
import com.avast.android.batterysaver.view.SwitchRow;
import com.avast.android.batterysaver.view.ToolbarSwitch;
import com.avast.android.batterysaver.widget.HorizontalSelectorRow;
import com.avast.android.batterysaver.widget.HorizontalSelectorSeekerRow;
import com.avast.android.batterysaver.widget.LocationProfileAutoModeRow;
import com.avast.android.batterysaver.widget.ProfileAutoModeRow;
import com.avast.android.batterysaver.widget.SeekerRow;
import com.avast.android.batterysaver.widget.StyledToggleButtonRow;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;
import com.avast.android.subscription.premium.PremiumService;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProfileFragment extends BaseToolbarFragment implements TimePickerDialogFragment.TimeSelectionListener {

    private static final Map<String, Integer> descriptionByProfileId;

    static {
        final Map<String, Integer> strings = new HashMap<>();
        strings.put(ProfileType.WORK.getName(), R.string.profile_desc_work);
        strings.put(ProfileType.NIGHT.getName(), R.string.profile_desc_night);
        strings.put(ProfileType.SUPER_SAVING.getName(), R.string.profile_desc_emergency);
        strings.put(ProfileType.DEFAULT.getName(), R.string.profile_desc_default);
        strings.put(ProfileType.HOME.getName(), R.string.profile_desc_home);
        descriptionByProfileId = Collections.unmodifiableMap(strings);
    }

    /**
     * Internet row arrays are parallel and indexed by the row position. Index 1 (OPTIMIZED) is the
     * only one that shows the sync row. Index 2 (ALWAYS_OFF) hides the network type row and
     * disables the row's internal views. Those checks use the numbers 1 and 2 directly.
     */
    private static ProfileProtos.Profile.ConnectivityRule.SyncMode[] internetModes = {
        ProfileProtos.Profile.ConnectivityRule.SyncMode.ALWAYS_ON,
        ProfileProtos.Profile.ConnectivityRule.SyncMode.OPTIMIZED,
        ProfileProtos.Profile.ConnectivityRule.SyncMode.ALWAYS_OFF
    };

    private static int[] internetLabels = {
        R.string.profile_internet_on,
        R.string.profile_internet_optimized,
        R.string.profile_internet_off
    };

    /**
     * The third slot holds -1 in place of a resource id, matching the ALWAYS_OFF entry.
     * wifiTooltips must keep the same length as internetLabels.
     */
    private static int[] internetTooltipsOn = {
        R.string.profile_internet_tooltip_on,
        R.string.profile_internet_tooltip_optimized,
        -1
    };

    private static int[] wifiTooltips = {
        R.string.profile_wifi_tooltip_on,
        R.string.profile_wifi_tooltip_optimized,
        -1
    };

    private static int[] internetColors = {
        R.color.item_menu_popup_red,
        R.color.item_menu_popup_green,
        R.color.item_menu_popup_green
    };

    /**
     * This array is indexed by the network type row position, so its order must match
     * internetTypeLabels and internetTypeColors.
     */
    private static ProfileProtos.Profile.ConnectivityRule.NetworkType[] internetTypes = {
        ProfileProtos.Profile.ConnectivityRule.NetworkType.WIFI_ONLY,
        ProfileProtos.Profile.ConnectivityRule.NetworkType.WIFI_AND_DATA,
        ProfileProtos.Profile.ConnectivityRule.NetworkType.DATA_ONLY
    };

    private static int[] internetTypeLabels = {
        R.string.profile_mobile_data_only_wifi,
        R.string.profile_mobile_data_prefer_wifi,
        R.string.profile_mobile_data_only_data
    };

    private static int[] internetTypeColors = {
        R.color.item_menu_popup_green,
        R.color.item_menu_popup_green,
        R.color.item_menu_popup_red
    };

    /**
     * Sync row arrays are parallel and indexed by the row position: syncModes, syncMinutes,
     * syncRepeatMinutes, syncFlags, syncLabels and syncColors must keep the same length and order.
     * Index 0 is instant, indices 1 to 4 are periodic, and index 5 is never. updateSyncRow and the
     * sync listener rely on 0 and 5 by number.
     */
    private static InternetMode[] syncModes = {
        InternetMode.INTERNET_ON,
        InternetMode.INTERNET_PERIODIC,
        InternetMode.INTERNET_PERIODIC,
        InternetMode.INTERNET_PERIODIC,
        InternetMode.INTERNET_PERIODIC,
        InternetMode.INTERNET_OFF
    };

    /**
     * Only the periodic entries carry minutes. Index 0 and index 5 hold 0, so updateSyncRow's
     * search never matches them and the sync listener leaves the stored limits untouched for them.
     */
    private static int[] syncMinutes = {
        0,
        5,
        10,
        15,
        30,
        0
    };

    /**
     * This is the on-for time in minutes for the same index. For index 2, the schedule interval is
     * 10 * 60 * 1000 = 600000 ms and the on-for time is 2 * 60 * 1000 = 120000 ms.
     */
    private static int[] syncRepeatMinutes = {
        0,
        1,
        2,
        3,
        4,
        0
    };

    /**
     * Quick sync is turned on only by the 30 minute entry (index 4). Every other selection writes
     * false.
     */
    private static boolean[] syncFlags = {
        false,
        false,
        false,
        false,
        true,
        false
    };

    private static int[] syncLabels = {
        R.string.profile_sync_instant,
        R.string.profile_sync_5,
        R.string.profile_sync_10,
        R.string.profile_sync_15,
        R.string.profile_sync_30,
        R.string.profile_sync_never
    };

    private static int[] syncColors = {
        R.color.item_menu_popup_red,
        R.color.item_menu_popup_orange,
        R.color.item_menu_popup_orange,
        R.color.item_menu_popup_green,
        R.color.item_menu_popup_green,
        R.color.item_menu_popup_green
    };

    /**
     * Values are milliseconds and are stored as is in the profile; 1800 * 1000 = 1800000 still
     * fits in an int. A stored timeout that is not in this list leaves the row's selection
     * unchanged in refreshViews.
     */
    private static int[] screenTimeoutMillis = {
        15 * 1000, // 15s
        30 * 1000, // 30s
        60 * 1000, // 60s = 1 min
        120 * 1000, // 120s = 2 min
        300 * 1000, // 300s = 5 min
        600 * 1000, // 600s = 10 min
        1800 * 1000 // 1.800s = 30 min
    };

    private static int[] screenTimeoutLabels = {
        R.string.profile_screen_timeout_15,
        R.string.profile_screen_timeout_30,
        R.string.profile_screen_timeout_60,
        R.string.profile_screen_timeout_120,
        R.string.profile_screen_timeout_300,
        R.string.profile_screen_timeout_600,
        R.string.profile_screen_timeout_1800
    };

    private static int[] screenTimeoutColors = {
        R.color.item_menu_popup_green, // 15
        R.color.item_menu_popup_green, // 30
        R.color.item_menu_popup_green, // 60
        R.color.item_menu_popup_red, // 120
        R.color.item_menu_popup_red, // 5 min
        R.color.item_menu_popup_red, // 10 min
        R.color.item_menu_popup_red // 30 min
    };

    /**
     * This is assigned in onCreate according to the SDK level and read by setupSelectors. onCreate
     * always runs before onViewCreated, so the field is set before it is used.
     */
    private static int[] brightnessLabels;

    private static int[] brightnessLabelsLollipop = {
        R.string.profile_brightness_adaptive,
        R.string.profile_brightness_manual
    };

    private static int[] brightnessLabelsPreLollipop = {
        R.string.profile_brightness_auto,
        R.string.profile_brightness_manual
    };

    /**
     * AUTO is used only below Lollipop, where the seekbar is disabled. ADAPTIVE is used from
     * Lollipop on, where the seekbar stays active. MANUAL previews the level through the window.
     */
    private enum BrightnessMode {
        MANUAL,
        AUTO,
        ADAPTIVE
    };

    @BindView(R.id.status_text)
    TextView mOverlaySubtitle;

    @BindView(R.id.title_text)
    TextView mOverlayTitle;

    @BindView(R.id.overlay)
    ViewGroup mOverlay;

    @BindView(R.id.settings_panel)
    ViewGroup mSettingsContainer;

    @BindView(R.id.description)
    TextView mDescriptionTextView;

    @BindView(R.id.name)
    TextView mNameTextView;

    @BindView(R.id.auto_activate_row)
    StyledToggleButtonRow mAutoActivateRow;

    @BindView(R.id.notify_row)
    StyledToggleButtonRow mNotifyRow;

    @BindView(R.id.auto_mode_row)
    ProfileAutoModeRow mAutoModeRow;

    @BindView(R.id.auto_mode_row_location)
    LocationProfileAutoModeRow mAutoModeRowLocation;

    @BindView(R.id.auto_mode_separator)
    View mAutoModeSeparator;

    @BindView(R.id.synchronization_row)
    HorizontalSelectorRow mSynchronizationRow;

    @BindView(R.id.synchronization_separator)
    View mSynchronizationSeparator;

    @BindView(R.id.auto_synchronization_row)
    SwitchRow mAutoSynchronizationRow;

    @BindView(R.id.screen_rotation_row)
    SwitchRow mScreenRotationRow;

    @BindView(R.id.bluetooth_row)
    SwitchRow mBluetoothRow;

    @BindView(R.id.vibration_ringer_row)
    SwitchRow mVibrationRingerRow;

    @BindView(R.id.screen_timeout_row)
    HorizontalSelectorRow mScreenTimeoutRow;

    @BindView(R.id.screen_brightness_row)
    SeekerRow mScreenBrightnessRow;

    @BindView(R.id.screen_brightness_selector)
    HorizontalSelectorSeekerRow mScreenBrightnessSelector;

    @BindView(R.id.internet_row)
    HorizontalSelectorRow mInternetRow;

    @BindView(R.id.internet_type)
    HorizontalSelectorRow mInternetTypeView;

    @BindView(R.id.internet_type_separator)
    View mInternetTypeSeparator;

    @BindView(R.id.internet_when_music)
    SwitchRow mInternetWhenMusic;

    @BindView(R.id.disable_linear_layout)
    DisableLinearLayout mDisableLinearLayout;

    @Inject
    EventBus mBus;

    @Inject
    ProfileRepository mProfileLoaderHelper;

    @Inject
    Tracker mTracker;

    @Inject
    Settings2 mSettings;

    @Inject
    DevSettings mDevSettings;

    @Inject
    AutoBrightnessController mScreenBrightnessMode;

    @Inject
    ScreenBrightnessSettings mScreenBrightness;

    @Inject
    MobileDataController mMobileData;

    @Inject
    Lazy<PremiumService> mPremiumServiceLazy;

    @Inject
    ProfileStorage mProfileStorage;

    private PermissionsActivity permissionsActivity;

    /**
     * profile is the last loaded or saved state, and the screen is drawn from it. profileEditor
     * collects unsaved edits on top of it. profileDirty tells saveProfileIfDirty whether the
     * editor differs. reloadProfileState resets the editor and the flag together.
     */
    private ProfileProtos.Profile profile;
    private ProfileProtos.Profile.ProfileBuilder profileEditor;
    private boolean profileDirty;
    private List<ProfileSettingsTamperedEvent> pendingChanges;
    private String defaultName;

    /**
     * This holds the event this fragment posted last, so onProfileChanged can recognize its own
     * post by identity.
     */
    private ProfileChangedEvent lastChangeEvent;

    private InternetMode internetMode;

    private boolean initialized = false;
    private boolean premiumActive;

    private BrightnessMode brightnessMode;
    private boolean mobileDataAvailable;

    private ToolbarSwitch toolbarSwitch;
    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that is not a PermissionsActivity leaves this null, and requestPermission then
        // only logs.
        if (context instanceof PermissionsActivity) {
            permissionsActivity = (PermissionsActivity) context;
        }
    }


    /**
     * onCreate writes the static brightnessLabels, which all instances share. It depends only on
     * the SDK level, so every instance writes the same array.
     */
    @SuppressFBWarnings(value = "ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD", justification = "Deadline")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The profile comes only from the "arg_profile_id" argument. A missing or empty id, or a
        // null result from the repository, ends in the exception below.
        if (getArguments() != null) {
            String profileId = getArguments().getString("arg_profile_id");
            if (!TextUtils.isEmpty(profileId)) {
                profile = mProfileLoaderHelper.getOrCreateProfile(profileId, ProfileType.DEFAULT);
                if (profile != null) {
                    defaultName = profile.getDisplayName();
                }
            }
        }

        if (profile == null) {
            throw new IllegalStateException("No profile provided!");
        }

        // This snapshot is compared in checkPremiumState and drives the location row's upgrade
        // prompt and the GPS fallback in updateAutoModeVisibility.
        premiumActive = mPremiumServiceLazy.get().isPremium();

        reloadProfileState();

        pendingChanges = new ArrayList<>();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            brightnessLabels = brightnessLabelsPreLollipop;
        } else {
            brightnessLabels = brightnessLabelsLollipop;
        }

        setHasOptionsMenu(true);
        // This is read once here. The internet row title, tooltips, type row and sync subtitle all
        // depend on it and are built later in onViewCreated.
        mobileDataAvailable = mMobileData.isAvailable();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A permission request is made on every resume. setupListeners returns early without
        // permissions and leaves initialized false, so listeners are attached on a later resume
        // once the permission is granted.
        requestPermission();
        checkPremiumState();
        // listeners are set up once, as soon as the permissions are granted
        if (!initialized) {
            setupListeners();
        }
    }

    /**
     * Premium state is read again on resume. Views are rebuilt only when it changed, for example
     * after a purchase in PurchaseActivity.
     */
    private void checkPremiumState() {
        boolean premiumState = mPremiumServiceLazy.get().isPremium();
        if (premiumActive != premiumState) {
            premiumActive = premiumState;
            refreshViews();
        }
    }

    private void updateInternetTypeVisibility() {
        // The type row is hidden when there is no mobile data or when the internet row is on index
        // 2 (ALWAYS_OFF).
        int visibility = mobileDataAvailable && mInternetRow.getSelectedValueIndex() != 2 ? View.VISIBLE : View.GONE;
        mInternetTypeView.setVisibility(visibility);
        mInternetTypeSeparator.setVisibility(visibility);
    }

    private void updateSyncVisibility() {
        // The sync row appears only for index 1 (OPTIMIZED).
        int visibility = mInternetRow.getSelectedValueIndex() == 1 ? View.VISIBLE : View.GONE;
        mSynchronizationRow.setVisibility(visibility);
        mSynchronizationSeparator.setVisibility(visibility);
    }

    private void updateSyncRow() {
        ProfileProtos.Profile.NetworkRule network = profile.getNetwork();
        InternetMode internetModeLoaded = network.getInternetMode();

        // outside the optimized mode, a set sync limit is treated as periodic sync
        if (mInternetRow.getSelectedValueIndex() == 1 || network.getScheduleInterval() == 0) {
            this.internetMode = internetModeLoaded;
        } else {
            this.internetMode = InternetMode.INTERNET_PERIODIC;
        }

        if (internetMode == InternetMode.INTERNET_OFF) {
            mSynchronizationRow.setSelectedValueIndex(5);
            mSynchronizationRow.setInternalViewsEnabled(false);
        } else if (internetMode == InternetMode.INTERNET_ON) {
            mSynchronizationRow.setSelectedValueIndex(0);
            mSynchronizationRow.setInternalViewsEnabled(true);
        } else {
            // The stored limit is in milliseconds and is cut to whole minutes by integer division.
            // 900000 gives 15 and matches index 3. 90000 gives 1, which no entry offers, so the
            // profile falls through to the INTERNET_OFF branch below.
            int syncInterval = network.getScheduleInterval() / 1000 / 60;
            boolean found = false;
            if (syncInterval != 0) {
                for (int i = 0; i < syncMinutes.length; i++) {
                    if (syncInterval == syncMinutes[i]) {
                        mSynchronizationRow.setSelectedValueIndex(i);
                        found = true;
                        break;
                    }
                }
            }

            // an interval that is not offered in the row is switched to INTERNET_OFF
            if (!found) {
                // The adjusted profile is saved and posted right away, not when the user leaves
                // the screen. The profile field holds the adjusted value even if the save below
                // fails.
                this.internetMode = InternetMode.INTERNET_OFF;
                mSynchronizationRow.setSelectedValueIndex(5);
                mSynchronizationRow.setInternalViewsEnabled(false);

                // also update and save the profile
                final ProfileProtos.Profile.NetworkRule.NetworkRuleBuilder builder = ProfileProtos.Profile.NetworkRule.newBuilder();
                builder.setInternetMode(InternetMode.INTERNET_OFF);

                ProfileProtos.Profile.ProfileBuilder profileBuilder = profile.toBuilder();
                profileBuilder.mergeNetwork(builder.build());
                profile = profileBuilder.build();

                // reset the editor, so that later changes start from the adjusted profile
                this.profileEditor = ProfileProtos.Profile.newBuilder(profile);

                try {
                    mProfileStorage.saveProfile(profile);

                    // notify about the adjusted profile
                    mBus.post(new ProfileChangedEvent(profile));
                } catch (ProfileStorage.ProfileStorageException e) {
                    LogTags.UI.error(e, "Unable to save profile (" + profile.getName() + "), which was silently adjusted due to unsupported combination of internet synchronization row settings.");
                }

            } else {
                mSynchronizationRow.setInternalViewsEnabled(true);
            }
        }
    }

    /**
     * Listeners are attached once per view. initialized is set at the end and cleared in
     * onDestroyView, so an early return here
     * lets the next onResume try again.
     */
    private void setupListeners() {

        // do not make changes if we don't have permissions
        if (!PermissionChecker2.hasAllPermissions(getContext(), AppPermission.PROFILE_SETTINGS)) {
            return;
        }

        mNameTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank or whitespace-only name falls back to defaultName, the display name from
                // loading or from the last external change, so an empty name is never written.
                String name = s.toString().trim();
                if (TextUtils.isEmpty(name)) {
                    name = defaultName;
                }

                profileEditor.setDisplayName(name);
                markDirty();

                // recordChange keeps only the newest event per setting, so typing records one NAME
                // event.
                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.NAME));
            }
        });

        mAutoModeRow.setOnBatteryLevelChangedListener(new ProfileAutoModeRow.OnBatteryLevelChangedListener() {
            @Override
            public void onBatteryLevelChanged(int batteryLevel) {
                final ProfileProtos.Profile.Trigger.TriggerBuilder builder = ProfileProtos.Profile.Trigger.newBuilder();
                builder.setBatteryLevel(batteryLevel);
                profileEditor.mergeTrigger(builder.build());

                markDirty();

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.BATTERY_LEVEL, batteryLevel));
            }
        });

        mAutoModeRowLocation.setOnLocationClickedListener(new LocationProfileAutoModeRow.OnLocationClickedListener() {

            @Override
            public void onWifiLocationClicked(String ssid) {
                KeyboardHelper.hideKeyboard(getActivity());

                ProfileProtos.Profile.Trigger trigger = profileEditor.getTrigger();
                // When no SSID is passed, the first stored Wifi entry is used as the hint, if
                // there is one.
                final String wifiLocationHint = ssid == null && trigger.getConditionsCount() > 0
                    ? trigger.getConditions(0).getName()
                    : ssid;

                // Request code 1 is the one onActivityResult matches for the picker result.
                ProfileLocationActivity.startWithoutCoordinates(ProfileFragment.this,
                    1,
                    profileEditor.getName(), profileEditor.getDisplayName(),
                    ProfileProtos.Profile.TriggerType.WIFI_VISIBLE,
                    wifiLocationHint);
            }

            @Override
            public void onWifiSelected(String ssid) {
                profileEditor.setTriggerType(ProfileProtos.Profile.TriggerType.WIFI_VISIBLE);

                markDirty();

                mDisableLinearLayout.setEnabled(hasLocationTrigger(profileEditor.getTrigger()));

                // A null SSID means no network has been chosen yet, so the picker opens at once.
                if (ssid == null) {
                    onWifiLocationClicked(ssid);
                }
            }

            @Override
            public void onGpsLocationClicked(Double latitude, Double longitude) {
                KeyboardHelper.hideKeyboard(getActivity());

                ProfileProtos.Profile.Trigger trigger = profileEditor.getTrigger();
                // Each coordinate falls back to the stored trigger value separately when none is
                // passed.
                final Double gpsLatLocationHint = latitude == null && trigger.hasLatitude()
                    ? Double.valueOf(trigger.getLatitude())
                    : latitude;
                final Double gpsLonLocationHint = longitude == null && trigger.hasLongitude()
                    ? Double.valueOf(trigger.getLongitude())
                    : longitude;

                ProfileLocationActivity.startWithCoordinates(ProfileFragment.this,
                    1,
                    profileEditor.getName(), profileEditor.getDisplayName(), ProfileProtos.Profile.TriggerType.GPS, gpsLatLocationHint, gpsLonLocationHint,
                    profileEditor.getTrigger().getLabel());
            }

            @Override
            public void onGpsSelected(Double latitude, Double longitude) {
                profileEditor.setTriggerType(ProfileProtos.Profile.TriggerType.GPS);

                markDirty();

                mDisableLinearLayout.setEnabled(hasTimeOrGpsTrigger(profileEditor.getTrigger()));

                // If either coordinate is missing, the picker opens to get a complete location.
                if (latitude == null || longitude == null) {
                    onGpsLocationClicked(latitude, longitude);
                }
            }

            @Override
            public void onUpgradeClicked() {
                PurchaseActivity.launch(getActivity(), "PURCHASE_PROFILE");
            }
        });

        mAutoModeRow.setOnTimeClickedListener(new ProfileAutoModeRow.OnTimeClickedListener() {
            @Override
            public void onTimeFromClicked(int currentMinutes) {
                KeyboardHelper.hideKeyboard(getActivity());
                TimePickerDialogFragment.showPicker(currentMinutes, TimePickerDialogFragment.TimeBoundary.FROM, ProfileFragment.this, getActivity());
            }

            @Override
            public void onTimeToClicked(int currentMinutes) {
                KeyboardHelper.hideKeyboard(getActivity());
                TimePickerDialogFragment.showPicker(currentMinutes, TimePickerDialogFragment.TimeBoundary.TO, ProfileFragment.this, getActivity());
            }
        });

        mAutoActivateRow.setOnCheckedChangeListener(new StyledToggleButtonRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(StyledToggleButtonRow view, boolean isChecked) {
                profileEditor.setAutoActivate(isChecked);

                // Turning auto activate on clears notify. Turning notify on does not clear auto
                // activate.
                if (isChecked) {
                    mNotifyRow.setChecked(false);
                }

                markDirty();

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.AUTO_ACTIVATE, isChecked));
            }
        });
        mNotifyRow.setOnCheckedChangeListener(new StyledToggleButtonRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(StyledToggleButtonRow view, boolean isChecked) {
                profileEditor.setNotify(isChecked);

                markDirty();

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.NOTIFY, isChecked));
            }
        });

        mInternetRow.setOnValueSelectedListener(new HorizontalSelectorRow.OnValueSelectedListener() {
            @Override
            public void onValueSelected(int value, String title) {
                // Index 2 (ALWAYS_OFF) disables the row's internal views, as in refreshViews.
                mInternetRow.setInternalViewsEnabled(value != 2);
                updateInternetTypeVisibility();
                updateSyncVisibility();

                final ProfileProtos.Profile.ConnectivityRule.ConnectivityRuleBuilder builder = ProfileProtos.Profile.ConnectivityRule.newBuilder();
                // value is the row position, so internetModes must stay in the order of
                // internetLabels.
                ProfileProtos.Profile.ConnectivityRule.SyncMode mode = internetModes[value];
                builder.setSyncMode(mode);

                profileEditor.mergeConnectivity(builder.build());
                // applyProfileSchedule uses the internetMode field, last set by updateSyncRow or
                // the sync listener.
                applyProfileSchedule();
                notifyProfileChanged();
                markDirty();

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), mode));
            }
        });
        mInternetTypeView.setOnValueSelectedListener(new HorizontalSelectorRow.OnValueSelectedListener() {
            @Override
            public void onValueSelected(int value, String title) {
                final ProfileProtos.Profile.ConnectivityRule.ConnectivityRuleBuilder builder = ProfileProtos.Profile.ConnectivityRule.newBuilder();
                ProfileProtos.Profile.ConnectivityRule.NetworkType type = internetTypes[value];
                builder.setNetworkType(type);

                profileEditor.mergeConnectivity(builder.build());
                applyProfileSchedule();
                notifyProfileChanged();
                markDirty();

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), type));
            }
        });
        mSynchronizationRow.setOnValueSelectedListener(new HorizontalSelectorRow.OnValueSelectedListener() {
            @Override
            public void onValueSelected(int value, String title) {
                // Index 5 is the never entry, and it disables the row's internal views.
                mSynchronizationRow.setInternalViewsEnabled(value != 5);

                internetMode = syncModes[value];
                int syncInterval = syncMinutes[value];
                int repeatInterval = syncRepeatMinutes[value];
                boolean quickSyncEnabled = syncFlags[value];

                // This starts from the editor's current network rule, so other network fields are
                // carried over.
                final ProfileProtos.Profile.NetworkRule.NetworkRuleBuilder networkBuilder = profileEditor.getNetwork().toBuilder();
                networkBuilder.setInternetMode(internetMode);
                // Index 0 and index 5 have 0 minutes, so the previously stored schedule interval
                // and on-for time stay as they are.
                if (syncInterval != 0) {
                    networkBuilder.setScheduleInterval(syncInterval * 60 * 1000);
                    networkBuilder.setOnForTime(repeatInterval * 60 * 1000);
                }
                networkBuilder.setQuickSync(quickSyncEnabled);

                profileEditor.mergeNetwork(networkBuilder.build());

                notifyProfileChanged();
                markDirty();

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.SYNC, syncInterval));
            }
        });
        mAutoSynchronizationRow.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow view, boolean isChecked) {
                final ProfileProtos.Profile.SystemSettings.SystemSettingsBuilder builder = ProfileProtos.Profile.SystemSettings.newBuilder();
                builder.setAutoSyncOn(isChecked);
                profileEditor.mergeSystemSettings(builder.build());

                notifyProfileChanged();
                markDirty();

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.AUTO_SYNCHRONIZATION, isChecked));
            }
        });
        mScreenRotationRow.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow view, boolean isChecked) {
                final ProfileProtos.Profile.SystemSettings.SystemSettingsBuilder builder = ProfileProtos.Profile.SystemSettings.newBuilder();
                builder.setScreenRotationOn(isChecked);
                profileEditor.mergeSystemSettings(builder.build());

                notifyProfileChanged();
                markDirty();

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.SCREEN_ROTATION, isChecked));
            }
        });
        mBluetoothRow.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow view, boolean isChecked) {
                final ProfileProtos.Profile.SystemSettings.SystemSettingsBuilder builder = ProfileProtos.Profile.SystemSettings.newBuilder();
                builder.setBluetoothOn(isChecked);
                profileEditor.mergeSystemSettings(builder.build());

                final ProfileProtos.Profile.NetworkRule.NetworkRuleBuilder networkBuilder = ProfileProtos.Profile.NetworkRule.newBuilder();
                networkBuilder.setBluetoothMode(isChecked ? ProfileProtos.Profile.NetworkRule.BluetoothMode.BLUETOOTH_ON : ProfileProtos.Profile.NetworkRule.BluetoothMode.BLUETOOTH_OFF);

                profileEditor.mergeNetwork(networkBuilder.build());

                notifyProfileChanged();
                markDirty();

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.BLUETOOTH, isChecked));
            }
        });
        mVibrationRingerRow.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow view, boolean isChecked) {
                final ProfileProtos.Profile.SystemSettings.SystemSettingsBuilder builder = ProfileProtos.Profile.SystemSettings.newBuilder();
                builder.setVibrationRingerOn(isChecked);
                profileEditor.mergeSystemSettings(builder.build());

                notifyProfileChanged();
                markDirty();

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.VIBRATION_RINGER, isChecked));
            }
        });
        mScreenTimeoutRow.setOnValueSelectedListener(new HorizontalSelectorRow.OnValueSelectedListener() {
            @Override
            public void onValueSelected(int value, String title) {
                // The value is stored in milliseconds, for example index 3 stores 120000.
                final int screenTimeout = screenTimeoutMillis[value];
                final ProfileProtos.Profile.SystemSettings.SystemSettingsBuilder builder = ProfileProtos.Profile.SystemSettings.newBuilder();
                builder.setScreenTimeout(screenTimeout);
                profileEditor.mergeSystemSettings(builder.build());

                notifyProfileChanged();
                markDirty();

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.SCREEN_TIMEOUT, screenTimeout));
            }
        });
        mInternetWhenMusic.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow view, boolean isChecked) {
                final ProfileProtos.Profile.NetworkRule.NetworkRuleBuilder builder = ProfileProtos.Profile.NetworkRule.newBuilder();
                builder.setInternetWhenMusic(isChecked);

                profileEditor.mergeNetwork(builder.build());

                notifyProfileChanged();
                markDirty();

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.INTERNET_WHEN_MUSIC, isChecked));
            }
        });

        // adaptiveEnabled and autoBrightnessLevel are null outside a seek gesture. The first
        // progress callback snapshots the system brightness mode and level, and onSeekStop
        // restores them and clears the snapshot.
        SeekerRow.SeekListener brightnessSeekListener = new SeekerRow.SeekListener() {
            private Boolean adaptiveEnabled;
            private Integer autoBrightnessLevel;

            @Override
            public void onSeekStop(int value) {
                ProfileProtos.Profile.SystemSettings.SystemSettingsBuilder builder = ProfileProtos.Profile.SystemSettings.newBuilder();
                builder.setBrightnessLevel(value);
                profileEditor.mergeSystemSettings(builder.build());

                applyBrightness();

                notifyProfileChanged();
                markDirty();
                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.SCREEN_BRIGHTNESS, value));

                // end of seek
                adaptiveEnabled = null;
                autoBrightnessLevel = null;
            }

            @Override
            public void onSeekProgress(int value) {
                // The snapshot is taken once per gesture, before the live changes below alter the
                // system state it records.
                if (adaptiveEnabled == null) {
                    adaptiveEnabled = mScreenBrightnessMode.isEnabled();

                    if (adaptiveEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        autoBrightnessLevel = mScreenBrightness.getAutoBrightness();
                    } else {
                        autoBrightnessLevel = mScreenBrightness.getBrightness();
                    }
                }

                // MANUAL only previews through the window brightness. ADAPTIVE writes the system
                // value live, which applyBrightness later puts back. AUTO changes nothing during
                // the seek.
                switch (brightnessMode) {
                    case MANUAL:
                        setBrightnessLevel(value);
                        break;
                    case ADAPTIVE:
                        mScreenBrightnessMode.setEnabled(true);
                        mScreenBrightness.setAutoBrightness(value);
                        break;
                    default:
                        break;
                }
            }

            // If a seek stops without any progress callback, the snapshot is null and nothing is
            // restored.
            private void applyBrightness() {
                // set original brightness mode
                if (mScreenBrightnessMode == null || mScreenBrightness == null || adaptiveEnabled == null || autoBrightnessLevel == null) {
                    return;
                }

                // The original adaptive state is restored first. The saved level is written back
                // only where ADAPTIVE could have changed it, and then the window override is
                // cleared.
                mScreenBrightnessMode.setEnabled(adaptiveEnabled.booleanValue());
                if (adaptiveEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mScreenBrightness.setAutoBrightness(autoBrightnessLevel.intValue());
                }
                resetScreenBrightness();
            }
        };

        if (isBrightnessSelectorSupported()) {
            mScreenBrightnessSelector.setOnValueSelectedListener(new HorizontalSelectorRow.OnValueSelectedListener() {
                @Override
                public void onValueSelected(final int value, final String title) {
                    final ProfileProtos.Profile.SystemSettings.SystemSettingsBuilder builder = ProfileProtos.Profile.SystemSettings.newBuilder();
                    // Index 1 is manual and index 0 is auto or adaptive, which matches the order
                    // of both brightnessLabels arrays.
                    if (value == 1) {
                        builder.setBrightnessMode(ProfileProtos.Profile.SystemSettings.BrightnessMode.BRIGHTNESS_MANUAL);
                        brightnessMode = BrightnessMode.MANUAL;
                        mScreenBrightnessSelector.setSeekbarEnabled(true);

                        recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileProtos.Profile.SystemSettings.BrightnessMode.BRIGHTNESS_MANUAL));
                    } else {
                        builder.setBrightnessMode(ProfileProtos.Profile.SystemSettings.BrightnessMode.BRIGHTNESS_AUTO);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            brightnessMode = BrightnessMode.AUTO;
                            mScreenBrightnessSelector.setSeekbarEnabled(false);
                        } else {
                            brightnessMode = BrightnessMode.ADAPTIVE;
                        }

                        recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileProtos.Profile.SystemSettings.BrightnessMode.BRIGHTNESS_AUTO));
                    }

                    profileEditor.mergeSystemSettings(builder.build());

                    notifyProfileChanged();
                    markDirty();
                }
            });

            // One seek listener is shared, attached to whichever brightness view setupSelectors
            // made visible.
            mScreenBrightnessSelector.setSeekbarListener(brightnessSeekListener);
        } else {
            mScreenBrightnessRow.setSeekbarListener(brightnessSeekListener);
        }

        // This is set only after every listener is attached.
        initialized = true;
    }

    private void requestPermission() {
        if (permissionsActivity != null) {
            permissionsActivity.requestPermission(AppPermission.PROFILE_SETTINGS, null, false, false);
        } else {
            LogTags.PROFILE.error("Can't ask for permission.");
        }
    }

    /**
     * This maps the 0 to 255 system level to window brightness. For example, 128 / 255 ≈ 0.502,
     * while 0 is raised to 0.01.
     */
    private void setBrightnessLevel(int value) {
        // 0-255 system range -> 0.01;1.0 window range
        float brightness = value / (float) 255;
        if (brightness < 0.01f) {
            brightness = 0.01f;
        }

        setWindowBrightness(brightness);
    }

    private void resetScreenBrightness() {
        setWindowBrightness(-1.0f); // reset to system's brightness control;
    }

    private void setWindowBrightness(float brightness) {
        final Window window = getActivity().getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    private void applyProfileSchedule() {
        ProfileConverter.applyProfileRules(profileEditor, internetMode);
    }

    /**
     * minutes is the value from the picker and is passed unchanged to the trigger and the row. Any
     * boundary other than FROM or TO throws.
     */
    @Override
    public void onTimePicked(int minutes, TimePickerDialogFragment.TimeBoundary timeBoundary) {
        final ProfileProtos.Profile.Trigger.TriggerBuilder builder = ProfileProtos.Profile.Trigger.newBuilder();
        switch (timeBoundary) {
            case FROM:
                builder.setTimeFrom(minutes);
                mAutoModeRow.setTimeFrom(minutes);

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.FROM, minutes));
                break;
            case TO:
                builder.setTimeTo(minutes);
                mAutoModeRow.setTimeTo(minutes);

                recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.TO, minutes));
                break;
            default:
                throw new RuntimeException("Wrong time picker state.");
        }

        profileEditor.mergeTrigger(builder.build());

        markDirty();
        requestPermission();
    }

    /**
     * Every stored Wifi entry is replaced by this single SSID. The trigger type is left as it is,
     * so the settings layout is enabled only if the type is already WIFI_VISIBLE.
     */
    public void onWifiLocationPicked(String ssid) {
        final ProfileProtos.Profile.Trigger.TriggerBuilder builder = profileEditor.getTrigger().toBuilder();
        builder.clearConditions();
        builder.addConditions(ProfileProtos.KeyValue.newBuilder().setName(ssid));

        profileEditor.setTrigger(builder.build());

        markDirty();

        mAutoModeRowLocation.setWifiLocation(ssid);
        mDisableLinearLayout.setEnabled(profileEditor.getTriggerType().equals(ProfileProtos.Profile.TriggerType.WIFI_VISIBLE));

        recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.WIFI_LOCATION));

        // First use is tracked per profile name, and the flag is set only after the first event is
        // sent.
        boolean firstUse = !mSettings.hasSetWifiTriggerBefore(profile.getName());
        mTracker.trackEvent(new WifiChosenEvent(profileIdToName(profile.getName()), firstUse));
        if (firstUse) {
            mSettings.setWifiTriggerSetBefore(profile.getName());
        }

        requestPermission();
    }

    /**
     * The radius is set to the same value on every pick.
     */
    public void onGpsLocationPicked(double latitude, double longitude, String address) {
        final ProfileProtos.Profile.Trigger.TriggerBuilder builder = ProfileProtos.Profile.Trigger.newBuilder();
        builder.setLatitude(latitude);
        builder.setLongitude(longitude);
        builder.setRadius(200);

        if (address != null) {
            builder.setLabel(address);
        }

        profileEditor.mergeTrigger(builder.build());

        // without a new address, drop the previously stored one
        if (address == null) {
            profileEditor.setTrigger(profileEditor.getTrigger().toBuilder().clearLabel());
        }

        markDirty();

        mAutoModeRowLocation.setGpsLocation(Double.valueOf(latitude), Double.valueOf(longitude), address);
        mDisableLinearLayout.setEnabled(profileEditor.getTriggerType().equals(ProfileProtos.Profile.TriggerType.GPS));

        recordChange(new ProfileSettingsTamperedEvent(profileIdToName(profile.getName()), ProfileSettingsTamperedEvent.TamperedSetting.LOCATION));

        boolean firstUse = !mSettings.hasSetGpsTriggerBefore(profile.getName());
        mTracker.trackEvent(new GpsProfileChosenEvent(profileIdToName(profile.getName()), firstUse));
        if (firstUse) {
            mSettings.setGpsTriggerSetBefore(profile.getName());
        }

        requestPermission();
    }

    private void markDirty() {
        profileDirty = true;
    }

    /**
     * At most one event per setting stays pending. A newer event replaces the older one and moves
     * to the end of the list.
     */
    private void recordChange(ProfileSettingsTamperedEvent event) {
        // check existing to see, if this isn't same event
        Iterator<ProfileSettingsTamperedEvent> it = pendingChanges.iterator();
        while (it.hasNext()) {
            ProfileSettingsTamperedEvent e = it.next();
            if (e.getSetting() == event.getSetting()) {
                it.remove();
            }
        }

        pendingChanges.add(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Edits are saved before the fragment finishes, the same as with the back press.
                saveProfileIfDirty();
                finishWithResult();
                result = true;
                break;

            default:
                result = false;
                break;
        }
        return result;
    }

    @SuppressLint("InlinedApi") // flag is checked against the SDK level
    private void enableLayoutTransitions(ViewGroup container) {
        // An existing transition is kept. The CHANGING type can be enabled only from JELLY_BEAN
        // on, and the SDK check guards that.
        if (container.getLayoutTransition() == null) {
            LayoutTransition transition = new LayoutTransition();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                transition.enableTransitionType(LayoutTransition.CHANGING);
            }
            container.setLayoutTransition(transition);
        }
    }

    /**
     * This runs before refreshViews in onViewCreated, so the rows have their labels and colors
     * before an index is selected.
     */
    private void setupSelectors() {
        mSynchronizationRow.setValuesResourceIds(syncLabels);
        mSynchronizationRow.setColorsResourceIds(syncColors);

        if (!mobileDataAvailable) {
            mSynchronizationRow.setSubtitle(getString(R.string.profile_sync_lollipop_subtitle));
        }

        mScreenTimeoutRow.setValuesResourceIds(screenTimeoutLabels);
        mScreenTimeoutRow.setColorsResourceIds(screenTimeoutColors);

        mInternetRow.setValuesResourceIds(internetLabels);
        mInternetRow.setColorsResourceIds(internetColors);
        mInternetRow.setTooltipsResourceIds(mobileDataAvailable ? internetTooltipsOn : wifiTooltips);

        mInternetTypeView.setValuesResourceIds(internetTypeLabels);
        mInternetTypeView.setColorsResourceIds(internetTypeColors);

        if (isBrightnessSelectorSupported()) {
            mScreenBrightnessRow.setVisibility(View.GONE);
            mScreenBrightnessSelector.setVisibility(View.VISIBLE);

            mScreenBrightnessSelector.setSelectorValuesResourceIds(brightnessLabels);
        } else {
            mScreenBrightnessRow.setVisibility(View.VISIBLE);
            mScreenBrightnessSelector.setVisibility(View.GONE);
        }
    }

    /**
     * Views are filled from the saved profile, not from the editor, so a refresh shows the saved
     * state.
     */
    private void refreshViews() {
        // AutoModeRow
        updateAutoModeVisibility();

        // auto activate
        mAutoActivateRow.setChecked(profile.isAutoActivate());

        // notify
        mNotifyRow.setChecked(profile.isNotify());

        // name
        mNameTextView.setText(profile.getDisplayName());

        // desc
        mDescriptionTextView.setText(descriptionByProfileId.get(profile.getName()).intValue());

        final ProfileProtos.Profile.ConnectivityRule rule = profile.getConnectivity();

        // interface
        ProfileProtos.Profile.ConnectivityRule.SyncMode syncMode = rule.getSyncMode();
        // A sync mode not in internetModes leaves the row's selection unchanged.
        for (int i = 0; i < internetModes.length; i++) {
            if (syncMode == internetModes[i]) {
                mInternetRow.setSelectedValueIndex(i);
                mInternetRow.setInternalViewsEnabled(i != 2);
                break;
            }
        }

        updateInternetTypeVisibility();
        if (mobileDataAvailable) {
            ProfileProtos.Profile.ConnectivityRule.NetworkType type = rule.getNetworkType();
            for (int i = 0; i < internetTypes.length; i++) {
                if (type == internetTypes[i]) {
                    mInternetTypeView.setSelectedValueIndex(i);
                    break;
                }
            }
        }

        // interface sync
        updateSyncVisibility();
        // updateSyncRow reads the internet row's selected index, so it has to run after that index
        // is set above.
        updateSyncRow();

        ProfileProtos.Profile.NetworkRule networkRule = profile.getNetwork();
        // internet when music
        mInternetWhenMusic.setChecked(networkRule.isInternetWhenMusic());

        ProfileProtos.Profile.SystemSettings settings = profile.getSystemSettings();
        // autorotate
        mScreenRotationRow.setChecked(settings.isScreenRotationOn());

        // auto synchronization
        mAutoSynchronizationRow.setChecked(settings.isAutoSyncOn());

        // bluetooth
        mBluetoothRow.setChecked(settings.isBluetoothOn());

        // vibrate
        mVibrationRingerRow.setChecked(settings.isVibrationRingerOn());

        // screen timeout
        int screenTimeout = settings.getScreenTimeout();
        for (int i = 0; i < screenTimeoutMillis.length; i++) {
            if (screenTimeout == screenTimeoutMillis[i]) {
                mScreenTimeoutRow.setSelectedValueIndex(i);
                break;
            }
        }

        // brightness
        if (isBrightnessSelectorSupported()) {
            // Any mode other than BRIGHTNESS_MANUAL is shown as index 0, auto or adaptive.
            int index = settings.getBrightnessMode() == ProfileProtos.Profile.SystemSettings.BrightnessMode.BRIGHTNESS_MANUAL ? 1 : 0;

            mScreenBrightnessSelector.setSelectedValueIndex(index == 0 ? 0 : 1);
            mScreenBrightnessSelector.setSeekbarValue(settings.getBrightnessLevel());

            if (index != 0) {
                brightnessMode = BrightnessMode.MANUAL;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                brightnessMode = BrightnessMode.AUTO;
                mScreenBrightnessSelector.setSeekbarEnabled(false);
            } else {
                brightnessMode = BrightnessMode.ADAPTIVE;
            }
        } else {
            brightnessMode = BrightnessMode.MANUAL;
            mScreenBrightnessRow.setValue(settings.getBrightnessLevel());
        }

        setupToolbar();
    }

    /**
     * Only one trigger row is shown, in this order of precedence: location, then time, then
     * battery level. Home, work, night and super-saving profiles show their row even without a
     * stored trigger.
     */
    private void updateAutoModeVisibility() {
        boolean autoModeTimeVisible = false;
        boolean autoModeLocationVisible = false;
        boolean autoModeBatteryVisible = false;

        if (hasAutoMode()) {
            final ProfileProtos.Profile.Trigger trigger = profile.getTrigger();

            boolean hasTimeOrGpsTriggers = hasTimeOrGpsTrigger(trigger);
            boolean hasLocationTriggers = hasLocationTrigger(trigger);

            // location triggers take precedence over time and battery triggers
            if (hasLocationTriggers || hasTimeOrGpsTriggers || ProfileTriggerUtils.isHomeOrWork(profile)) {
                if (profile.getTriggerType() == ProfileProtos.Profile.TriggerType.WIFI_VISIBLE) {
                    mAutoModeRowLocation.selectWifi();
                    mDisableLinearLayout.setEnabled(hasLocationTriggers);
                    mAutoModeRowLocation.setShowPremiumUpgrade(!premiumActive);
                } else if (profile.getTriggerType() == ProfileProtos.Profile.TriggerType.GPS) {
                    // saved trigger is GPS
                    if (premiumActive) {
                        // show gps if premium
                        mAutoModeRowLocation.selectGps();
                        mDisableLinearLayout.setEnabled(hasTimeOrGpsTriggers);
                    } else {
                        // without premium, switch the profile to the wifi trigger
                        mAutoModeRowLocation.selectWifi();
                        profileEditor.setTriggerType(ProfileProtos.Profile.TriggerType.WIFI_VISIBLE);
                        markDirty();
                        mDisableLinearLayout.setEnabled(hasLocationTriggers);
                    }
                }

                if (hasLocationTriggers) {
                    // only the first Wifi trigger is shown
                    final String wifiLocation = trigger.getConditions(0).getName();
                    mAutoModeRowLocation.setWifiLocation(wifiLocation);
                } else {
                    mAutoModeRowLocation.setWifiLocation(null);
                }

                if (hasTimeOrGpsTriggers) {
                    mAutoModeRowLocation.setGpsLocation(
                        Double.valueOf(trigger.getLatitude()), Double.valueOf(trigger.getLongitude()), trigger.getLabel());
                } else {
                    mAutoModeRowLocation.setGpsLocation(null, null, null);
                }
                mAutoModeRowLocation.setShowPremiumUpgrade(!premiumActive);
                autoModeLocationVisible = true;

            } else if (trigger.hasTimeFrom() && trigger.hasTimeTo() || ProfileTriggerUtils.isNight(profile)) {
                mAutoModeRow.setProfileTrigger(ProfileAutoModeRow.TriggerType.TIME);
                mAutoModeRow.setTimeRange(trigger.getTimeFrom(), trigger.getTimeTo());

                autoModeTimeVisible = true;
            } else if (trigger.hasBatteryLevel() || ProfileTriggerUtils.isSuperSaving(profile)) {
                mAutoModeRow.setProfileTrigger(ProfileAutoModeRow.TriggerType.BATTERY_LEVEL);
                mAutoModeRow.setBatteryLevel(trigger.getBatteryLevel());

                autoModeBatteryVisible = true;
            }
        }

        mAutoModeRow.setVisibility(autoModeTimeVisible || autoModeBatteryVisible ? View.VISIBLE : View.GONE);
        mAutoModeRowLocation.setVisibility(autoModeLocationVisible ? View.VISIBLE : View.GONE);
        mAutoModeSeparator.setVisibility(autoModeTimeVisible || autoModeBatteryVisible || autoModeLocationVisible ? View.VISIBLE : View.GONE);
    }

    private boolean hasAutoMode() {
        final boolean hasAutoMode = profile.hasTrigger()
            || ProfileTriggerUtils.isHomeOrWork(profile)
            || ProfileTriggerUtils.isNight(profile)
            || ProfileTriggerUtils.isSuperSaving(profile);
        return hasAutoMode;
    }

    private void notifyProfileChanged() {
    }

    @Subscribe
    public void onProfileChanged(ProfileChangedEvent event) {
        // The profile and defaultName follow every change to this profile. The editor is reset and
        // the views redrawn only for events this fragment did not post, because saveProfileIfDirty
        // has already reset the state for its own.
        if (event.getProfile().getName().equals(profile.getName())) {
            profile = event.getProfile();
            defaultName = profile.getDisplayName();
            if (event != lastChangeEvent) {
                reloadProfileState();
                refreshViews();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound before updateOverlay, setupSelectors and refreshViews touch them. The
        // bus is registered last and unregistered in onDestroyView, so events arrive only while
        // views are bound.
        unbinder = ButterKnife.bind(this, view);

        updateOverlay();

        setupSelectors();
        refreshViews();

        mBus.register(this);
    }

    private void updateOverlay() {
        if (mobileDataAvailable) {
            mInternetRow.setTitle(getString(R.string.profile_internet));
        } else {
            mInternetRow.setTitle(getString(R.string.profile_wifi));
        }

        String profileId = profile.getName();

        mOverlayTitle.setText(getString(R.string.profile_enable_overlay_title, profile.getDisplayName()));

        if (profileId.equals(ProfileType.WORK.getName())) {
            mOverlaySubtitle.setText(R.string.profile_work_enable_overlay_subtitle);
        } else if (profileId.equals(ProfileType.HOME.getName())) {
            mOverlaySubtitle.setText(R.string.profile_home_enable_overlay_subtitle);
        } else if (profileId.equals(ProfileType.NIGHT.getName())) {
            mOverlaySubtitle.setText(R.string.profile_night_enable_overlay_subtitle);
        } else if (profileId.equals(ProfileType.DEFAULT.getName())) {
            mOverlaySubtitle.setText(R.string.profile_smart_enable_overlay_subtitle);
        } else if (profileId.equals(ProfileType.SUPER_SAVING.getName())) {
            mOverlaySubtitle.setText(R.string.profile_emergency_enable_overlay_subtitle);
        } else {
            // Only the five profile types are accepted here, and any other id stops the screen.
            throw new RuntimeException("Wrong profile id: " + profileId);
        }

        enableLayoutTransitions(mSettingsContainer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        mBus.unregister(this);
        unbinder.unbind();
        initialized = false;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.profile_title);
    }

    @Override
    protected String getScreenName() {
        return "profile_settings_" + profileIdToName(profile.getName());
    }

    @Override
    public boolean handlesBackPress() {
        saveProfileIfDirty();
        return super.handlesBackPress();
    }

    /**
     * The GPS check uses the current premium state, not the snapshot. Pending tracking events are
     * sent before the save and are sent even if the save fails.
     */
    private void saveProfileIfDirty() {
        if (profileDirty) {
            // GPS triggers need premium, otherwise fall back to WIFI
            if (profileEditor.getTriggerType() == ProfileProtos.Profile.TriggerType.GPS && !mPremiumServiceLazy.get().isPremium()) {
                profileEditor.setTriggerType(ProfileProtos.Profile.TriggerType.WIFI_VISIBLE);
            }

            flushPendingChanges();

            // if notification or auto activation changed, log profile change
            if (profile.isNotify() != profileEditor.isNotify() || profile.isAutoActivate() != profileEditor.isAutoActivate()) {
                mTracker.trackEvent(new ProfileSavedEvent(profileIdToName(profileEditor.getName()), profileEditor.isAutoActivate(), profileEditor.isNotify()));
            }

            try {
                final ProfileProtos.Profile profileToSave = profileEditor.build();

                // save profile
                mProfileStorage.saveProfile(profileToSave);

                // reload profile
                profile = profileToSave;
                reloadProfileState();

                // update defaults
                if (profile.getName().equals(ProfileType.DEFAULT.getName())) {
                    mSettings.setSmartProfileManuallyChanged();
                } else if (profile.getName().equals(ProfileType.NIGHT.getName())) {
                    mSettings.setNightProfileManuallyChanged();
                }

                // The event is stored before posting so onProfileChanged can recognize it as this
                // fragment's own.
                lastChangeEvent = new ProfileChangedEvent(profile);
                mBus.post(lastChangeEvent);
            } catch (ProfileStorage.ProfileStorageException | SecurityException e) {
                LogTags.UI.error(e, "Unable to save changed profile (" + profile.getName() + ").");
            }
        }
    }

    private void reloadProfileState() {
        profileEditor = ProfileProtos.Profile.newBuilder(profile);
        profileDirty = false;
    }

    private void flushPendingChanges() {
        for (ProfileSettingsTamperedEvent change : pendingChanges) {
            getTracker().trackEvent(change);
        }
        pendingChanges.clear();
    }

    private boolean isBrightnessSelectorSupported() {
        Boolean supported = DeviceUtil.isAutoBrightnessAvailable();
        // A null result from DeviceUtil is treated as supported.
        return supported == null ? true : supported.booleanValue();
    }

    private boolean hasLocationTrigger(ProfileProtos.Profile.Trigger trigger) {
        return trigger.getConditionsCount() > 0;
    }

    private boolean hasTimeOrGpsTrigger(ProfileProtos.Profile.Trigger trigger) {
        // A GPS trigger counts only when latitude, longitude and radius are all present.
        return trigger.hasLatitude() && trigger.hasLongitude() && trigger.hasRadius();
    }

    private void finishWithResult() {
        finishWithResult(Activity.RESULT_OK, new Intent());
    }

    /**
     * These names are used for tracking and the screen name. Any id other than the five profile
     * types becomes "unknown".
     */
    private String profileIdToName(String profileId) {
        if (profileId.equals(ProfileType.DEFAULT.getName())) {
            return "smart";
        } else if (profileId.equals(ProfileType.SUPER_SAVING.getName())) {
            return "emergency";
        } else if (profileId.equals(ProfileType.NIGHT.getName())) {
            return "night";
        } else if (profileId.equals(ProfileType.WORK.getName())) {
            return "work";
        } else if (profileId.equals(ProfileType.HOME.getName())) {
            return "home";
        } else {
            return "unknown";
        }
    }

    private void setupToolbar() {
        AppCompatActivity appCompatActivity = null;
        if (getActivity() instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) getActivity();
        }

        if (appCompatActivity == null) {
            LogTags.PROFILE.warning("Unable to set the Toolbar up. Missing AppCompatActivity");
        } else {
            // The switch is created once. Later refreshes only sync its checked state with the
            // saved enabled flag.
            if (toolbarSwitch == null) {
                toolbarSwitch = new ToolbarSwitch(appCompatActivity, R.layout.toolbar_view_switch_profile, getToolbar());
                toolbarSwitch.attach(profile.isEnabled(), new ToolbarSwitch.CheckedListener() {
                    @Override
                    public void onCheckedChange(boolean isChecked) {
                        // A checked switch means the profile is enabled, and then the overlay is
                        // removed.
                        mOverlay.setVisibility(isChecked ? View.GONE : View.VISIBLE);

                        profileEditor.setEnabled(isChecked);

                        markDirty();
                    }
                });
            } else {
                toolbarSwitch.setChecked(profile.isEnabled());
            }

            mOverlay.setVisibility(profile.isEnabled() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request 1 is the location picker; result 10 returns a Wifi, 20 a GPS location
        if (requestCode == 1) {
            if (resultCode == 10) {
                String ssid = data.getStringExtra("wifi_ssid");
                onWifiLocationPicked(ssid);
            } else if (resultCode == 20) {
                String address = data.getStringExtra("gps_address");
                // Missing coordinate extras default to -1.0.
                onGpsLocationPicked(
                    data.getDoubleExtra("gps_lat", -1.0),
                    data.getDoubleExtra("gps_lon", -1.0),
                    address);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
