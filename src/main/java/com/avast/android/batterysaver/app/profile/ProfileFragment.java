package com.avast.android.batterysaver.app.profile;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.home.dialog.ProfileLocationFragment;
import com.avast.android.batterysaver.app.home.dialog.TimePickerFragment;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.profile.BuiltInProfile;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.profile.ProfileTriggerTypeHelper;
import com.avast.android.batterysaver.profile.UserVisibleSettingsHelper;
import com.avast.android.batterysaver.profile.event.ProfileChangedEvent;
import com.avast.android.batterysaver.proto.BatterySaverProto.Profile;
import com.avast.android.batterysaver.proto.BatterySaverProto.Profile.ScreenOffSettings;
import com.avast.android.batterysaver.proto.BatterySaverProto.Profile.UserVisibleSettings.Internet;
import com.avast.android.batterysaver.proto.BatterySaverProto.WifiNetwork;
import com.avast.android.batterysaver.tracking.events.ProfileEditCloseTrackedEvent;
import com.avast.android.batterysaver.tracking.events.ProfileValueChangedTrackedEvent;
import com.avast.android.batterysaver.tutorial.Tutorial;
import com.avast.android.batterysaver.util.Dim;
import com.avast.android.batterysaver.util.DisplayUtil;
import com.avast.android.batterysaver.util.KeyboardUtil;
import com.avast.android.batterysaver.widget.DimView;
import com.avast.android.batterysaver.widget.ExpandableRow;
import com.avast.android.batterysaver.widget.HorizontalSelectorRow;
import com.avast.android.batterysaver.widget.HorizontalSelectorSeekerRow;
import com.avast.android.batterysaver.widget.ProfileAutoModeRow;
import com.avast.android.batterysaver.widget.ProfileNameRow;
import com.avast.android.batterysaver.widget.SeekerRow;
import com.avast.android.batterysaver.widget.StyledToggleButtonRow;
import com.avast.android.batterysaver.widget.dialog.DashboardDialogContainer;
import com.avast.android.dagger.HasComponent;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.ScreenBrightnessMode;
import com.avast.android.device.settings.value.ScreenBrightness;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Edits a copy of the profile held in mProfileBuilder. The copy is saved only on back or up, and
 * only if something marked it dirty.
 */
public class ProfileFragment extends BaseFragment implements ProfileLocationFragment.OnDialogClosedListener, TimePickerFragment.OnDialogClosedListener {

    /**
     * This decides how a seekbar drag previews brightness. MANUAL sets window brightness, AUTO
     * shows nothing, and ADAPTIVE sets the system auto level.
     */
    private enum EditBrightnessState {
        MANUAL,
        AUTO,
        ADAPTIVE
    }

    /**
     * The numeric values travel through arguments and results. They must stay unique, and 0 must
     * stay unused so that a missing argument maps to ANY.
     */
    public enum InvokedFrom {
        PROFILE_DETECTED_DIALOG(1),
        TURN_ON_AUTO_BUTTON(2),
        TURN_ON_AUTO_BUTTON_NO_LOCATION(3),
        PROFILE_COULD_ACTIVATE_NOTIFICATION(4),
        MUSIC_NOTIFICATION(5),
        ANY(6);

        private final int value;

        private InvokedFrom(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        private static SparseArray<InvokedFrom> valueMap = new SparseArray<InvokedFrom>();

        static {
            for (InvokedFrom e : EnumSet.allOf(InvokedFrom.class)) {
                valueMap.put(e.value, e);
            }
        }

        /**
         * Returns null for any value not listed.
         */
        public static InvokedFrom fromValue(int value) {
            return valueMap.get(value);
        }
    }

    /**
     * The arrays from here to internetColors are indexed by the internet row. Index 1 (OPTIMIZED)
     * and index 2 (ALWAYS_OFF) are also hard-coded in the bind and listener code, so the order
     * must stay fixed.
     */
    private static Internet[] internetValues = new Internet[]{
            Internet.ALWAYS_ON,
            Internet.OPTIMIZED,
            Internet.ALWAYS_OFF
    };

    private static int[] internetLabels = new int[]{
            R.string.l_profile_internet_on,
            R.string.l_profile_internet_optimized,
            R.string.l_profile_internet_off
    };

    /**
     * -1 marks an option with no tooltip.
     */
    private static int[] internetTooltips = new int[]{
            R.string.l_profile_internet_tooltip_on,
            R.string.l_profile_internet_tooltip_optimized,
            -1
    };

    private static int[] wifiTooltips = new int[]{
            R.string.l_profile_wifi_tooltip_on,
            R.string.l_profile_wifi_tooltip_optimized,
            -1
    };

    private static int[] internetColors = new int[]{
            R.color.value_on,
            R.color.value_non_optimal,
            R.color.value_non_optimal
    };

    /**
     * The arrays from here to mobileDataColors are indexed by the internet type row and must keep
     * the same order.
     */
    private static Profile.UserVisibleSettings.InternetType[] internetTypeValues = new Profile.UserVisibleSettings.InternetType[]{
            Profile.UserVisibleSettings.InternetType.WIFI_ONLY,
            Profile.UserVisibleSettings.InternetType.WIFI_AND_DATA,
            Profile.UserVisibleSettings.InternetType.DATA_ONLY
    };

    private static int[] mobileDataLabels = new int[]{
            R.string.l_profile_mobile_data_only_wifi,
            R.string.l_profile_mobile_data_prefer_wifi,
            R.string.l_profile_mobile_data_only_data
    };

    private static int[] mobileDataColors = new int[]{
            R.color.value_non_optimal,
            R.color.value_non_optimal,
            R.color.value_on
    };

    /**
     * The arrays from here to syncColors run in parallel and are indexed by the screen-off row
     * selection. Index 0 is instant, indexes 1 to 4 are periodic, and index 5 is never. Index 5 is
     * also hard-coded in updateScreenOffInternet and in the row listener, so all six arrays must
     * keep the same length and order.
     */
    private static ScreenOffSettings.InternetState[] screenOffInternetStates = new ScreenOffSettings.InternetState[] {
            ScreenOffSettings.InternetState.INTERNET_ON,
            ScreenOffSettings.InternetState.INTERNET_PERIODIC,
            ScreenOffSettings.InternetState.INTERNET_PERIODIC,
            ScreenOffSettings.InternetState.INTERNET_PERIODIC,
            ScreenOffSettings.InternetState.INTERNET_PERIODIC,
            ScreenOffSettings.InternetState.INTERNET_OFF
    };

    /**
     * This holds 0 for both the instant and the never entries, so neither of them writes an
     * interval.
     */
    private static int[] syncMinutes = new int[]{
            0,
            5,
            10,
            15,
            30,
            0
    };

    /**
     * Each value here is multiplied by one minute and stored as the off interval of the matching
     * option.
     */
    private static int[] syncIndexes = new int[] {
            0,
            1,
            2,
            3,
            4,
            0
    };

    /**
     * Only index 4 (30 minutes) turns sync on.
     */
    private static boolean[] syncFlags = new boolean[] {
            false,
            false,
            false,
            false,
            true,
            false
    };

    private static int[] syncLabels = new int[]{
            R.string.l_profile_sync_instant,
            R.string.l_profile_sync_5,
            R.string.l_profile_sync_10,
            R.string.l_profile_sync_15,
            R.string.l_profile_sync_30,
            R.string.l_profile_sync_never
    };

    private static int[] syncColors = new int[]{
            R.color.value_on,
            R.color.value_off,
            R.color.value_off,
            R.color.value_non_optimal,
            R.color.value_non_optimal,
            R.color.value_non_optimal
    };

