package com.avast.android.burger.internal;

import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.burger.BurgerConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets ReferralReceiver's config and settings fields.
 */
public final class ReferralReceiverMembersInjector implements MembersInjector<ReferralReceiver> {
  private final Provider<BurgerConfig> burgerConfigProvider;
  private final Provider<BurgerStorage> settingsProvider;

  /**
   * The asserts check only when assertions are enabled. Otherwise a null provider fails later in
   * injectMembers.
   */
  public ReferralReceiverMembersInjector(Provider<BurgerConfig> burgerConfigProvider, Provider<BurgerStorage> settingsProvider) {  
    assert burgerConfigProvider != null;
    this.burgerConfigProvider = burgerConfigProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ReferralReceiver> create(Provider<BurgerConfig> burgerConfigProvider, Provider<BurgerStorage> settingsProvider) {
    return new ReferralReceiverMembersInjector(burgerConfigProvider, settingsProvider);
  }

  @Override
  public void injectMembers(ReferralReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The settings set here replace the preferences-backed fallback the receiver would otherwise
    // create.
    instance.mBurgerConfig = burgerConfigProvider.get();
    instance.mSettings = settingsProvider.get();
  }
}
