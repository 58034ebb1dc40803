package com.avast.android.batterysaver.receiver;

import android.content.BroadcastReceiver;

import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a TimeChangesReceiver after it has been constructed.
 */
public final class TimeChangesReceiver_MembersInjector implements MembersInjector<TimeChangesReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<Bus> busProvider;
  private final Provider<ProfileLoaderHelper> profileLoaderHelperProvider;

  /**
   * These asserts run only with assertions enabled; otherwise a null provider fails later, inside
   * injectMembers.
   */
  public TimeChangesReceiver_MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Bus> busProvider, Provider<ProfileLoaderHelper> profileLoaderHelperProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
  }

  @Override
  public void injectMembers(TimeChangesReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BroadcastReceiver members are injected first, before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Both providers are queried on every call, so injecting again replaces mBus and
    // mProfileLoaderHelper.
    instance.mBus = busProvider.get();
    instance.mProfileLoaderHelper = profileLoaderHelperProvider.get();
  }

  public static MembersInjector<TimeChangesReceiver> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<Bus> busProvider, Provider<ProfileLoaderHelper> profileLoaderHelperProvider) {  
    return new TimeChangesReceiver_MembersInjector(supertypeInjector, busProvider, profileLoaderHelperProvider);
  }
}
