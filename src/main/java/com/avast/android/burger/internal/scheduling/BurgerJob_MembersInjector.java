package com.avast.android.burger.internal.scheduling;

import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.EnvelopeSender;
import com.avast.android.burger.BurgerConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generated injector that writes straight into BurgerJob's fields, so those fields must stay
 * non-private and in this package.
 */
public final class BurgerJob_MembersInjector implements MembersInjector<BurgerJob> {
  private final Provider<EnvelopeSender> helperProvider;
  private final Provider<BurgerStorage> settingsProvider;
  private final Provider<BurgerConfig> configProvider;
  private final Provider<BurgerScheduler> schedulerProvider;

  public BurgerJob_MembersInjector(
      Provider<EnvelopeSender> helperProvider,
      Provider<BurgerStorage> settingsProvider,
      Provider<BurgerConfig> configProvider,
      Provider<BurgerScheduler> schedulerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored
    // without complaint and fails only at injection time.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<BurgerJob> create(
      Provider<EnvelopeSender> helperProvider,
      Provider<BurgerStorage> settingsProvider,
      Provider<BurgerConfig> configProvider,
      Provider<BurgerScheduler> schedulerProvider) {
    return new BurgerJob_MembersInjector(helperProvider, settingsProvider, configProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(BurgerJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether jobs share these objects depends on the
    // provider bindings.
    instance.mHelper = helperProvider.get();
    instance.mSettings = settingsProvider.get();
    instance.mConfig = configProvider.get();
    instance.mScheduler = schedulerProvider.get();
  }
}
