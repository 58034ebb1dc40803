package com.avast.android.notification.internal.di;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.burger.EventTracker;
import com.avast.android.notification.AvastNotifications;
import com.avast.android.notification.AvastNotificationsFactory;
import com.avast.android.notification.NotificationCenterImpl;
import com.avast.android.notification.NotificationController;
import com.avast.android.notification.TrackingNotificationActivity;
import com.avast.android.notification.TrackingNotificationActivityInjector;
import com.avast.android.notification.TrackingNotificationBroadcastReceiver;
import com.avast.android.notification.TrackingNotificationBroadcastReceiverInjector;
import com.avast.android.notification.TrackingNotificationHandler;
import com.avast.android.notification.internal.config.ConfigHolder;
import com.avast.android.notification.internal.config.ConfigHolderFactory;
import com.avast.android.notification.internal.config.ConfigProviderModule;
import com.avast.android.notification.internal.config.ConfigSource;
import com.avast.android.notification.internal.config.ConfigSourceFactory;
import com.avast.android.notification.internal.push.AndroidNotificationHelper;
import com.avast.android.notification.internal.push.AndroidNotificationHelperFactory;
import com.avast.android.notification.internal.push.DelayedPushNotificationReceiver;
import com.avast.android.notification.internal.push.DelayedPushNotificationReceiverMembersInjector;
import com.avast.android.notification.internal.push.NotificationCommandHandler;
import com.avast.android.notification.internal.push.NotificationCommandHandlerFactory;
import com.avast.android.notification.internal.push.PushNotificationModule;
import com.avast.android.notification.internal.push.SafeguardConfig;
import com.avast.android.notification.internal.push.SafeguardConfigFactory;
import com.avast.android.notification.internal.push.safeguard.SafeGuardConfig;
import com.avast.android.notification.internal.push.safeguard.SafeGuardConfigFactory;
import com.avast.android.notification.internal.push.safeguard.SafeGuardCheckerFactory;
import com.avast.android.notification.internal.push.safeguard.SafeGuardManager;
import com.avast.android.notification.internal.push.safeguard.SafeGuardManagerFactory;
import com.avast.android.notification.internal.push.safeguard.SafeGuardModule;
import com.avast.android.notification.internal.push.safeguard.SafeGuardTracker;
import com.avast.android.notification.internal.push.safeguard.SafeGuardTrackerFactory;
import com.avast.android.notification.internal.push.safeguard.TimestampStore;
import com.avast.android.notification.internal.push.safeguard.TimestampStoreFactory;
import com.avast.android.notification.safeguard.SafeGuardChecker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All providers are wired once, at construction; inject and getNotifier only read these fields.
 */
public final class DaggerNotificationComponent implements NotificationComponent {
  private Provider<Context> contextProvider;

  private Provider<Tracker> settingsProvider;

  private Provider<EventTracker> burgerProvider;

  private Provider<ConfigSource> configSourceProvider;

  private Provider<FeedbackManager> optionsProvider;

  private Provider<TimestampStore> safeGuardHelperProvider;

  private Provider<SafeguardConfig> pushBusProvider;

  private Provider<SafeGuardConfig> safeGuardFilterProvider;

  private Provider<SafeGuardManager> safeGuardCheckerProvider;

  private Provider<SafeGuardChecker> safeGuardProvider;

  private Provider<SafeGuardTracker> pushSafeGuardProvider;

  private Provider<NotificationCenterImpl> notificationCenterProvider;

  private Provider<AndroidNotificationHelper> pushDispatchProvider;

  private MembersInjector<DelayedPushNotificationReceiver> delayedReceiverInjector;

  private Provider<TrackingNotificationHandler> notificationServiceProvider;

  private MembersInjector<TrackingNotificationActivity> activityInjector;

  private MembersInjector<TrackingNotificationBroadcastReceiver> broadcastInjector;

  private Provider<ConfigHolder> configHolderProvider;

  private Provider<NotificationController> notificationApiProvider;

  private Provider<NotificationCommandHandler> pushEventProvider;

  private Provider<AvastNotifications> notifierProvider;

