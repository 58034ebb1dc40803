package com.avast.android.charging;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UserPresentReceiver_MembersInjector implements MembersInjector<UserPresentReceiver> {
  private final Provider<StartActivityIntentHolder> mStartActivityIntentHolderProvider;

  public UserPresentReceiver_MembersInjector(Provider<StartActivityIntentHolder> mStartActivityIntentHolderProvider) {  
    this.mStartActivityIntentHolderProvider = mStartActivityIntentHolderProvider;
  }

  public static MembersInjector<UserPresentReceiver> create(Provider<StartActivityIntentHolder> mStartActivityIntentHolderProvider) {  
    return new UserPresentReceiver_MembersInjector(mStartActivityIntentHolderProvider);
  }

  @Override
  public void injectMembers(UserPresentReceiver instance) {  
    // DoubleCheck.lazy defers creating the holder until the receiver first calls get(). Later
    // calls on that Lazy return the same instance.
    injectMStartActivityIntentHolder(instance, DoubleCheck.lazy(mStartActivityIntentHolderProvider));
  }

  /**
   * Writes the package-private field directly, so the field must stay non-private and in this
   * package.
   */
  public static void injectMStartActivityIntentHolder(UserPresentReceiver instance, Lazy<StartActivityIntentHolder> mStartActivityIntentHolder) {  
    instance.mStartActivityIntentHolder = mStartActivityIntentHolder;
  }
}
