package com.avast.android.batterysaver.app.main.dialog;

import com.avast.android.batterysaver.core.Tracker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ForceUpdateDialogMembersInjector implements MembersInjector<ForceUpdateDialog> {
  private final Provider<Tracker> trackerProvider;

  public ForceUpdateDialogMembersInjector(Provider<Tracker> trackerProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider is stored.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ForceUpdateDialog instance) {
    injectDialog(instance);
  }

  public static MembersInjector<ForceUpdateDialog> create(Provider<Tracker> trackerProvider) {  
      return new ForceUpdateDialogMembersInjector(trackerProvider);
  }

  public void injectDialog(ForceUpdateDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection gets its own DoubleCheck lazy. The tracker is obtained on the first get() and
    // reused for that dialog instance.
    instance.mTrackerLazy = DoubleCheck.lazy(trackerProvider);
  }
}
