/*
 * Fills the dependencies of a PermissionsFragment: create or the constructor keeps one tracker
 * provider, and injectMembers passes the fragment and that provider to
 * BaseFragmentMembersInjector, which does the assignment, so the fragment receives only what its
 * base type declares.
 */
package com.avast.android.batterysaver.app.permission;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for PermissionsFragment. Its only field is the base fragment's tracker.
 */
public final class PermissionsFragment_MembersInjector implements MembersInjector<PermissionsFragment> {
  private final Provider<Tracker> trackerProvider;

  public PermissionsFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PermissionsFragment> create(Provider<Tracker> trackerProvider) {
    return new PermissionsFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(PermissionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
  }
}
