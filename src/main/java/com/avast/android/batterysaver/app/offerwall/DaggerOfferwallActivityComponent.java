package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.batterysaver.AppComponent;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.base.BaseActivity_MembersInjector;
import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.promo.adfeed.ThumbnailLoaderService;
import com.avast.android.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Injects OfferwallActivity using the tracking and thumbnail services taken from the app
 * component.
 */
public final class DaggerOfferwallActivityComponent implements OfferwallActivityComponent {
  private Provider<Tracker> trackerProvider;
  private Provider<BurgerTracker> burgerTrackerProvider;
  private Provider<ThumbnailLoaderService> thumbnailLoaderServiceProvider;
  private MembersInjector<BaseActivity> baseActivityInjector;
  private MembersInjector<SinglePaneActivity> singlePaneActivityInjector;
  private MembersInjector<OfferwallActivity> offerwallActivityInjector;

  private DaggerOfferwallActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * These providers query appComponent on every get() rather than caching. A null result throws
   * NullPointerException at injection time, not at build time.
   */
  private void initialize(final Builder builder) {  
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

    // BaseActivity has nothing above it to inject, hence the no-op parent injector.
    this.baseActivityInjector = BaseActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), trackerProvider, burgerTrackerProvider, thumbnailLoaderServiceProvider);

    // SinglePaneActivity and OfferwallActivity add no fields of their own, so each one just
    // delegates up the chain to BaseActivity.
    this.singlePaneActivityInjector = MembersInjectors.delegatingTo(baseActivityInjector);

    this.offerwallActivityInjector = MembersInjectors.delegatingTo(singlePaneActivityInjector);
  }

  @Override
  public void inject(OfferwallActivity activity) {  
    offerwallActivityInjector.injectMembers(activity);
  }

  /**
   * appComponent is mandatory. build() throws IllegalStateException if it was never set.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {  
    }

    public OfferwallActivityComponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerOfferwallActivityComponent(this);
    }

    /**
     * Rejects null immediately, so the failure happens at the call site instead of inside build().
     */
    public Builder setAppComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent"); 
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
