package com.avast.android.charging.internal.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.charging.Charging;
import com.avast.android.charging.ChargingActivity;
import com.avast.android.charging.ChargingActivity_MembersInjector;
import com.avast.android.charging.ChargingConfig;
import com.avast.android.charging.ChargingFragment;
import com.avast.android.charging.ChargingFragment_MembersInjector;
import com.avast.android.charging.ChargingManager;
import com.avast.android.charging.ChargingManager_Factory;
import com.avast.android.charging.Charging_MembersInjector;
import com.avast.android.charging.DefaultChargingFragment;
import com.avast.android.charging.DefaultChargingFragment_MembersInjector;
import com.avast.android.charging.StartActivityIntentHolder;
import com.avast.android.charging.StartActivityIntentHolder_Factory;
import com.avast.android.charging.UserPresentReceiver;
import com.avast.android.charging.UserPresentReceiver_MembersInjector;
import com.avast.android.charging.device.battery.BatteryChargeEstimator;
import com.avast.android.charging.device.battery.BatteryChargeEstimator_Factory;
import com.avast.android.charging.receiver.BatteryMonitorReceiver;
import com.avast.android.charging.receiver.BatteryMonitorReceiver_MembersInjector;
import com.avast.android.charging.receiver.PhoneCallReceiver;
import com.avast.android.charging.receiver.PhoneCallReceiver_Factory;
import com.avast.android.charging.receiver.PowerReceiver;
import com.avast.android.charging.receiver.PowerReceiver_Factory;
import com.avast.android.charging.receiver.ScreenReceiver;
import com.avast.android.charging.settings.DefaultSettings;
import com.avast.android.charging.settings.DefaultSettings_Factory;
import com.avast.android.charging.settings.FeatureSettingsHelper;
import com.avast.android.charging.settings.FeatureSettingsHelper_Factory;
import com.avast.android.charging.settings.Settings;
import com.avast.android.charging.settings.SettingsChargingScreenFragment;
import com.avast.android.charging.tracking.BurgerTracker;
import com.avast.android.charging.weather.WeatherFeedActivity;
import com.avast.android.charging.weather.WeatherFeedFragment;
import com.avast.android.charging.weather.WeatherFeedFragment_MembersInjector;
import com.avast.android.feed.Feed;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Each scoped binding gets one memoized provider, so each instance of this component keeps its own
 * single EventBus, Settings, ChargingManager and the rest. A second component built from another
 * Builder shares none of them.
 */
public final class DaggerLibraryComponent implements LibraryComponent {
  private Provider<ChargingConfig> provideConfigProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<DefaultSettings> defaultSettingsProvider;

  private Provider<Settings> provideSettingsProvider;

  private Provider<BatteryChargeEstimator> batteryChargeEstimatorProvider;

  private Provider<BurgerTracker> provideBurgerTrackerProvider;

  private Provider<StartActivityIntentHolder> startActivityIntentHolderProvider;

  private Provider<Feed> provideFeedProvider;

  /**
   * This provider is not memoized: every get() calls the module's provideFfl2() again.
   */
  private Provider<FeedbackManager> provideFfl2Provider;

  private Provider<FeatureSettingsHelper> featureSettingsHelperProvider;

  private Provider<ChargingManager> chargingManagerProvider;

  /**
   * Kept because injectCharging calls the module directly rather than through a provider.
   */
  private AppModule appModule;

  private Provider<PhoneCallReceiver> phoneCallReceiverProvider;

  private Provider<PowerReceiver> powerReceiverProvider;

  private DaggerLibraryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields as they are when create() runs,
   * so a provider must be assigned before any factory that depends on it. Moving a line below one
   * of its users hands that factory null.
   */
  private void initialize(final Builder builder) {

    this.provideEventBusProvider =
        DoubleCheck.provider(AppModule_ProvideEventBusFactory.create(builder.appModule));

    this.provideConfigProvider =
        DoubleCheck.provider(AppModule_ProvideConfigFactory.create(builder.appModule));

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(
                builder.appModule, provideContextProvider));

    this.defaultSettingsProvider =
        DoubleCheck.provider(
            DefaultSettings_Factory.create(provideSharedPreferencesProvider));

