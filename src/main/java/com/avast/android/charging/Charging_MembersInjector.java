package com.avast.android.charging;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.charging.device.battery.BatteryChargeEstimator;
import com.avast.android.charging.receiver.PhoneCallReceiver;
import com.avast.android.charging.receiver.PowerReceiver;
import com.avast.android.charging.receiver.ScreenReceiver;
import com.avast.android.charging.settings.FeatureSettingsHelper;
import com.avast.android.charging.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class Charging_MembersInjector implements MembersInjector<Charging> {
  private final Provider<Context> mContextProvider;
  private final Provider<EventBus> mBusProvider;
  private final Provider<ChargingManager> mChargingManagerProvider;
  private final Provider<BatteryChargeEstimator> mEstimatorProvider;
  private final Provider<FeedbackManager> mFfl2Provider;
  private final Provider<FeatureSettingsHelper> mFeatureSettingsHelperProvider;
  private final Provider<PhoneCallReceiver> mPhoneCallReceiverProvider;
  private final Provider<PowerReceiver> mPowerReceiverProvider;
  private final Provider<ScreenReceiver> mScreenReceiverProvider;
  private final Provider<Settings> mSettingsProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers() runs.
   */
  public Charging_MembersInjector(Provider<Context> mContextProvider,
      Provider<EventBus> mBusProvider,
      Provider<ChargingManager> mChargingManagerProvider,
      Provider<BatteryChargeEstimator> mEstimatorProvider,
      Provider<FeedbackManager> mFfl2Provider,
      Provider<FeatureSettingsHelper> mFeatureSettingsHelperProvider,
      Provider<PhoneCallReceiver> mPhoneCallReceiverProvider,
      Provider<PowerReceiver> mPowerReceiverProvider,
      Provider<ScreenReceiver> mScreenReceiverProvider,
      Provider<Settings> mSettingsProvider) {
    this.mContextProvider = mContextProvider;
    this.mBusProvider = mBusProvider;
    this.mChargingManagerProvider = mChargingManagerProvider;
    this.mEstimatorProvider = mEstimatorProvider;
    this.mFfl2Provider = mFfl2Provider;
    this.mFeatureSettingsHelperProvider = mFeatureSettingsHelperProvider;
    this.mPhoneCallReceiverProvider = mPhoneCallReceiverProvider;
    this.mPowerReceiverProvider = mPowerReceiverProvider;
    this.mScreenReceiverProvider = mScreenReceiverProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<Charging> create(Provider<Context> mContextProvider,
      Provider<EventBus> mBusProvider,
      Provider<ChargingManager> mChargingManagerProvider,
      Provider<BatteryChargeEstimator> mEstimatorProvider,
      Provider<FeedbackManager> mFfl2Provider,
      Provider<FeatureSettingsHelper> mFeatureSettingsHelperProvider,
      Provider<PhoneCallReceiver> mPhoneCallReceiverProvider,
      Provider<PowerReceiver> mPowerReceiverProvider,
      Provider<ScreenReceiver> mScreenReceiverProvider,
      Provider<Settings> mSettingsProvider) {
    return new Charging_MembersInjector(mContextProvider, mBusProvider, mChargingManagerProvider, mEstimatorProvider, mFfl2Provider, mFeatureSettingsHelperProvider, mPhoneCallReceiverProvider, mPowerReceiverProvider, mScreenReceiverProvider, mSettingsProvider);
  }

  @Override
  public void injectMembers(Charging instance) {
    // Every provider is called once per injection, in this order. Resolving a dependency may
    // construct it during injection.
    injectMContext(instance, mContextProvider.get());
    injectMBus(instance, mBusProvider.get());
    // If this provider builds a new ChargingManager, its constructor registers on the bus at this
    // point.
    injectMChargingManager(instance, mChargingManagerProvider.get());
    injectMEstimator(instance, mEstimatorProvider.get());
    injectMFfl2(instance, mFfl2Provider.get());
    injectMFeatureSettingsHelper(instance, mFeatureSettingsHelperProvider.get());
    injectMPhoneCallReceiver(instance, mPhoneCallReceiverProvider.get());
    injectMPowerReceiver(instance, mPowerReceiverProvider.get());
    injectMScreenReceiver(instance, mScreenReceiverProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  /**
   * Static setters let other injectors set single fields of Charging without going through
   * injectMembers().
   */
  public static void injectMContext(Charging instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMBus(Charging instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMChargingManager(Charging instance, ChargingManager mChargingManager) {
    instance.mChargingManager = mChargingManager;
  }

  public static void injectMEstimator(Charging instance, BatteryChargeEstimator mEstimator) {
    instance.mEstimator = mEstimator;
  }

  public static void injectMFfl2(Charging instance, FeedbackManager mFfl2) {
    instance.mFfl2 = mFfl2;
  }

  public static void injectMFeatureSettingsHelper(Charging instance,
      FeatureSettingsHelper mFeatureSettingsHelper) {
    instance.mFeatureSettingsHelper = mFeatureSettingsHelper;
  }

  public static void injectMPhoneCallReceiver(Charging instance,
      PhoneCallReceiver mPhoneCallReceiver) {
    instance.mPhoneCallReceiver = mPhoneCallReceiver;
  }

  public static void injectMPowerReceiver(Charging instance, PowerReceiver mPowerReceiver) {
    instance.mPowerReceiver = mPowerReceiver;
  }

  public static void injectMScreenReceiver(Charging instance, ScreenReceiver mScreenReceiver) {
    instance.mScreenReceiver = mScreenReceiver;
  }

  public static void injectMSettings(Charging instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }
}
