package com.avast.android.batterysaver.app.settings;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.Experiments;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.NotificationStateChangedEvent;
import com.avast.android.batterysaver.core.PermaNotificationSettingsEvent;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.service.notification.StatusIconType;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.view.RadioRow;

import javax.inject.Inject;

/**
 * Radio-style picker for the status icon type. At most one row is checked, and the row chosen by a
 * click is made non-clickable.
 */
public class SettingsPermanentNotificationFragment extends BaseToolbarFragment {

    @BindView(R.id.settings_system_tray_scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.settings_system_tray_battery)
    RadioRow mBattery;

    @BindView(R.id.settings_system_tray_apps)
    RadioRow mAppsCount;

    @BindView(R.id.settings_system_tray_profile)
    RadioRow mProfile;

    @BindView(R.id.settings_system_tray_nothing)
    RadioRow mNothing;

    @BindView(R.id.settings_system_tray_disabled)
    RadioRow mDisabled;

    @BindView(R.id.settings_system_tray_disabled_separator)
    View mDisabledSeparator;

    @Inject
    Settings2 mSettings;

    @Inject
    EventBus mBus;

    @Inject
    Tracker mTracker;

    /**
     * Read once in onCreate and updated on each click. Clicks on the type it already holds are
     * ignored.
     */
    private StatusIconType selectedMode;

    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return "settings_notifications_perma";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so onCreateView can check the matching row on every view recreation.
        selectedMode= mSettings.getPermanentNotificationIconType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_settings_permanent_notification, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The disabled option is hidden in the default and C variants of the custom notifications test
        boolean disabledAllowed = false;
        if (Experiments.isVariantEnabled(Experiments.TestFeature.CUSTOM_NOTIFICATIONS, Experiments.Variant.DEFAULT) ||
            Experiments.isVariantEnabled(Experiments.TestFeature.CUSTOM_NOTIFICATIONS, Experiments.Variant.C)) {

            mDisabled.setVisibility(View.GONE);
            mDisabledSeparator.setVisibility(View.GONE);
        }
        else {
            disabledAllowed = true;
        }

        // Stays null when no row is checked. The scroll listener then does nothing.
        View selectedCard = null;
        switch (selectedMode) {
            case NOTHING:
                mNothing.setChecked(true);
                selectedCard = mNothing;
                break;
            case BATTERY_PERCENTAGE:
                mBattery.setChecked(true);
                selectedCard = mBattery;
                break;
            case RUNNING_APPS_COUNT:
                mAppsCount.setChecked(true);
                selectedCard = mAppsCount;
                break;
            case PROFILE:
                mProfile.setChecked(true);
                selectedCard = mProfile;
                break;
            // If the disabled row is hidden, a stored DISABLED type leaves every row unchecked.
            case DISABLED:
                if (disabledAllowed) {
                    mDisabled.setChecked(true);
                    selectedCard = mDisabled;
                    break;
                }
                break;
        }

        if (view != null) {
            final View selected = selectedCard;
            final View view1 = view;

            // Scroll to the selected row when it lies below the bottom of the layout
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (selected != null && selected.getBottom() > view1.getBottom()) {
                                mScrollView.smoothScrollTo(0, selected.getTop());
                            }
                        }
                    });
        }

        mBattery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatusIconType type = StatusIconType.BATTERY_PERCENTAGE;
                // Guard: selecting the current type writes nothing and posts no event.
                if (selectedMode != type) {
                    // The type is stored before the event is posted, so listeners and settings
                    // agree.
                    mSettings.setPermanentNotificationIconType(type);
                    mBus.post(new NotificationStateChangedEvent(type));

                    selectedMode = type;

                    // Order matters. Uncheck all rows, re-enable all clicks, then disable and
                    // check this row. Swapping the steps would undo this row's state.
                    uncheckAll();
                    makeAllClickable();

                    mBattery.setClickable(false);
                    mBattery.setChecked(true);
                }
            }
        });

        mAppsCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatusIconType type = StatusIconType.RUNNING_APPS_COUNT;
                if (selectedMode != type) {
                    mSettings.setPermanentNotificationIconType(type);
                    mBus.post(new NotificationStateChangedEvent(type));

                    selectedMode = type;

                    uncheckAll();
                    makeAllClickable();

                    mAppsCount.setClickable(false);
                    mAppsCount.setChecked(true);
                }
            }
        });

        mProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatusIconType type = StatusIconType.PROFILE;
                if (selectedMode != type) {
                    mSettings.setPermanentNotificationIconType(type);
                    mBus.post(new NotificationStateChangedEvent(type));
                    selectedMode = type;

                    uncheckAll();
                    makeAllClickable();

                    mProfile.setClickable(false);
                    mProfile.setChecked(true);
                }
            }
        });

        // The "nothing" option is shown only on Jelly Bean and later
        mNothing.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ?
                View.VISIBLE :
                View.GONE);

        mNothing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatusIconType type = StatusIconType.NOTHING;
                if (selectedMode != type) {
                    mSettings.setPermanentNotificationIconType(type);
                    mBus.post(new NotificationStateChangedEvent(type));
                    selectedMode = type;

                    uncheckAll();
                    makeAllClickable();

                    mNothing.setClickable(false);
                    mNothing.setChecked(true);
                }
            }
        });

        mDisabled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatusIconType type = StatusIconType.DISABLED;
                if (selectedMode != type) {
                    mSettings.setPermanentNotificationIconType(type);
                    mBus.post(new NotificationStateChangedEvent(type));
                    selectedMode = type;

                    uncheckAll();
                    makeAllClickable();

                    mDisabled.setClickable(false);
                    mDisabled.setChecked(true);
                }
            }
        });

        return view;
    }

    /**
     * Unchecks every row, clearing the old selection before the new one is checked.
     */
    private void uncheckAll() {
        mBattery.setChecked(false);
        mAppsCount.setChecked(false);
        mProfile.setChecked(false);
        mNothing.setChecked(false);
        mDisabled.setChecked(false);
    }

    /**
     * Makes every row clickable again, including the previously selected one.
     */
    private void makeAllClickable() {
        mBattery.setClickable(true);
        mAppsCount.setClickable(true);
        mProfile.setClickable(true);
        mNothing.setClickable(true);
        mDisabled.setClickable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tracks the stored type from settings, not selectedMode.
        mTracker.trackEvent(new PermaNotificationSettingsEvent(mSettings.getPermanentNotificationIconType()));
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_notifications_permanent);
    }

}
