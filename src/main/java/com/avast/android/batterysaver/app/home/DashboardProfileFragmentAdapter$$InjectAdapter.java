/*
 * Injects fields into an existing DashboardProfileFragmentAdapter. attach resolves
 * ProfileLoaderHelper and BatterySaverSettings by key, plus the members binding of
 * BetterFragmentPagerAdapter. injectFields sets the two fields and then passes the object to that
 * members binding, so the superclass's own members are injected too.
 */
package com.avast.android.batterysaver.app.home;

import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.settings.BatterySaverSettings;
import com.avast.android.batterysaver.view.BetterFragmentPagerAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DashboardProfileFragmentAdapter$$InjectAdapter extends Binding<DashboardProfileFragmentAdapter> implements MembersInjector<DashboardProfileFragmentAdapter> {
  private Binding<ProfileLoaderHelper> profileLoaderHelperBinding;
  private Binding<BatterySaverSettings> settingsBinding;
  private Binding<BetterFragmentPagerAdapter> pagerAdapterBinding;

  public DashboardProfileFragmentAdapter$$InjectAdapter() {
    // With a null provide key and no Provider interface, the graph can only inject an adapter that
    // already exists and never constructs one, which fits a constructor that takes a Context and a
    // FragmentManager.
    super(null, "members/" + DashboardProfileFragmentAdapter.class.getCanonicalName(), false, DashboardProfileFragmentAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    profileLoaderHelperBinding = (Binding<ProfileLoaderHelper>) linker.requestBinding(ProfileLoaderHelper.class.getCanonicalName(), DashboardProfileFragmentAdapter.class);
    settingsBinding = (Binding<BatterySaverSettings>) linker.requestBinding(BatterySaverSettings.class.getCanonicalName(), DashboardProfileFragmentAdapter.class);
    pagerAdapterBinding = (Binding<BetterFragmentPagerAdapter>) linker.requestBinding("members/" + BetterFragmentPagerAdapter.class.getCanonicalName(), DashboardProfileFragmentAdapter.class, false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(profileLoaderHelperBinding);
    injectMembersBindings.add(settingsBinding);
    injectMembersBindings.add(pagerAdapterBinding);
  }

  @Override
  public void injectMembers(DashboardProfileFragmentAdapter object) {
    injectFields(object);
  }

  public void injectFields(DashboardProfileFragmentAdapter object) {
    object.mProfileLoaderHelper = profileLoaderHelperBinding.get();
    object.mSettings = settingsBinding.get();
    // Runs after this class's two fields are set, and fills whatever BetterFragmentPagerAdapter
    // declares for members injection.
    pagerAdapterBinding.injectMembers(object);
  }
}
