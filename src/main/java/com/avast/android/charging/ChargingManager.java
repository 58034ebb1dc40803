package com.avast.android.charging;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.avast.android.charging.event.BatteryChangedEvent;
import com.avast.android.charging.event.BoostShouldStartEvent;
import com.avast.android.charging.event.PercentageChangedEvent;
import com.avast.android.charging.event.PhoneCallStateChanged;
import com.avast.android.charging.event.PowerConnectedEvent;
import com.avast.android.charging.event.PowerDisconnectedEvent;
import com.avast.android.charging.event.ScreenOffEvent;
import com.avast.android.charging.internal.dagger.ComponentHolder;
import com.avast.android.charging.logging.Alfs;
import com.avast.android.charging.settings.FeatureSettingsHelper;
import com.avast.android.charging.util.BatteryUtils;
import com.avast.android.charging.weather.WeatherFeedFragment;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself on the bus in the constructor and never unregisters, so each constructed
 * instance keeps receiving events.
 */
@Singleton
public class ChargingManager {

    private final Context mContext;

    /**
     * Event bus.
     */
    private EventBus mBus;

    /**
     * Feature settings helper.
     */
    private FeatureSettingsHelper mFeatureSettings;
    private Charging.ChargingListener mChargingListener;

    private boolean mIsPhoneCallActive = false;

    private boolean mShouldBoost;

    @Inject
    public ChargingManager(Context context, EventBus bus, FeatureSettingsHelper featureSettings,
                           ChargingConfig config) {

        ComponentHolder.getLibraryComponent().inject(this);

        mContext = context;
        mBus = bus;
        mFeatureSettings = featureSettings;
        // Never null, because ChargingConfig.build() rejects a config without a listener.
        mChargingListener = config.getChargingListener();

        mBus.register(this);
    }

    /**
     * The order decides the outcome. If active, show the overlay unless silent or the weather feed
     * is up. Else, if enabled but unable to be active, report the missing permission. Else, if it
     * can be enabled, ask to show the notification.
     */
    private void showOrNotify() {

        if (mFeatureSettings.isActive()) {
            // Show activity with charging overlay
            if (!mFeatureSettings.isSilent() && !WeatherFeedFragment.isStarted()) {
                startOverlayActivity();
            }
        } else if (!mFeatureSettings.canBeActive() && mFeatureSettings.isEnabled()){
            notifyPermissionMissing();
        } else if (mFeatureSettings.canBeEnabled()){
            notifyShowNotification();
        }
    }

    /**
     * Unlike showOrNotify(), this ignores the silent setting and sends no listener callbacks. It
     * still records the boost flag even when nothing is shown.
     */
    void show(boolean shouldBoost) {

        mShouldBoost = shouldBoost;

        if (mFeatureSettings.isActive()) {
            if (!WeatherFeedFragment.isStarted()) {
                startOverlayActivity();
            }
        }
    }

    private void startOverlayActivity() {
        // Only OFFHOOK counts as a call, so the overlay is suppressed during a call but not while
        // ringing.
        if (mIsPhoneCallActive) {
            Alfs.CHARGING.info("Phone call in progress, cannot show charging screen.");
        } else {
            Alfs.CHARGING.info("Starting charging screen.");
            Intent intent = new Intent(mContext, ChargingActivity.class);

            /* Needed to start an activity from a non-activity context */
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            /* This flag will make other instances of ChargingActivity finish so we always have latest screen */
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            mContext.startActivity(intent);
        }
    }

    private void notifyShowNotification() {
        mChargingListener.onNotificationShow();
    }

    private void notifyHideNotification() {
        mChargingListener.onNotificationHide();
    }

    private void notifyPermissionMissing() {
        mChargingListener.onPermissionMissing();
    }

    private void notifyChargingStarted() {
        mChargingListener.onChargingStarted();
    }

    private void notifyChargingStopped() {
        mChargingListener.onChargingStopped();
    }

    public boolean getShouldBoost() {
        return mShouldBoost;
    }

    @Subscribe
    public void onPowerConnectedEvent(PowerConnectedEvent event) {

        if (mFeatureSettings.isActive()) {
            notifyChargingStarted();
        }

        // Set before showOrNotify() so that a screen started by it reads getShouldBoost() as true.
        mShouldBoost = true;
        showOrNotify();
    }

    @Subscribe
    public void onPowerDisconnectedEvent(PowerDisconnectedEvent event) {

        if (mFeatureSettings.isActive()) {
            notifyChargingStopped();
        }

        // Hide the prompt only when the feature could be enabled but the user has not enabled it.
        if (mFeatureSettings.canBeEnabled() && !mFeatureSettings.isEnabled()) {
            notifyHideNotification();
        }

        mShouldBoost = false;
    }

    @Subscribe
    public void onBatteryChangedEvent(BatteryChangedEvent event) {
        // Forward battery info as a percentage event
        mBus.post(new PercentageChangedEvent(event.getBatteryInfo()));
    }

    @Subscribe
    public void onScreenOffEvent(ScreenOffEvent event) {
        // Screen-off shows the overlay only while a charger is connected, and always asks for a
        // boost.
        if (BatteryUtils.isChargerConnected(mContext)) {
            show(true);
        }
    }

    @Subscribe
    public void onPhoneCallStateChangedEvent(PhoneCallStateChanged state) {
        // RINGING and IDLE both clear the flag.
        mIsPhoneCallActive = state.getState().equals(TelephonyManager.EXTRA_STATE_OFFHOOK);
    }

    @Subscribe
    public void onBoostShouldStartEvent(BoostShouldStartEvent event) {
        mChargingListener.onBoostShouldStart();
    }
}
