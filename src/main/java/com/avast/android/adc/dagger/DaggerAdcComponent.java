package com.avast.android.adc.dagger;

import android.content.Context;

import com.avast.android.adc.Adc;
import com.avast.android.adc.AdcConfig;
import com.avast.android.adc.AdcMembersInjector;
import com.avast.android.adc.api.AccountReceiver;
import com.avast.android.adc.api.AccountReceiverFactory;
import com.avast.android.adc.api.AdcApi;
import com.avast.android.adc.api.AdcApiHolder;
import com.avast.android.adc.api.AdcApiHolderFactory;
import com.avast.android.adc.api.AdcSender;
import com.avast.android.adc.api.AdcSenderFactory;
import com.avast.android.adc.device.DeviceInfo;
import com.avast.android.adc.device.DeviceInfoFactory;
import com.avast.android.adc.sched.AdcJob;
import com.avast.android.adc.sched.AdcJobMembersInjector;
import com.avast.android.adc.sched.AdcScheduler;
import com.avast.android.adc.sched.AdcSchedulerFactory;
import com.avast.android.batterysaver.core.AdcStateStore;
import com.avast.android.batterysaver.core.AdcStateStoreFactory;
import com.avast.android.batterysaver.core.AdcValueStore;
import com.avast.android.batterysaver.core.AdcValueStoreFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated component. Every provider is created once in initialize(), and the DoubleCheck-wrapped
 * ones return one shared instance for the component's lifetime.
 */
public final class DaggerAdcComponent implements AdcComponent {
  private Provider<AdcConfig> adcConfigProvider;
  private Provider<AdcApiHolder> apiBuilderProvider;
  private Provider<AdcApi> adcApiProvider;
  private Provider<Context> contextProvider;
  private Provider<DeviceInfo> deviceInfoProvider;
  private Provider<AdcStateStore> adcStateStoreProvider;
  private Provider<AdcValueStore> adcValueStoreProvider;
  private Provider<AdcScheduler> adcSchedulerProvider;
  private Provider<AdcSender> adcSenderProvider;
  private MembersInjector<Adc> adcMembersInjector;
  private MembersInjector<AdcJob> adcJobMembersInjector;
  private Provider<AccountReceiver> accountReceiverProvider;

  private DaggerAdcComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be built in dependency order, because each factory keeps the providers it is
   * given. For example, apiBuilderProvider needs adcConfigProvider to be set first.
   */
  private void initialize(final Builder builder) {

    this.adcConfigProvider = DoubleCheck.provider(ProvideAdcConfigFactory.create(builder.adcModule));
    this.apiBuilderProvider =
        DoubleCheck.provider(AdcApiHolderFactory.create(adcConfigProvider));
    this.adcApiProvider =
        DoubleCheck.provider(
            ProvideAdcApiFactory.create(builder.adcModule, apiBuilderProvider));
    this.contextProvider =
        DoubleCheck.provider(ProvideContextFactory.create(builder.adcModule));
    this.deviceInfoProvider =
        DoubleCheck.provider(
            DeviceInfoFactory.create(contextProvider));
    this.adcStateStoreProvider =
        DoubleCheck.provider(
            AdcStateStoreFactory.create(contextProvider));
    // Not wrapped in DoubleCheck, so each get() yields a new AdcValueStore.
    this.adcValueStoreProvider =
        AdcValueStoreFactory.create(adcConfigProvider);
    this.adcSchedulerProvider = DoubleCheck.provider(AdcSchedulerFactory.create(adcConfigProvider));
    this.adcSenderProvider =
        DoubleCheck.provider(
            AdcSenderFactory.create(
                adcConfigProvider,
                adcApiProvider,
                deviceInfoProvider,
                adcStateStoreProvider,
                apiBuilderProvider,
                adcValueStoreProvider,
                adcSchedulerProvider));
    // Also unscoped: each Adc injection gets a fresh AccountReceiver, and that receiver's own
    // members are not injected (noOp).
    this.accountReceiverProvider = AccountReceiverFactory.create(MembersInjectors.<AccountReceiver>noOp(), contextProvider, adcSenderProvider);
    this.adcMembersInjector = AdcMembersInjector.create(adcSenderProvider, adcValueStoreProvider, accountReceiverProvider);
    this.adcJobMembersInjector = AdcJobMembersInjector.create(adcSenderProvider);
  }

  @Override
  public void injectAdc(Adc obj) {
    adcMembersInjector.injectMembers(obj);
  }

  @Override
  public void injectJob(AdcJob job) {
    adcJobMembersInjector.injectMembers(job);
  }

  public static final class Builder {
    private AdcModule adcModule;

    private Builder() {}

    public AdcComponent build() {
      // Fails fast when no module was set, since every module-backed provider depends on it.
      if (adcModule == null) {
        throw new IllegalStateException(AdcModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdcComponent(this);
    }

    public Builder setAdcModule(AdcModule adcModule) {
      // A null module is rejected here with NullPointerException.
      this.adcModule = Preconditions.checkNotNull(adcModule);
      return this;
    }
  }
}
