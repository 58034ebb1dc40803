package com.avast.android.batterysaver.scanner.foreground;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() takes an AllApps from its provider and passes it through provideAllApps.
 */
public final class ForegroundAppsModule_ProvidesAllAppsFactory implements Factory<ForegroundApps> {
  private final ForegroundAppsModule module;
  private final Provider<AllApps> allAppsProvider;
  
  public ForegroundAppsModule_ProvidesAllAppsFactory(ForegroundAppsModule module, Provider<AllApps> allAppsProvider) {  
    // These checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert allAppsProvider != null;
    this.allAppsProvider = allAppsProvider;
  }

  @Override
  public ForegroundApps get() {  
    ForegroundApps provided = module.provideAllApps(allAppsProvider.get());
    // The provider method isn't @Nullable, so a null result fails here instead of at the injection
    // site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ForegroundApps> create(ForegroundAppsModule module, Provider<AllApps> allAppsProvider) {
    return new ForegroundAppsModule_ProvidesAllAppsFactory(module, allAppsProvider);
  }
}