    this.provideSettingsProvider =
        DoubleCheck.provider(
            AppModule_ProvideSettingsFactory.create(
                builder.appModule, defaultSettingsProvider));

    this.batteryChargeEstimatorProvider =
        DoubleCheck.provider(
            BatteryChargeEstimator_Factory.create(
                provideContextProvider, provideEventBusProvider, provideSettingsProvider));

    this.provideBurgerTrackerProvider =
        DoubleCheck.provider(
            AppModule_ProvideBurgerTrackerFactory.create(
                builder.appModule, provideConfigProvider));

    this.startActivityIntentHolderProvider =
        DoubleCheck.provider(StartActivityIntentHolder_Factory.create());

    this.provideFeedProvider =
        DoubleCheck.provider(AppModule_ProvideFeedFactory.create(builder.appModule));

    // Left unwrapped, as is featureSettingsHelperProvider, so each request yields a fresh value.
    // ChargingManager is memoized, so it still ends up holding just one FeatureSettingsHelper.
    this.provideFfl2Provider = AppModule_ProvideFfl2Factory.create(builder.appModule);

    this.featureSettingsHelperProvider =
        FeatureSettingsHelper_Factory.create(
            provideContextProvider, provideFfl2Provider, provideBurgerTrackerProvider);

    this.chargingManagerProvider =
        DoubleCheck.provider(
            ChargingManager_Factory.create(
                provideContextProvider,
                provideEventBusProvider,
                featureSettingsHelperProvider,
                provideConfigProvider));
    this.appModule = builder.appModule;

    this.phoneCallReceiverProvider =
        DoubleCheck.provider(
            PhoneCallReceiver_Factory.create(provideContextProvider, provideEventBusProvider));