    /**
     * These are the timeout options in seconds, from 15 seconds up to 30 minutes, indexed by the
     * screen timeout row.
     */
    private static int[] screenTimeoutSeconds = new int[]{
            15,
            30,
            60,
            120,
            300,
            600,
            1800
    };

    private static int[] screenTimeoutLabels = new int[]{
            R.string.l_profile_screen_timeout_15,
            R.string.l_profile_screen_timeout_30,
            R.string.l_profile_screen_timeout_60,
            R.string.l_profile_screen_timeout_120,
            R.string.l_profile_screen_timeout_300,
            R.string.l_profile_screen_timeout_600,
            R.string.l_profile_screen_timeout_1800
    };

    private static int[] screenTimeoutColors = new int[]{
            R.color.value_non_optimal,
            R.color.value_non_optimal,
            R.color.value_non_optimal,
            R.color.value_on,
            R.color.value_on,
            R.color.value_on,
            R.color.value_on
    };

    private static int[] brightnessLabels;

    private static int[] brightnessLabelsAuto = new int[]{
            R.string.l_profile_brightness_auto,
            R.string.l_profile_brightness_manual
    };

    private static int[] brightnessLabelsAdaptive = new int[]{
            R.string.l_profile_brightness_adaptive,
            R.string.l_profile_brightness_manual
    };

    private InvokedFrom mInvokedFrom;

    @Inject
    Bus mBus;
    @Inject
    Tutorial mTutorial;
    @Inject
    MobileData mMobileData;
    @Inject
    ScreenBrightnessMode mScreenBrightnessMode;
    @Inject
    ScreenBrightness mScreenBrightness;
    @Inject
    ProfileLoaderHelper mProfileLoaderHelper;
    @Inject
    ProfileStorage mProfileStorage;

    private List<ProfileValueChangedTrackedEvent> mProfileValueChangedEvents;
    private Profile mProfile;
    private Profile.Builder mProfileBuilder;
    private EditBrightnessState mEditingBrightnessState;
    /**
     * This is the last event posted by saveProfile, compared by identity in onProfileChanged.
     */
    private ProfileChangedEvent mLastChangedEvent;
    private boolean mMobileDataEnabled;
    private String mOriginalName;
    private boolean mDirty;
    private boolean mStarted = false;
    /**
     * This is the screen-off state shown on the row, which can differ from the stored one, as
     * decided in updateScreenOffInternet.
     */
    private ScreenOffSettings.InternetState mScreenOffInternetState;

    @InjectView(R.id.profile_content_layout)
    LinearLayout mContentLayout;

    @InjectView(R.id.profile_secondary_layout)
    LinearLayout mSecondaryLayout;

    @InjectView(R.id.scrollview)
    ScrollView mScrollView;

    @InjectView(R.id.name)
    ProfileNameRow mProfileNameRow;

    @InjectView(R.id.auto_mode)
    ProfileAutoModeRow mProfileAutoModeRow;

    @InjectView(R.id.auto_mode_divider)
    View mAutoModeDivider;

    @InjectView(R.id.auto_mode_toggle)
    StyledToggleButtonRow mAutoModeToggleRow;

    @InjectView(R.id.auto_mode_toggle_divider)
    View mAutoModeToggleDivider;

    @InjectView(R.id.internet)
    HorizontalSelectorRow mInternetSelectorRow;

    @InjectView(R.id.internet_type)
    HorizontalSelectorRow mInternetTypeRow;

    @InjectView(R.id.internet_type_divider)
    View mInternetTypeDivider;

    @InjectView(R.id.screen_off_internet)
    HorizontalSelectorRow mScreenOffInternetRow;

    @InjectView(R.id.screen_off_divider)
    View mScreenOffDivider;

    @InjectView(R.id.auto_synchronization_toggle)
    StyledToggleButtonRow mAutoSynchronizationRow;

    @InjectView(R.id.screen_rotation_toggle)
    StyledToggleButtonRow mScreenRotationRow;

    @InjectView(R.id.bluetooth_toggle)
    StyledToggleButtonRow mBluetoothSynchronizationRow;

    @InjectView(R.id.vibration_toggle)
    StyledToggleButtonRow mVibrationRow;

    @InjectView(R.id.screen_timeout)
    HorizontalSelectorRow mScreenTimeoutRow;

    @InjectView(R.id.brightness_seeker_row)
    HorizontalSelectorSeekerRow mBrightnessSeekerRow;

    @InjectView(R.id.brightness_seeker)
    SeekerRow mBrightnessSeeker;

    @InjectView(R.id.expandable_row)
    ExpandableRow mExpandableRow;

    @InjectView(R.id.internet_when_music_toggle)
    StyledToggleButtonRow mInternetWhenMusicRow;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The profile id argument is required. Without it, or with an empty id, onCreate throws an
        // IllegalStateException.
        if (getArguments() != null) {
            String profileId = getArguments().getString("arg_profile_id");
            if (!TextUtils.isEmpty(profileId)) {
                mProfile = mProfileLoaderHelper.loadOrCreateProfile(profileId, BuiltInProfile.DEFAULT);
                if (mProfile != null) {
                    // The name at load time is the fallback used when the name field is cleared.
                    mOriginalName = mProfile.getNotes();
                }
            }
        }
        if (mProfile == null) {
            throw new IllegalStateException("No profile provided!");
        }

