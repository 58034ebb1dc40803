package com.avast.android.feed.internal.loaders;

import com.avast.android.feed.internal.ResourceResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the resource resolver of LoadTask from the provider by writing its package-private field
 * directly.
 */
public final class LoadTaskMembersInjector implements MembersInjector<LoadTask> {
  private final Provider<ResourceResolver> resourceResolverProvider;

  public LoadTaskMembersInjector(
      Provider<ResourceResolver> resourceResolverProvider) {  
    assert resourceResolverProvider != null;
    this.resourceResolverProvider = resourceResolverProvider;
  }

  public static MembersInjector<LoadTask> create(
      Provider<ResourceResolver> resourceResolverProvider) {  
    return new LoadTaskMembersInjector(resourceResolverProvider);
  }

  @Override
  public void injectMembers(LoadTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.mResourceResolver = resourceResolverProvider.get();
  }
}
