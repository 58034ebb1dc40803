package com.avast.android.batterysaver.app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.appwidget.AddShortcutActivity;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.battery.BatteryNotifier;
import com.avast.android.batterysaver.core.PackageUtils;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.view.ActionRow;
import com.avast.android.batterysaver.view.PremiumRow;
import com.avast.android.batterysaver.view.SwitchRow;
import com.avast.android.charging.Charging;
import com.avast.android.subscription.premium.PremiumService;

import javax.inject.Inject;

/**
 * Top-level settings list. It has toggles for profiles and battery sounds, router links to
 * sub-screens, and the ad-free and subscription entries.
 */
public class SettingsFragment extends BaseToolbarFragment {

    @BindView(R.id.settings_notifications)
    ActionRow mNotifications;

    @BindView(R.id.settings_charging_booster)
    ActionRow mChargingScreen;

    @BindView(R.id.settings_profiles)
    SwitchRow mProfiles;

    @BindView(R.id.settings_sounds)
    SwitchRow mSounds;

    @BindView(R.id.settings_shortcut)
    ActionRow mShortcut;

    @BindView(R.id.settings_privacy)
    ActionRow mPrivacy;

    @BindView(R.id.settings_about)
    ActionRow mAbout;

    @BindView(R.id.settings_ad_free)
    PremiumRow mAdFree;

    @BindView(R.id.settings_ad_free_separator)
    View mAdFreeSeparator;

    @Inject
    ActiveProfileManager mProfileManager;

    @Inject
    BatteryNotifier mBatterySoundController;

    @Inject
    Charging mCharging;

    @Inject
    PremiumService mPremiumService;

    @Inject
    Router mActivityRouter;

    @Inject
    BatteryStatsSettings mSecureSettings;

    private Unbinder unbinder;

    @BindView(R.id.settings_subscription)
    View mSubscription;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Fires on user changes. onResume sets the shown state without triggering this listener.
        mProfiles.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow switchRow, boolean isChecked) {
                // True enables the profile manager and false disables it. No other state is
                // touched here.
                if (isChecked) {
                    mProfileManager.enable();
                } else {
                    mProfileManager.disable();
                }
            }
        });

        mSounds.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow switchRow, boolean isChecked) {
                mBatterySoundController.setSoundEnabled(isChecked);
            }
        });

        mNotifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Router targets are plain int ids. This value 3 is also the one
                // SettingsNotificationsActivity.createIntent passes.
                mActivityRouter.route(getActivity(), 3, null);
            }
        });

        mChargingScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.route(getActivity(), 13, null);
            }
        });

        mShortcut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast follows the start call directly. Nothing here waits for a result from
                // AddShortcutActivity.
                AddShortcutActivity.addShortcut(getContext());
                Toast.makeText(getContext(), R.string.shortcut_boost_created_toast, Toast.LENGTH_SHORT).show();
            }
        });

        mPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.route(getActivity(), 18, null);
            }
        });

        mAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.route(getActivity(), 2, null);
            }
        });

        mAdFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PurchaseActivity.launch(getActivity(), "PURCHASE_SETTINGS");
            }
        });

        mSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivityRouter.route(getActivity(), 15, null);
            }
        });
    }

    /**
     * State is reread on every resume, so changes made on other screens or by other apps show when
     * the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        // setCheckedWithoutListener keeps enable/disable and setSoundEnabled from running just to
        // display the stored value.
        mProfiles.setCheckedWithoutListener(mProfileManager.isEnabled());

        mSounds.setCheckedWithoutListener(mBatterySoundController.isSoundEnabled());

        boolean isPremium = mPremiumService.isPremium();
        // Premium users see neither the ad-free row nor its separator. Both always switch
        // together.
        mAdFree.setVisibility(isPremium ? View.GONE : View.VISIBLE);

        mAdFreeSeparator.setVisibility(isPremium ? View.GONE : View.VISIBLE);

        // Charging screen is controlled by another app
        if (mCharging.isEnabledByOther()) {
            // While another app has enabled charging, the row is disabled and its subtitle names
            // that app by its label.
            mChargingScreen.setEnabled(false);
            mChargingScreen.setSubtitleText(getString(R.string.settings_charging_booster_other_app_desc, PackageUtils.getAppLabel(getActivity(), mCharging.getWhoEnabled())));
        } else {
            // Both branches set the enabled state and the subtitle, so a row disabled earlier is
            // restored once the other app no longer holds charging.
            mChargingScreen.setEnabled(true);
            mChargingScreen.setSubtitleText(getString(R.string.settings_charging_booster_desc));
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbind runs once per created view. A second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        return "settings";
    }
}
