package com.avast.android.batterysaver.view;

import com.avast.android.batterysaver.util.PackageIconCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the single injected field of a TaskKillerAnimationView.
 */
public final class TaskKillerAnimationView_MembersInjector implements MembersInjector<TaskKillerAnimationView> {
  private final Provider<PackageIconCache> iconLoaderProvider;

  public TaskKillerAnimationView_MembersInjector(Provider<PackageIconCache> iconLoaderProvider) {  
    assert iconLoaderProvider != null;
    this.iconLoaderProvider = iconLoaderProvider;
  }

  public static MembersInjector<TaskKillerAnimationView> create(Provider<PackageIconCache> iconLoaderProvider) {
      return new TaskKillerAnimationView_MembersInjector(iconLoaderProvider);
  }

  @Override
  public void injectMembers(TaskKillerAnimationView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The PackageIconCache goes into mIconLoader, fetched again on every injection.
    instance.mIconLoader = iconLoaderProvider.get();
  }

}
