package com.avast.android.feed.internal.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import com.avast.android.batterysaver.core.CustomParametersHolder;
import com.avast.android.feed.CardData;
import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.FeedController;
import com.avast.android.feed.FeedEventSubscriberIndex;
import com.avast.android.feed.FeedStatusDispatcher;
import com.avast.android.feed.R;
import com.avast.android.feed.ValueLookup;
import com.avast.android.feed.cards.view.customfont.FontProvider;
import com.avast.android.feed.internal.CardPreferences;
import com.avast.android.feed.internal.SharedPreferencesCardStorage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(includes = {ConfigModule.class})
public class ApplicationModule {

    protected final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public EventBus provideEventBus(FeedConfig feedConfig) {
        // The feed's own subscriber index is always added, before any index from the config.
        EventBusBuilder builder = EventBus.builder()
                                          .addIndex(new FeedEventSubscriberIndex())
                                          .logSubscriberExceptions(false)
                                          .logNoSubscriberMessages(false)
                                          .sendSubscriberExceptionEvent(false)
                                          .sendNoSubscriberEvent(false);

        // the subscribers index from the config, if any, is added as well
        if (feedConfig.getEventSubscribersIndex() != null) {
            builder.addIndex(feedConfig.getEventSubscribersIndex());
        }

        return builder.build();
    }

    @Provides
    @Singleton
    public PackageManager providePackageManager(Context context) {
        return context.getPackageManager();
    }

    @Provides
    @Singleton
    public Feed provideFeed() {
        return Feed.getInstance();
    }

    // Not @Singleton, so the resource integer is re-read on each injection and widened to long.
    @Provides
    @Named("NativeAdCacheTimeout")
    public long provideNativeAdCacheTimeout(Context context) {
        return context.getResources().getInteger(R.integer.feed_nativead_valid_time_millis);
    }

    @Provides
    @Named("NativeAdNetworkTimeout")
    public long provideNativeAdNetworkTimeout(Context context) {
        return context.getResources().getInteger(R.integer.feed_nativead_network_timeout_millis);
    }

    // The config's value is used as is. A non-@Nullable provider returning null fails at injection
    // time.
    @Provides
    @Singleton
    public FontProvider provideFontProvider(FeedConfig config) {
        return config.getFontProvider();
    }

    // Card values are stored in the "preferences-cards" file through SharedPreferencesCardStorage.
    @Provides
    @Singleton
    public CardPreferences provideCardStorage(Context context) {
        return new SharedPreferencesCardStorage(context);
    }

    @Provides
    @Singleton
    public CustomParametersHolder provideCustomParametersHolder(FeedConfig feedConfig) {
        return new CustomParametersHolder(feedConfig);
    }

    // FeedController is bound to FeedStatusDispatcher as its implementation.
    @Provides
    @Singleton
    public FeedController provideFeedController() {
        return new FeedStatusDispatcher();
    }

    @Provides
    @Singleton
    public CardData provideToolkitValues(FeedConfig feedConfig) {
        return feedConfig.getToolkitValuesProvider();
    }

    // Not @Singleton, so this timeout is re-read from resources on each injection.
    @Provides
    @Named("FeedReloadTimeout")
    public long provideFeedReloadTimeout(Context context) {
        return context.getResources().getInteger(R.integer.feed_feed_model_valid_millis);
    }

    @Provides
    @Named("FeedBadNetworkTimeout")
    public long provideFeedBadNetworkTimeout(Context context) {
        return context.getResources().getInteger(R.integer.feed_feed_model_bad_network_timeout_millis);
    }

    @Provides
    @Singleton
    public ValueLookup provideRemoteConfigValues(FeedConfig feedConfig) {
        return feedConfig.getRemoteConfigValuesProvider();
    }
}
