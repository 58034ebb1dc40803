/*
 * Lazily sets up the shared Feed singleton the first time getFeed is called. It builds the library
 * config from the injected HTTP clients, settings and trackers, picks a preload feed id unless
 * premium is active, initialises Feed, schedules an ad preload and follows premium changes.
 * initFeed is synchronized and sets initialized even when init throws, so later getFeed calls
 * return the same instance without retrying.
 */
package com.avast.android.batterysaver.feed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.core.BurgerTracker2;
import com.avast.android.batterysaver.core.NetworkUtils;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.burger.Burger;
import com.avast.android.charging.Charging;
import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.IntentLauncher;
import com.avast.android.feed.PreloadMode;
import com.avast.android.feed.RuntimeConfig;
import com.avast.android.feed.ValueLookup;
import com.avast.android.partner.PartnerConfig;
import com.avast.android.subscription.premium.PremiumService;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit.client.Client;

@Singleton
public class FeedInitializer {

    private final Context context;
    private final Lazy<Burger> burgerLazy;
    private final Feed feed;
    private final Charging charging;
    private final EulaManager eulaHelper;
    private final BatteryStatsSettings settings;
    @Named("FEED_RETROFIT_CLIENT")
    private final Lazy<Client> mRetrofitClient;
    @Named("FEED_OK_HTTP_CLIENT")
    private final OkHttpClient mOkHttpClient;
    private final PremiumService premiumService;
    private final Handler handler;
    /**
     * Answers every lookup with null.
     */
    private ValueLookup remoteConfigValuesProvider = new ValueLookup() {
        @Override
        public Object lookup(String rawData) {
            return null;
        }
    };
    /**
     * Adds FLAG_ACTIVITY_CLEAR_TOP to intents with the APPS or PROFILES action. Other intents, and
     * intents without an action, pass unchanged, and resolveIntent always returns null.
     */
    private IntentLauncher deepLinkIntentDecorator = new IntentLauncher() {
        @Override
        public void decorateIntent(Intent intent) {
            if (intent != null && intent.getAction() != null) {
                final String action = intent.getAction();
                if (action.equals("avast.batterysaver.intent.action.APPS") || action.equals("avast.batterysaver.intent.action.PROFILES")) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            }
        }

        @Override
        public Intent resolveIntent(PackageManager pm, String packageName, String intentAction) {
            return null;
        }
    };

    /**
     * Read and written only inside synchronized initFeed.
     */
    private boolean initialized;

    @Inject
    public FeedInitializer(Context context, Lazy<Burger> burgerLazy, @Named("FEED_RETROFIT_CLIENT") Lazy<Client> retrofitClient,
                           @Named("FEED_OK_HTTP_CLIENT") OkHttpClient okHttpClient, BatteryStatsSettings settings, Charging charging, EulaManager eulaHelper, PremiumService premiumService) {
        this.context = context;
        this.burgerLazy = burgerLazy;
        // Taken from the library singleton rather than injected, so every caller shares one
        // instance.
        this.feed = Feed.getInstance();
        this.premiumService = premiumService;
        this.mRetrofitClient = retrofitClient;
        this.mOkHttpClient = okHttpClient;
        this.settings = settings;
        this.charging = charging;
        this.eulaHelper = eulaHelper;
        // Uses the main looper, so the delayed preload runs on the UI thread whatever thread calls
        // getFeed.
        handler = new Handler(Looper.getMainLooper());
    }

    public Feed getFeed() {
        initFeed();
        return feed;
    }

    private synchronized void initFeed() {
        if (!initialized) {
            try {
                // building configuration
                FeedConfig.Builder feedConfig = FeedConfig.newBuilder()
                        .setGuid(settings.getProfileId())
                        .setOkHttpClient(mOkHttpClient)
                        .setRetrofitClient(mRetrofitClient.get()) // retrofit client
                        .setApplication(BatterySaverApplication.fromContext(context)) // reference to app
                        .setBurgerTracker(new BurgerTracker2(burgerLazy.get())) // burger tracker instance
                        .setFontProvider(new FeedFontProvider())
                        .setUtmSource(PartnerConfig.Product2.ABS.toString())
                        .setConnectivityChangeEnabled(false) // disable connectivity change events
                        .setRemoteConfigValuesProvider(remoteConfigValuesProvider)
                        .setDeepLinkIntentDecorator(deepLinkIntentDecorator);

                // building runtime configuration
                boolean isPremiumActive = premiumService.isPremium();

                // Premium users get a null preload id, so no preload feed is set; the interstitial
                // id is fixed.
                RuntimeConfig feedRuntimeConfig = RuntimeConfig.builder()
                        // no preloading if premium is active
                        .setPreloadFeedId(isPremiumActive ? null : getPreloadFeedId())
                        .setInterstitialFeedId("feed-abs-interstitial")
                        .build();

                // initialize feed instance with the built config and runtime config
                feed.init(feedConfig.build(), feedRuntimeConfig);

                // Uses the same premium value read above, so the preload decision matches the
                // runtime config.
                preloadAds(isPremiumActive);

                observePremiumState();
            } catch (IllegalArgumentException e) {
                LogTags.FEED.error(e, "Failed to initialize feed.");
            } catch (IllegalStateException e) {
                LogTags.FEED.error(e, "Feed library is already initialized.");
            }
            // Set outside the try, so a failed init is not attempted again.
            initialized = true;
        }
    }

    /**
     * Picks one of two preload ids depending on whether charging is enabled; it is also called
     * again when premium is turned off.
     */
    private String getPreloadFeedId() {
        if (charging.isEnabled()) {
            return "feed-abs-preload-ads";
        } else {
            return "feed-abs-preload-ads-no-charge";
        }
    }

    /**
     * Schedules a full native-ad preload 1.5 s later only when the user is not premium, Wi-Fi is
     * connected and the EULA is accepted. Otherwise only the log line is written.
     */
    private void preloadAds(boolean premium) {
        LogTags.FEED.info("preload premium:" + premium + ", wifi:" + NetworkUtils.isWifiConnected(context) + ", eula:" + eulaHelper.isAccepted());
        // preload ads
        if (!premium && NetworkUtils.isWifiConnected(context) && eulaHelper.isAccepted()) {
            LogTags.FEED.info("Going to preload ads.");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    feed.preloadNativeAds(PreloadMode.PRELOAD_FULL_SET);
                }
            }, 1500);
        }
    }

    /**
     * Added once per initFeed run. Turning premium on disables the preload feed, and turning it
     * off sets the id getPreloadFeedId picks at that moment.
     */
    private void observePremiumState() {
        premiumService.addPremiumListener(new PremiumService.PremiumStateListener() {
            @Override
            public void onPremiumChanged(boolean isPremium) {
                if (isPremium) {
                    LogTags.FEED.info("Premium was enabled, disabling ad preload.");
                    feed.disablePreloadFeed();
                } else {
                    LogTags.FEED.info("Premium was disabled, enabling ad preload.");
                    feed.setPreloadFeed(getPreloadFeedId());
                }
            }
        });
    }
}
