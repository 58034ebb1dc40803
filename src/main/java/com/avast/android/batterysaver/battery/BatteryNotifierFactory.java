package com.avast.android.batterysaver.battery;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.settings.Settings2;

/**
 * Calls the module on every get(). Each BatteryNotifier holds its own pending-sound flags, so
 * separate instances do not share them.
 */
public final class BatteryNotifierFactory implements Factory<BatteryNotifier> {
  private final BatteryModule batteryModule;

  private final Provider<Context> contextProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<ProfileRepository> profileProvider;

  /**
   * The asserts run only when assertions are enabled. A null provider otherwise fails at the first
   * get().
   */
  public BatteryNotifierFactory(BatteryModule batteryModule, Provider<Context> contextProvider, Provider<Settings2> settingsProvider, Provider<ProfileRepository> profileProvider) {
    assert batteryModule != null;
    this.batteryModule = batteryModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  @Override
  public BatteryNotifier get() {
    return provideNotifier();
  }

  public BatteryNotifier provideNotifier() {
    return Preconditions.checkNotNull(batteryModule.provideBatteryNotifier(contextProvider.get(), settingsProvider.get(), profileProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatteryNotifier> create(BatteryModule batteryModule, Provider<Context> contextProvider, Provider<Settings2> settingsProvider, Provider<ProfileRepository> profileProvider) {
    return new BatteryNotifierFactory(batteryModule, contextProvider, settingsProvider, profileProvider);
  }
}
