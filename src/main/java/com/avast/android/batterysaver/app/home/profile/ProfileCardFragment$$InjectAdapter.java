/*
 * Supplies and fills ProfileCardFragment instances for Dagger's runtime graph. The linker first
 * calls attach to get one binding per injected field, plus a members binding for BaseFragment.
 * getDependencies then reports all five as members-injection dependencies. get builds a fresh
 * fragment with the no-argument constructor and hands it to injectMembers, which assigns the four
 * fields from their bindings and then runs the BaseFragment members binding on the same object.
 * attach must run before get or injectMembers, because the binding fields stay null until then.
 */
package com.avast.android.batterysaver.app.home.profile;

import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.settings.Settings;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileCardFragment$$InjectAdapter extends Binding<ProfileCardFragment>
implements Provider<ProfileCardFragment>, MembersInjector<ProfileCardFragment>
{
  private Binding<ProfileLoaderHelper> profileLoaderHelperBinding;
  private Binding<ProfileManager> profileManagerBinding;
  private Binding<Bus> busBinding;
  private Binding<Settings> settingsBinding;
  private Binding<BaseFragment> baseFragmentMembersBinding;

  public ProfileCardFragment$$InjectAdapter()
  {
    // The first key is the provision key and the second the members key. The false flag marks the
    // binding as not a singleton, so each get makes a new fragment.
    super("com.avast.android.batterysaver.app.home.profile.ProfileCardFragment", "members/com.avast.android.batterysaver.app.home.profile.ProfileCardFragment", false, ProfileCardFragment.class);
  }

  public void attach(Linker linker)
  {
    this.profileLoaderHelperBinding = (Binding<ProfileLoaderHelper>) linker.requestBinding("com.avast.android.batterysaver.profile.ProfileLoaderHelper", ProfileCardFragment.class);
    this.profileManagerBinding = (Binding<ProfileManager>) linker.requestBinding("com.avast.android.batterysaver.profile.ProfileManager", ProfileCardFragment.class);
    this.busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ProfileCardFragment.class);
    this.settingsBinding = (Binding<Settings>) linker.requestBinding("com.avast.android.batterysaver.settings.Settings", ProfileCardFragment.class);
    // Requested by the members key rather than the provision key, so it fills BaseFragment's own
    // fields on an existing object instead of creating one.
    this.baseFragmentMembersBinding = (Binding<BaseFragment>) linker.requestBinding("members/com.avast.android.batterysaver.base.BaseFragment", ProfileCardFragment.class, false, true);
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All five go to the members set and none to the get set, because the fragment is built with
    // no constructor arguments and every dependency arrives through fields.
    injectMembersBindings.add(this.profileLoaderHelperBinding);
    injectMembersBindings.add(this.profileManagerBinding);
    injectMembersBindings.add(this.busBinding);
    injectMembersBindings.add(this.settingsBinding);
    injectMembersBindings.add(this.baseFragmentMembersBinding);
  }

  public ProfileCardFragment get()
  {
    ProfileCardFragment result = new ProfileCardFragment();
    injectMembers(result);
    return result;
  }

  public void injectMembers(ProfileCardFragment object)
  {
    object.mProfileLoaderHelper = ((ProfileLoaderHelper)this.profileLoaderHelperBinding.get());
    object.mProfileManager = ((ProfileManager)this.profileManagerBinding.get());
    object.mBus = ((Bus)this.busBinding.get());
    object.mSettings = ((Settings)this.settingsBinding.get());
    // The superclass's fields are filled after this class's own four.
    this.baseFragmentMembersBinding.injectMembers(object);
  }
}
