package com.avast.android.batterysaver.app.learning;

import com.avast.android.batterysaver.base.SinglePaneActivity;
import com.avast.android.batterysaver.util.LocationProvider2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningActivity_MembersInjector implements MembersInjector<LearningActivity> {
  private final MembersInjector<SinglePaneActivity> baseInjector;
  private final Provider<LocationProvider2> locationUtilProvider;
  private final Provider<LearningHelper> learningHelperProvider;

  public LearningActivity_MembersInjector(MembersInjector<SinglePaneActivity> baseInjector,
      Provider<LocationProvider2> locationUtilProvider,
      Provider<LearningHelper> learningHelperProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert locationUtilProvider != null;
    this.locationUtilProvider = locationUtilProvider;
    assert learningHelperProvider != null;
    this.learningHelperProvider = learningHelperProvider;
  }

  /**
   * A null instance throws instead of being skipped. SinglePaneActivity's fields are injected
   * before this class's, and each call fetches new values from the providers.
   */
  @Override
  public void injectMembers(LearningActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.mLocationUtil = locationUtilProvider.get();
    instance.mLearningHelper = learningHelperProvider.get();
  }

  public static MembersInjector<LearningActivity> create(MembersInjector<SinglePaneActivity> baseInjector,
      Provider<LocationProvider2> locationUtilProvider,
      Provider<LearningHelper> learningHelperProvider) {  
    return new LearningActivity_MembersInjector(baseInjector, locationUtilProvider, learningHelperProvider);
  }
}
