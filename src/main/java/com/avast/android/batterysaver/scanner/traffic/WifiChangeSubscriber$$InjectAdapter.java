/*
 * Supplies WifiChangeSubscriber through constructor injection. attach requests the Context bound
 * under the Application qualifier, and getDependencies lists it as a get dependency because it
 * feeds the constructor. get then passes that Context to a new instance.
 */
package com.avast.android.batterysaver.scanner.traffic;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WifiChangeSubscriber$$InjectAdapter extends Binding<WifiChangeSubscriber>
implements Provider<WifiChangeSubscriber>
{
  private Binding<Context> contextBinding;

  public WifiChangeSubscriber$$InjectAdapter()
  {
    // The true flag marks the binding as a singleton, matching the class's @Singleton annotation.
    super("com.avast.android.batterysaver.scanner.traffic.WifiChangeSubscriber", "members/com.avast.android.batterysaver.scanner.traffic.WifiChangeSubscriber", true, WifiChangeSubscriber.class);
  }

  public void attach(Linker linker)
  {
    this.contextBinding = (Binding<Context>) linker.requestBinding("@com.avast.android.dagger.Application()/android.content.Context", WifiChangeSubscriber.class);
  }

  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    getBindings.add(this.contextBinding);
  }

  public WifiChangeSubscriber get()
  {
    return new WifiChangeSubscriber(
      (Context)this.contextBinding.get());
  }
}
