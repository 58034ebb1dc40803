package com.avast.android.batterysaver.app.offerwall;

import android.content.Context;

import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.offerwall.OfferwallConfig;
import com.avast.android.offerwall.OfferwallConfigFactory;
import com.avast.android.offerwall.OfferwallLogger;
import com.avast.android.offerwall.OfferwallTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wires the offerwall tracker, logger and config factory. App-level services come from
 * appComponent, and the interface bindings come from OfferwallModule.
 */
public final class DaggerOfferwallComponent implements OfferwallComponent {
  private Provider<Tracker> trackerProvider;
  private Provider<AbsOfferwallTracker> absOfferwallTrackerProvider;
  private Provider<OfferwallTracker> offerwallTrackerProvider;
  private Provider<OfferwallLogger> offerwallLoggerProvider;
  private Provider<Context> contextProvider;
  private Provider<ActiveProfileManager> settingsProvider;
  private Provider<AbsOfferwallConfig> absOfferwallConfigProvider;
  private Provider<OfferwallConfig> offerwallConfigProvider;
  private Provider<AbsOfferwallConfigFactory> absOfferwallConfigFactoryProvider;
  private Provider<OfferwallConfigFactory> offerwallConfigFactoryProvider;

  private DaggerOfferwallComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones assigned above it. Tracker feeds the offerwall
   * tracker, and context plus settings feed the config, which feeds the config factory.
   */
  private void initialize(final Builder builder) {  
    // Looks up appComponent on each get(). A null return becomes a NullPointerException at that
    // moment.
    this.trackerProvider = new Factory<Tracker>() {
      @Override
      public Tracker get() {
        Tracker provided = builder.appComponent.tracker();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.absOfferwallTrackerProvider = AbsOfferwallTracker_Factory.create(trackerProvider);

    this.offerwallTrackerProvider = OfferwallModule_ProvideOfferwallTrackerFactory.create(builder.offerwallModule, absOfferwallTrackerProvider);

    this.offerwallLoggerProvider = OfferwallModule_ProvideOfferwallLoggerFactory.create(builder.offerwallModule, AbsOfferwallLogger_Factory.create());

    // Context and settings are fetched lazily each time a config is created.
    this.contextProvider = new Factory<Context>() {
      @Override
      public Context get() {
        Context provided = builder.appComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.settingsProvider = new Factory<ActiveProfileManager>() {
      @Override
      public ActiveProfileManager get() {
        ActiveProfileManager provided = builder.appComponent.activeProfileManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // AbsOfferwallConfig_Factory itself makes a new config on every get(). Any reuse can only come
    // from the module binding wrapped around it.
    this.absOfferwallConfigProvider = AbsOfferwallConfig_Factory.create(contextProvider, settingsProvider);

    this.offerwallConfigProvider = OfferwallModule_ProvideOfferwallConfigFactory.create(builder.offerwallModule, absOfferwallConfigProvider);

    this.absOfferwallConfigFactoryProvider = AbsOfferwallConfigFactory_Factory.create(offerwallConfigProvider);

    this.offerwallConfigFactoryProvider = OfferwallModule_ProvideOfferwallConfigFactoryFactory.create(builder.offerwallModule, absOfferwallConfigFactoryProvider);
  }

  /**
   * Each accessor goes through its provider on every call.
   */
  @Override
  public OfferwallTracker getTracker() {  
    return offerwallTrackerProvider.get();
  }

  @Override
  public OfferwallLogger getLogger() {  
    return offerwallLoggerProvider.get();
  }

  @Override
  public OfferwallConfigFactory getConfigFactory() {  
    return offerwallConfigFactoryProvider.get();
  }

  public static final class Builder {
    private OfferwallModule offerwallModule;

    private BatterySaverComponent appComponent;

    private Builder() {  
    }

    /**
     * A default OfferwallModule is created when none was set. appComponent has no default and must
     * be supplied.
     */
    public OfferwallComponent build() {  
      if (offerwallModule == null) {
        this.offerwallModule = new OfferwallModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerOfferwallComponent(this);
    }

    /**
     * Null is refused here, so build() only ever sees an unset appComponent, never an explicitly
     * null one.
     */
    public Builder setAppComponent(BatterySaverComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent"); 
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
