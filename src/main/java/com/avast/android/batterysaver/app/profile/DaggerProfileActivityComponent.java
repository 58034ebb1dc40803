package com.avast.android.batterysaver.app.profile;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.batterysaver.AppComponent;
import com.avast.android.batterysaver.app.home.dialog.ProfileLocationFragment;
import com.avast.android.batterysaver.app.profile.dialog.ProfileMapFragment;
import com.avast.android.batterysaver.app.profile.dialog.ProfileMapFragment_MembersInjector;
import com.avast.android.batterysaver.app.profile.dialog.ProfileWifiListFragment;
import com.avast.android.batterysaver.app.profile.dialog.ProfileWifiListFragment_MembersInjector;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.base.BaseActivity_MembersInjector;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.base.BaseFragment_MembersInjector;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.promo.adfeed.ThumbnailLoaderService;
import com.avast.android.batterysaver.settings.SaverStateHelper;
import com.avast.android.batterysaver.tutorial.PermanentTutorial;
import com.avast.android.batterysaver.tutorial.PermanentTutorial_Factory;
import com.avast.android.batterysaver.tutorial.Tutorial;
import com.avast.android.batterysaver.tutorial.TutorialModule;
import com.avast.android.batterysaver.tutorial.TutorialModule_ProvideSharedPreferenesForTutorialFactory;
import com.avast.android.batterysaver.tutorial.TutorialModule_ProvideTutorialFactory;
import com.avast.android.batterysaver.util.LocationUtil;
import com.avast.android.batterysaver.widget.dialog.DashboardDialog;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.ScreenBrightnessMode;
import com.avast.android.device.settings.toggle.Wifi;
import com.avast.android.device.settings.value.ScreenBrightness;
import com.avast.android.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Component for the profile screens. Each inject method fills the fields of one type. Most objects
 * come from AppComponent, while the tutorial objects are built through TutorialModule.
 */
public final class DaggerProfileActivityComponent implements ProfileActivityComponent {
  private Provider<Tracker> trackerProvider;
  private Provider<BurgerTracker> burgerTrackerProvider;
  private Provider<ThumbnailLoaderService> thumbnailLoaderServiceProvider;
  private MembersInjector<BaseActivity> baseActivityInjector;
  private MembersInjector<SinglePaneActivity> supertypeInjector;
  private MembersInjector<ProfileActivity> profileActivityInjector;
  private Provider<Bus> busProvider;
  private Provider<ProfileStorage> profileStorageProvider;
  private Provider<Wifi> wifiProvider;
  private Provider<LocationUtil> locationUtilProvider;
  private MembersInjector<BaseFragment> baseFragmentInjector;
  private MembersInjector<ProfileMapFragment> profileMapFragmentInjector;
  private MembersInjector<ProfileWifiListFragment> profileWifiListFragmentInjector;
  private Provider<ProfileLoaderHelper> profileLoaderHelperProvider;
  private Provider<Context> contextProvider;
  private Provider<SharedPreferences> sharedPreferenesForTutorialProvider;
  private Provider<PermanentTutorial> permanentTutorialProvider;
  private Provider<Tutorial> provideTutorialProvider;
  private Provider<ScreenBrightness> screenBrightnessProvider;
  private Provider<ScreenBrightnessMode> screenBrightnessModeProvider;
  private Provider<MobileData> mobileDataProvider;
  private MembersInjector<ProfileFragment> profileFragmentInjector;
  private Provider<ProfileManager> profileManagerProvider;
  private Provider<SaverStateHelper> saverStateHelperProvider;
  private MembersInjector<ProfileListActivity> profileListActivityInjector;
  private Provider<ProfileListAnimationHelper> profileListAnimationHelperProvider;
  private MembersInjector<ProfileListAdapter> profileListAdapterInjector;
  private MembersInjector<DashboardDialog> dashboardDialogInjector;
  private MembersInjector<ProfileLocationFragment> profileLocationFragmentInjector;

