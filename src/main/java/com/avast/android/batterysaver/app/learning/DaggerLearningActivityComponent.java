package com.avast.android.batterysaver.app.learning;

import android.content.Context;

import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.LocationProvider2;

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
  private Provider<LocationProvider2> locationUtilProvider;
  private Provider<LearningHelper> learningHelperProvider;
  private MembersInjector<LearningActivity> learningActivityInjector;
  private MembersInjector<BaseFragment> baseFragmentInjector;
  private MembersInjector<LocationServicesFragment> locationServicesFragmentInjector;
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
  /**
   * Every binding comes from the application component; the activity's own base members are injected by the
   * activity itself (BaseActivity.injectDependencies), so its supertype injector here does nothing.
   */
  private void initialize(final Builder builder) {
    this.trackerProvider = new Factory<Tracker>() {
      @Override
      public Tracker get() {
        return builder.appComponent.tracker();
      }
    };
    this.locationUtilProvider = new Factory<LocationProvider2>() {
      @Override
      public LocationProvider2 get() {
        return builder.appComponent.locationProvider();
      }
    };
    this.learningHelperProvider = LearningHelper_Factory.create(
        new Factory<Context>() {
          @Override
          public Context get() {
            return builder.appComponent.context();
          }
        },
        new Factory<ProfileRepository>() {
          @Override
          public ProfileRepository get() {
            return builder.appComponent.profileRepository();
          }
        },
        new Factory<Settings2>() {
          @Override
          public Settings2 get() {
            return builder.appComponent.generalSettings();
          }
        },
        new Factory<EventBus>() {
          @Override
          public EventBus get() {
            return builder.appComponent.eventBus();
          }
        });

    this.learningActivityInjector = LearningActivity_MembersInjector.create(
        MembersInjectors.<SinglePaneActivity>noOp(),
        locationUtilProvider,
        learningHelperProvider);

    this.baseFragmentInjector = BaseFragmentMembersInjector.create(trackerProvider);

    this.locationServicesFragmentInjector = LocationServicesFragment_MembersInjector.create(
        baseFragmentInjector,
        trackerProvider,
        locationUtilProvider);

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
    private BatterySaverComponent appComponent;
  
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
    public Builder appComponent(BatterySaverComponent appComponent) {  
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
