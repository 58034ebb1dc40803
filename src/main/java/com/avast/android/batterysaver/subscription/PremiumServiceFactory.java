package com.avast.android.batterysaver.subscription;

import com.avast.android.subscription.premium.PremiumService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Asks the module for the client on each get(). A different SubscriptionProvider from
 * providerProvider would build its own client.
 */
public final class PremiumServiceFactory implements Factory<PremiumService> {
  private final SubscriptionModule module;

  private final Provider<SubscriptionProvider> providerProvider;

  @Override
public PremiumService get() {  
    return providePremiumService();
  }

  public PremiumServiceFactory(SubscriptionModule module, Provider<SubscriptionProvider> providerProvider) {  
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  public PremiumService providePremiumService() {  
    // If the module returns null, this throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideSubscriptionClient(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PremiumService> create(SubscriptionModule module, Provider<SubscriptionProvider> providerProvider) {  
    return new PremiumServiceFactory(module, providerProvider);
  }
}
