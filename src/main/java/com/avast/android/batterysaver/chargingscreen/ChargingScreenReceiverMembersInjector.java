/*
 * Fills the two injected fields of a ChargingScreenReceiver: the constructor or create keeps one
 * provider per field, and each injectMembers call asks both providers for a value and assigns it
 * directly, router first, then the charging-screen manager.
 */
package com.avast.android.batterysaver.chargingscreen;

import com.avast.android.batterysaver.app.main.routing.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the router and the charging-screen manager of ChargingScreenReceiver by assigning its
 * fields directly.
 */
public final class ChargingScreenReceiverMembersInjector implements MembersInjector<ChargingScreenReceiver> {
  private final Provider<Router> activityRouterProvider;
  private final Provider<ChargingScreenManager> chargingScreenControllerProvider;

  /**
   * The asserts check the providers only when assertions are enabled; without them null providers
   * are stored, and the failure surfaces as a NullPointerException when injectMembers calls get on
   * them.
   */
  public ChargingScreenReceiverMembersInjector(Provider<Router> activityRouterProvider, Provider<ChargingScreenManager> chargingScreenControllerProvider) {
    assert activityRouterProvider != null;
    this.activityRouterProvider = activityRouterProvider;
    assert chargingScreenControllerProvider != null;
    this.chargingScreenControllerProvider = chargingScreenControllerProvider;
  }

  public static MembersInjector<ChargingScreenReceiver> create(Provider<Router> activityRouterProvider, Provider<ChargingScreenManager> chargingScreenControllerProvider) {
    return new ChargingScreenReceiverMembersInjector(activityRouterProvider, chargingScreenControllerProvider);
  }

  @Override
  public void injectMembers(ChargingScreenReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers anew, so whether receivers share one router or manager depends
    // on how the providers are scoped.
    instance.mActivityRouter = activityRouterProvider.get();
    instance.mChargingScreenController = chargingScreenControllerProvider.get();
  }
}
