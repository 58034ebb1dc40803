package com.avast.android.burger.internal.dagger;

import android.content.Context;

import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.EnvelopeApi;
import com.avast.android.batterysaver.core.EnvelopeSender;
import com.avast.android.batterysaver.core.RecordStore;
import com.avast.android.burger.internal.config.ConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get fetches all five dependencies from their providers, in constructor parameter order, and
 * builds a new sender. The sender gets the ConfigHolder, not a config snapshot.
 */
public final class SyncManagerFactory implements Factory<EnvelopeSender> {
  private final BackendModule module;
  private final Provider<Context> contextProvider;
  private final Provider<RecordStore> storeProvider;
  private final Provider<EnvelopeApi> serviceProvider;
  private final Provider<ConfigHolder> configProvider;
  private final Provider<BurgerStorage> settingsProvider;

  public SyncManagerFactory(
      BackendModule module,
      Provider<Context> contextProvider,
      Provider<RecordStore> storeProvider,
      Provider<EnvelopeApi> serviceProvider,
      Provider<ConfigHolder> configProvider,
      Provider<BurgerStorage> settingsProvider) {
    // These asserts only run with assertions enabled, so a null provider otherwise fails later, on
    // get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public EnvelopeSender get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSyncManager(contextProvider.get(), storeProvider.get(), serviceProvider.get(), configProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnvelopeSender> create(
      BackendModule module,
      Provider<Context> contextProvider,
      Provider<RecordStore> storeProvider,
      Provider<EnvelopeApi> serviceProvider,
      Provider<ConfigHolder> configProvider,
      Provider<BurgerStorage> settingsProvider) {
    return new SyncManagerFactory(module, contextProvider, storeProvider, serviceProvider, configProvider, settingsProvider);
  }
}
