package com.avast.android.batterysaver.subscription;

import com.avast.android.batterysaver.core.NotificationCenterExtension;
import com.avast.android.notification.NotificationController;
import com.avast.android.subscription.premium.PremiumService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() calls provideSubscriptionListener again. That call adds another
 * DiscountNotificationListener to the premium service, so callers should not invoke it more often
 * than needed.
 */
public final class SubscriptionListenerFactory implements Factory<NotificationCenterExtension> {
  private final SubscriptionModule module;

  private final Provider<PremiumService> subscriptionClientProvider;

  private final Provider<NotificationController> notificationProvider;

  @Override
public NotificationCenterExtension get() {  
    return provideSubscriptionListener();
  }

  /**
   * The asserts are checked only when assertions are enabled.
   */
  public SubscriptionListenerFactory(SubscriptionModule module, Provider<PremiumService> subscriptionClientProvider, Provider<NotificationController> notificationProvider) {  
    assert module != null;
    this.module = module;
    assert subscriptionClientProvider != null;
    this.subscriptionClientProvider = subscriptionClientProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
  }

  public NotificationCenterExtension provideSubscriptionListener() {  
    // The premium service is resolved before the notification controller. A null result from the
    // module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSubscriptionListener(subscriptionClientProvider.get(), notificationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationCenterExtension> create(SubscriptionModule module, Provider<PremiumService> subscriptionClientProvider, Provider<NotificationController> notificationProvider) {  
    return new SubscriptionListenerFactory(module, subscriptionClientProvider, notificationProvider);
  }
}
