package com.avast.android.charging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.charging.device.battery.BatteryChargeEstimator;
import com.avast.android.charging.internal.dagger.AppModule;
import com.avast.android.charging.internal.dagger.ComponentHolder;
import com.avast.android.charging.internal.dagger.DaggerLibraryComponent;
import com.avast.android.charging.receiver.BatteryMonitorReceiver;
import com.avast.android.charging.receiver.PhoneCallReceiver;
import com.avast.android.charging.receiver.PowerReceiver;
import com.avast.android.charging.receiver.ScreenReceiver;
import com.avast.android.charging.settings.FeatureSettingsHelper;
import com.avast.android.charging.settings.Settings;
import com.avast.android.charging.util.BatteryUtils;
import com.avast.android.charging.weather.WeatherFeedFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton. init() must run once before any other call, because every delegate below
 * is injected there and stays null until then.
 */
public class Charging {

    @SuppressLint("StaticFieldLeak")
    private static volatile Charging sInstance;

    private boolean mInitialized;

    @Inject
    PowerReceiver mPowerReceiver;

    @Inject
    PhoneCallReceiver mPhoneCallReceiver;

    @Inject
    ScreenReceiver mScreenReceiver;

    @Inject
    Context mContext;

    @Inject
    Settings mSettings;

    @Inject
    FeatureSettingsHelper mFeatureSettingsHelper;

    @Inject
    FeedbackManager mFfl2;

    @Inject
    ChargingManager mChargingManager;

    @Inject
    EventBus mBus;

    @Inject
    BatteryChargeEstimator mEstimator;

    private String mPackage;

    private Charging() {
    }

    /**
     * Double-checked locking; the volatile field keeps another thread from seeing a half-built
     * instance.
     */
    public static Charging getInstance() {
        if (sInstance == null) {
            synchronized (Charging.class) {
                if (sInstance == null) {
                    sInstance = new Charging();
                }
            }
        }

        return sInstance;
    }

    public void init(ChargingConfig config) throws IllegalStateException {
        if (mInitialized) {
            throw new IllegalStateException("Library is already initialized!");
        }

        // An existing library component is reused, and the passed config is then not used to build
        // a new one.
        if (ComponentHolder.getLibraryComponent() == null) {
            ComponentHolder.init(DaggerLibraryComponent.builder()
                    .appModule(new AppModule(config))
                    .build());
        }

        // Injection must come before reading mContext and registering receivers, since both use
        // injected fields.
        initSelf();

        mPackage = mContext.getPackageName();

        mFeatureSettingsHelper.registerFfl2StorageListener();

        registerReceivers();
    }

    private void registerReceivers() {
        mPowerReceiver.register();
        mPhoneCallReceiver.register();
        BatteryMonitorReceiver.startBatteryMonitoring(mContext);

        registerScreenReceiver();
    }

    private void registerScreenReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);

        mContext.registerReceiver(mScreenReceiver, intentFilter);
    }

    private void initSelf() {
        ComponentHolder.getLibraryComponent().inject(this);
        mInitialized = true;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void setEnabled(boolean enabled) {
        mFeatureSettingsHelper.setEnabled(enabled);
    }

    public boolean isEnabled() {
        return mFeatureSettingsHelper.isEnabled();
    }

    public void setSilent(boolean silent) {
        mFeatureSettingsHelper.setSilent(silent);
    }

    public boolean isSilent() {
        return mFeatureSettingsHelper.isSilent();
    }

    public boolean canBeEnabled() {
        return mFeatureSettingsHelper.canBeEnabled();
    }

    public boolean isEnabledByOther() {
        return mFeatureSettingsHelper.isEnabledByOther();
    }

    public String getWhoEnabled() {
        return mFeatureSettingsHelper.getWhoEnabled();
    }

    public boolean isActive() {
        return mFeatureSettingsHelper.isActive();
    }

    public boolean canBeActive() {
        return mFeatureSettingsHelper.canBeActive();
    }

    public void show() {
        mChargingManager.show(true);
    }

    /**
     * True means the start was posted on the bus for the started charging or weather screen. False
     * means neither screen is started and nothing was posted.
     */
    public boolean handleApplicationStartActivity(Intent intent, Bundle options) {
        if (ChargingFragment.isStarted() || WeatherFeedFragment.isStarted()) {
            mBus.post(new ApplicationStartActivityEvent(intent, options));
            return true;
        }

        return false;
    }

    public boolean isChargerConnected(Context context) {
        return BatteryUtils.isChargerConnected(context);
    }

    public Settings getSettings() {
        return mSettings;
    }

    public interface ChargingListener {

        void onChargingScreenStart();

        void onChargingScreenStop();

        void onChargingScreenResume(Activity activity);

        void onChargingScreenDestroyView();

        void onChargingScreenDestroy();

        void onChargingStarted();

        void onChargingStopped();

        void onSettingsClicked();

        void onBoostShouldStart();

        void onNotificationShow();

        void onNotificationHide();

        void onPermissionMissing();

        void onFeedShown(String placement);
    }
}
