/*
 * Assembles the market-specific object graph by wiring every provider once, when the component is
 * constructed. Context, Bus and ProfileLoaderHelper are fetched on demand from the parent
 * AppComponent and passed into the GoogleGeofencingManager factory, which the geofencing module
 * turns into the exposed GeofencingManager. The geofencing manager, Appsee manager and initializer
 * are wrapped in ScopedProvider, so one component instance hands out one cached object for each.
 * Callers must obtain a Builder, set the AppComponent, then call build before using any getter or
 * the injection method.
 */
package com.avast.android.batterysaver;

import android.content.Context;

import com.avast.android.batterysaver.appsee.AppseeManager;
import com.avast.android.batterysaver.appsee.AppseeModule;
import com.avast.android.batterysaver.appsee.AppseeModule_ProvideAppseeManagerFactory;
import com.avast.android.batterysaver.geofencing.GeofencingManager;
import com.avast.android.batterysaver.geofencing.GeofencingModule;
import com.avast.android.batterysaver.geofencing.GeofencingModule_ProvideGeofencingManagerFactory;
import com.avast.android.batterysaver.geofencing.GoogleGeofencesTransitionIntentService;
import com.avast.android.batterysaver.geofencing.GoogleGeofencesTransitionIntentService_MembersInjector;
import com.avast.android.batterysaver.geofencing.GoogleGeofencingManager;
import com.avast.android.batterysaver.geofencing.GoogleGeofencingManager_Factory;
import com.avast.android.batterysaver.init.InitModule;
import com.avast.android.batterysaver.init.InitModule_ProvideInitializerFactory;
import com.avast.android.batterysaver.init.Initializer;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMarketSpecificComponent implements MarketSpecificComponent {
  /**
   * Each provider field is assigned only in initialize, which the constructor runs, so none is
   * null once construction returns.
   */
  private Provider<Context> contextProvider;
  private Provider<Bus> busProvider;
  private Provider<ProfileLoaderHelper> profileLoaderHelperProvider;
  private Provider<GoogleGeofencingManager> googleGeofencingManagerProvider;
  private Provider<GeofencingManager> geofencingManagerProvider;
  private MembersInjector<GoogleGeofencesTransitionIntentService>
      geofencesTransitionIntentServiceMembersInjector;
  private Provider<AppseeManager> appseeManagerProvider;
  private Provider<Initializer> initializerProvider;

  private DaggerMarketSpecificComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks the parent component on every get instead of caching, and turns a null answer into a
    // NullPointerException so consumers never receive a null Context; the Bus and
    // ProfileLoaderHelper providers below follow the same rule.
    this.contextProvider =
        new Factory<Context>() {
          @Override
          public Context get() {
            Context context = builder.appComponent.getContext();
            if (context == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return context;
          }
        };

    this.busProvider =
        new Factory<Bus>() {
          @Override
          public Bus get() {
            Bus bus = builder.appComponent.getBus();
            if (bus == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return bus;
          }
        };

    this.profileLoaderHelperProvider =
        new Factory<ProfileLoaderHelper>() {
          @Override
          public ProfileLoaderHelper get() {
            ProfileLoaderHelper helper = builder.appComponent.getProfileLoaderHelper();
            if (helper == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return helper;
          }
        };

    // Must come after the three parent-backed providers above, because their current field values
    // are captured here; moving it earlier would hand the factory null providers.
    this.googleGeofencingManagerProvider =
        GoogleGeofencingManager_Factory.create(
            contextProvider, busProvider, profileLoaderHelperProvider);

    // ScopedProvider keeps the first manager it obtains and returns it on later calls, so
    // getGeofencingManager and the injected service share one instance.
    this.geofencingManagerProvider =
        ScopedProvider.create(
            GeofencingModule_ProvideGeofencingManagerFactory.create(
                builder.geofencingModule, googleGeofencingManagerProvider));

    // The no-op injector covers the service's supertypes; only the geofencing manager is supplied,
    // and it comes from the scoped provider above.
    this.geofencesTransitionIntentServiceMembersInjector =
        GoogleGeofencesTransitionIntentService_MembersInjector.create(
            MembersInjectors.noOp(), geofencingManagerProvider);

    // Both the Appsee manager and the initializer are cached per component, with no parent-backed
    // inputs.
    this.appseeManagerProvider =
        ScopedProvider.create(AppseeModule_ProvideAppseeManagerFactory.create(builder.appseeModule));

    this.initializerProvider =
        ScopedProvider.create(InitModule_ProvideInitializerFactory.create(builder.initModule));
  }

  @Override
  public void injectGoogleGeofencesTransitionIntentService(
      GoogleGeofencesTransitionIntentService googleGeofencesTransitionIntentService) {
    // Fills the service's injectable members; the service should call this before it reads them.
    geofencesTransitionIntentServiceMembersInjector.injectMembers(
        googleGeofencesTransitionIntentService);
  }

  @Override
  public AppseeManager getAppseeManager() {
    return appseeManagerProvider.get();
  }

  @Override
  public GeofencingManager getGeofencingManager() {
    return geofencingManagerProvider.get();
  }

  @Override
  public Initializer getInitializer() {
    return initializerProvider.get();
  }

  public static final class Builder {
    private AppseeModule appseeModule;

    private InitModule initModule;

    private GeofencingModule geofencingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Unset modules are created with their no-argument constructors, but the parent component is
     * mandatory, so build throws IllegalStateException until setAppComponent has been called.
     */
    public MarketSpecificComponent build() {
      if (appseeModule == null) {
        this.appseeModule = new AppseeModule();
      }
      if (initModule == null) {
        this.initModule = new InitModule();
      }
      if (geofencingModule == null) {
        this.geofencingModule = new GeofencingModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerMarketSpecificComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejecting null here means a later build sees either a real component or the plain unset
      // case.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
