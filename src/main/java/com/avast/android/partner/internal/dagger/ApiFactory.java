package com.avast.android.partner.internal.dagger;

import android.content.Context;

import com.avast.android.partner.internal.api.PartnerIdApi;
import com.avast.android.partner.internal.api.PartnerIdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the PartnerIdService from the Context and PartnerIdApi through ApiModule.createApi.
 * Instances are not cached here; the component wraps this factory in DoubleCheck.
 */
public final class ApiFactory implements Factory<PartnerIdService> {
  private final ApiModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PartnerIdApi> partnerIdApiProvider;

  public ApiFactory(ApiModule module, Provider<Context> contextProvider, Provider<PartnerIdApi> partnerIdApiProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert partnerIdApiProvider != null;
    this.partnerIdApiProvider = partnerIdApiProvider;
  }

  @Override public PartnerIdService get() {  
    // A null from createApi throws a NullPointerException instead of reaching the injected field.
    return Preconditions.checkNotNull(
        module.createApi(contextProvider.get(), partnerIdApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartnerIdService> create(ApiModule module, Provider<Context> contextProvider, Provider<PartnerIdApi> partnerIdApiProvider) {  
    return new ApiFactory(module, contextProvider, partnerIdApiProvider);
  }
}