  private DaggerNotificationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: factories keep the provider references they are given, so each field must be
   * assigned before a later factory takes it. Moving safeGuardCheckerProvider below
   * safeGuardProvider, for example, would pass null on.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        ContextFactory.create(builder.notificationCenterModule);
    this.settingsProvider =
        SettingsFactory.create(builder.notificationCenterModule);
    this.burgerProvider =
        BurgerFactory.create(builder.notificationCenterModule);
    this.configSourceProvider =
        ConfigSourceFactory.create(builder.configProviderModule);
    this.optionsProvider =
        OptionsFactory.create(builder.notificationCenterModule);
    // DoubleCheck.provider caches the first instance, making it one per component; unwrapped
    // factories are asked again on every get().
    this.safeGuardHelperProvider =
        DoubleCheck.provider(TimestampStoreFactory.create(optionsProvider));
    // SafeguardConfig has no members to inject, so a no-op injector is passed.
    this.pushBusProvider =
        DoubleCheck.provider(SafeguardConfigFactory.create(MembersInjectors.<SafeguardConfig>noOp()));
    // Not wrapped in DoubleCheck, unlike its input pushBusProvider.
    this.safeGuardFilterProvider =
        SafeGuardConfigFactory.create(builder.safeGuardModule, pushBusProvider);
    // Shared by safeGuardProvider and pushSafeGuardProvider, so both are built from the same
    // cached manager.
    this.safeGuardCheckerProvider =
        DoubleCheck.provider(
            SafeGuardManagerFactory.create(
                burgerProvider,
                configSourceProvider,
                safeGuardHelperProvider,
                safeGuardFilterProvider));
    this.safeGuardProvider =
        SafeGuardCheckerFactory.create(builder.safeGuardModule, safeGuardCheckerProvider);
    this.pushSafeGuardProvider =
        SafeGuardTrackerFactory.create(
            builder.safeGuardModule, safeGuardCheckerProvider);
    this.notificationCenterProvider =
        DoubleCheck.provider(
            NotificationCenterFactory.create(
                builder.notificationCenterModule,
                contextProvider,
                settingsProvider,
                safeGuardProvider,
                pushSafeGuardProvider));
    // Not wrapped in DoubleCheck here; each inject of a delayed receiver asks the factory again,
    // while the center it receives stays shared.
    this.pushDispatchProvider =
        AndroidNotificationHelperFactory.create(
            builder.pushNotificationModule,
            contextProvider,
            notificationCenterProvider,
            configSourceProvider);
    this.delayedReceiverInjector =
        DelayedPushNotificationReceiverMembersInjector.create(pushDispatchProvider);
    // The center goes in as a provider, not an instance, so building this handler does not build
    // the center.
    this.notificationServiceProvider =
        DoubleCheck.provider(
            NotificationServiceFactory.create(
                builder.notificationCenterModule,
                contextProvider,
                settingsProvider,
                pushSafeGuardProvider,
                notificationCenterProvider));
    this.activityInjector =
        TrackingNotificationActivityInjector.create(notificationServiceProvider);
    this.broadcastInjector =
        TrackingNotificationBroadcastReceiverInjector.create(notificationServiceProvider);
    // Resolves to the same holder as configSourceProvider, since both read one module.
    this.configHolderProvider =
        ConfigHolderFactory.create(builder.configProviderModule);
    // The controller is the cached center itself, so controller and center are always one object.
    this.notificationApiProvider =
        DoubleCheck.provider(
            NotificationApiFactory.create(
                builder.notificationCenterModule, notificationCenterProvider));
    this.pushEventProvider =
        DoubleCheck.provider(
            NotificationCommandHandlerFactory.create(contextProvider, pushDispatchProvider));
    // Root of the graph; built on the first getNotifier call, which builds its dependencies in
    // turn.
    this.notifierProvider =
        DoubleCheck.provider(
            AvastNotificationsFactory.create(
                configHolderProvider,
                notificationApiProvider,
                pushEventProvider,
                pushBusProvider,
                safeGuardProvider));
  }

  @Override
  public void inject(DelayedPushNotificationReceiver receiver) {
    delayedReceiverInjector.injectMembers(receiver);
  }

  @Override
  public void inject(TrackingNotificationActivity activity) {
    activityInjector.injectMembers(activity);
  }

  @Override
  public void inject(TrackingNotificationBroadcastReceiver receiver) {
    broadcastInjector.injectMembers(receiver);
  }

  /**
   * Returns the same AvastNotifications on every call.
   */
  @Override
  public AvastNotifications getNotifier() {
    return notifierProvider.get();
  }

  /**
   * Only the two modules carrying caller values have setters; the other two are always the
   * defaults created in build().
   */
  public static final class Builder {
    private NotificationCenterModule notificationCenterModule;

    private ConfigProviderModule configProviderModule;

    private SafeGuardModule safeGuardModule;

    private PushNotificationModule pushNotificationModule;

    private Builder() {}

    /**
     * Missing required modules fail here with IllegalStateException, before any provider is wired.
     */
    public NotificationComponent build() {
      if (notificationCenterModule == null) {
        throw new IllegalStateException(
            NotificationCenterModule.class.getCanonicalName() + " must be set");
      }
      if (configProviderModule == null) {
        throw new IllegalStateException(
            ConfigProviderModule.class.getCanonicalName() + " must be set");
      }
      if (safeGuardModule == null) {
        // No setter exists for this module, so this default is always used.
        this.safeGuardModule = new SafeGuardModule();
      }
      if (pushNotificationModule == null) {
        this.pushNotificationModule = new PushNotificationModule();
      }
      return new DaggerNotificationComponent(this);
    }

    public Builder setConfigProviderModule(ConfigProviderModule configProviderModule) {
      // Rejects null at once with NullPointerException instead of waiting for build().
      this.configProviderModule = Preconditions.checkNotNull(configProviderModule);
      return this;
    }

    public Builder setNotificationCenterModule(NotificationCenterModule notificationCenterModule) {
      this.notificationCenterModule = Preconditions.checkNotNull(notificationCenterModule);
      return this;
    }
  }
}
