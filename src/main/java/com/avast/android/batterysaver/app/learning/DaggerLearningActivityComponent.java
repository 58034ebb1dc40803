package com.avast.android.batterysaver.app.learning;

import android.content.Context;

import com.avast.android.batterysaver.AppComponent;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.base.BaseActivity_MembersInjector;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.base.BaseFragment_MembersInjector;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.promo.adfeed.ThumbnailLoaderService;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.util.LocationUtil;
import com.avast.android.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Learning-screen component. Every object it hands out comes from the AppComponent given to the
 * Builder, except LearningHelper, which is built from those objects.
 */
public final class DaggerLearningActivityComponent implements LearningActivityComponent {
  private Provider<Tracker> trackerProvider;
  private Provider<BurgerTracker> burgerTrackerProvider;
  private Provider<ThumbnailLoaderService> thumbnailServiceProvider;
  private MembersInjector<BaseActivity> baseActivityInjector;
  private MembersInjector<SinglePaneActivity> singlePaneActivityInjector;
  private MembersInjector<LocationServicesFragment> locationServicesFragmentInjector;
  private Provider<LocationUtil> locationUtilProvider;
  private Provider<Context> contextProvider;
  private Provider<ProfileLoaderHelper> profileLoaderHelperProvider;
  private Provider<Settings> settingsProvider;
  private Provider<Bus> busProvider;
  private Provider<LearningHelper> learningHelperProvider;
  private MembersInjector<LearningActivity> learningActivityInjector;
  private MembersInjector<BaseFragment> baseFragmentInjector;
  private MembersInjector<SmartProfilesFragment> smartProfilesFragmentInjector;

  private DaggerLearningActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: a provider or injector is passed as a reference when the next one is created,
   * so it must be assigned first. For example, learningHelperProvider is needed before
   * learningActivityInjector.
   */
  private void initialize(final Builder builder) {  
    this.trackerProvider = new Factory<Tracker>() {
      @Override
      public Tracker get() {
        return getTracker();
      }

      // Fetched from appComponent on every get() and not cached here. A null result throws at that
      // moment instead of being injected.
      private Tracker getTracker() {
        Tracker provided = builder.appComponent.getTracker();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.burgerTrackerProvider = new Factory<BurgerTracker>() {
      @Override
      public BurgerTracker get() {
        return getBurgerTracker();
      }

      private BurgerTracker getBurgerTracker() {
        BurgerTracker provided = builder.appComponent.getBurgerTracker();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.thumbnailServiceProvider = new Factory<ThumbnailLoaderService>() {
      @Override
      public ThumbnailLoaderService get() {
        return getThumbnailService();
      }

      private ThumbnailLoaderService getThumbnailService() {
        ThumbnailLoaderService provided = builder.appComponent.getThumbnailLoaderService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // No supertype injector is chained (noOp). BaseActivity's own fields get the tracker, burger
    // tracker and thumbnail service.
    this.baseActivityInjector = BaseActivity_MembersInjector.create(
        (MembersInjector) MembersInjectors.noOp(),
        trackerProvider,
        burgerTrackerProvider,
        thumbnailServiceProvider);

    // SinglePaneActivity adds no injected fields, so it reuses BaseActivity's injector unchanged.
    this.singlePaneActivityInjector =
        MembersInjectors.<SinglePaneActivity>delegatingTo(baseActivityInjector);

    this.locationUtilProvider = new Factory<LocationUtil>() {
      @Override
      public LocationUtil get() {
        return getLocationUtil();
      }

      private LocationUtil getLocationUtil() {
        LocationUtil provided = builder.appComponent.getLocationUtil();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.contextProvider = new Factory<Context>() {
      @Override
      public Context get() {
        return getContext();
      }

      private Context getContext() {
        Context provided = builder.appComponent.getContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.profileLoaderHelperProvider = new Factory<ProfileLoaderHelper>() {
      @Override
      public ProfileLoaderHelper get() {
        return getProfileLoaderHelper();
      }

      private ProfileLoaderHelper getProfileLoaderHelper() {
        ProfileLoaderHelper provided = builder.appComponent.getProfileLoaderHelper();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.settingsProvider = new Factory<Settings>() {
      @Override
      public Settings get() {
        return getSettings();
      }

      private Settings getSettings() {
        Settings provided = builder.appComponent.getSettings();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.busProvider = new Factory<Bus>() {
      @Override
      public Bus get() {
        return getBus();
      }

      private Bus getBus() {
        Bus provided = builder.appComponent.getBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Not scoped: each get() builds a new LearningHelper with freshly fetched dependencies.
    this.learningHelperProvider = LearningHelper_Factory.create(
        contextProvider,
        profileLoaderHelperProvider,
        settingsProvider,
        busProvider);

    this.learningActivityInjector = LearningActivity_MembersInjector.create(
        singlePaneActivityInjector,
        locationUtilProvider,
        learningHelperProvider);

    this.baseFragmentInjector = BaseFragment_MembersInjector.create(
        (MembersInjector) MembersInjectors.noOp(),
        trackerProvider);

    // BaseFragment's fields are injected first, then the tracker and location util.
    this.locationServicesFragmentInjector = LocationServicesFragment_MembersInjector.create(
        baseFragmentInjector,
        trackerProvider,
        locationUtilProvider);

    // SmartProfilesFragment receives only BaseFragment's fields.
    this.smartProfilesFragmentInjector =
        MembersInjectors.<SmartProfilesFragment>delegatingTo(baseFragmentInjector);
  }

  @Override
  public void inject(LearningActivity learningActivity) {  
    learningActivityInjector.injectMembers(learningActivity);
  }

  @Override
  public void inject(LocationServicesFragment locationServicesFragment) {  
    locationServicesFragmentInjector.injectMembers(locationServicesFragment);
  }

  @Override
  public void inject(SmartProfilesFragment smartProfilesFragment) {  
    smartProfilesFragmentInjector.injectMembers(smartProfilesFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * Fails fast, because every provider dereferences builder.appComponent on each get().
     */
    public LearningActivityComponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerLearningActivityComponent(this);
    }
  
    /**
     * Null is rejected here, so the error points at this call instead of surfacing later at build.
     */
    public Builder appComponent(AppComponent appComponent) {  
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
