package com.avast.android.batterysaver.app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.base.BaseToolbarFragment;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenManager;
import com.avast.android.batterysaver.core.ChargingBoosterNotificationSettingsEvent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.ExcessiveConsumptionEvent;
import com.avast.android.batterysaver.core.JunkDataNotificationEnabledEvent;
import com.avast.android.batterysaver.core.TooManyAppsEvent;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.gdpr.GdprService;
import com.avast.android.batterysaver.notification.NotificationCenterManager;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.view.ActionRow;
import com.avast.android.batterysaver.view.SwitchRow;
import com.avast.android.subscription.premium.PremiumService;

import javax.inject.Inject;

/**
 * Notification settings screen. Each switch writes its setting as soon as it is toggled, and
 * analytics events are sent from onPause and onStop.
 */
public class SettingsNotificationsFragment extends BaseToolbarFragment {

    @BindView(R.id.settings_notifications_apps)
    SwitchRow mApps;

    @BindView(R.id.settings_notifications_massive)
    SwitchRow mMassive;

    @BindView(R.id.settings_notifications_charging_booster)
    SwitchRow mChargingScreen;

    @BindView(R.id.settings_notifications_permanent)
    ActionRow mPermanent;

    @BindView(R.id.settings_notifications_profile)
    ActionRow mProfiles;

    @BindView(R.id.settings_notifications_junk_data)
    SwitchRow mJunkDataMessaging;

    @BindView(R.id.settings_notifications_junk_data_separator)
    View mJunkSeparator;

    @BindView(R.id.settings_notifications_marketing)
    SwitchRow mPromotions;

    @BindView(R.id.settings_notifications_marketing_separator)
    View mPromotionsSeparator;

    @Inject
    NotificationCenterManager mNotificationCenterInitializer;

    @Inject
    ChargingScreenManager mChargingScreenController;

    @Inject
    Settings2 mSettings;

    @Inject
    EventBus mBus;

    @Inject
    Tracker mTracker;

    @Inject
    GdprService mGdprService;

    @Inject
    PremiumService mPremiumService;

    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        BatterySaverApplication.fromContext(getActivity()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_notifications, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Listeners write on every user toggle; loadSwitchStates restores state with
        // setCheckedWithoutListener, so loading stored values never calls back into these.
        mApps.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow switchRow, boolean newValue) {
                mSettings.setShowRunningAppsNotification(newValue, true);
            }
        });

        mMassive.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow switchRow, boolean newValue) {
                mSettings.setShowDrainingAppsNotification(newValue, true);
            }
        });

        mChargingScreen.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow switchRow, boolean newValue) {
                    mChargingScreenController.setPromoEnabled(newValue);
            }
        });

        mProfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Implicit intent by action; CLEAR_TOP reuses a matching activity already in the
                // task and removes the activities above it.
                Intent intent = new Intent("avast.batterysaver.intent.action.PROFILES");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
            }
        });

        mPermanent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsPermanentNotificationActivity.start(getActivity());
            }
        });

        mJunkDataMessaging.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow switchRow, boolean isChecked) {
                // The setting is stored before the event is posted, so both always carry the same
                // value.
                mSettings.setJunkDataNotificationEnabled(isChecked);
                mBus.post(new JunkDataNotificationEnabledEvent(isChecked));
            }
        });

        mPromotions.setOnCheckedChangeListener(new SwitchRow.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchRow switchRow, boolean newValue) {
                // Store the flag first, then refresh the notification center and the GDPR config,
                // which follow the change.
                mSettings.setMarketingMessagingEnabled(newValue);
                mNotificationCenterInitializer.refresh();
                mGdprService.updateMyAvastConfig();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Switches must be synced from stored state before the snapshot below is taken.
        loadSwitchStates();

        // Baseline for trackChargingScreenChange: only a change made between this resume and the next pause is
        // tracked.
        chargingScreenWasChecked = mChargingScreen.isChecked();

        // Junk data messaging is offered only while the permanent notification is disabled
        switch (mSettings.getPermanentNotificationIconType()) {
            case DISABLED:
                mJunkDataMessaging.setVisibility(View.VISIBLE);
                mJunkSeparator.setVisibility(View.VISIBLE);
                break;
            default:
                mJunkDataMessaging.setVisibility(View.GONE);
                mJunkSeparator.setVisibility(View.GONE);
                break;
        }

        // The promotions row and its separator are shown only when isPremium returns true.
        setPromotionsVisible(mPremiumService.isPremium());
    }

    private void setPromotionsVisible(boolean visible) {
        mPromotions.setVisibility(visible ? View.VISIBLE : View.GONE);
        mPromotionsSeparator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads every switch from stored settings without firing its listener.
     */
    private void loadSwitchStates() {
        mApps.setCheckedWithoutListener(mSettings.isShowRunningAppsNotification());
        mMassive.setCheckedWithoutListener(mSettings.isShowDrainingAppsNotification());
        mChargingScreen.setCheckedWithoutListener(mChargingScreenController.isPromoEnabled());
        mJunkDataMessaging.setCheckedWithoutListener(mSettings.isJunkDataNotificationEnabled());
        mPromotions.setCheckedWithoutListener(mSettings.isMarketingMessagingEnabled());
    }

    @Override
    public void onPause() {
        super.onPause();
        trackChargingScreenChange();
    }

    private boolean chargingScreenWasChecked;

    /**
     * Tracks the charging booster switch only if it differs from the onResume snapshot. For
     * example, on at resume and off at pause sends one event with false. Turned off and back on
     * sends nothing.
     */
    private void trackChargingScreenChange() {
        boolean checked = mChargingScreen.isChecked();
        if (checked != chargingScreenWasChecked) {
            mTracker.trackEvent(new ChargingBoosterNotificationSettingsEvent(checked));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_notifications);
    }

    @Override
    protected String getScreenName() {
        return "settings_notifications";
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sent on every stop with the current switch states, whether or not they changed.
        mTracker.trackEvent(new TooManyAppsEvent(mApps.isChecked()));
        mTracker.trackEvent(new ExcessiveConsumptionEvent(mMassive.isChecked()));
    }
}
