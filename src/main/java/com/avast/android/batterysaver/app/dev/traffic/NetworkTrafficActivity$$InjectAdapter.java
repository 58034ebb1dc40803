/*
 * Lets the dependency graph build and inject NetworkTrafficActivity: attach looks up the EventBus
 * and Settings bindings from the linker, getDependencies reports them as members-injection
 * dependencies, and injectFields copies their current values into the activity's fields. attach
 * must run before get, newInstance or injectMembers, because those read the binding fields it
 * sets.
 */
package com.avast.android.batterysaver.app.dev.traffic;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.settings.Settings;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NetworkTrafficActivity$$InjectAdapter extends Binding<NetworkTrafficActivity> implements MembersInjector<NetworkTrafficActivity>, Provider<NetworkTrafficActivity> {
  private Binding<EventBus> busBinding;
  private Binding<Settings> settingsBinding;

  public NetworkTrafficActivity$$InjectAdapter() {
    // Registered under both the provide key and the members key, and not as a singleton, so each
    // get call builds a new activity.
    super(NetworkTrafficActivity.class.getCanonicalName(), "members/" + NetworkTrafficActivity.class.getCanonicalName(), false, NetworkTrafficActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    busBinding = (Binding<EventBus>) linker.requestBinding(EventBus.class.getCanonicalName(), NetworkTrafficActivity.class);
    settingsBinding = (Binding<Settings>) linker.requestBinding(Settings.class.getCanonicalName(), NetworkTrafficActivity.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(settingsBinding);
  }

  @Override
  public NetworkTrafficActivity get() {
    return newInstance();
  }

  @Override
  public void injectMembers(NetworkTrafficActivity object) {
    injectFields(object);
  }

  public NetworkTrafficActivity newInstance() {
    NetworkTrafficActivity result = new NetworkTrafficActivity();
    injectFields(result);
    return result;
  }

  public void injectFields(NetworkTrafficActivity object) {
    // Throws NullPointerException if attach has not been called, since both binding fields start
    // out null.
    object.mBus = busBinding.get();
    object.mSettings = settingsBinding.get();
  }
}
