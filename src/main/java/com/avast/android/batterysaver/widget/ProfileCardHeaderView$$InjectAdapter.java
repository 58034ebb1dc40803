package com.avast.android.batterysaver.widget;

import com.avast.android.batterysaver.battery.BatteryChangeManager;
import com.avast.android.batterysaver.util.TimeUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding between the members of a class and the keys needed to {@link Injector#injectMembers
 * inject} them.
 */
public final class ProfileCardHeaderView$$InjectAdapter extends Binding implements MembersInjector {
  /**
   * These stay null until attach runs, so injectFields must not be called before it.
   */
  private Binding busBinding;
  private Binding batteryChangeManagerBinding;
  private Binding timeUtilBinding;

  public ProfileCardHeaderView$$InjectAdapter() {
    // The key is "members/" plus the canonical class name. There is no provides key because only
    // members are injected, and the binding is not a singleton.
    super(null, "members/" + ProfileCardHeaderView.class.getCanonicalName(), false, ProfileCardHeaderView.class);
  }

  @Override
  public void injectMembers(Object object) {
    injectFields((ProfileCardHeaderView) object);
  }

  /**
   * Links to the injectable fields.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Link @Inject-annotated fields.
    busBinding = linker.requestBinding(Bus.class.getCanonicalName(), ProfileCardHeaderView.class);
    batteryChangeManagerBinding = linker.requestBinding(BatteryChangeManager.class.getCanonicalName(), ProfileCardHeaderView.class);
    timeUtilBinding = linker.requestBinding(TimeUtil.class.getCanonicalName(), ProfileCardHeaderView.class);
  }

  /**
   * Add the bindings that should be injected when this injector injects its members.
   */
  @Override
  public void getDependencies(Set getBindings, Set injectMembers) {
    // Emit which dependencies are required to inject fields.
    injectMembers.add(busBinding);
    injectMembers.add(batteryChangeManagerBinding);
    injectMembers.add(timeUtilBinding);
  }

  public void injectFields(ProfileCardHeaderView object) {
    // Assign values to @Inject-annotated fields.
    object.mBus = (Bus)busBinding.get();
    object.mBatteryChangeManager = (BatteryChangeManager)batteryChangeManagerBinding.get();
    object.mTimeUtil = (TimeUtil)timeUtilBinding.get();
  }
}
