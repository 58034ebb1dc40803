package com.avast.android.partner.internal.dagger;

import com.avast.android.partner.PartnerConfig;
import com.avast.android.partner.internal.api.PartnerIdApi;
import com.avast.android.partner.internal.api.PartnerIdApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls ApiModule.createPartnerIdApi on every get(). No caching happens here;
 * DaggerPartnerComponent wraps this factory in DoubleCheck so that one instance is shared.
 */
public final class PartnerIdApiFactory implements Factory<PartnerIdApi> {
  private final ApiModule module;
  private final Provider<PartnerIdApiClient> apiSettingsProvider;
  private final Provider<PartnerConfig> partnerProvider;

  public PartnerIdApiFactory(ApiModule module, Provider<PartnerIdApiClient> apiSettingsProvider, Provider<PartnerConfig> partnerProvider) {
    assert module != null;
    this.module = module;
    assert apiSettingsProvider != null;
    this.apiSettingsProvider = apiSettingsProvider;
    assert partnerProvider != null;
    this.partnerProvider = partnerProvider;
  }

  @Override public PartnerIdApi get() {  
    // A null from createPartnerIdApi throws a NullPointerException here, because the provides
    // method is not marked nullable.
    return Preconditions.checkNotNull(
        module.createPartnerIdApi(apiSettingsProvider.get(), partnerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartnerIdApi> create(ApiModule module, Provider<PartnerIdApiClient> apiSettingsProvider, Provider<PartnerConfig> partnerProvider) {  
    return new PartnerIdApiFactory(module, apiSettingsProvider, partnerProvider);
  }
}