        // The builder is the working copy that the rows edit. mProfile stays as the last saved
        // state until saveProfile runs.
        reloadProfile();
        mProfileValueChangedEvents = new ArrayList<ProfileValueChangedTrackedEvent>();
        // This static field is set here and later read by configureRows, which runs in
        // onViewCreated, after onCreate. Index 0 is auto (before Lollipop) or adaptive, and index
        // 1 is manual.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            brightnessLabels = brightnessLabelsAuto;
        } else {
            brightnessLabels = brightnessLabelsAdaptive;
        }
        setHasOptionsMenu(true);
        setupActionBar();
        // This flag decides the internet row title, its tooltips, and whether the internet type
        // row can be shown.
        mMobileDataEnabled = mMobileData.isMobileDataAvailable();
    }

    @Override
    protected void injectDependencies() {
        // The host activity must implement HasComponent for ProfileActivityComponent, or this cast
        // fails.
        ProfileActivityComponent activityComponent = (ProfileActivityComponent) ((HasComponent<ProfileActivityComponent>) getActivity())
                .getComponent();
        activityComponent.inject(this);
    }

    private void setupActionBar() {
        ActionBarActivity activity = (ActionBarActivity) getActivity();
        if (activity != null) {
            ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left); //up arrow
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.inject(this, view);

        setupViews();

        // LayoutTransition changes are applied only on API 16 and later, matching the CHANGING
        // animation used by the expand listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            enableLayoutTransition(mContentLayout);
            enableLayoutTransition(mSecondaryLayout);
        }

        // configureRows must run before bindProfile so that labels and colours exist when indexes
        // are selected. setupTutorial runs after binding because it reads the profile's triggers.
        configureRows();
        bindProfile();
        setupTutorial();

        InvokedFrom invokedFrom = null;
        if (savedInstanceState != null) {
            // On recreation the entry point comes from onSaveInstanceState, stored by name.
            // applyInvokedFrom then runs again, so its changes to the builder and to mDirty are
            // reapplied.
            invokedFrom = InvokedFrom.valueOf(savedInstanceState.getString("invoked_from"));
        } else {
            // getInt returns 0 when the argument is missing. No InvokedFrom uses 0, so fromValue
            // yields null and the screen falls back to ANY.
            invokedFrom = InvokedFrom.fromValue(getArguments().getInt("arg_invoked_from"));
            if (invokedFrom == null) {
                invokedFrom = InvokedFrom.ANY;
            }
        }

        // This runs after bindProfile, so the values it forces on the rows and the builder win
        // over the bound profile.
        applyInvokedFrom(invokedFrom);

        // The fragment registers on the bus only after the first bind, and it is unregistered in
        // onDestroyView.
        mBus.register(this);
    }

    private void setupViews() {
        mInternetSelectorRow.setTitle(mMobileDataEnabled ? getString(R.string.l_profile_internet) : getString(R.string.l_profile_wifi));

        setupScrollListener();
        setupExpandListener();
    }

    @Override
    public void onStart() {
        super.onStart();

        // make sure listeners are not added twice
        if (!mStarted) {
            // The listeners are attached after onViewCreated has bound the profile, so that
            // initial binding does not run through them. mStarted keeps them from being attached
            // twice.
            setupListeners();

            mStarted = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                saveProfile();
                getTracker().track(new ProfileEditCloseTrackedEvent(ProfileEditCloseTrackedEvent.CloseAction.BACK_BUTTON));
                finishWithResult();
                consumed = true;
                break;
        }
        return consumed;
    }

    private void enableLayoutTransition(ViewGroup group) {
        // An existing transition from the layout is kept, and a new one is added only when there
        // is none.
        LayoutTransition transition = group.getLayoutTransition();
        if (transition == null) {
            transition = new LayoutTransition();
            group.setLayoutTransition(transition);
        }
    }

    private void configureRows() {
        mScreenOffInternetRow.setValuesResourceIds(syncLabels);
        mScreenOffInternetRow.setColorsResourceIds(syncColors);
        if (!mMobileDataEnabled) {
            mScreenOffInternetRow.setSubtitle(getString(R.string.l_profile_sync_lollipop_subtitle));
        }
        mScreenTimeoutRow.setValuesResourceIds(screenTimeoutLabels);
        mScreenTimeoutRow.setColorsResourceIds(screenTimeoutColors);
        mInternetSelectorRow.setValuesResourceIds(internetLabels);
        mInternetSelectorRow.setColorsResourceIds(internetColors);
        mInternetSelectorRow.setTooltipsResourceIds(mMobileDataEnabled ? internetTooltips : wifiTooltips);
        mInternetTypeRow.setValuesResourceIds(mobileDataLabels);
        mInternetTypeRow.setColorsResourceIds(mobileDataColors);

        if (isLargeScreen()) {
            mBrightnessSeeker.setVisibility(View.GONE);
            mBrightnessSeekerRow.setVisibility(View.VISIBLE);
            mBrightnessSeekerRow.setSelectorValuesResourceIds(brightnessLabels);
        } else {
            mBrightnessSeeker.setVisibility(View.VISIBLE);
            mBrightnessSeekerRow.setVisibility(View.GONE);
        }
    }

    private void bindProfile() {
        bindTriggers();

        mAutoModeToggleRow.setChecked(mProfile.getLocked());
        updateAutoModeVisibility();
        mProfileNameRow.setValueText(mProfile.getNotes());

        final Profile.UserVisibleSettings userSettings = mProfile.getUserVisibleSettings();
        final Internet internetState = userSettings.getInternet();

        // Index 2 is ALWAYS_OFF, which disables the row's inner views. If no value matches, the
        // current selection is left as it is.
        for (int i = 0; i < internetValues.length; i++) {
            if (internetState == internetValues[i]) {
                mInternetSelectorRow.setSelectedValueIndex(i);
                mInternetSelectorRow.setInternalViewsEnabled(i != 2);
                break;
            }
        }

        // Both visibility updates read the selected internet index, so they must follow the
        // selection above.
        updateInternetVisibility();

        if (mMobileDataEnabled) {
            final Profile.UserVisibleSettings.InternetType internetType = userSettings.getInternetType();
            for (int i = 0; i < internetTypeValues.length; i++) {
                if (internetType == internetTypeValues[i]) {
                    mInternetTypeRow.setSelectedValueIndex(i);
                    break;
                }
            }
        }

        updateScreenOffVisibility();
        updateScreenOffInternet();

        final Profile.DeviceSettings deviceSettings = mProfile.getDeviceSettings();

        mScreenRotationRow.setChecked(deviceSettings.getNfcEnabled());
        mAutoSynchronizationRow.setChecked(deviceSettings.getGpsEnabled());
        mBluetoothSynchronizationRow.setChecked(deviceSettings.getMobileDataEnabled());
        mVibrationRow.setChecked(deviceSettings.getLocationEnabled());

        final Profile.ScreenOffSettings screenOffSettings = mProfile.getScreenOffSettings();

        mInternetWhenMusicRow.setChecked(screenOffSettings.getGpsEnabled());

        final int brightness = deviceSettings.getBrightnessLevel();
        for (int i = 0; i < screenTimeoutSeconds.length; i++) {
            if (brightness == screenTimeoutSeconds[i]) {
                mScreenTimeoutRow.setSelectedValueIndex(i);
                break;
            }
        }

        // On this layout, selector index 1 means manual brightness and index 0 means automatic.
        // Before Lollipop, automatic brightness has no level to adjust, so the seekbar is
        // disabled. From Lollipop on, the adaptive level stays editable.
        if (isLargeScreen()) {
            boolean manualBrightness = (deviceSettings.getBrightnessState() == Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_MANUAL);
            mBrightnessSeekerRow.setSelectedValueIndex(manualBrightness ? 1 : 0);
            mBrightnessSeekerRow.setSeekbarValue(deviceSettings.getScreenTimeout());
            if (manualBrightness) {
                mEditingBrightnessState = EditBrightnessState.MANUAL;
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    mEditingBrightnessState = EditBrightnessState.AUTO;
                    mBrightnessSeekerRow.setSeekbarEnabled(false);
                } else {
                    mEditingBrightnessState = EditBrightnessState.ADAPTIVE;
                }
            }
        } else {
            mEditingBrightnessState = EditBrightnessState.MANUAL;
            mBrightnessSeeker.setValue(deviceSettings.getScreenTimeout());
        }
    }

    /**
     * Trigger kinds are checked in order of precedence: location or wifi (including built-in home
     * and work profiles), then time, then battery level. If triggers exist but match none of
     * these, the row is hidden.
     */
    private void bindTriggers() {
        boolean hasTrigger = hasAnyTrigger();

        // The auto mode switch is shown as on only when the profile is both active and hidden.
        mProfileAutoModeRow.setChecked(mProfile.getActive() && mProfile.getHidden());

        if (hasTrigger) {
            Profile.ActivationTriggers triggers = mProfile.getActivationTriggers();

            boolean hasLocationTrigger = hasGpsTrigger(triggers);
            boolean hasWifiTrigger = hasWifiTrigger(triggers);

            if (hasLocationTrigger || hasWifiTrigger || ProfileTriggerTypeHelper.isHomeOrWorkProfile(mProfile)) {

                mProfileAutoModeRow.setProfileTrigger(ProfileAutoModeRow.ProfileTrigger.LOCATION);

                if (mProfile.getTriggerType() == Profile.ActivationTriggerType.GPS) {
                    if (hasLocationTrigger) {
                        mProfileAutoModeRow.setLocation(triggers.getLatitude(), triggers.getLongitude(), triggers.getLabel());
                    } else {
                        // A home or work profile without stored coordinates shows only its label.
                        mProfileAutoModeRow.setLocation(null, null, triggers.getLabel());
                    }
                } else if (mProfile.getTriggerType() == Profile.ActivationTriggerType.WIFI_VISIBLE) {
                    if (hasWifiTrigger) {
                        // Only the first visible network is shown.
                        mProfileAutoModeRow.setWifiLocation(triggers.getVisibleWifiNetworks(0).getSsid());
                    } else {
                        mProfileAutoModeRow.setWifiLocation(null);
                    }
                }
            } else if ((triggers.hasStartTime() && triggers.hasEndTime()) || ProfileTriggerTypeHelper.isNightProfile(mProfile)) {
                mProfileAutoModeRow.setProfileTrigger(ProfileAutoModeRow.ProfileTrigger.TIME);
                mProfileAutoModeRow.setTime(triggers.getStartTime(), triggers.getEndTime());
            } else if (triggers.hasBatteryThreshold() || ProfileTriggerTypeHelper.isSuperSavingProfile(mProfile)) {
                mProfileAutoModeRow.setProfileTrigger(ProfileAutoModeRow.ProfileTrigger.BATTERY_LEVEL);
                mProfileAutoModeRow.setBatteryLevel(triggers.getBatteryThreshold());
            } else {
                hasTrigger = false;
            }
        }

        mProfileAutoModeRow.setVisibility(hasTrigger ? View.VISIBLE : View.GONE);
        mAutoModeDivider.setVisibility(hasTrigger ? View.VISIBLE : View.GONE);
    }

    /**
     * The built-in home, work, night and super saving profiles count as triggered even without
     * stored activation triggers.
     */
    private boolean hasAnyTrigger() {
        return mProfile.hasActivationTriggers() ||
                ProfileTriggerTypeHelper.isHomeOrWorkProfile(mProfile) ||
                ProfileTriggerTypeHelper.isNightProfile(mProfile) ||
                ProfileTriggerTypeHelper.isSuperSavingProfile(mProfile);
    }

    private void onProfileEdited() {
    }

    private void setupTutorial() {
        final Dim dimView = new Dim(getActivity());

        mTutorial.setName("profile_detail");
        mTutorial.addStep("enable_profile");
        mTutorial.setListener(new Tutorial.TutorialListener() {
            @Override
            public void onStep(final Tutorial tutorial, String tutorialStepName) {
                if ("enable_profile".equals(tutorialStepName)) {
                    View callout = getActivity().getLayoutInflater().inflate(R.layout.view_callout, null);
                    callout.findViewById(R.id.callout_got_it).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tutorial.completeStep();
                        }
                    });
                    callout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    dimView.highlight(mProfileAutoModeRow);
                    dimView.setCallout(callout);
                    dimView.setPosition(DimView.Position.TOP);
                    dimView.setStyle(DimView.Style.FILL);
                    dimView.setTouchListener(new DimView.OnHighlightedViewTouchListener() {
                        @Override
                        public void onHighlightedViewTouch(MotionEvent event) {
                            // Touches on the highlighted row are forwarded so the row still reacts
                            // under the dim overlay. Lifting the finger completes the step.
                            mProfileAutoModeRow.dispatchTouchEvent(event);

                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                tutorial.completeStep();
                            }
                        }
                    });
                    dimView.show();
                }
            }

            @Override
            public void onFinished(Tutorial tutorial) {
                dimView.dismiss();
            }
        });

        // The tutorial starts only if it is unfinished and the profile has some trigger. The auto
        // mode row is hidden otherwise.
        if (!mTutorial.isFinished() && hasAnyTrigger()) {
            // start after the first layout pass, so the highlighted view has been measured
            getView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so the tutorial is started once.
                    // Returning false cancels the current draw pass.
                    getView().getViewTreeObserver().removeOnPreDrawListener(this);
                    mTutorial.start();
                    return false;
                }
            });
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean result;
        // While the tutorial is running, back only completes the step. Nothing is saved and the
        // screen stays open.
        if (mTutorial.isStarted()) {
            mTutorial.completeStep();
            result = true;
        } else {
            saveProfile();
            getTracker().track(new ProfileEditCloseTrackedEvent(ProfileEditCloseTrackedEvent.CloseAction.BACK_BUTTON));
            result = super.onBackPressed();
        }
        return result;
    }

    /**
     * This applies the launch source to the row and the builder, and marks the profile dirty for
     * every source except MUSIC_NOTIFICATION and ANY.
     */
    private void applyInvokedFrom(InvokedFrom invokedFrom) {
        mInvokedFrom = invokedFrom;
        switch (invokedFrom) {
            case PROFILE_DETECTED_DIALOG:
            case PROFILE_COULD_ACTIVATE_NOTIFICATION:
                mProfileAutoModeRow.setChecked(true);
                updateAutoModeVisibility();
                mProfileBuilder.setActive(true);
                markDirty();
                break;
            case TURN_ON_AUTO_BUTTON:
                mProfileAutoModeRow.setChecked(true);
                updateAutoModeVisibility();
                mProfileBuilder.setActive(true);
                mProfileBuilder.setHidden(true);
                markDirty();
                break;
            case TURN_ON_AUTO_BUTTON_NO_LOCATION:
                // The location dialog opened here uses request code 3. On close, onDialogClosed
                // reloads the builder from mProfile, which clears these pending changes and the
                // dirty flag.
                mProfileBuilder.setHidden(true);
                markDirty();

                final String title = getResources().getString(R.string.l_profile_location_title, mProfile.getNotes());
                showLocationDialog(
                        mProfileBuilder.getTriggerType(),
                        null,
                        null,
                        null,
                        mProfile.getNotes(),
                        3,
                        title);
                break;
            case MUSIC_NOTIFICATION:
                mExpandableRow.setExpanded(false);
                // The scroll is posted so it runs after the collapsed layout has been measured.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
                break;
            case ANY:
                break;
        }
    }

    private void updateInternetVisibility() {
        // The internet type row is shown only when mobile data is available and internet is not
        // ALWAYS_OFF (index 2).
        int value = mMobileDataEnabled && mInternetSelectorRow.getSelectedValueIndex() != 2 ? View.VISIBLE : View.GONE;
        mInternetTypeRow.setVisibility(value);
        mInternetTypeDivider.setVisibility(value);
    }

    private void updateScreenOffVisibility() {
        // Screen-off settings apply only to OPTIMIZED, at index 1.
        int value = mInternetSelectorRow.getSelectedValueIndex() == 1 ? View.VISIBLE : View.GONE;
        mScreenOffInternetRow.setVisibility(value);
        mScreenOffDivider.setVisibility(value);
    }

    private void updateAutoModeVisibility() {
        // The toggle row is shown only while auto mode is checked and its row is visible, so this
        // must run after bindTriggers has set that visibility.
        int value = (mProfileAutoModeRow.isChecked() && mProfileAutoModeRow.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE;
        mAutoModeToggleRow.setVisibility(value);
        mAutoModeToggleDivider.setVisibility(value);
    }

    private void updateScreenOffInternet() {
        final Profile.ScreenOffSettings screenOffSettings = mProfile.getScreenOffSettings();
        final ScreenOffSettings.InternetState internetState = screenOffSettings.getInternetState();

        // When internet is not OPTIMIZED but an interval is stored, the state is read as periodic,
        // whatever the stored state is.
        if (mInternetSelectorRow.getSelectedValueIndex() != 1 && screenOffSettings.getInternetOnMinutes() != 0) {
            mScreenOffInternetState = ScreenOffSettings.InternetState.INTERNET_PERIODIC;
        } else {
            mScreenOffInternetState = internetState;
        }

        if (mScreenOffInternetState == ScreenOffSettings.InternetState.INTERNET_OFF) {
            mScreenOffInternetRow.setSelectedValueIndex(5);
            mScreenOffInternetRow.setInternalViewsEnabled(false);
        } else if (mScreenOffInternetState == ScreenOffSettings.InternetState.INTERNET_ON) {
            mScreenOffInternetRow.setSelectedValueIndex(0);
            mScreenOffInternetRow.setInternalViewsEnabled(true);
        } else {
            boolean synced = false;
            // The stored interval is in milliseconds, so it is turned back into minutes here. For
            // example, 600000 / 1000 / 60 = 10, which matches option index 2. A zero interval is
            // never matched, even though option 0 and option 5 hold 0 minutes, so only the
            // periodic options 1 to 4 can be selected by this loop.
            final int minutes = screenOffSettings.getInternetOnMinutes() / 1000 / 60;

            if (minutes != 0) {
                for (int i = 0; i < syncMinutes.length; i++) {
                    if (minutes == syncMinutes[i]) {
                        synced = true;
                        mScreenOffInternetRow.setSelectedValueIndex(i);
                        break;
                    }
                }
            }

            // When this runs, the profile is written to storage and posted on the bus straight
            // away, without waiting for saveProfile. Because mProfileBuilder is rebuilt from the
            // adjusted profile, any unsaved edits in the builder are dropped. During the first
            // bind from onViewCreated the fragment is not yet registered on the bus, so it does
            // not receive its own event.
            if (!synced) {
                // the stored interval matches none of the row's options
                mScreenOffInternetState = ScreenOffSettings.InternetState.INTERNET_OFF;
                mScreenOffInternetRow.setSelectedValueIndex(5); // Never
                mScreenOffInternetRow.setInternalViewsEnabled(false);

                ScreenOffSettings.Builder screenOffSettingsBuilder = ScreenOffSettings.newBuilder();
                screenOffSettingsBuilder.setInternetState(ScreenOffSettings.InternetState.INTERNET_OFF);

                Profile.Builder profileBuilder = mProfile.toBuilder();
                profileBuilder.mergeScreenOffSettings(screenOffSettingsBuilder.build());
                mProfile = profileBuilder.build();
                mProfileBuilder = Profile.newBuilder(mProfile);
                try {
                    mProfileStorage.save(mProfile);
                    mBus.post(new ProfileChangedEvent(mProfile));
                } catch (ProfileStorage.ProfileStorageException e) {
                    Alfs.ui.error(e, "Unable to save profile (" + mProfile.getName() +
                            "), which was silently adjusted due to unsupported combination of internet synchronization row settings.");
                }
            } else {
                mScreenOffInternetRow.setInternalViewsEnabled(true);
            }
        }
    }

    private void setupListeners() {

        mProfileNameRow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank or whitespace-only name falls back to the name the profile had when
                // loaded.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    text = mOriginalName;
                }
                mProfileBuilder.setNotes(text);
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.NAME));
            }
        });

        mProfileAutoModeRow.setOnCheckedChangeListener(new ProfileAutoModeRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                Profile.ActivationTriggers triggers = mProfileBuilder.getActivationTriggers();
                boolean hasLocationTrigger = hasGpsTrigger(triggers);
                boolean hasWifiTrigger = hasWifiTrigger(triggers);

                // A home or work profile with no location or wifi cannot be switched on directly.
                // The location dialog opens with request code 1 and the switch is turned back off.
                // A later location or wifi selection turns auto mode on.
                if (isChecked && !hasLocationTrigger && !hasWifiTrigger && ProfileTriggerTypeHelper.isHomeOrWorkProfile(mProfile)) {
                    showLocationDialog(
                            mProfileBuilder.getTriggerType(),
                            null,
                            null,
                            null,
                            mProfileBuilder.getNotes(),
                            1);
                    mProfileAutoModeRow.setChecked(false);
                } else {
                    updateAutoModeVisibility();
                    mProfileBuilder.setActive(isChecked);
                    mProfileBuilder.setHidden(true);
                    markDirty();
                    trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.PROFILE_AUTO_MODE, isChecked));
                }
            }
        });

        mProfileAutoModeRow.setOnBatteryLevelChangedListener(new ProfileAutoModeRow.OnBatteryLevelChangedListener() {
            @Override
            public void onBatteryLevelChanged(int batteryLevel) {
                // Only the threshold is set, and a protobuf merge overwrites only the set fields,
                // so the other triggers are kept.
                Profile.ActivationTriggers.Builder triggerBuilder = Profile.ActivationTriggers.newBuilder();
                triggerBuilder.setBatteryThreshold(batteryLevel);
                mProfileBuilder.mergeActivationTriggers(triggerBuilder.build());
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.BATTERY_LEVEL, batteryLevel));
            }
        });

        mProfileAutoModeRow.setOnLocationClickedListener(new ProfileAutoModeRow.OnLocationClickedListener() {
            @Override
            public void onLocationClicked(Double lat, Double lon, String address) {
                KeyboardUtil.hideKeyboard(getActivity());

                Profile.ActivationTriggers triggers = mProfileBuilder.getActivationTriggers();
                // When the row passes no value, the values already stored in the builder are used
                // instead.
                final Double coordLat = lat == null && triggers.hasLatitude() ? Double.valueOf(triggers.getLatitude()) : lat;
                final Double coordLon = lon == null && triggers.hasLongitude() ? Double.valueOf(triggers.getLongitude()) : lon;
                final String ssid = address == null && triggers.getVisibleWifiNetworksCount() > 0 ? triggers.getVisibleWifiNetworks(0).getSsid() : address;
                showLocationDialog(mProfileBuilder.getTriggerType(), coordLat, coordLon, ssid, mProfile.getNotes(), 1);
            }
        });

        mProfileAutoModeRow.setOnTimeClickedListener(new ProfileAutoModeRow.OnTimeClickedListener() {
            @Override
            public void onFromTimeClicked(int fromTime, int toTime) {
                KeyboardUtil.hideKeyboard(getActivity());
                showTimePicker(fromTime, toTime, TimePickerFragment.State.FROM);
            }

            @Override
            public void onToTimeClicked(int fromTime, int toTime) {
                KeyboardUtil.hideKeyboard(getActivity());
                showTimePicker(fromTime, toTime, TimePickerFragment.State.TO);
            }
        });

        mAutoModeToggleRow.setOnCheckedChangeListener(new StyledToggleButtonRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(StyledToggleButtonRow buttonRow, boolean isChecked) {
                mProfileBuilder.setLocked(isChecked);
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.NOTIFICATION, isChecked));
            }
        });

        mInternetSelectorRow.setOnValueSelectedListener(new HorizontalSelectorRow.OnValueSelectedListener() {
            @Override
            public void onValueSelected(int index, String value) {
                // The builder is updated before saveUserVisibleSettings, which applies the new
                // internet value together with the current screen-off state.
                mInternetSelectorRow.setInternalViewsEnabled(index != 2);
                updateInternetVisibility();
                updateScreenOffVisibility();

                Profile.UserVisibleSettings.Builder profileBuilder = Profile.UserVisibleSettings.newBuilder();
                Internet internet = internetValues[index];
                profileBuilder.setInternet(internet);
                mProfileBuilder.mergeUserVisibleSettings(profileBuilder.build());

                saveUserVisibleSettings();
                onProfileEdited();
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), internet));
            }
        });

        mInternetTypeRow.setOnValueSelectedListener(new HorizontalSelectorRow.OnValueSelectedListener() {
            @Override
            public void onValueSelected(int index, String value) {
                Profile.UserVisibleSettings.Builder profileBuilder = Profile.UserVisibleSettings.newBuilder();
                Profile.UserVisibleSettings.InternetType internetType = internetTypeValues[index];
                profileBuilder.setInternetType(internetType);
                mProfileBuilder.mergeUserVisibleSettings(profileBuilder.build());

                saveUserVisibleSettings();
                onProfileEdited();
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), internetType));
            }
        });

        mScreenOffInternetRow.setOnValueSelectedListener(new HorizontalSelectorRow.OnValueSelectedListener() {
            @Override
            public void onValueSelected(int index, String value) {
                mScreenOffInternetRow.setInternalViewsEnabled(index != 5);

                ScreenOffSettings.InternetState internetState = screenOffInternetStates[index];
                mScreenOffInternetState = internetState;

                int minutes = syncMinutes[index];
                // This local variable shadows the static array of the same name, so the array is
                // reached through the class name.
                int syncIndexes = ProfileFragment.syncIndexes[index];
                boolean sync = ProfileFragment.syncFlags[index];

                // This starts from the builder's current screen-off settings, so fields this row
                // does not touch keep their values. For "instant" and "never" the interval fields
                // are left as they were, because their minutes are 0.
                ScreenOffSettings.Builder screenOffSettingsBuilder = mProfileBuilder.getScreenOffSettings().toBuilder();
                screenOffSettingsBuilder.setInternetState(internetState);

                if (minutes != 0) {
                    // Both intervals are stored in milliseconds, and the off interval comes from
                    // syncIndexes. For example, index 1 gives an on time of 5 * 60000 = 300000 and
                    // an off time of 1 * 60000 = 60000.
                    screenOffSettingsBuilder.setInternetOnMinutes(minutes * 60 * 1000);
                    screenOffSettingsBuilder.setInternetOffMinutes(syncIndexes * 60 * 1000);
                }

                screenOffSettingsBuilder.setSyncEnabled(sync);

                mProfileBuilder.mergeScreenOffSettings(screenOffSettingsBuilder.build());

                onProfileEdited();
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.SYNC, minutes));
            }
        });

        mAutoSynchronizationRow.setOnCheckedChangeListener(new StyledToggleButtonRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(StyledToggleButtonRow buttonRow, boolean isChecked) {

                Profile.DeviceSettings.Builder profileBuilder = Profile.DeviceSettings.newBuilder();
                profileBuilder.setGpsEnabled(isChecked);
                mProfileBuilder.mergeDeviceSettings(profileBuilder.build());

                onProfileEdited();
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.AUTO_SYNCHRONIZATION, isChecked));
            }
        });

        mScreenRotationRow.setOnCheckedChangeListener(new StyledToggleButtonRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(StyledToggleButtonRow buttonRow, boolean isChecked) {
                Profile.DeviceSettings.Builder profileBuilder = Profile.DeviceSettings.newBuilder();
                profileBuilder.setNfcEnabled(isChecked);
                mProfileBuilder.mergeDeviceSettings(profileBuilder.build());

                onProfileEdited();
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.SCREEN_ROTATION, isChecked));
            }
        });

        mBluetoothSynchronizationRow.setOnCheckedChangeListener(new StyledToggleButtonRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(StyledToggleButtonRow buttonRow, boolean isChecked) {

                Profile.DeviceSettings.Builder profileBuilder = Profile.DeviceSettings.newBuilder();
                profileBuilder.setMobileDataEnabled(isChecked);
                mProfileBuilder.mergeDeviceSettings(profileBuilder.build());

                // mirror the value into the ScreenOffSettings
                Profile.ScreenOffSettings.Builder screenOffSettingsBuilder = Profile.ScreenOffSettings.newBuilder();
                screenOffSettingsBuilder.setBluetoothState(
                        isChecked ? ScreenOffSettings.BluetoothState.BLUETOOTH_ON_IF_CONNECTED :
                                ScreenOffSettings.BluetoothState.BLUETOOTH_OFF);
                mProfileBuilder.mergeScreenOffSettings(screenOffSettingsBuilder.build());

                onProfileEdited();
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.BLUETOOTH, isChecked));
            }
        });

        mVibrationRow.setOnCheckedChangeListener(new StyledToggleButtonRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(StyledToggleButtonRow buttonRow, boolean isChecked) {

                Profile.DeviceSettings.Builder profileBuilder = Profile.DeviceSettings.newBuilder();
                profileBuilder.setLocationEnabled(isChecked);
                mProfileBuilder.mergeDeviceSettings(profileBuilder.build());

                onProfileEdited();
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.VIBRATION_RINGER, isChecked));
            }
        });

        mScreenTimeoutRow.setOnValueSelectedListener(new HorizontalSelectorRow.OnValueSelectedListener() {
            @Override
            public void onValueSelected(int index, String value) {
                int seconds = screenTimeoutSeconds[index];

                Profile.DeviceSettings.Builder profileBuilder = Profile.DeviceSettings.newBuilder();
                profileBuilder.setBrightnessLevel(seconds);
                mProfileBuilder.mergeDeviceSettings(profileBuilder.build());

                onProfileEdited();
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.SCREEN_TIMEOUT, seconds));
            }
        });

        mInternetWhenMusicRow.setOnCheckedChangeListener(new StyledToggleButtonRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(StyledToggleButtonRow buttonRow, boolean isChecked) {
                Profile.ScreenOffSettings.Builder screenOffSettingsBuilder = Profile.ScreenOffSettings.newBuilder();
                screenOffSettingsBuilder.setGpsEnabled(isChecked);
                mProfileBuilder.mergeScreenOffSettings(screenOffSettingsBuilder.build());

                onProfileEdited();
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.INTERNET_WHEN_MUSIC, isChecked));
            }
        });

        // The brightness mode and level are captured once, at the first tracking callback of a
        // drag, while both fields are null. They are restored, and the fields cleared, when
        // progress is reported, so the next drag captures fresh values.
        SeekerRow.SeekbarListener seekbarListener = new SeekerRow.SeekbarListener() {
            private Boolean brightnessWasAutomatic;
            private Integer brightnessBeforeChanging;

            @Override
            public void onSeekbarProgressChanged(int progress) {
                Profile.DeviceSettings.Builder profileBuilder = Profile.DeviceSettings.newBuilder();
                profileBuilder.setScreenTimeout(progress);
                mProfileBuilder.mergeDeviceSettings(profileBuilder.build());

                restoreBrightness();

                onProfileEdited();
                markDirty();

                trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.SCREEN_BRIGHTNESS, progress));

                brightnessWasAutomatic = null;
                brightnessBeforeChanging = null;
            }

            @Override
            public void onSeekbarStartTracking(int progress) {
                if (brightnessWasAutomatic == null) {
                    brightnessWasAutomatic = mScreenBrightnessMode.isAutoBrightnessMode();
                    if (brightnessWasAutomatic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        brightnessBeforeChanging = mScreenBrightness.getAutoBrightness();

                    } else {
                        brightnessBeforeChanging = mScreenBrightness.getBrightness();
                    }
                }
                // On AUTO there is no preview at all, because the seekbar is disabled in that
                // state.
                switch (mEditingBrightnessState) {
                    case MANUAL:
                        setManualBrightness(progress);
                        break;
                    case AUTO:
                        break;
                    case ADAPTIVE:
                        mScreenBrightnessMode.setAutoBrightnessMode(true);
                        mScreenBrightness.setAutoBrightness(progress);
                        break;
                }
            }

            // A manual preview only changes the window attribute, so resetBrightness undoes it.
            // The system level is written back only for automatic mode on Lollipop and later, the
            // only case where the preview changes it.
            private void restoreBrightness() {
                if (mScreenBrightnessMode != null && mScreenBrightness != null && brightnessWasAutomatic != null && brightnessBeforeChanging != null) {
                    mScreenBrightnessMode.setAutoBrightnessMode(brightnessWasAutomatic);
                    if (brightnessWasAutomatic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mScreenBrightness.setAutoBrightness(brightnessBeforeChanging);
                    }
                    resetBrightness();
                }
            }
        };

        if (isLargeScreen()) {
            // Index 1 selects manual brightness. Any other index selects automatic brightness,
            // which before Lollipop disables the seekbar.
            mBrightnessSeekerRow.setOnValueSelectedListener(new HorizontalSelectorRow.OnValueSelectedListener() {
                @Override
                public void onValueSelected(int index, String value) {
                    Profile.DeviceSettings.Builder profileBuilder = Profile.DeviceSettings.newBuilder();
                    if (index == 1) {
                        profileBuilder.setBrightnessState(Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_MANUAL);
                        mEditingBrightnessState = EditBrightnessState.MANUAL;
                        mBrightnessSeekerRow.setSeekbarEnabled(true);
                        trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_MANUAL));
                    } else {
                        profileBuilder.setBrightnessState(Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_AUTO);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            mEditingBrightnessState = EditBrightnessState.AUTO;
                            mBrightnessSeekerRow.setSeekbarEnabled(false);
                        } else {
                            mEditingBrightnessState = EditBrightnessState.ADAPTIVE;
                        }
                        trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_AUTO));
                    }
                    mProfileBuilder.mergeDeviceSettings(profileBuilder.build());

                    onProfileEdited();
                    markDirty();
                }
            });
            mBrightnessSeekerRow.setSeekbarListener(seekbarListener);
        } else {
            mBrightnessSeeker.setSeekbarListener(seekbarListener);
        }

    }

    private void setManualBrightness(int value) {
        // This maps progress 0–255 onto window brightness 0–1. For example, 128 gives about 0.50,
        // and 0 is raised to 0.01 so the preview never goes fully dark.
        float brightness = value / 255f;
        brightness = brightness < 0.01f ? 0.01f : brightness;
        setWindowBrightness(brightness);
    }

    private void resetBrightness() {
        // BRIGHTNESS_OVERRIDE_NONE hands window brightness back to the system setting.
        setWindowBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private void setWindowBrightness(float brightness) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams layout = window.getAttributes();
        layout.screenBrightness = brightness;
        window.setAttributes(layout);
    }

    private void saveUserVisibleSettings() {
        UserVisibleSettingsHelper.applyUserVisibleSettings(mProfileBuilder, mScreenOffInternetState);
    }

    private void showTimePicker(int fromTime, int toTime, TimePickerFragment.State state) {
        // Without a DashboardDialogContainer host, no picker is shown. The picker reports back to
        // this fragment with request code 2.
        if (getActivity() instanceof DashboardDialogContainer) {
            TimePickerFragment fragment = new TimePickerFragment();
            Bundle args = new Bundle();
            args.putInt("time_from", fromTime);
            args.putInt("time_to", toTime);
            args.putSerializable("state", state);
            fragment.setArguments(args);
            fragment.setTargetFragment(this, 2);

            ((DashboardDialogContainer) getActivity()).showDialog(fragment, "time_picker_fragment", false);
        }
    }

    @Override
    public void onCancelled(int requestCode) {
        if (getActivity() instanceof DashboardDialogContainer) {
            ((DashboardDialogContainer) getActivity()).hideDialog("time_picker_fragment");
        }
    }

    @Override
    public void onConfirmed(int fromTime, int toTime, int requestCode) {
        if (getActivity() instanceof DashboardDialogContainer) {
            ((DashboardDialogContainer) getActivity()).hideDialog("time_picker_fragment");
        }

        // This merges into the existing triggers, so the location and battery fields are kept.
        Profile.ActivationTriggers.Builder triggers = Profile.ActivationTriggers.newBuilder();
        triggers.setStartTime(fromTime);
        triggers.setEndTime(toTime);
        mProfileBuilder.mergeActivationTriggers(triggers.build());
        markDirty();

        mProfileAutoModeRow.setTime(fromTime, toTime);

        trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.FROM, fromTime));
        trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.TO, toTime));
    }

    private void showLocationDialog(Profile.ActivationTriggerType triggerType, Double lat, Double lon, String address, String title, int requestCode) {
        showLocationDialog(triggerType, lat, lon, address, title, requestCode, null);
    }

    /**
     * This does nothing unless the host activity is a DashboardDialogContainer. A non-empty
     * customTitle replaces the default title built from the profile name.
     */
    private void showLocationDialog(Profile.ActivationTriggerType triggerType, Double lat, Double lon, String wifiNetwork, String profileName, int requestCode, String customTitle) {
        if (getActivity() instanceof DashboardDialogContainer) {
            ProfileLocationFragment fragment = new ProfileLocationFragment();
            Bundle args = new Bundle();
            if (triggerType != null) {
                if (triggerType == Profile.ActivationTriggerType.GPS) {
                    args.putString("content_type", ProfileLocationFragment.ContentType.MAP.name());
                } else if (triggerType == Profile.ActivationTriggerType.WIFI_VISIBLE) {
                    args.putSerializable("content_type", ProfileLocationFragment.ContentType.WIFI.name());
                }
            }
            if (wifiNetwork != null) {
                args.putString("wifi_ssid", wifiNetwork);
            }
            if (lat != null && lon != null) {
                args.putDouble("lat", lat);
                args.putDouble("lon", lon);
            }
            args.putString("title", getResources().getString(R.string.l_profile_location_title, profileName));
            args.putString("name", profileName);
            args.putSerializable("tracking_type", ProfileLocationFragment.TrackingType.PROFILE_EDITING);
            args.putString("profile_id_for_tracking", mProfile.getName());
            args.putInt("request_code", requestCode);
            if (customTitle != null && !customTitle.equals("")) {
                args.putString("title", customTitle);
            }
            fragment.setArguments(args);
            fragment.setTargetFragment(this, requestCode);

            ((DashboardDialogContainer) getActivity()).showDialog(fragment, "profile_location_fragment", false);
        }
    }


    @Override
    public void onDialogClosed(int requestCode) {
        if (getActivity() instanceof DashboardDialogContainer) {
            ((DashboardDialogContainer) getActivity()).hideDialog("profile_location_fragment");

            // Only the dialog opened for TURN_ON_AUTO_BUTTON_NO_LOCATION uses request code 3.
            // Closing it resets the builder to mProfile and clears the dirty flag.
            if (requestCode == 3) {
                reloadProfile();
            }
        }
    }

    @Override
    public void onMapLocationSelected(double lat, double lon, String name, int requestCode) {
        if (getActivity() instanceof DashboardDialogContainer) {
            ((DashboardDialogContainer) getActivity()).hideDialog("profile_location_fragment");
        }

        // Picking a location or a network also turns auto mode on if it was off.
        if (!mProfileAutoModeRow.isChecked()) {
            mProfileAutoModeRow.setChecked(true);
            updateAutoModeVisibility();
            mProfileBuilder.setActive(true);
            markDirty();
            trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.PROFILE_AUTO_MODE, mProfileAutoModeRow.isChecked()));
        }
        Profile.ActivationTriggers.Builder triggersBuilder = Profile.ActivationTriggers.newBuilder();
        triggersBuilder.setLatitude(lat);
        triggersBuilder.setLongitude(lon);
        // The radius is always 200. hasGpsTrigger requires a radius, so without it the location
        // would not count as a trigger.
        triggersBuilder.setRadius(200);
        if (name != null) {
            triggersBuilder.setLabel(name);
        }
        mProfileBuilder.mergeActivationTriggers(triggersBuilder.build());
        mProfileBuilder.setTriggerType(Profile.ActivationTriggerType.GPS);

        // no name given, drop the stored one
        if (name == null) {
            // mergeActivationTriggers skips unset fields, so a merge alone cannot remove the old
            // label. The label is cleared on a copy of the triggers, and the copy is set back on
            // the builder.
            Profile.ActivationTriggers.Builder trShadow = mProfileBuilder.getActivationTriggers().toBuilder();
            trShadow.clearLabel();
            mProfileBuilder.setActivationTriggers(trShadow);
        }

        markDirty();

        mProfileAutoModeRow.setLocation(lat, lon, name);
        trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.LOCATION));
    }

    @Override
    public void onWifiSsidSelected(String ssid, int requestCode) {
        if (getActivity() instanceof DashboardDialogContainer) {
            ((DashboardDialogContainer) getActivity()).hideDialog("profile_location_fragment");
        }

        if (!mProfileAutoModeRow.isChecked()) {
            mProfileAutoModeRow.setChecked(true);
            updateAutoModeVisibility();
            mProfileBuilder.setActive(true);
            markDirty();
            trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.PROFILE_AUTO_MODE, mProfileAutoModeRow.isChecked()));
        }

        Profile.ActivationTriggers.Builder trShadow = mProfileBuilder.getActivationTriggers().toBuilder();

        // Earlier wifi entries are removed, so the profile holds only this network.
        trShadow.clearVisibleWifiNetworks();
        trShadow.addVisibleWifiNetworks(WifiNetwork.newBuilder().setSsid(ssid));
        mProfileBuilder.setActivationTriggers(trShadow.build());

        mProfileBuilder.setTriggerType(Profile.ActivationTriggerType.WIFI_VISIBLE);
        markDirty();

        mProfileAutoModeRow.setWifiLocation(ssid);
        trackChange(new ProfileValueChangedTrackedEvent(mProfile.getName(), ProfileValueChangedTrackedEvent.ValueType.WIFI_LOCATION));
    }

    private void markDirty() {
        mDirty = true;
    }

    /**
     * Only the latest event per value type is kept, and it is moved to the end of the list. For
     * example, three edits of the name leave one NAME event. The list is sent and cleared by
     * flushTrackedEvents.
     */
    private void trackChange(ProfileValueChangedTrackedEvent trackedEvent) {
        for (Iterator<ProfileValueChangedTrackedEvent> iterator = mProfileValueChangedEvents.iterator(); iterator.hasNext(); ) {
            ProfileValueChangedTrackedEvent event = iterator.next();
            if (event.getValueType() == trackedEvent.getValueType()) {
                iterator.remove();
            }
        }
        mProfileValueChangedEvents.add(trackedEvent);
    }

    @Subscribe
    public void onProfileChanged(ProfileChangedEvent event) {
        // Only events for the profile being edited are handled, matched by name. The display-name
        // fallback is refreshed from the incoming profile.
        if (event.getProfile().getName().equals(mProfile.getName())) {
            mProfile = event.getProfile();
            mOriginalName = mProfile.getNotes();

            // If this event was fired by profile saving logic in this class, we don't need to rebuild the UI.
            if (event == mLastChangedEvent) {
                return;
            }

            // A profile changed elsewhere is rebound to the rows. The builder is then recreated
            // from it, which drops any edits not yet saved.
            bindProfile();

            // resync the profile builder
            reloadProfile();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("invoked_from", mInvokedFrom.name());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view bindings are cleared here, so delayed callbacks must check them for null.
        ButterKnife.reset(this);
        mBus.unregister(this);
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // The result carries the numeric InvokedFrom value, which fromValue can map back.
        intent.putExtra("arg_invoked_from", mInvokedFrom.getValue());
        setResult(Activity.RESULT_OK, intent);
    }

    private void setupScrollListener() {
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // The name row fades out over a scroll of one row height and moves at half the
                // scroll speed. For example, with height 200 and a scroll of 100, alpha is 0.5 and
                // the translation is 50. The alpha is clamped at 0 beyond that point.
                float alpha = 1 - (float) (mScrollView.getScrollY()) / mProfileNameRow.getHeight();
                alpha = alpha < 0 ? 0 : alpha;
                mProfileNameRow.setAlpha(alpha);

                mProfileNameRow.setTranslationY(mScrollView.getScrollY() / 2);
            }
        });
    }

    private void setupExpandListener() {
        mExpandableRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When expanding, the view waits for the next layout and one short animation time,
                // then scrolls by the growth in height so the new rows come into view.
                if (mExpandableRow.isExpanded()) {
                    final int startListHeight = mExpandableRow.getHeight();

                    mContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mContentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            mScrollView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The view may have been destroyed before the delayed scroll
                                    // runs.
                                    if (mScrollView != null && mExpandableRow != null) {
                                        mScrollView.smoothScrollBy(0, mExpandableRow.getHeight() - startListHeight);
                                    }
                                }
                            }, getResources().getInteger(android.R.integer.config_shortAnimTime));
                        }
                    });
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    // When collapsing, the CHANGING animation is enabled for a single transition
                    // and then turned off again by its own listener.
                    LayoutTransition transition = mContentLayout.getLayoutTransition();
                    if (transition != null) {
                        transition.enableTransitionType(LayoutTransition.CHANGING);
                        transition.addTransitionListener(new LayoutTransition.TransitionListener() {
                            @Override
                            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

                            }

                            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                                transition.disableTransitionType(LayoutTransition.CHANGING);
                                transition.removeTransitionListener(this);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * This writes only when something was marked dirty. Tracked events are flushed before the
     * write, so they are sent even if storage fails. On a storage error mProfile, the builder and
     * mDirty are left unchanged.
     */
    private void saveProfile() {
        if (mDirty) {
            flushTrackedEvents();
            try {
                // Every profile saved from this screen is stored with hidden set to true.
                mProfileBuilder.setHidden(true);

                Profile profile = mProfileBuilder.build();
                mProfileStorage.save(profile);
                mProfile = profile;
                reloadProfile();

                // The event is kept so that onProfileChanged can recognise it by identity and skip
                // rebinding the UI for this fragment's own save.
                mLastChangedEvent = new ProfileChangedEvent(mProfile);
                mBus.post(mLastChangedEvent);
            } catch (ProfileStorage.ProfileStorageException e) {
            }
        }
    }

    private void reloadProfile() {
        mProfileBuilder = Profile.newBuilder(mProfile);
        mDirty = false;
    }

    private void flushTrackedEvents() {
        for (ProfileValueChangedTrackedEvent trackedEvent : mProfileValueChangedEvents) {
            getTracker().track(trackedEvent);
        }
        mProfileValueChangedEvents.clear();
    }

    /**
     * A null result from DisplayUtil counts as true.
     */
    private boolean isLargeScreen() {
        Boolean autoBrightnessAvailable = DisplayUtil.isAutoBrightnessAvailable();
        return autoBrightnessAvailable == null ? true : autoBrightnessAvailable;
    }

    /**
     * A wifi trigger needs at least one visible network.
     */
    private boolean hasWifiTrigger(Profile.ActivationTriggers triggers) {
        return triggers.getVisibleWifiNetworksCount() > 0;
    }

    /**
     * A location trigger needs latitude, longitude and radius together.
     */
    private boolean hasGpsTrigger(Profile.ActivationTriggers triggers) {
        return triggers.hasLatitude()
                && triggers.hasLongitude()
                && triggers.hasRadius();
    }
}
