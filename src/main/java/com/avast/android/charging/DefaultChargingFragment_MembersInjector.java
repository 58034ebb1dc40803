package com.avast.android.charging;

import com.avast.android.charging.settings.Settings;
import com.avast.android.feed.Feed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills both the fields inherited from ChargingFragment and DefaultChargingFragment's own fields.
 */
public final class DefaultChargingFragment_MembersInjector implements MembersInjector<DefaultChargingFragment> {
  private final Provider<EventBus> mBusProvider;
  private final Provider<StartActivityIntentHolder> mStartActivityIntentHolderProvider;
  private final Provider<Feed> mFeedProvider;
  private final Provider<ChargingConfig> mConfigProvider;
  private final Provider<ChargingManager> mChargingManagerProvider;
  private final Provider<Settings> mSettingsProvider;

  public DefaultChargingFragment_MembersInjector(Provider<EventBus> mBusProvider,
      Provider<StartActivityIntentHolder> mStartActivityIntentHolderProvider,
      Provider<Feed> mFeedProvider,
      Provider<ChargingConfig> mConfigProvider,
      Provider<ChargingManager> mChargingManagerProvider,
      Provider<Settings> mSettingsProvider) {
    this.mBusProvider = mBusProvider;
    this.mStartActivityIntentHolderProvider = mStartActivityIntentHolderProvider;
    this.mFeedProvider = mFeedProvider;
    this.mConfigProvider = mConfigProvider;
    this.mChargingManagerProvider = mChargingManagerProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<DefaultChargingFragment> create(Provider<EventBus> mBusProvider,
      Provider<StartActivityIntentHolder> mStartActivityIntentHolderProvider,
      Provider<Feed> mFeedProvider,
      Provider<ChargingConfig> mConfigProvider,
      Provider<ChargingManager> mChargingManagerProvider,
      Provider<Settings> mSettingsProvider) {
    return new DefaultChargingFragment_MembersInjector(mBusProvider, mStartActivityIntentHolderProvider, mFeedProvider, mConfigProvider, mChargingManagerProvider, mSettingsProvider);
  }

  @Override
  public void injectMembers(DefaultChargingFragment instance) {
    // Inherited fields go through ChargingFragment_MembersInjector's setters, so the intent holder
    // is wrapped lazily the same way as in the base class.
    ChargingFragment_MembersInjector.injectMBus(instance, mBusProvider.get());
    ChargingFragment_MembersInjector.injectMStartActivityIntentHolder(instance, DoubleCheck.lazy(mStartActivityIntentHolderProvider));
    injectMFeed(instance, mFeedProvider.get());
    // This config already passed ChargingConfig.build(), so its listener and params provider are
    // non-null.
    injectMConfig(instance, mConfigProvider.get());
    // The bus provider is called a second time here, for the mBus field that
    // DefaultChargingFragment sees.
    injectMBus(instance, mBusProvider.get());
    injectMChargingManager(instance, mChargingManagerProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void injectMFeed(DefaultChargingFragment instance, Feed mFeed) {
    instance.mFeed = mFeed;
  }

  public static void injectMConfig(DefaultChargingFragment instance, ChargingConfig mConfig) {
    instance.mConfig = mConfig;
  }

  /**
   * Assigns instance.mBus as resolved from DefaultChargingFragment's type, in the same package.
   */
  public static void injectMBus(DefaultChargingFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMChargingManager(DefaultChargingFragment instance,
      ChargingManager mChargingManager) {
    instance.mChargingManager = mChargingManager;
  }

  public static void injectMSettings(DefaultChargingFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }
}
