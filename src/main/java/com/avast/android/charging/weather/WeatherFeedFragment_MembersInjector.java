package com.avast.android.charging.weather;

import com.avast.android.charging.ChargingConfig;
import com.avast.android.charging.StartActivityIntentHolder;
import com.avast.android.charging.settings.Settings;
import com.avast.android.feed.Feed;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WeatherFeedFragment_MembersInjector implements MembersInjector<WeatherFeedFragment> {
  private final Provider<Feed> mFeedProvider;

  private final Provider<ChargingConfig> mConfigProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<Settings> mSettingsProvider;

  private final Provider<StartActivityIntentHolder> mStartActivityIntentHolderProvider;

  public WeatherFeedFragment_MembersInjector(
      Provider<Feed> mFeedProvider, 
      Provider<ChargingConfig> mConfigProvider, 
      Provider<EventBus> mBusProvider, 
      Provider<Settings> mSettingsProvider, 
      Provider<StartActivityIntentHolder> mStartActivityIntentHolderProvider) {
    this.mFeedProvider = mFeedProvider;
    this.mConfigProvider = mConfigProvider;
    this.mBusProvider = mBusProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mStartActivityIntentHolderProvider = mStartActivityIntentHolderProvider;
  }

  public static MembersInjector<WeatherFeedFragment> create(
      Provider<Feed> mFeedProvider, 
      Provider<ChargingConfig> mConfigProvider, 
      Provider<EventBus> mBusProvider, 
      Provider<Settings> mSettingsProvider, 
      Provider<StartActivityIntentHolder> mStartActivityIntentHolderProvider) {
    return new WeatherFeedFragment_MembersInjector(mFeedProvider, mConfigProvider, mBusProvider, mSettingsProvider, mStartActivityIntentHolderProvider);
  }

  @Override
  public void injectMembers(WeatherFeedFragment instance) {
    // Feed, config, bus and settings are fetched eagerly, once per injectMembers call.
    injectMFeed(instance, mFeedProvider.get());
    injectMConfig(instance, mConfigProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    // Wrapped in DoubleCheck.lazy, so the holder is obtained on the first get() and the same
    // instance is returned afterwards.
    injectMStartActivityIntentHolder(instance, DoubleCheck.lazy(mStartActivityIntentHolderProvider));
  }

  /**
   * The static setters allow a single field to be injected on its own, for example with a test
   * double.
   */
  public static void injectMFeed(WeatherFeedFragment instance, Feed mFeed) {
    instance.mFeed = mFeed;
  }

  public static void injectMConfig(WeatherFeedFragment instance, ChargingConfig mConfig) {
    instance.mConfig = mConfig;
  }

  public static void injectMBus(WeatherFeedFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMSettings(WeatherFeedFragment instance, Settings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMStartActivityIntentHolder(WeatherFeedFragment instance, Lazy<StartActivityIntentHolder> mStartActivityIntentHolder) {
    instance.mStartActivityIntentHolder = mStartActivityIntentHolder;
  }
}
