package com.avast.android.batterysaver.view;

import android.widget.LinearLayout;

import com.avast.android.device.settings.toggle.MobileData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies mMobileData to a view that injects itself through the component.
 */
public final class ProfileCardSettingsView_MembersInjector implements MembersInjector<ProfileCardSettingsView> {
  private final MembersInjector<LinearLayout> superMembersInjector;
  private final Provider<MobileData> mobileDataProvider;

  public ProfileCardSettingsView_MembersInjector(MembersInjector<LinearLayout> superMembersInjector, Provider<MobileData> mobileDataProvider) {  
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert mobileDataProvider != null;
    this.mobileDataProvider = mobileDataProvider;
  }

  @Override
  public void injectMembers(ProfileCardSettingsView instance) {  
    // Fails at once on null rather than inside the injectors below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first, then this class's own field.
    superMembersInjector.injectMembers(instance);
    // Takes a value from the provider on each injection. Whether instances are shared depends on
    // the provider's scope.
    instance.mMobileData = mobileDataProvider.get();
  }

  public static MembersInjector<ProfileCardSettingsView> create(MembersInjector<LinearLayout> superMembersInjector, Provider<MobileData> mobileDataProvider) {  
    return new ProfileCardSettingsView_MembersInjector(superMembersInjector, mobileDataProvider);
  }
}
