package com.avast.android.batterysaver.scanner.drainers;

import android.content.Context;

import com.avast.android.batterysaver.util.PackageIconCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the factory in two steps: constructor injection first, then member injection for the
 * inherited fields the constructor does not take.
 */
public final class DrainingNotificationFactoryFactory implements Factory<DrainingNotificationFactory> {
  private final MembersInjector<DrainingNotificationFactory> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<PackageIconCache> iconProviderProvider;

  /**
   * Builds a new instance on every call; nothing is cached here.
   */
  @Override
  public DrainingNotificationFactory get() {
    return createInstance();
  }

  public DrainingNotificationFactoryFactory(MembersInjector<DrainingNotificationFactory> membersInjector, Provider<Context> contextProvider, Provider<PackageIconCache> iconProviderProvider) {  
    // These asserts only run when assertions are enabled, which Android leaves off by default.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert iconProviderProvider != null;
    this.iconProviderProvider = iconProviderProvider;
  }

  public DrainingNotificationFactory createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new DrainingNotificationFactory(contextProvider.get(), iconProviderProvider.get()));
  }

  public static Factory<DrainingNotificationFactory> create(MembersInjector<DrainingNotificationFactory> membersInjector, Provider<Context> contextProvider, Provider<PackageIconCache> iconProviderProvider) {  
    return new DrainingNotificationFactoryFactory(membersInjector, contextProvider, iconProviderProvider);
  }
}
