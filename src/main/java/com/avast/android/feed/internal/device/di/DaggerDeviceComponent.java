package com.avast.android.feed.internal.device.di;

import android.content.Context;
import android.content.pm.PackageManager;

import com.avast.android.batterysaver.core.AppInfo2;
import com.avast.android.batterysaver.core.CachedIdResolver;
import com.avast.android.batterysaver.core.CachedIdResolverFactory;
import com.avast.android.batterysaver.core.ChargingParams;
import com.avast.android.batterysaver.core.ChargingParamsImpl;
import com.avast.android.batterysaver.core.ChargingParamsImplFactory;
import com.avast.android.batterysaver.core.ConfigParamsImpl;
import com.avast.android.batterysaver.core.ConfigParamsImplFactory;
import com.avast.android.batterysaver.core.IdResolver;
import com.avast.android.batterysaver.core.NetworkParams;
import com.avast.android.batterysaver.core.NetworkParamsImpl;
import com.avast.android.batterysaver.core.NetworkParamsImplFactory;
import com.avast.android.batterysaver.core.ScreenParams;
import com.avast.android.batterysaver.core.ScreenParamsImpl;
import com.avast.android.batterysaver.core.ScreenParamsImplFactory;
import com.avast.android.batterysaver.core.StatusParams;
import com.avast.android.batterysaver.core.StatusParamsImpl;
import com.avast.android.batterysaver.core.StatusParamsImplFactory;
import com.avast.android.batterysaver.core.SystemParams;
import com.avast.android.batterysaver.core.SystemParamsImpl;
import com.avast.android.batterysaver.core.SystemParamsImplFactory;
import com.avast.android.feed.internal.dagger.FeedComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Device graph over VanillaParamsModule that takes Context and PackageManager from a
 * FeedComponent. Every public getter reads a DoubleCheck provider, so repeated calls on one
 * component return the same instance.
 */
public final class DaggerDeviceComponent implements DeviceComponent {
  private Provider<Context> contextProvider;

  private Provider<ConfigParamsImpl> configParamsSource;

  private Provider<AppInfo2> configParams;

  private Provider<CachedIdResolver> batteryParamsSource;

  private Provider<IdResolver> batteryParams;

  private Provider<StatusParamsImpl> statusParamsSource;

  private Provider<StatusParams> statusParams;

  private Provider<ChargingParamsImpl> chargingParamsSource;

  private Provider<ChargingParams> chargingParams;

  private Provider<ScreenParamsImpl> screenParamsSource;

  private Provider<ScreenParams> screenParams;

  private Provider<NetworkParamsImpl> networkParamsSource;

  private Provider<NetworkParams> networkParams;

  private Provider<SystemParamsImpl> systemParamsSource;

  private Provider<SystemParams> systemParams;

  private DaggerDeviceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed to a factory, because the
   * factories capture the reference at creation. If this order changes, a null provider is
   * captured.
   */
  private void initialize(final Builder builder) {
    // Context comes from the feed component this graph depends on
    this.contextProvider = new Factory<Context>() {
      private final FeedComponent component = builder.feedComponent;

      @Override
      public Context get() {
        return provideContext();
      }

      public Context provideContext() {
        // The null check runs when the Context is first requested, not when the component is
        // built.
        return Preconditions.checkNotNull(
            component.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // This source is unscoped and builds a new ConfigParamsImpl on each get(). It is built only
    // once in practice because the AppInfo2 provider below caches the result.
    this.configParamsSource = ConfigParamsImplFactory.create(contextProvider);

    this.configParams =
        DoubleCheck.provider(
            ConfigParamsFactory.create(builder.paramsModule, configParamsSource));

    // Cached so that the IdResolver binding and any other user of this source share a single
    // resolver.
    this.batteryParamsSource = DoubleCheck.provider(CachedIdResolverFactory.getInstance());

    this.batteryParams =
        DoubleCheck.provider(
            BatteryParamsFactory.create(builder.paramsModule, batteryParamsSource));

    // Kept local because only the status and system sources use it. Each get() asks the feed
    // component again.
    Provider<PackageManager> packageManagerProvider =
        new Factory<PackageManager>() {
          private final FeedComponent component = builder.feedComponent;

          @Override
          public PackageManager get() {
            return providePackageManager();
          }

          public PackageManager providePackageManager() {
            return Preconditions.checkNotNull(
                component.getPackageManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.statusParamsSource =
        DoubleCheck.provider(StatusParamsImplFactory.create(packageManagerProvider));

    this.statusParams =
        DoubleCheck.provider(
            StatusParamsFactory.create(builder.paramsModule, statusParamsSource));

    // The charging and screen sources are unscoped. One instance per component comes only from the
    // DoubleCheck on their interface providers.
    this.chargingParamsSource = ChargingParamsImplFactory.create(this.contextProvider);

    this.chargingParams =
        DoubleCheck.provider(
            ChargingParamsFactory.create(builder.paramsModule, chargingParamsSource));

    this.screenParamsSource = ScreenParamsImplFactory.create(this.contextProvider);

    this.screenParams =
        DoubleCheck.provider(
            ScreenParamsFactory.create(builder.paramsModule, screenParamsSource));

    this.networkParamsSource = DoubleCheck.provider(NetworkParamsImplFactory.getInstance());

    this.networkParams =
        DoubleCheck.provider(
            NetworkParamsFactory.create(builder.paramsModule, networkParamsSource));

    // The noOp members injector means SystemParamsImpl gets only its constructor arguments and no
    // field injection.
    this.systemParamsSource =
        DoubleCheck.provider(
            SystemParamsImplFactory.create(
                MembersInjectors.<SystemParamsImpl>noOp(),
                packageManagerProvider,
                contextProvider));

    this.systemParams =
        DoubleCheck.provider(
            SystemParamsFactory.create(builder.paramsModule, systemParamsSource));
  }

  @Override
  public AppInfo2 getConfigParams() {
    return configParams.get();
  }

  @Override
  public IdResolver getBatteryParams() {
    return batteryParams.get();
  }

  @Override
  public StatusParams getStatusParams() {
    return statusParams.get();
  }

  @Override
  public ChargingParams getChargingParams() {
    return chargingParams.get();
  }

  @Override
  public ScreenParams getScreenParams() {
    return screenParams.get();
  }

  @Override
  public NetworkParams getNetworkParams() {
    return networkParams.get();
  }

  @Override
  public SystemParams getSystemParams() {
    return systemParams.get();
  }

  public static final class Builder {
    private VanillaParamsModule paramsModule;

    private FeedComponent feedComponent;

    private Builder() {}

    /**
     * There is no setter for paramsModule, so it is always a fresh VanillaParamsModule.
     * feedComponent is required, and build() throws IllegalStateException if it is missing.
     */
    public DeviceComponent build() {
      if (paramsModule == null) {
        this.paramsModule = new VanillaParamsModule();
      }
      if (feedComponent == null) {
        throw new IllegalStateException(FeedComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceComponent(this);
    }

    public Builder feedComponent(FeedComponent feedComponent) {
      // A null argument is rejected here with NullPointerException, before build() runs.
      this.feedComponent = Preconditions.checkNotNull(feedComponent);
      return this;
    }
  }
}
