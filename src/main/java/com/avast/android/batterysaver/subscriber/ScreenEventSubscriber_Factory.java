package com.avast.android.batterysaver.subscriber;

import android.content.Context;

import com.avast.android.batterysaver.receiver.ScreenReceiver;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Constructor arguments come from the providers; the members injector fills the remaining fields
 * afterwards.
 */
public final class ScreenEventSubscriber_Factory implements Factory<ScreenEventSubscriber> {
  private final MembersInjector<ScreenEventSubscriber> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<ScreenReceiver> screenReceiverProvider;

  @SuppressWarnings("unchecked")
  @Override
  public ScreenEventSubscriber get() {
    ScreenEventSubscriber instance =
        new ScreenEventSubscriber(contextProvider.get(), screenReceiverProvider.get());
    // Runs after construction, so the fields it injects are still unset while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public ScreenEventSubscriber_Factory(MembersInjector<ScreenEventSubscriber> membersInjector, Provider<Context> contextProvider, Provider<ScreenReceiver> screenReceiverProvider) {
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      // Asserts run only when assertions are enabled; otherwise a null provider fails at the first
      // get().
      assert contextProvider != null;
      this.contextProvider = contextProvider;
      assert screenReceiverProvider != null;
      this.screenReceiverProvider = screenReceiverProvider;
  }

  /**
   * Same steps as get(), keeping the construct-then-inject order.
   */
  public ScreenEventSubscriber newInstance() {
    ScreenEventSubscriber instance =
        new ScreenEventSubscriber(contextProvider.get(), screenReceiverProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScreenEventSubscriber> create(MembersInjector<ScreenEventSubscriber> membersInjector, Provider<Context> contextProvider, Provider<ScreenReceiver> screenReceiverProvider) {
    return new ScreenEventSubscriber_Factory(membersInjector, contextProvider, screenReceiverProvider);
  }
}
