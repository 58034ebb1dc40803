package com.avast.android.feed;

import android.app.Application;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.FeedEventListener;
import com.avast.android.batterysaver.core.EventSubscribersIndex;
import com.avast.android.batterysaver.core.FeedDeviceUtils;
import com.avast.android.feed.cards.variables.CardVariablesProvider;
import com.avast.android.feed.cards.variables.NullCardVariablesProvider;
import com.avast.android.feed.cards.view.customfont.FontProvider;
import com.avast.android.feed.cards.view.customfont.RobotoFontProvider;

import okhttp3.OkHttpClient;

import retrofit.client.Client;

/**
 * Feed settings built only through Builder, whose build() rejects a config missing a required
 * value.
 */
public class FeedConfig {
    private final String guid;

    private final OkHttpClient okHttpClient;

    private final Client retrofitClient;

    private int logLevel;

    private FontProvider fontProvider;

    private boolean decorateIcons;

    private boolean useSandbox;

    private CardVariablesProvider cardVariablesProvider;

    private final String utmSource;

    private final boolean facebookTrackingEnabled;

    /**
     * -1 means not computed yet, and getTestGroup fills it from the guid on first use.
     */
    private int testGroup = -1;

    private final EventSubscribersIndex eventSubscribersIndex;

    private final Application application;

    private final boolean connectivityChangeEnabled;

    private final CardData toolkitValuesProvider;

    /**
     * Log level values, and the builder defaults to LOG_LEVEL_NONE.
     */
    public final static int LOG_LEVEL_NONE = 0;

    public final static int LOG_LEVEL_VERBOSE = 1;

    public final static int LOG_LEVEL_FULL = 2;

    private IntentLauncher deepLinkIntentDecorator;

    private FeedEventListener burgerTracker;

    private final ValueLookup remoteConfigValuesProvider;

    private final CustomParametersProvider customParametersProvider;

    private int orientation;

    /**
     * Field values are copied, so later builder setter calls do not change this config.
     */
    private FeedConfig(Builder builder) {
        guid = builder.guid;
        okHttpClient = builder.okHttpClient;
        retrofitClient = builder.retrofitClient;
        fontProvider = builder.fontProvider;
        decorateIcons = builder.decorateIcons;
        useSandbox = builder.useSandbox;
        deepLinkIntentDecorator = builder.deepLinkIntentDecorator;
        burgerTracker = builder.burgerTracker;
        logLevel = builder.logLevel;
        cardVariablesProvider = builder.cardVariablesProvider;
        utmSource = builder.utmSource;
        facebookTrackingEnabled = builder.facebookTrackingEnabled;
        eventSubscribersIndex = builder.eventSubscribersIndex;
        application = builder.application;
        connectivityChangeEnabled = builder.connectivityChangeEnabled;
        toolkitValuesProvider = builder.toolkitValuesProvider;
        remoteConfigValuesProvider = builder.remoteConfigValuesProvider;
        customParametersProvider = builder.customParametersProvider;
        orientation = builder.orientation;
    }

    public String getGuid() {
        return guid;
    }

    public int getTestGroup() {
        // If getBucket itself returns -1, the value is computed again on every call.
        if (testGroup == -1) {
            testGroup = FeedDeviceUtils.getBucket(this.guid);
        }
        return testGroup;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Client getRetrofitClient() {
        return retrofitClient;
    }

    public FontProvider getFontProvider() {
        return fontProvider;
    }

    public boolean shouldDecorateIcons() {
        return decorateIcons;
    }

    public boolean isUseSandbox() {
        return useSandbox;
    }

    public IntentLauncher getDeepLinkIntentDecorator() {
        return deepLinkIntentDecorator;
    }

    public FeedEventListener getBurgerTracker() {
        return burgerTracker;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public CardVariablesProvider getCardVariablesProvider() {
        return cardVariablesProvider;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public EventSubscribersIndex getEventSubscribersIndex() {
        return eventSubscribersIndex;
    }

    public boolean isFacebookTrackingEnabled() {
        return facebookTrackingEnabled;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isConnectivityChangeEnabled() {
        return connectivityChangeEnabled;
    }

    public CardData getToolkitValuesProvider() {
        return toolkitValuesProvider;
    }

    public ValueLookup getRemoteConfigValuesProvider() {
        return remoteConfigValuesProvider;
    }

    public CustomParametersProvider getCustomParametersProvider() {
        return customParametersProvider;
    }

    public int getOrientation() {
        return orientation;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String guid;

        private OkHttpClient okHttpClient;

        private Client retrofitClient;

        private FontProvider fontProvider;

        private boolean decorateIcons;

        private boolean useSandbox = false;

        private IntentLauncher deepLinkIntentDecorator;

        private FeedEventListener burgerTracker;

        private int logLevel = LOG_LEVEL_NONE;

        private CardVariablesProvider cardVariablesProvider;

        private String utmSource;

        private boolean facebookTrackingEnabled = false;

        private EventSubscribersIndex eventSubscribersIndex;

        private Application application;

        private boolean connectivityChangeEnabled = false;

        private CardData toolkitValuesProvider;

        private ValueLookup remoteConfigValuesProvider;

        private CustomParametersProvider customParametersProvider;

        /**
         * -1 is the orientation when none is set.
         */
        private int orientation = -1;

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder setRetrofitClient(Client retrofitClient) {
            this.retrofitClient = retrofitClient;
            return this;
        }

        public Builder setFontProvider(FontProvider fontProvider) {
            this.fontProvider = fontProvider;
            return this;
        }

        public Builder setDeepLinkIntentDecorator(IntentLauncher deepLinkIntentDecorator) {
            this.deepLinkIntentDecorator = deepLinkIntentDecorator;
            return this;
        }

        public Builder setBurgerTracker(FeedEventListener burgerTracker) {
            this.burgerTracker = burgerTracker;
            return this;
        }

        public Builder setUtmSource(String utmSource) {
            this.utmSource = utmSource;
            return this;
        }

        public Builder setApplication(Application app) {
            this.application = app;
            return this;
        }

        public Builder setConnectivityChangeEnabled(boolean connectivityChangeEnabled) {
            this.connectivityChangeEnabled = connectivityChangeEnabled;
            return this;
        }

        public Builder setRemoteConfigValuesProvider(ValueLookup valueLookup) {
            this.remoteConfigValuesProvider = valueLookup;
            return this;
        }

        /**
         * Required values are a non-empty guid, both HTTP clients, a non-null utmSource (which may
         * be empty), the application and the remote config provider.
         */
        private boolean isComplete() {
            if (TextUtils.isEmpty(guid) || okHttpClient == null || retrofitClient == null || utmSource == null || application == null || remoteConfigValuesProvider == null) {
                return false;
            }

            return true;
        }

        public synchronized FeedConfig build() throws IllegalArgumentException {
            if (!isComplete()) {
                throw new IllegalArgumentException("Feed config is not complete.");
            }

            // Defaults are written into the builder itself, so later builds from the same builder
            // reuse these instances.
            if (fontProvider == null) {
                fontProvider = new RobotoFontProvider();
            }

            if (cardVariablesProvider == null) {
                cardVariablesProvider = new NullCardVariablesProvider();
            }

            return new FeedConfig(this);
        }
    }
}
