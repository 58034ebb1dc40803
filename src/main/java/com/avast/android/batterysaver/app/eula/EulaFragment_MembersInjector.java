package com.avast.android.batterysaver.app.eula;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.eula.EulaManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields of EulaFragment, including the Tracker inherited from BaseFragment.
 */
public final class EulaFragment_MembersInjector implements MembersInjector<EulaFragment> {
  private final Provider<Tracker> mTrackerProvider;

  private final Provider<EulaManager> mEulaHelperProvider;

  public EulaFragment_MembersInjector(
      Provider<Tracker> mTrackerProvider,
      Provider<EulaManager> mEulaHelperProvider) {  
    assert mTrackerProvider != null;
    this.mTrackerProvider = mTrackerProvider;
    assert mEulaHelperProvider != null;
    this.mEulaHelperProvider = mEulaHelperProvider;
  }

  public static MembersInjector<EulaFragment> create(
      Provider<Tracker> mTrackerProvider,
      Provider<EulaManager> mEulaHelperProvider) {  
      return new EulaFragment_MembersInjector(mTrackerProvider, mEulaHelperProvider);
  }

  @Override
  public void injectMembers(EulaFragment instance) {  
    // A null target throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The same Tracker provider feeds both the BaseFragment field and this fragment's own
    // mTracker.
    BaseFragmentMembersInjector.injectTracker(instance, mTrackerProvider);
    instance.mEulaHelper = mEulaHelperProvider.get();
    instance.mTracker = mTrackerProvider.get();
  }
}
