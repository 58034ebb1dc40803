package com.avast.android.batterysaver.app.settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenController;
import com.avast.android.batterysaver.o.AnalyticsTracker;
import com.avast.android.batterysaver.o.ChargingBoosterModeChangedEvent;
import com.avast.android.batterysaver.o.ChargingBoosterToggledEvent;
import com.avast.android.batterysaver.o.EventBus;
import com.avast.android.batterysaver.o.SettingsProfileChangedEvent;
import com.avast.android.batterysaver.settings.SettingsHelper;
import com.avast.android.batterysaver.view.RadioRow;
import com.avast.android.batterysaver.view.SwitchProfileToolbar;
import com.avast.android.batterysaver.view.SwitchRow;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Charging booster settings screen. It mirrors controller state into the controls and, on pause,
 * sends analytics only for values that changed since the last resume.
 */
public class SettingsChargingBoosterFragment extends BaseFragment {
    private String mInitialAutoShowMode;
    private boolean mInitialAutoBoost;
    private boolean mInitialProfileEnabled;
    /**
     * True while refreshControls pushes controller state into the toolbar switch, so the profile
     * listener does not write that state back to the controller.
     */
    private boolean mUpdatingUi;

    private Unbinder mUnbinder;
    @BindView(R.id.settings_charging_booster_desc)
    TextView mDescription;
    @BindView(R.id.charging_screen_overlay)
    View mHintOverlay;
    @BindView(R.id.settings_charging_booster_activate_always_radio)
    RadioRow mActivateAlways;
    @BindView(R.id.settings_charging_booster_activate_when_screen_off_radio)
    RadioRow mActivateWhenScreenOff;
    @BindView(R.id.settings_charging_booster_autoboost)
    SwitchRow mAutoBoost;

    @Inject
    EventBus mBus;
    @Inject
    ChargingScreenController mChargingScreenController;
    @Inject
    Lazy<AnalyticsTracker> mTracker;
    @Inject
    SettingsHelper mSettings;

