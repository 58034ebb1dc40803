package com.avast.android.batterysaver.base;

import android.support.v4.app.DialogFragment;

import com.avast.android.batterysaver.core.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects mTracker into BaseDialogFragment after the DialogFragment members have been injected.
 */
public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final MembersInjector<DialogFragment> upstreamInjector;
  private final Provider<Tracker> trackerProvider;

  public BaseDialogFragment_MembersInjector(MembersInjector<DialogFragment> upstreamInjector, Provider<Tracker> trackerProvider) {  
    assert upstreamInjector != null;
    this.upstreamInjector = upstreamInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {  
    // A null instance fails at once with a message, rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    upstreamInjector.injectMembers(instance);
    // get() runs per injection, so the tracker instance depends on the provider's scope.
    instance.mTracker = trackerProvider.get();
  }

  public static MembersInjector<BaseDialogFragment> create(MembersInjector<DialogFragment> upstreamInjector, Provider<Tracker> trackerProvider) {  
      return new BaseDialogFragment_MembersInjector(upstreamInjector, trackerProvider);
  }
}
