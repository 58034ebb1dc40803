package com.avast.android.batterysaver.feed;

import android.content.Context;

import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.subscription.premium.PremiumService;
import com.avast.android.burger.Burger;
import com.avast.android.charging.Charging;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit.client.Client;

/**
 * Dagger factory that builds a new FeedInitializer on every get(). Any reuse has to come from how
 * this factory is scoped where it is bound.
 */
public final class FeedInitializer_Factory implements Factory<FeedInitializer> {
  private final Provider<Context> context;
  private final Provider<Burger> burger;
  private final Provider<Client> retrofitClient;
  private final Provider<OkHttpClient> okHttpClient;
  private final Provider<BatteryStatsSettings> secureSettings;
  private final Provider<Charging> charging;
  private final Provider<EulaManager> eulaManager;
  private final Provider<PremiumService> premiumService;

  public FeedInitializer_Factory(Provider<Context> contextProvider,
      Provider<Burger> burgerProvider, Provider<Client> retrofitClientProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider, Provider<Charging> chargingProvider,
      Provider<EulaManager> eulaManagerProvider, Provider<PremiumService> premiumServiceProvider) {
    // These asserts only run when assertions are enabled.
    assert contextProvider != null;
    this.context = contextProvider;
    assert burgerProvider != null;
    this.burger = burgerProvider;
    assert retrofitClientProvider != null;
    this.retrofitClient = retrofitClientProvider;
    assert okHttpClientProvider != null;
    this.okHttpClient = okHttpClientProvider;
    assert secureSettingsProvider != null;
    this.secureSettings = secureSettingsProvider;
    assert chargingProvider != null;
    this.charging = chargingProvider;
    assert eulaManagerProvider != null;
    this.eulaManager = eulaManagerProvider;
    assert premiumServiceProvider != null;
    this.premiumService = premiumServiceProvider;
  }

  @Override
  public FeedInitializer get() {  
    // Burger and the retrofit client are passed as Lazy, so they are not created until
    // FeedInitializer asks for them. The other dependencies are resolved right away on each get().
    return new FeedInitializer(
        context.get(),
        DoubleCheck.lazy(burger),
        DoubleCheck.lazy(retrofitClient),
        okHttpClient.get(),
        secureSettings.get(),
        charging.get(),
        eulaManager.get(),
        premiumService.get());
  }

  /**
   * Builds the same factory as the constructor, returned as the Factory interface.
   */
  public static Factory<FeedInitializer> create(Provider<Context> contextProvider,
      Provider<Burger> burgerProvider, Provider<Client> retrofitClientProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider, Provider<Charging> chargingProvider,
      Provider<EulaManager> eulaManagerProvider, Provider<PremiumService> premiumServiceProvider) {
    return new FeedInitializer_Factory(contextProvider, burgerProvider, retrofitClientProvider, okHttpClientProvider, secureSettingsProvider, chargingProvider, eulaManagerProvider, premiumServiceProvider);
  }
}