    this.powerReceiverProvider =
        DoubleCheck.provider(
            PowerReceiver_Factory.create(provideContextProvider, provideEventBusProvider));
  }

  @Override
  public void inject(ChargingActivity into) {
    injectChargingActivity(into);
  }

  /**
   * There are no members to fill, so the instance is left as passed. The
   * SettingsChargingScreenFragment and ChargingManager overloads behave the same way.
   */
  @Override
  public void inject(WeatherFeedActivity into) {}

  @Override
  public void inject(ChargingFragment into) {
    injectChargingFragment(into);
  }

  @Override
  public void inject(DefaultChargingFragment into) {
    injectDefaultChargingFragment(into);
  }

  @Override
  public void inject(SettingsChargingScreenFragment into) {}

  @Override
  public void inject(WeatherFeedFragment into) {
    injectWeatherFeedFragment(into);
  }

  @Override
  public void inject(BatteryMonitorReceiver into) {
    injectBatteryMonitorReceiver(into);
  }

  @Override
  public void inject(UserPresentReceiver into) {
    injectUserPresentReceiver(into);
  }

  @Override
  public void inject(ChargingManager object) {}

  @Override
  public void inject(Charging into) {
    injectCharging(into);
  }

  /**
   * Lazy defers creating the StartActivityIntentHolder until the first get(). Every Lazy wraps the
   * same memoized provider, so all injected objects see one holder.
   */
  private ChargingFragment injectChargingFragment(ChargingFragment instance) {
    ChargingFragment_MembersInjector.injectMBus(instance, provideEventBusProvider.get());
    ChargingFragment_MembersInjector.injectMStartActivityIntentHolder(
        instance, DoubleCheck.lazy(startActivityIntentHolderProvider));
    return instance;
  }

  /**
   * Fills the ChargingFragment fields first, then the subclass's own fields.
   */
  private DefaultChargingFragment injectDefaultChargingFragment(DefaultChargingFragment instance) {
    ChargingFragment_MembersInjector.injectMBus(instance, provideEventBusProvider.get());
    ChargingFragment_MembersInjector.injectMStartActivityIntentHolder(
        instance, DoubleCheck.lazy(startActivityIntentHolderProvider));
    DefaultChargingFragment_MembersInjector.injectMFeed(instance, provideFeedProvider.get());
    DefaultChargingFragment_MembersInjector.injectMConfig(instance, provideConfigProvider.get());
    DefaultChargingFragment_MembersInjector.injectMBus(instance, provideEventBusProvider.get());
    DefaultChargingFragment_MembersInjector.injectMChargingManager(
        instance, chargingManagerProvider.get());
    DefaultChargingFragment_MembersInjector.injectMSettings(
        instance, provideSettingsProvider.get());
    return instance;
  }

  private WeatherFeedFragment injectWeatherFeedFragment(WeatherFeedFragment instance) {
    WeatherFeedFragment_MembersInjector.injectMFeed(instance, provideFeedProvider.get());
    WeatherFeedFragment_MembersInjector.injectMConfig(instance, provideConfigProvider.get());
    WeatherFeedFragment_MembersInjector.injectMBus(instance, provideEventBusProvider.get());
    WeatherFeedFragment_MembersInjector.injectMSettings(instance, provideSettingsProvider.get());
    WeatherFeedFragment_MembersInjector.injectMStartActivityIntentHolder(
        instance, DoubleCheck.lazy(startActivityIntentHolderProvider));
    return instance;
  }

  private BatteryMonitorReceiver injectBatteryMonitorReceiver(BatteryMonitorReceiver instance) {
    BatteryMonitorReceiver_MembersInjector.injectMBus(instance, provideEventBusProvider.get());
    return instance;
  }

  private UserPresentReceiver injectUserPresentReceiver(UserPresentReceiver instance) {
    UserPresentReceiver_MembersInjector.injectMStartActivityIntentHolder(
        instance, DoubleCheck.lazy(startActivityIntentHolderProvider));
    return instance;
  }

  /**
   * Mixes shared instances from memoized providers with objects built fresh on every call, so
   * injecting twice replaces those fresh objects.
   */
  private Charging injectCharging(Charging instance) {
    Charging_MembersInjector.injectMContext(instance, provideContextProvider.get());
    Charging_MembersInjector.injectMBus(instance, provideEventBusProvider.get());
    Charging_MembersInjector.injectMChargingManager(instance, chargingManagerProvider.get());
    Charging_MembersInjector.injectMEstimator(instance, batteryChargeEstimatorProvider.get());
    // provideFfl2() is called here and again below, so Charging and its FeatureSettingsHelper may
    // hold different objects. A null return throws NullPointerException with this message.
    Charging_MembersInjector.injectMFfl2(
        instance,
        Preconditions.checkNotNull(
            appModule.provideFfl2(),
            "Cannot return null from a non-@Nullable @Provides method"));
    // Builds a new FeatureSettingsHelper per injection, separate from the one inside
    // ChargingManager.
    Charging_MembersInjector.injectMFeatureSettingsHelper(
        instance,
        new FeatureSettingsHelper(
            provideContextProvider.get(),
            Preconditions.checkNotNull(
                appModule.provideFfl2(),
                "Cannot return null from a non-@Nullable @Provides method"),
            provideBurgerTrackerProvider.get()));
    Charging_MembersInjector.injectMPhoneCallReceiver(instance, phoneCallReceiverProvider.get());
    Charging_MembersInjector.injectMPowerReceiver(instance, powerReceiverProvider.get());
    // Builds a new ScreenReceiver on each injection, unlike the phone and power receivers, which
    // are memoized.
    Charging_MembersInjector.injectMScreenReceiver(
        instance, new ScreenReceiver(provideEventBusProvider.get()));
    Charging_MembersInjector.injectMSettings(instance, provideSettingsProvider.get());
    return instance;
  }

  private ChargingActivity injectChargingActivity(ChargingActivity instance) {
    ChargingActivity_MembersInjector.injectMBus(instance, provideEventBusProvider.get());
    ChargingActivity_MembersInjector.injectMConfig(instance, provideConfigProvider.get());
    ChargingActivity_MembersInjector.injectMEstimator(instance, batteryChargeEstimatorProvider.get());
    ChargingActivity_MembersInjector.injectMBurgerTracker(instance, provideBurgerTrackerProvider.get());
    ChargingActivity_MembersInjector.injectMSettings(instance, provideSettingsProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * appModule(...) must be called first, or this throws IllegalStateException. Each call builds
     * an independent component with its own singletons.
     */
    public LibraryComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLibraryComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with NullPointerException rather than later at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