  /**
   * The assert takes effect only with assertions enabled. By this point build() has already filled
   * builder.appComponent and builder.tutorialModule, which initialize reads.
   */
  private DaggerProfileActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The anonymous providers keep a reference to builder and read builder.appComponent on every
    // get(). Nothing is fetched until an inject call runs, and a null from AppComponent fails with
    // NullPointerException at that moment. Calling setAppComponent again on the same builder
    // changes what these providers return.
    this.trackerProvider = new Factory<Tracker>() {
      @Override
      public Tracker get() {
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
        BurgerTracker provided = builder.appComponent.getBurgerTracker();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.thumbnailLoaderServiceProvider = new Factory<ThumbnailLoaderService>() {
      @Override
      public ThumbnailLoaderService get() {
        ThumbnailLoaderService provided = builder.appComponent.getThumbnailLoaderService();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // BaseActivity has no injected supertype, hence noOp. SinglePaneActivity and ProfileActivity
    // only delegate to it, so injecting a ProfileActivity sets just the BaseActivity fields:
    // Tracker, BurgerTracker and ThumbnailLoaderService.
    this.baseActivityInjector = BaseActivity_MembersInjector.create(
        (MembersInjector) MembersInjectors.noOp(),
        trackerProvider,
        burgerTrackerProvider,
        thumbnailLoaderServiceProvider);

    this.supertypeInjector =
        MembersInjectors.<SinglePaneActivity>delegatingTo(baseActivityInjector);

    this.profileActivityInjector =
        MembersInjectors.<ProfileActivity>delegatingTo(supertypeInjector);

    // BaseFragment receives only the Tracker. Every fragment injector below builds on this one.
    this.baseFragmentInjector = BaseFragment_MembersInjector.create(
        (MembersInjector) MembersInjectors.noOp(),
        trackerProvider);

    this.busProvider = new Factory<Bus>() {
      @Override
      public Bus get() {
        Bus provided = builder.appComponent.getBus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.profileStorageProvider = new Factory<ProfileStorage>() {
      @Override
      public ProfileStorage get() {
        ProfileStorage provided = builder.appComponent.getProfileStorage();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.profileLoaderHelperProvider = new Factory<ProfileLoaderHelper>() {
      @Override
      public ProfileLoaderHelper get() {
        ProfileLoaderHelper provided = builder.appComponent.getProfileLoaderHelper();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.screenBrightnessProvider = new Factory<ScreenBrightness>() {
      @Override
      public ScreenBrightness get() {
        ScreenBrightness provided = builder.appComponent.getScreenBrightness();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.screenBrightnessModeProvider = new Factory<ScreenBrightnessMode>() {
      @Override
      public ScreenBrightnessMode get() {
        ScreenBrightnessMode provided = builder.appComponent.getScreenBrightnessMode();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.mobileDataProvider = new Factory<MobileData>() {
      @Override
      public MobileData get() {
        MobileData provided = builder.appComponent.getMobileData();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.contextProvider = new Factory<Context>() {
      @Override
      public Context get() {
        Context provided = builder.appComponent.getContext();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Order matters inside initialize. contextProvider must already be assigned here, because
    // create captures the field's current value, not later assignments. Moving these lines above
    // contextProvider would pass null.
    this.sharedPreferenesForTutorialProvider = TutorialModule_ProvideSharedPreferenesForTutorialFactory.create(builder.tutorialModule, contextProvider);

    // The Tutorial binding comes from this chain: Context, then the tutorial SharedPreferences,
    // then PermanentTutorial, then TutorialModule.
    this.permanentTutorialProvider = PermanentTutorial_Factory.create(sharedPreferenesForTutorialProvider);

    this.provideTutorialProvider = TutorialModule_ProvideTutorialFactory.create(builder.tutorialModule, permanentTutorialProvider);

    // Passing baseFragmentInjector makes the BaseFragment Tracker part of ProfileFragment
    // injection. The providers must stay in the parameter order of
    // ProfileFragment_MembersInjector.create.
    this.profileFragmentInjector = ProfileFragment_MembersInjector.create(
        baseFragmentInjector,
        profileLoaderHelperProvider,
        busProvider,
        profileStorageProvider,
        screenBrightnessProvider,
        screenBrightnessModeProvider,
        mobileDataProvider,
        provideTutorialProvider);

    this.profileManagerProvider = new Factory<ProfileManager>() {
      @Override
      public ProfileManager get() {
        ProfileManager provided = builder.appComponent.getProfileManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.saverStateHelperProvider = new Factory<SaverStateHelper>() {
      @Override
      public SaverStateHelper get() {
        SaverStateHelper provided = builder.appComponent.getSaverStateHelper();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Builds directly on baseActivityInjector, so ProfileListActivity gets the BaseActivity fields
    // plus its own five.
    this.profileListActivityInjector = ProfileListActivity_MembersInjector.create(
        baseActivityInjector,
        profileManagerProvider,
        profileLoaderHelperProvider,
        saverStateHelperProvider,
        busProvider,
        provideTutorialProvider);

    // ProfileListAnimationHelper is created from the Context supplied by AppComponent.
    this.profileListAnimationHelperProvider = ProfileListAnimationHelper_Factory.create(contextProvider);

    // The noOp supertype means the adapter receives only its own four dependencies and nothing
    // from a base class.
    this.profileListAdapterInjector = ProfileListAdapter_MembersInjector.create(
        (MembersInjector) MembersInjectors.noOp(),
        busProvider,
        profileLoaderHelperProvider,
        profileManagerProvider,
        profileListAnimationHelperProvider);

    // DashboardDialog and ProfileLocationFragment add no fields of their own. Injecting either one
    // sets only the BaseFragment Tracker.
    this.dashboardDialogInjector = MembersInjectors.<DashboardDialog>delegatingTo(baseFragmentInjector);

    this.profileLocationFragmentInjector =
        MembersInjectors.<ProfileLocationFragment>delegatingTo(dashboardDialogInjector);

    this.locationUtilProvider = new Factory<LocationUtil>() {
      @Override
      public LocationUtil get() {
        LocationUtil provided = builder.appComponent.getLocationUtil();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The map fragment adds a single provider, LocationUtil, on top of the BaseFragment injection.
    this.profileMapFragmentInjector = ProfileMapFragment_MembersInjector.create(
        baseFragmentInjector,
        locationUtilProvider);

    this.wifiProvider = new Factory<Wifi>() {
      @Override
      public Wifi get() {
        Wifi provided = builder.appComponent.getWifi();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The Wi-Fi list fragment adds a single provider, Wifi, on top of the BaseFragment injection.
    this.profileWifiListFragmentInjector = ProfileWifiListFragment_MembersInjector.create(
        baseFragmentInjector,
        wifiProvider);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    profileActivityInjector.injectMembers(profileActivity);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    profileFragmentInjector.injectMembers(profileFragment);
  }

  @Override
  public void inject(ProfileListActivity profileListActivity) {
    profileListActivityInjector.injectMembers(profileListActivity);
  }

  @Override
  public void inject(ProfileListAdapter profileListAdapter) {
    profileListAdapterInjector.injectMembers(profileListAdapter);
  }

  @Override
  public void inject(ProfileLocationFragment profileLocationFragment) {
    profileLocationFragmentInjector.injectMembers(profileLocationFragment);
  }

  @Override
  public void inject(ProfileMapFragment profileMapFragment) {
    profileMapFragmentInjector.injectMembers(profileMapFragment);
  }

  @Override
  public void inject(ProfileWifiListFragment profileWifiListFragment) {
    profileWifiListFragmentInjector.injectMembers(profileWifiListFragment);
  }

  /**
   * appComponent is mandatory. tutorialModule has no setter here, so build() always supplies a new
   * no-argument TutorialModule.
   */
  public static final class Builder {
    private AppComponent appComponent;
    private TutorialModule tutorialModule;

    private Builder() {
    }

    public ProfileActivityComponent build() {
      if (tutorialModule == null) {
        this.tutorialModule = new TutorialModule();
      }
      // build() fails with IllegalStateException when setAppComponent was never called.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerProfileActivityComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // A null argument is rejected right here, so it fails at setAppComponent rather than later
      // in build().
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
