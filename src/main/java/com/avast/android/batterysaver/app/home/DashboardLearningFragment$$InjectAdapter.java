/*
 * Lets the dependency graph build and inject DashboardLearningFragment with its Settings, Bus,
 * LearningHelper and Tracker. attach resolves one binding per dependency from the linker,
 * getDependencies lists all four as members-injection dependencies, and injectFields reads each
 * binding into the matching fragment field. Both newInstance and injectMembers go through
 * injectFields, so a new injected field on the fragment needs an entry in attach, getDependencies
 * and injectFields.
 */
package com.avast.android.batterysaver.app.home;

import com.avast.android.batterysaver.app.learning.LearningHelper;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DashboardLearningFragment$$InjectAdapter extends Binding<DashboardLearningFragment> implements MembersInjector<DashboardLearningFragment>, Provider<DashboardLearningFragment> {
  private Binding<Settings> settingsBinding;
  private Binding<Bus> busBinding;
  private Binding<LearningHelper> learningHelperBinding;
  private Binding<Tracker> trackerBinding;

  public DashboardLearningFragment$$InjectAdapter() {
    // Not a singleton, so each get call constructs a new fragment and injects it.
    super(DashboardLearningFragment.class.getCanonicalName(), "members/" + DashboardLearningFragment.class.getCanonicalName(), false, DashboardLearningFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    settingsBinding = (Binding<Settings>) linker.requestBinding(Settings.class.getCanonicalName(), DashboardLearningFragment.class);
    busBinding = (Binding<Bus>) linker.requestBinding(Bus.class.getCanonicalName(), DashboardLearningFragment.class);
    learningHelperBinding = (Binding<LearningHelper>) linker.requestBinding(LearningHelper.class.getCanonicalName(), DashboardLearningFragment.class);
    trackerBinding = (Binding<Tracker>) linker.requestBinding(Tracker.class.getCanonicalName(), DashboardLearningFragment.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(settingsBinding);
    injectMembersBindings.add(busBinding);
    injectMembersBindings.add(learningHelperBinding);
    injectMembersBindings.add(trackerBinding);
  }

  @Override
  public DashboardLearningFragment get() {
    return newInstance();
  }

  @Override
  public void injectMembers(DashboardLearningFragment object) {
    injectFields(object);
  }

  public DashboardLearningFragment newInstance() {
    DashboardLearningFragment result = new DashboardLearningFragment();
    injectFields(result);
    return result;
  }

  /**
   * Needs attach to have run first; otherwise each binding field is still null and get throws
   * NullPointerException.
   */
  public void injectFields(DashboardLearningFragment object) {
    object.mSettings = settingsBinding.get();
    object.mBus = busBinding.get();
    object.mLearningHelper = learningHelperBinding.get();
    object.mTracker = trackerBinding.get();
  }
}