    private SwitchProfileToolbar mProfileToolbar;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_charging_booster, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        setupViews();
    }

    private void setupViews() {
        // Created here rather than in onCreateView because it needs the host's toolbar. The cast
        // requires the host to be an AppCompatActivity.
        mProfileToolbar = new SwitchProfileToolbar((AppCompatActivity) getActivity(), R.layout.toolbar_view_switch_profile, getToolbar());
        String screenOffInfoText = getString(R.string.settings_charging_booster_options_desc) + " " + getString(R.string.ads_disclaimer);
        mDescription.setText(screenOffInfoText);

        // Exactly one radio starts checked: "always" unless the controller is in screen-off-only
        // mode.
        final boolean screenOffMode = mChargingScreenController.isScreenOffOnly();
        mActivateAlways.setCheckedWithoutListener(!screenOffMode);
        mActivateWhenScreenOff.setCheckedWithoutListener(screenOffMode);
        mAutoBoost.setCheckedWithoutListener(mChargingScreenController.isAutoBoostEnabled());

        final boolean isProfileEnabled = mChargingScreenController.isEnabled();
        mActivateAlways.setEnabled(isProfileEnabled);
        mActivateWhenScreenOff.setEnabled(isProfileEnabled);
        mAutoBoost.setEnabled(isProfileEnabled);

        mProfileToolbar.init(isProfileEnabled, new SwitchProfileToolbar.ProfileSwitchListener() {
            @Override
            public void onProfileSwitched(boolean enabled) {
                // Ignores switch changes caused by refreshControls and any that arrive while the
                // fragment is inactive.
                if (!mUpdatingUi && isActive()) {
                    mChargingScreenController.setEnabled(enabled);
                    mChargingScreenController.setScreenOffOnly(mActivateWhenScreenOff.isChecked());

                    if (enabled) {
                        mChargingScreenController.handleProfileEnabled();
                    }
                    mActivateAlways.setEnabled(enabled);
                    mActivateWhenScreenOff.setEnabled(enabled);
                    mAutoBoost.setEnabled(enabled);
                    // The hint overlay covers the options whenever the profile is off.
                    mHintOverlay.setVisibility(enabled ? View.GONE : View.VISIBLE);
                }
            }
        });

        mActivateAlways.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivateAlways.setChecked(true);
                // The checked radio is made unclickable so tapping it again cannot uncheck it. The
                // other radio stays clickable so the mode can be switched back.
                mActivateAlways.setClickable(false);
                mActivateWhenScreenOff.setChecked(false);
                mActivateWhenScreenOff.setClickable(true);
                mChargingScreenController.setScreenOffOnly(false);
            }
        });

        mActivateWhenScreenOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivateWhenScreenOff.setChecked(true);
                mActivateWhenScreenOff.setClickable(false);
                mActivateAlways.setChecked(false);
                mActivateAlways.setClickable(true);
                mChargingScreenController.setScreenOffOnly(true);
            }
        });

        mAutoBoost.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow switchRow, boolean checked) {
                mChargingScreenController.setAutoBoostEnabled(checked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshControls();

        // Snapshots are taken after refreshControls, so reportChanges compares against what was
        // shown on this resume.
        mInitialProfileEnabled = mProfileToolbar.isChecked();
        mInitialAutoShowMode = getAutoShowMode();
        mInitialAutoBoost = mChargingScreenController.isAutoBoostEnabled();
    }

    private String getAutoShowMode() {
        // Null when neither radio is checked. reportChanges then sends no mode event.
        return mActivateAlways.isChecked() ? "show_always" :
                mActivateWhenScreenOff.isChecked() ? "show_on_screen_off" : null;
    }

    private void refreshControls() {
        mUpdatingUi = true;
        // The toolbar switch is usable only when the charging screen is both supported and
        // allowed. The profile counts as enabled only if that also holds.
        boolean systemSettingsEnabled = mChargingScreenController.isSupported() &&
                mChargingScreenController.isAllowed();
        boolean isProfileEnabled = mChargingScreenController.isEnabled() && systemSettingsEnabled;

        mProfileToolbar.setChecked(isProfileEnabled);
        mProfileToolbar.setSwitchEnabled(systemSettingsEnabled);
        mActivateAlways.setEnabled(isProfileEnabled);
        mActivateWhenScreenOff.setEnabled(isProfileEnabled);
        mAutoBoost.setEnabled(isProfileEnabled);
        mHintOverlay.setVisibility(isProfileEnabled ? View.GONE : View.VISIBLE);
        mUpdatingUi = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        reportChanges();
    }

    private void reportChanges() {
        boolean isProfileEnabled = mProfileToolbar.isChecked();
        // Each event below is sent only when its value differs from the onResume snapshot, so
        // pausing without changes reports nothing.
        if (mInitialProfileEnabled != isProfileEnabled) {
            mTracker.get().trackEvent(new SettingsProfileChangedEvent(isProfileEnabled, "settings"),
                    6,
                    String.valueOf(isProfileEnabled));
        }
        String autoShowMode = getAutoShowMode();
        // A null mode never produces an event, even if the snapshot was non-null.
        if (autoShowMode != null && !autoShowMode.equals(mInitialAutoShowMode)) {
            mTracker.get().trackEvent(new ChargingBoosterModeChangedEvent(autoShowMode));
        }
        boolean autoBoost = mChargingScreenController.isAutoBoostEnabled();
        if (autoBoost != mInitialAutoBoost) {
            mTracker.get().trackEvent(new ChargingBoosterToggledEvent(autoBoost));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onViewCreated. The binding throws if it is unbound a
        // second time.
        mUnbinder.unbind();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_charging_booster);
    }

    @Override
    protected String getScreenName() {
        return "settings_charging_booster";
    }
}
