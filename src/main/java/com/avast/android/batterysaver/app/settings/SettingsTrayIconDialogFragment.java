/*
 * Shows a dialog where the user picks what the system tray icon displays: battery percentage,
 * running apps count, profile, or nothing. buildDialog injects the settings, bus and tracker, then
 * inflates the content view. onCreateView binds the rows, checks the one matching the stored type
 * and gives each row a click listener. onDestroyView unbinds the rows, and f records the stored
 * type with the tracker.
 */
package com.avast.android.batterysaver.app.settings;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseDialogFragment;
import com.avast.android.batterysaver.o.DialogBuilder;
import com.avast.android.batterysaver.o.Tracker;
import com.avast.android.batterysaver.o.EventBus;
import com.avast.android.batterysaver.o.TrayIconType;
import com.avast.android.batterysaver.o.TrayIconChangedEvent;
import com.avast.android.batterysaver.settings.AppSettings;
import com.avast.android.batterysaver.view.RadioRow;

import javax.inject.Inject;

public class SettingsTrayIconDialogFragment extends BaseDialogFragment {

    @Inject AppSettings mSettings;
    @Inject EventBus mBus;
    @Inject Tracker mTracker;

    @Bind(R.id.settings_system_tray_battery) RadioRow mBattery;
    @Bind(R.id.settings_system_tray_apps) RadioRow mAppsCount;
    @Bind(R.id.settings_system_tray_profile) RadioRow mProfile;
    @Bind(R.id.settings_system_tray_nothing) RadioRow mNothing;

    /**
     * Each call creates a new fragment and shows it in the activity's support fragment manager
     * under the fixed tag SettingsTrayIconDialogFragment.
     */
    public static void show(FragmentActivity ctx) {
        SettingsTrayIconDialogFragment fragment = new SettingsTrayIconDialogFragment();
        fragment.show(ctx.getSupportFragmentManager(), "SettingsTrayIconDialogFragment");
    }

    @Override
    protected void injectDependencies() {
        BatterySaverApplication app = BatterySaverApplication.fromContext(getActivity());
        app.getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return "settings_systray";
    }

    @Override
    protected DialogBuilder buildDialog(DialogBuilder b) {
        // Injection happens here so that mSettings is already set when onCreateView reads it. The
        // content view is inflated with no parent and handed to the builder.
        injectDependencies();

        LayoutInflater inflater = LayoutInflater.from(m());
        View contentView = inflater.inflate(R.layout.fragment_settings_system_tray_icon_dialog, null);

        b.setView(contentView);

        // The dialog gets only a negative button. Picking an option goes through the row listeners
        // set in onCreateView.
        b.setNegativeButton(R.string.cancel, new TrayIconCancelListener(this));

        return b;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after super.onCreateView, because the rows are looked up in the view
        // it returns.
        ButterKnife.bind(this, view);

        TrayIconType trayIconType = mSettings.getTrayIconType();

        // There is no default branch, so a type not listed here leaves every row unchecked.
        switch (trayIconType) {
            case NOTHING:
                mNothing.setChecked(true);
                break;
            case BATTERY_PERCENTAGE:
                mBattery.setChecked(true);
                break;
            case RUNNING_APPS_COUNT:
                mAppsCount.setChecked(true);
                break;
            case PROFILE:
                mProfile.setChecked(true);
        }

        // Each listener is given the type read above, which is the choice in effect when the
        // dialog opened.
        mBattery.setOnClickListener(new BatteryOptionListener(this, trayIconType));

        mAppsCount.setOnClickListener(new AppsCountOptionListener(this, trayIconType));

        mProfile.setOnClickListener(new ProfileOptionListener(this, trayIconType));

        // The Nothing row is shown only on API 16 (Jelly Bean) and later. On older versions it is
        // hidden, but its click listener is still attached below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mNothing.setVisibility(View.VISIBLE);
        } else {
            mNothing.setVisibility(View.GONE);
        }

        mNothing.setOnClickListener(new NothingOptionListener(this, trayIconType));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void f() {
        super.f();

        // The type is read from settings again at this point, not taken from the value captured in
        // onCreateView.
        mTracker.trackEvent(new TrayIconChangedEvent(mSettings.getTrayIconType()));
    }


}
