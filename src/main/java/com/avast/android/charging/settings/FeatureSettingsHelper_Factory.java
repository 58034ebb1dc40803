package com.avast.android.charging.settings;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.charging.tracking.BurgerTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FeatureSettingsHelper.
 */
public final class FeatureSettingsHelper_Factory implements Factory<FeatureSettingsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<FeedbackManager> feedbackManagerProvider;

  private final Provider<BurgerTracker> burgerTrackerProvider;

  public FeatureSettingsHelper_Factory(Provider<Context> contextProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<BurgerTracker> burgerTrackerProvider) {
    this.contextProvider = contextProvider;
    this.feedbackManagerProvider = feedbackManagerProvider;
    this.burgerTrackerProvider = burgerTrackerProvider;
  }

  @Override
  public FeatureSettingsHelper get() {
    // Each get() builds a new helper from the context, FeedbackManager and BurgerTracker
    // providers, read in that order on every call.
    return new FeatureSettingsHelper(contextProvider.get(), feedbackManagerProvider.get(), burgerTrackerProvider.get());
  }

  public static Factory<FeatureSettingsHelper> create(Provider<Context> contextProvider, Provider<FeedbackManager> feedbackManagerProvider, Provider<BurgerTracker> burgerTrackerProvider) {
    return new FeatureSettingsHelper_Factory(contextProvider, feedbackManagerProvider, burgerTrackerProvider);
  }
}
