package com.avast.android.batterysaver.app.about;

import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.util.PackageUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  private final Provider<Settings> settingsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<PackageUtil> packageUtilProvider;

  public AboutActivity_MembersInjector(MembersInjector<BaseActivity> baseMembersInjector, Provider<Settings> settingsProvider, Provider<Bus> busProvider, Provider<PackageUtil> packageUtilProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later in injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert packageUtilProvider != null;
    this.packageUtilProvider = packageUtilProvider;  
  }

  @Override
  public void injectMembers(AboutActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base injection runs first so BaseActivity's fields are set before the subclass fields.
    baseMembersInjector.injectMembers(instance);
    // Each injection calls get() on the provider, so the provider's scoping decides whether
    // instances are shared.
    instance.mSettings = settingsProvider.get();
    instance.mBus = busProvider.get();
    instance.mPackageUtil = packageUtilProvider.get();
  }

  public static MembersInjector<AboutActivity> create(MembersInjector<BaseActivity> baseMembersInjector, Provider<Settings> settingsProvider, Provider<Bus> busProvider, Provider<PackageUtil> packageUtilProvider) {  
      return new AboutActivity_MembersInjector(baseMembersInjector, settingsProvider, busProvider, packageUtilProvider);
  }
}
