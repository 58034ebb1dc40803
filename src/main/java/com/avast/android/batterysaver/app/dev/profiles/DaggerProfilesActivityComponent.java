package com.avast.android.batterysaver.app.dev.profiles;

import android.app.Activity;
import android.app.Fragment;

import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Activity-scoped component that gets every binding from the AppComponent given to the Builder.
 */
public final class DaggerProfilesActivityComponent implements ProfilesActivityComponent {
  private Provider<ProfileRepository> profileLoaderHelperProvider;
  private Provider<ActiveProfileManager> profileManagerProvider;
  private MembersInjector<ProfilesActivity> profilesActivityMembersInjector;
  private Provider<ProfileStorage> profileStorageProvider;
  private Provider<EventBus> busProvider;
  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private DaggerProfilesActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Factories call appComponent on each get() with no caching. A null result throws instead of
   * being injected.
   */
  private void initialize(final Builder builder) {  
    // The builder is captured, so appComponent is read at get() time. It is non-null because
    // build() checks it.
    this.profileLoaderHelperProvider = new Factory<ProfileRepository>() {
          @Override
          public ProfileRepository get() {  
            ProfileRepository provided = builder.appComponent.profileRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.profileManagerProvider = new Factory<ActiveProfileManager>() {
          @Override
          public ActiveProfileManager get() {  
            ActiveProfileManager provided = builder.appComponent.activeProfileManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // noOp means nothing is injected for the Activity superclass.
    this.profilesActivityMembersInjector = ProfilesActivity_MembersInjector.create(
        MembersInjectors.<Activity>noOp(), profileLoaderHelperProvider, profileManagerProvider);

    // Every provider passed to an injector must exist before that injector is created, so these
    // come before the fragment injector.
    this.profileStorageProvider = new Factory<ProfileStorage>() {
          @Override
          public ProfileStorage get() {  
            ProfileStorage provided = builder.appComponent.profileStorage();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.busProvider = new Factory<EventBus>() {
          @Override
          public EventBus get() {  
            EventBus provided = builder.appComponent.eventBus();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The loader-helper and manager providers are shared with the activity injector.
    this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(
        MembersInjectors.<Fragment>noOp(), profileLoaderHelperProvider, profileStorageProvider, profileManagerProvider, busProvider);  
  }

  @Override
  public void inject(ProfilesActivity activity) {  
    profilesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfileFragment fragment) {  
    profileFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {  
    private BatterySaverComponent appComponent;
    
    private Builder() {  
    }
    
    /**
     * Fails if setAppComponent was never called.
     */
    public ProfilesActivityComponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerProfilesActivityComponent(this);
    }
  
    /**
     * Rejects null at once rather than at build time.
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
