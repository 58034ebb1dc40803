package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.batterysaver.BatterySaverComponent;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.base.SinglePaneActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * Injects OfferwallActivity over the application component.
 */
public final class DaggerOfferwallActivityComponent implements OfferwallActivityComponent {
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
   * BaseActivity's own fields are injected by the activity itself (BaseActivity.injectDependencies),
   * so the injector at the top of the chain does nothing.
   */
  private void initialize(final Builder builder) {  
    this.baseActivityInjector = MembersInjectors.<BaseActivity>noOp();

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
    private BatterySaverComponent appComponent;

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
    public Builder setAppComponent(BatterySaverComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent"); 
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
