/*
 * Injects ClusterActivity's single field after running the Activity-level injector, giving it a
 * Lazy over the processor provider so no ClusterLocationProcessor is built during injection.
 */
package com.avast.android.batterysaver.snapshot.cluster;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ClusterActivity_MembersInjector implements MembersInjector<ClusterActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<ClusterLocationProcessor> mClusterLocationProcessorProvider;

  public ClusterActivity_MembersInjector(MembersInjector<Activity> supertypeInjector, Provider<ClusterLocationProcessor> mClusterLocationProcessorProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mClusterLocationProcessorProvider != null;
    this.mClusterLocationProcessorProvider = mClusterLocationProcessorProvider;
  }

  @Override
  public void injectMembers(ClusterActivity instance) {
    // A null target throws NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // DoubleCheck.lazy calls the provider on the first get() only and caches the result, so every
    // later get() on this field returns the same processor.
    instance.mClusterLocationProcessor = DoubleCheck.lazy(mClusterLocationProcessorProvider);
  }

  public static MembersInjector<ClusterActivity> create(MembersInjector<Activity> supertypeInjector, Provider<ClusterLocationProcessor> mClusterLocationProcessorProvider) {  
      return new ClusterActivity_MembersInjector(supertypeInjector, mClusterLocationProcessorProvider);
  }
}
