package com.avast.android.partner.internal.dagger;

import android.content.Context;

import com.avast.android.partner.internal.PartnerIdResolver;
import com.avast.android.partner.internal.PartnerIdResolverFactory;
import com.avast.android.partner.internal.util.Settings;
import com.avast.android.partner.internal.util.SettingsFactory;
import com.avast.android.partner.PartnerConfig;
import com.avast.android.partner.PartnerIdProvider;
import com.avast.android.partner.PartnerIdProviderMembersInjector;
import com.avast.android.partner.internal.api.PartnerIdApi;
import com.avast.android.partner.internal.api.PartnerIdApiClient;
import com.avast.android.partner.internal.api.PartnerIdApiClientFactory;
import com.avast.android.partner.internal.api.PartnerIdService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPartnerComponent implements PartnerComponent {
  private Provider<Context> contextProvider;
  private Provider<PartnerConfig> partnerProvider;
  private Provider<PartnerIdApiClient> apiSettingsProvider;
  private Provider<PartnerIdApi> partnerIdApiProvider;
  private Provider<PartnerIdService> apiProvider;
  private Provider<Settings> configStoreProvider;
  private Provider<PartnerIdResolver> configInjector;
  private MembersInjector<PartnerIdProvider> membersInjector;

  private DaggerPartnerComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Providers must be created in this order, because each one takes providers made above it. For
   * example, apiProvider needs contextProvider and partnerIdApiProvider. apiSettingsProvider and
   * configInjector are not wrapped in DoubleCheck, so they are not cached here.
   */
  private void initialize(final Builder builder) {  
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.partnerModule));
    this.partnerProvider = DoubleCheck.provider(PartnerFactory.create(builder.partnerModule));
    this.apiSettingsProvider = PartnerIdApiClientFactory.create(partnerProvider);
    this.partnerIdApiProvider = DoubleCheck.provider(PartnerIdApiFactory.create(builder.apiModule, apiSettingsProvider, partnerProvider));
    this.apiProvider = DoubleCheck.provider(ApiFactory.create(builder.apiModule, contextProvider, partnerIdApiProvider));
    this.configStoreProvider = DoubleCheck.provider(SettingsFactory.create(contextProvider));
    this.configInjector = PartnerIdResolverFactory.create(partnerProvider, configStoreProvider);
    this.membersInjector = PartnerIdProviderMembersInjector.create(apiProvider, configStoreProvider, configInjector);
  }

  @Override public void injectPartnerIdProvider(PartnerIdProvider instance) {  
    membersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private PartnerModule partnerModule;
    private ApiModule apiModule;
  
    private Builder() {  
    }
  
    public PartnerComponent build() {  
      // PartnerModule has no default, because it carries the PartnerConfig that the Context comes
      // from.
      if (partnerModule == null) {
        throw new IllegalStateException(PartnerModule.class.getCanonicalName() + " must be set");
      }
      // ApiModule is optional and defaults to a new instance when it was not set.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerPartnerComponent(this);
    }
  
    public Builder partnerModule(PartnerModule partnerModule) {  
      this.partnerModule = Preconditions.checkNotNull(partnerModule);
      return this;
    }
  
    public Builder apiModule(ApiModule apiModule) {  
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
