package com.avast.android.burger;

import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.EnvelopeSender;
import com.avast.android.burger.internal.config.ConfigHolder;
import com.avast.android.burger.internal.scheduling.BurgerScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BurgerMembersInjector implements MembersInjector<Burger> {
  private final Provider<BurgerStorage> settingsProvider;
  private final Provider<EnvelopeSender> dataSenderHelperProvider;
  private final Provider<BurgerScheduler> schedulerProvider;
  private final Provider<ConfigHolder> configProvider;

  public BurgerMembersInjector(Provider<BurgerStorage> settingsProvider, Provider<EnvelopeSender> dataSenderHelperProvider, Provider<BurgerScheduler> schedulerProvider, Provider<ConfigHolder> configProvider) {  
    // These checks run only when assertions are enabled. Otherwise null providers are stored and
    // fail later, in injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert dataSenderHelperProvider != null;
    this.dataSenderHelperProvider = dataSenderHelperProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static MembersInjector<Burger> create(Provider<BurgerStorage> settingsProvider, Provider<EnvelopeSender> dataSenderHelperProvider, Provider<BurgerScheduler> schedulerProvider, Provider<ConfigHolder> configProvider) {  
      return new BurgerMembersInjector(settingsProvider, dataSenderHelperProvider, schedulerProvider, configProvider);
  }

  @Override
  public void injectMembers(Burger instance) {  
    // A null instance fails immediately, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so the provider decides whether instances are shared.
    instance.mSettings = settingsProvider.get();
    instance.mDataSenderHelper = dataSenderHelperProvider.get();
    instance.mScheduler = schedulerProvider.get();
    instance.mConfigProvider = configProvider.get();
  }

}
