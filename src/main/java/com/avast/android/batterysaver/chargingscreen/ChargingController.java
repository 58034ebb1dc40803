package com.avast.android.batterysaver.chargingscreen;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.core.AccountStorageListener;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.core.ViewChargingScreenFeedDefaultEvent;
import com.avast.android.batterysaver.core.ViewChargingScreenFeedEvent;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.feed.FeedAdHelper;
import com.avast.android.batterysaver.feed.FeedParamsBuilder;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.burger.Burger;
import com.avast.android.charging.Charging;
import com.avast.android.charging.ChargingConfig;
import com.avast.android.charging.ChargingParamsProvider;
import com.avast.android.charging.weather.ChargingWeatherParamsProvider;
import com.avast.android.feed.CustomParameters;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.shepherd.ShepherdConfig;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The controller for the communication between the ChargingScreen library and the rest of the app.
 */
@Singleton
public class ChargingController implements AccountStorageListener {

    private final Context context;
    private final EulaManager eulaManager;
    private final Lazy<ChargingScreenManager> chargingScreenManager;
    private final Lazy<Tracker> tracker;
    private final Router routingManager;
    private final Settings2 settings;
    private final Lazy<FacebookTracker> facebookTracker;
    private final FeedAdHelper feedIds;
    private final Lazy<FeedParamsBuilder> feedParamsLazy;
    private final Lazy<Burger> burgerLazy;
    private ChargingParamsProvider paramsProvider;
    private ChargingWeatherParamsProvider weatherProvider;
    private Charging charging;
    private boolean initialized;

    @Inject
    public ChargingController(final Context context, EulaManager eulaManager, Lazy<ChargingScreenManager> chargingScreenManager,
                              final Lazy<Tracker> tracker, final Router routingManager, final Settings2 settings,
                              final Lazy<FacebookTracker> facebookTracker, final FeedAdHelper feedIds,
                              final Lazy<FeedParamsBuilder> feedParamsLazy, final Lazy<Burger> burgerLazy) {
        this.context = context;
        this.eulaManager = eulaManager;
        this.chargingScreenManager = chargingScreenManager;
        this.tracker = tracker;
        this.routingManager = routingManager;
        this.settings = settings;
        this.facebookTracker = facebookTracker;
        this.feedIds = feedIds;
        // Charging is the SDK's process-wide instance, taken directly instead of injected.
        charging = Charging.getInstance();
        this.feedParamsLazy = feedParamsLazy;
        this.burgerLazy = burgerLazy;
    }

    /**
     * Synchronized so concurrent callers cannot init the SDK twice. Until the EULA is accepted it
     * returns with initialized still false, so a later call retries.
     */
    public synchronized void initialize() {
        if (!eulaManager.isAccepted()) return;

        if (!initialized) {
            paramsProvider = new ChargingParams();
            weatherProvider = new WeatherParams();

            charging.init(ChargingConfig.newBuilder()
                    .setContext(context.getApplicationContext())
                    .setChargingListener(new ChargingEventListener())
                    .setChargingParamsProvider(paramsProvider)
                    .setWeatherParamsProvider(weatherProvider)
                    .setBurger(burgerLazy.get())
                    .build());

            initialized = true;
            // Sent only on the first successful initialize(), with the SDK's active state as a
            // string.
            tracker.get().setCustomDimension(6, String.valueOf(charging.isActive()));
        }
    }

    /**
     * Package-private for the module. If the EULA is not yet accepted, the instance returned has
     * not been initialized.
     */
    Charging getCharging() {
        initialize();
        return charging;
    }

    public void register(FeedbackManager feedbackManager) {
        feedbackManager.addListener(this);
    }

    @Override
    public void onSwitchToAccountBackedStorage(ContentValues charging) {
        // Retries initialization. This has no effect once initialization is done, or while the
        // EULA is not accepted.
        initialize();
    }

    private class ChargingParams implements ChargingParamsProvider {

        @Override
        public String getFeedId() {
            return feedIds.getPlacementId(2);
        }

        @Override
        public CustomParameters getFeedParams() {
            // Params are built on each call, so they reflect the current settings.
            return feedParamsLazy.get().buildParams(settings, context);
        }

        @Override
        public List<AbstractCustomCard> getCustomCards() {
            return new ArrayList<>();
        }

        @Override
        public boolean shouldDisplayCloseButton() {
            return true;
        }

        @Override
        public String getChargingCustomCardAnalyticsId() {
            return "abs-charge_tool";
        }

        @Override
        public String getBoostingCustomCardAnalyticsId() {
            // An empty id goes together with canBoost() returning false, since both follow the
            // same boost setting.
            return chargingScreenManager.get().isBoostEnabled() ? "abs-boost_tool" : "";
        }

        @Override
        public String getWelcomeCustomCardAnalyticsId() {
            return "abs-welcome_tool";
        }

        @Override
        public boolean canBoost() {
            // Read on each call, so toggling boost applies without re-initializing the SDK.
            return chargingScreenManager.get().isBoostEnabled();
        }
    }

    private class WeatherParams implements ChargingWeatherParamsProvider {

        @Override
        public String getWeatherFeedId() {
            return feedIds.getPlacementId(3);
        }

        @Override
        public String getCurrentConditionsCardAnalyticsId() {
            return "conditions_card";
        }

        @Override
        public String getForecastCardAnalyticsId() {
            return "abs-weather_tool";
        }

        @Override
        public String getFiveDaysForecastCardAnalyticsId() {
            return "five_days_forecast_card";
        }

        @Override
        public boolean isWeatherPaidKeyProvided() {
            return true;
        }

        @Override
        public String getWeatherApiKey() {
            // the remote shepherd config can override the key
            return ShepherdConfig.getInstance().getString("open_weather_api_key", "YOUR_OPEN_WEATHER_API_KEY");
        }

        @Override
        public int getWeatherBackend() {
            return 2;
        }
    }

    private class ChargingEventListener implements Charging.ChargingListener {

        private void startBooster() {
            tracker.get().trackScreenView("charging_booster");
        }

        @Override
        public void onChargingStarted() {
            // not used
        }

        @Override
        public void onChargingStopped() {
            // not used
        }

        @Override
        public void onNotificationShow() {
            // refreshNotification() goes through the timeout and settings checks, so SDK requests
            // cannot bypass them.
            chargingScreenManager.get().refreshNotification();
        }

        @Override
        public void onNotificationHide() {
            chargingScreenManager.get().cancelNotification();
        }

        @Override
        public void onChargingScreenStart() {
            startBooster();
        }

        @Override
        public void onChargingScreenResume(Activity activity) {
            // not used
        }

        @Override
        public void onFeedShown(String cardId) {
            tracker.get().trackEvent(new ViewChargingScreenFeedDefaultEvent());
            tracker.get().trackEvent(new ViewChargingScreenFeedEvent(cardId), facebookTracker.get());
        }

        @Override
        public void onChargingScreenStop() {
            // not used
        }

        @Override
        public void onChargingScreenDestroyView() {
            // not used
        }

        @Override
        public void onChargingScreenDestroy() {
            // not used
        }

        @Override
        public void onSettingsClicked() {
            routingManager.route(context, 13, null);
        }

        @Override
        public void onBoostShouldStart() {
            if (chargingScreenManager.get().isBoostEnabled()) {
                // The setting is read again here, so turning boost off prevents a run even when
                // the SDK asks for one. BoostRunner is fetched from the component at call time.
                BatterySaverApplication.fromContext(context).getComponent().chargingScreen().boost();
            }
        }

        @Override
        public void onPermissionMissing() {
            // not used
        }
    }
}
