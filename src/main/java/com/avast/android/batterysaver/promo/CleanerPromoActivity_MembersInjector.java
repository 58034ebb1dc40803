package com.avast.android.batterysaver.promo;

import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanerPromoActivity_MembersInjector implements MembersInjector<CleanerPromoActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<Settings2> settingsProvider;
  private final Provider<CrossPromoHelper> crossPromoHelperProvider;

  public CleanerPromoActivity_MembersInjector(MembersInjector<BaseActivity> baseMembersInjector, Provider<Settings2> settingsProvider, Provider<CrossPromoHelper> crossPromoHelperProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces only
    // at first injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert crossPromoHelperProvider != null;
    this.crossPromoHelperProvider = crossPromoHelperProvider;
  }

  @Override
  public void injectMembers(CleanerPromoActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, then this class's fields. Each injection takes a fresh
    // get() from each provider.
    baseMembersInjector.injectMembers(instance);
    instance.mSettings = settingsProvider.get();
    instance.mCrossPromoHelper = crossPromoHelperProvider.get();
  }

  public static MembersInjector<CleanerPromoActivity> create(MembersInjector<BaseActivity> baseMembersInjector, Provider<Settings2> settingsProvider, Provider<CrossPromoHelper> crossPromoHelperProvider) {  
      return new CleanerPromoActivity_MembersInjector(baseMembersInjector, settingsProvider, crossPromoHelperProvider);
  }

}
