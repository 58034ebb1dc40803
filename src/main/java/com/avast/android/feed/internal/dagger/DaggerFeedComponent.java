package com.avast.android.feed.internal.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.batterysaver.core.CustomParametersHolder;
import com.avast.android.feed.CardQueue;
import com.avast.android.feed.ActivityInterceptor;
import com.avast.android.feed.CardData;
import com.avast.android.feed.Feed;
import com.avast.android.feed.EventBusProviderFactory;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.FeedCardRecyclerAdapterInjector;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.FeedController;
import com.avast.android.feed.FeedModel;
import com.avast.android.feed.FeedModelCache;
import com.avast.android.feed.FeedModelCacheFactory;
import com.avast.android.feed.FeedModelLoadingService;
import com.avast.android.feed.FeedModelLoadingService_MembersInjector;
import com.avast.android.feed.FeedModel_MembersInjector;
import com.avast.android.feed.Feed_MembersInjector;
import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.NativeAdCacheFactory;
import com.avast.android.feed.NetworkStateReceiver;
import com.avast.android.feed.NetworkStateReceiverMembersInjector;
import com.avast.android.feed.ValueLookup;
import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.actions.DeepLinkAction;
import com.avast.android.feed.actions.DeepLinkAction_MembersInjector;
import com.avast.android.feed.actions.OpenGooglePlayAction;
import com.avast.android.feed.actions.OpenGooglePlayAction_MembersInjector;
import com.avast.android.feed.adapter.SwipeItemHelperCallback;
import com.avast.android.feed.adapter.SwipeItemHelperCallbackMembersInjector;
import com.avast.android.feed.banners.TemporaryBannerAd;
import com.avast.android.feed.banners.TemporaryBannerAdMembersInjector;
import com.avast.android.feed.cards.AbstractCard;
import com.avast.android.feed.cards.AbstractCard_MembersInjector;
import com.avast.android.feed.cards.AbstractJsonCard;
import com.avast.android.feed.cards.AbstractJsonCard_MembersInjector;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.XPromoInterstitialAd;
import com.avast.android.feed.cards.XPromoInterstitialAd_MembersInjector;
import com.avast.android.feed.cards.grid.CardMoreGrid;
import com.avast.android.feed.cards.grid.CardMoreGrid_MembersInjector;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.CardNativeAd_MembersInjector;
import com.avast.android.feed.cards.rating.FeedbackFeedOverlayView;
import com.avast.android.feed.cards.rating.FeedbackFeedOverlayView_MembersInjector;
import com.avast.android.feed.cards.view.ViewDecorator;
import com.avast.android.feed.cards.view.ViewDecorator_Factory;
import com.avast.android.feed.cards.view.customfont.CustomFontButton;
import com.avast.android.feed.cards.view.customfont.CustomFontButton_MembersInjector;
import com.avast.android.feed.cards.view.customfont.CustomFontTextView;
import com.avast.android.feed.cards.view.customfont.CustomFontTextView_MembersInjector;
import com.avast.android.feed.cards.view.customfont.FontProvider;
import com.avast.android.feed.conditions.AbstractCardCondition;
import com.avast.android.feed.conditions.AbstractCardCondition_MembersInjector;
import com.avast.android.feed.conditions.AnyVpnConnectedCondition;
import com.avast.android.feed.conditions.AnyVpnConnectedCondition_MembersInjector;
import com.avast.android.feed.conditions.BatteryLowerThanCondition;
import com.avast.android.feed.conditions.BatteryLowerThanCondition_MembersInjector;
import com.avast.android.feed.conditions.CardCondition;
import com.avast.android.feed.conditions.ConsumedCardsManager;
import com.avast.android.feed.conditions.ConsumedCardsManager_Factory;
import com.avast.android.feed.conditions.ConsumedCondition;
import com.avast.android.feed.conditions.ConsumedCondition_MembersInjector;
import com.avast.android.feed.conditions.CustomCondition;
import com.avast.android.feed.conditions.CustomCondition_MembersInjector;
import com.avast.android.feed.conditions.HasAvastAppCondition;
import com.avast.android.feed.conditions.HasAvastAppCondition_MembersInjector;
import com.avast.android.feed.conditions.InstalledPackages;
import com.avast.android.feed.conditions.InstalledPackages_MembersInjector;
import com.avast.android.feed.conditions.PersistentCardCondition;
import com.avast.android.feed.conditions.PersistentCardCondition_MembersInjector;
import com.avast.android.feed.conditions.WifiConnectedCondition;
import com.avast.android.feed.conditions.WifiConnectedCondition_MembersInjector;
import com.avast.android.feed.conditions.toolkit.BaseToolkitCondition;
import com.avast.android.feed.conditions.toolkit.BaseToolkitCondition_MembersInjector;
import com.avast.android.feed.events.FeedLoadingStartedEvent;
import com.avast.android.feed.events.FeedLoadingStartedEvent_MembersInjector;
import com.avast.android.feed.internal.NativeAdCacheReceiver;
import com.avast.android.feed.internal.NativeAdCacheReceiverMembersInjector;
import com.avast.android.feed.internal.CardPreferences;
import com.avast.android.feed.internal.ResourceResolver;
import com.avast.android.feed.internal.FeedModelDeserializer;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;
import com.avast.android.feed.internal.json.JsonDeserializer;
import com.avast.android.feed.internal.json.JsonDeserializerMembersInjector;
import com.avast.android.feed.internal.loaders.FeedCache;
import com.avast.android.feed.internal.loaders.FileFeedCache;
import com.avast.android.feed.internal.loaders.LoadTask;
import com.avast.android.feed.internal.loaders.LoadTaskMembersInjector;
import com.avast.android.feed.internal.loaders.NetworkFeedDataLoader;
import com.avast.android.feed.internal.loaders.NetworkFeedDataLoaderMembersInjector;
import com.avast.android.feed.internal.loaders.ResourceLoader;
import com.avast.android.feed.internal.loaders.ResourceLoaderFactory;
import com.avast.android.feed.internal.partner.di.PartnerIdComponentHolder;
import com.avast.android.feed.internal.server.FeedApi;
import com.avast.android.feed.interstitial.AbstractInterstitialAd;
import com.avast.android.feed.interstitial.AbstractInterstitialAd_MembersInjector;
import com.avast.android.feed.interstitial.AvastInterstitialAd;
import com.avast.android.feed.interstitial.AvastInterstitialAd_MembersInjector;
import com.avast.android.feed.interstitial.ui.AbstractInterstitialAdView;
import com.avast.android.feed.interstitial.ui.AbstractInterstitialAdView_MembersInjector;
import com.avast.android.feed.interstitial.ui.AvastInterstitialActivity;
import com.avast.android.feed.interstitial.ui.AvastInterstitialActivity_MembersInjector;
import com.avast.android.feed.nativead.AbstractAdDownloader;
import com.avast.android.feed.nativead.AbstractAdDownloader_MembersInjector;
import com.avast.android.feed.nativead.MediatorCorrelatorDispatcher;
import com.avast.android.feed.nativead.MediatorCorrelatorDispatcherFactory;
import com.avast.android.feed.nativead.NativeAdCacheCommandHandler;
import com.avast.android.feed.nativead.NativeAdCacheCommandHandlerFactory;
import com.avast.android.feed.nativead.di.NativeAdComponentHolder;
import com.avast.android.feed.nativead.di.NativeAdComponentHolderFactory;
import com.google.android.gms.ads.Correlator;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit.client.Client;

/**
 * Wires the whole feed graph for one component instance. Providers wrapped in DoubleCheck create
 * their object lazily on the first get() and then return that same instance for the life of this
 * component. The unwrapped ones run their factory again on every get().
 */
public final class DaggerFeedComponent implements FeedComponent {
  private Provider<FeedConfig> feedConfigProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<Class<Card>[]> cardClassesProvider;
  private Provider<Class<CardAction>[]> cardActionClassesProvider;
  private Provider<Class<CardCondition>[]> cardConditionClassesProvider;
  private Provider<Client> clientProvider;
  private Provider<Context> contextProvider;
  private Provider<FeedModelDeserializer<String>> feedModelDeserializerProvider;
  private Provider<Feed> feedProvider;
  private Provider<FeedApi> feedApiProvider;
  private Provider<FileFeedCache> fileFeedCacheProvider;
  private Provider<FeedCache> feedCacheProvider;
  private Provider<FontProvider> fontProvider;
  private Provider<CardPreferences> cardPreferencesProvider;
  private Provider<NativeAdComponentHolder> nativeAdComponentHolderProvider;
  private Provider<NetworkFeedDataLoader> networkLoaderProvider;
  private Provider<PackageManager> packageManagerProvider;
  private Provider<ParamsComponentProvider> deviceProvider;
  private Provider<PartnerIdComponentHolder> partnerProvider;
  private Provider<ResourceResolver> resourceResolverProvider;
  private Provider<Long> nativeAdCacheTimeoutProvider;
  private Provider<Long> nativeAdNetworkTimeoutProvider;
  private Provider<FeedHolder> feedHolderProvider;
  private Provider<FeedModelCache> feedModelCacheProvider;
  private Provider<MediatorCorrelatorDispatcher> mediatorCorrelatorDispatcherProvider;
  private Provider<Correlator> correlatorProvider;
  private Provider<NativeAdCache> nativeAdCacheProvider;
  private Provider<CustomParametersHolder> customParametersHolderProvider;
  private Provider<ViewDecorator> viewDecorator;
  private MembersInjector<AbstractJsonCard> abstractJsonCardInjector;
  private MembersInjector<CardNativeAd> cardNativeAdInjector;
  private MembersInjector<CardMoreGrid> cardMoreGridInjector;
  private MembersInjector<JsonDeserializer> jsonDeserializerInjector;
  private MembersInjector<FeedModel> feedModelInjector;
  private MembersInjector<FeedCardRecyclerAdapter> feedCardRecyclerAdapterInjector;
  private Provider<ValueLookup> remoteConfigValuesProvider;
  private MembersInjector<WifiConnectedCondition> wifiConnectedConditionInjector;
  private MembersInjector<BatteryLowerThanCondition> batteryLowerThanConditionInjector;
  private Provider<NativeAdCacheCommandHandler> nativeAdCacheCommandHandlerProvider;
  private Provider<Long> feedReloadTimeoutProvider;
  private Provider<Long> feedBadNetworkTimeoutProvider;
  private MembersInjector<FeedModelLoadingService> feedModelLoadingServiceInjector;
  private MembersInjector<AbstractCard> abstractCardInjector;
  private Provider<FeedController> feedControllerProvider;
  private Provider<ConsumedCardsManager> consumedCardsManagerProvider;
  private Provider<ActivityInterceptor> activityInterceptorProvider;
  private MembersInjector<Feed> feedInjector;
  private MembersInjector<LoadTask> loadTaskInjector;
  private MembersInjector<NetworkFeedDataLoader> networkFeedDataLoaderInjector;
  private MembersInjector<CustomFontTextView> customFontTextViewInjector;
  private MembersInjector<ConsumedCondition> consumedConditionInjector;
  private MembersInjector<DeepLinkAction> deepLinkActionInjector;
  private MembersInjector<OpenGooglePlayAction> openGooglePlayActionInjector;
  private MembersInjector<FeedbackFeedOverlayView> feedbackFeedOverlayViewInjector;
  private Provider<ResourceLoader> loaderProvider;
  private MembersInjector<AbstractAdDownloader> abstractAdDownloaderInjector;
  private MembersInjector<CustomFontButton> customFontButtonInjector;
  private MembersInjector<FeedLoadingStartedEvent> feedLoadingStartedEventInjector;
  private MembersInjector<NetworkStateReceiver> networkStateReceiverInjector;
  private MembersInjector<NativeAdCacheReceiver> nativeAdCacheReceiverInjector;
  private MembersInjector<HasAvastAppCondition> hasAvastAppConditionInjector;
  private MembersInjector<CustomCondition> customConditionInjector;
  private MembersInjector<PersistentCardCondition> persistentCardConditionInjector;
  private MembersInjector<SwipeItemHelperCallback> swipeItemHelperCallbackInjector;
  private MembersInjector<AvastInterstitialActivity> avastInterstitialActivityInjector;
  private MembersInjector<AbstractInterstitialAdView> abstractInterstitialAdViewInjector;
  private MembersInjector<AbstractInterstitialAd> abstractInterstitialAdInjector;
  private MembersInjector<AvastInterstitialAd> avastInterstitialAdInjector;
  private Provider<CardData> toolkitValuesProvider;
  private MembersInjector<BaseToolkitCondition> baseToolkitConditionInjector;
  private MembersInjector<AbstractCardCondition> abstractCardConditionInjector;
  private MembersInjector<AnyVpnConnectedCondition> anyVpnConnectedConditionInjector;
  private MembersInjector<XPromoInterstitialAd> xPromoInterstitialAdInjector;
  private MembersInjector<InstalledPackages> installedPackagesInjector;
  private MembersInjector<TemporaryBannerAd> temporaryBannerAdInjector;

  /**
   * Components come only from newBuilder().build(), which has already filled or defaulted every
   * module field. The assert only runs when assertions are enabled, so it is not a runtime guard.
   */
  private DaggerFeedComponent(DaggerFeedComponentBuilder builder) {  
    assert builder != null;
    configure(builder);
  }

  /**
   * configModule and applicationModule must be set on the returned builder before build().
   * Otherwise build() throws.
   */
  public static DaggerFeedComponentBuilder newBuilder() {
    return new DaggerFeedComponentBuilder();
  }

  /**
   * Each factory receives the Provider objects themselves, read from the fields at the moment of
   * its create() call. So every field must be assigned above any line that passes it on. For
   * example, moving feedConfigProvider below eventBusProvider would hand EventBusFactory a null.
   * Nothing is instantiated here; DoubleCheck defers each construction to the first get().
   */
  private void configure(final DaggerFeedComponentBuilder builder) {
    this.feedConfigProvider = DoubleCheck.provider(FeedConfigFactory.create(builder.configModule));

    this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create(builder.applicationModule, feedConfigProvider));

    this.cardClassesProvider = DoubleCheck.provider(CardClassesFactory.create(builder.modelModule));

    this.cardActionClassesProvider = DoubleCheck.provider(CardActionClassesFactory.create(builder.modelModule));

    this.cardConditionClassesProvider = DoubleCheck.provider(CardConditionClassesFactory.create(builder.modelModule));

    this.clientProvider = DoubleCheck.provider(ClientFactory.create(builder.feedApiModule, feedConfigProvider));

    this.contextProvider = DoubleCheck.provider(ApplicationContextFactory.create(builder.applicationModule));

    this.feedModelDeserializerProvider = DoubleCheck.provider(StringCacheFactory.create(builder.loaderModule));

    this.feedProvider = DoubleCheck.provider(FeedFactory.create(builder.applicationModule));

    // Needs clientProvider and feedConfigProvider assigned above. All three are
    // DoubleCheck-wrapped, so one FeedApi is built over one Client and one FeedConfig.
    this.feedApiProvider = DoubleCheck.provider(FeedApiFactory.create(builder.feedApiModule, clientProvider, feedConfigProvider));

    this.fileFeedCacheProvider = DoubleCheck.provider(LoaderModuleLoaderDataFactory.create(builder.loaderModule, contextProvider));

    // Chained on fileFeedCacheProvider, so the FeedCache is built over the single FileFeedCache
    // instance.
    this.feedCacheProvider = DoubleCheck.provider(LoaderModuleCardLoaderFactory.create(builder.loaderModule, fileFeedCacheProvider));

    this.fontProvider = DoubleCheck.provider(FontProviderFactory.create(builder.applicationModule, feedConfigProvider));

    this.cardPreferencesProvider = DoubleCheck.provider(ApplicationModuleCardStorageFactory.create(builder.applicationModule, contextProvider));

    // Comes from a static factory rather than a module, so no builder setting changes how it is
    // made.
    this.nativeAdComponentHolderProvider = DoubleCheck.provider(NativeAdComponentHolderFactory.getFactory());

    this.networkLoaderProvider = DoubleCheck.provider(NetworkFeedDataLoaderFactory.create(builder.loaderModule));

    this.packageManagerProvider = DoubleCheck.provider(PackageManagerFactory.create(builder.applicationModule, contextProvider));

    this.deviceProvider = DoubleCheck.provider(DeviceComponentFactory.create(builder.componentHoldersModule));

    this.partnerProvider = DoubleCheck.provider(PartnerComponentFactory.create(builder.componentHoldersModule));

    // Not wrapped, so each FeedModel or LoadTask injection calls into loaderModule again rather
    // than sharing one result.
    this.resourceResolverProvider = FeedLoaderFactory.create(builder.loaderModule, contextProvider);

    // The four Long providers created from applicationModule are unscoped. Each get() calls the
    // factory anew, and an injected class keeps whatever value it read at injection time.
    this.nativeAdCacheTimeoutProvider = NativeAdCacheTimeoutFactory.create(builder.applicationModule, contextProvider);

    this.nativeAdNetworkTimeoutProvider = NativeAdNetworkTimeoutFactory.create(builder.applicationModule, contextProvider);

    this.feedHolderProvider = DoubleCheck.provider(ConfigValueFactory.create(builder.configModule));

    this.feedModelCacheProvider = DoubleCheck.provider(FeedModelCacheFactory.getFactory());

    this.mediatorCorrelatorDispatcherProvider = DoubleCheck.provider(MediatorCorrelatorDispatcherFactory.create(contextProvider, nativeAdComponentHolderProvider));

    this.correlatorProvider = DoubleCheck.provider(CorrelatorFactory.create(builder.loaderModule));

    // All seven inputs of NativeAdCache must already be assigned. Every class that asks for it
    // below receives this one scoped instance.
    this.nativeAdCacheProvider = DoubleCheck.provider(NativeAdCacheFactory.create(contextProvider, eventBusProvider, nativeAdCacheTimeoutProvider, feedHolderProvider, feedModelCacheProvider, mediatorCorrelatorDispatcherProvider, correlatorProvider));

    this.customParametersHolderProvider = DoubleCheck.provider(ConfigHelperFactory.create(builder.applicationModule, feedConfigProvider));

    // Unscoped, so each injected card or interstitial view gets its own ViewDecorator.
    this.viewDecorator = ViewDecorator_Factory.create(contextProvider, feedConfigProvider);

    this.abstractJsonCardInjector = AbstractJsonCard_MembersInjector.create(eventBusProvider, contextProvider, viewDecorator, feedConfigProvider, feedHolderProvider);

    this.cardNativeAdInjector = CardNativeAd_MembersInjector.create(eventBusProvider, contextProvider, viewDecorator, feedConfigProvider, feedHolderProvider, nativeAdComponentHolderProvider);

    this.cardMoreGridInjector = CardMoreGrid_MembersInjector.create(eventBusProvider, contextProvider, viewDecorator, feedConfigProvider, feedHolderProvider);

    this.jsonDeserializerInjector = JsonDeserializerMembersInjector.create(cardClassesProvider, cardActionClassesProvider, cardConditionClassesProvider, eventBusProvider);

    this.feedModelInjector = FeedModel_MembersInjector.create(eventBusProvider, contextProvider, feedModelCacheProvider, nativeAdComponentHolderProvider, mediatorCorrelatorDispatcherProvider, feedConfigProvider, nativeAdCacheProvider, resourceResolverProvider);

    this.feedCardRecyclerAdapterInjector = FeedCardRecyclerAdapterInjector.create(eventBusProvider, feedConfigProvider, feedModelCacheProvider, nativeAdCacheProvider, contextProvider);

    // Assigned before the condition injectors that follow, all of which take it as their first
    // provider.
    this.remoteConfigValuesProvider = DoubleCheck.provider(ValueLookupFactory.create(builder.applicationModule, feedConfigProvider));

    this.wifiConnectedConditionInjector = WifiConnectedCondition_MembersInjector.create(remoteConfigValuesProvider, deviceProvider);

    this.batteryLowerThanConditionInjector = BatteryLowerThanCondition_MembersInjector.create(remoteConfigValuesProvider, deviceProvider);

    // Must follow nativeAdCacheProvider. The cache is created over the same NativeAdCache
    // singleton that the cards and the service receive.
    this.nativeAdCacheCommandHandlerProvider = DoubleCheck.provider(NativeAdCacheCommandHandlerFactory.create(nativeAdCacheProvider, nativeAdCacheTimeoutProvider));

    this.feedReloadTimeoutProvider = FeedReloadTimeoutFactory.create(builder.applicationModule, contextProvider);

    this.feedBadNetworkTimeoutProvider = FeedBadNetworkTimeoutFactory.create(builder.applicationModule, contextProvider);

    // Takes fourteen providers, including the two unscoped Longs assigned just above. Every one of
    // them has to be set before this line.
    this.feedModelLoadingServiceInjector = FeedModelLoadingService_MembersInjector.create(feedProvider, feedCacheProvider, networkLoaderProvider, feedModelDeserializerProvider, eventBusProvider, feedConfigProvider, feedHolderProvider, feedModelCacheProvider, nativeAdCacheProvider, nativeAdCacheCommandHandlerProvider, deviceProvider, customParametersHolderProvider, feedReloadTimeoutProvider, feedBadNetworkTimeoutProvider);

    this.abstractCardInjector = AbstractCard_MembersInjector.create(eventBusProvider, contextProvider);

    this.feedControllerProvider = DoubleCheck.provider(FeedControllerFactory.create(builder.applicationModule));

    // The noOp injector means ConsumedCardsManager gets only its constructor argument and no field
    // injection afterwards.
    this.consumedCardsManagerProvider = DoubleCheck.provider(ConsumedCardsManager_Factory.create(MembersInjectors.noOp(), cardPreferencesProvider));

    // Built over the EventBus singleton, so listeners and publishers share one bus.
    this.activityInterceptorProvider = DoubleCheck.provider(EventBusProviderFactory.create(eventBusProvider));

    this.feedInjector = Feed_MembersInjector.create(feedControllerProvider, contextProvider, eventBusProvider, consumedCardsManagerProvider, feedModelCacheProvider, nativeAdCacheProvider, activityInterceptorProvider, feedHolderProvider, customParametersHolderProvider);

    this.loadTaskInjector = LoadTaskMembersInjector.create(resourceResolverProvider);

    this.networkFeedDataLoaderInjector = NetworkFeedDataLoaderMembersInjector.create(contextProvider, feedConfigProvider, partnerProvider, deviceProvider, feedApiProvider);

    this.customFontTextViewInjector = CustomFontTextView_MembersInjector.create(fontProvider);

    this.consumedConditionInjector = ConsumedCondition_MembersInjector.create(remoteConfigValuesProvider, cardPreferencesProvider);

    this.deepLinkActionInjector = DeepLinkAction_MembersInjector.create(feedConfigProvider, packageManagerProvider, contextProvider);

    this.openGooglePlayActionInjector = OpenGooglePlayAction_MembersInjector.create(feedConfigProvider, partnerProvider);

    this.feedbackFeedOverlayViewInjector = FeedbackFeedOverlayView_MembersInjector.create(packageManagerProvider, feedConfigProvider);

    this.loaderProvider = ResourceLoaderFactory.create(contextProvider);

    this.abstractAdDownloaderInjector = AbstractAdDownloader_MembersInjector.create(contextProvider, nativeAdCacheProvider, loaderProvider, eventBusProvider);

    this.customFontButtonInjector = CustomFontButton_MembersInjector.create(fontProvider);

    this.feedLoadingStartedEventInjector = FeedLoadingStartedEvent_MembersInjector.create(contextProvider);

    this.networkStateReceiverInjector = NetworkStateReceiverMembersInjector.create(eventBusProvider);

    this.nativeAdCacheReceiverInjector = NativeAdCacheReceiverMembersInjector.create(nativeAdCacheCommandHandlerProvider);

    this.hasAvastAppConditionInjector = HasAvastAppCondition_MembersInjector.create(deviceProvider);

    this.customConditionInjector = CustomCondition_MembersInjector.create(remoteConfigValuesProvider, customParametersHolderProvider);

    this.persistentCardConditionInjector = PersistentCardCondition_MembersInjector.create(remoteConfigValuesProvider, cardPreferencesProvider);

    this.swipeItemHelperCallbackInjector = SwipeItemHelperCallbackMembersInjector.create(eventBusProvider);

    this.avastInterstitialActivityInjector = AvastInterstitialActivity_MembersInjector.create(eventBusProvider, nativeAdCacheProvider, feedConfigProvider);

    this.abstractInterstitialAdViewInjector = AbstractInterstitialAdView_MembersInjector.create(viewDecorator, eventBusProvider);

    this.abstractInterstitialAdInjector = AbstractInterstitialAd_MembersInjector.create(eventBusProvider, feedHolderProvider, feedModelCacheProvider, contextProvider, nativeAdCacheProvider);

    this.avastInterstitialAdInjector = AvastInterstitialAd_MembersInjector.create(eventBusProvider, feedHolderProvider, feedModelCacheProvider, contextProvider, nativeAdCacheProvider);

    // Must precede baseToolkitConditionInjector, which is the only injector here that takes
    // toolkitValuesProvider.
    this.toolkitValuesProvider = DoubleCheck.provider(CardDataFactory.create(builder.applicationModule, feedConfigProvider));

    this.baseToolkitConditionInjector = BaseToolkitCondition_MembersInjector.create(remoteConfigValuesProvider, toolkitValuesProvider);

    this.abstractCardConditionInjector = AbstractCardCondition_MembersInjector.create(remoteConfigValuesProvider);

    this.anyVpnConnectedConditionInjector = AnyVpnConnectedCondition_MembersInjector.create(remoteConfigValuesProvider, deviceProvider);

    this.xPromoInterstitialAdInjector = XPromoInterstitialAd_MembersInjector.create(eventBusProvider, feedHolderProvider, feedModelCacheProvider, contextProvider, nativeAdCacheProvider);

    this.installedPackagesInjector = InstalledPackages_MembersInjector.create(remoteConfigValuesProvider, deviceProvider);

    this.temporaryBannerAdInjector = TemporaryBannerAdMembersInjector.create(eventBusProvider, feedHolderProvider, feedModelCacheProvider, contextProvider);
  }

  /**
   * Returns the scoped EventBus; repeated calls yield the same instance.
   */
  @Override
  public EventBus getEventBus() {
    return eventBusProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * Scoped, so every caller shares the PackageManager obtained once from the application context
   * provider.
   */
  @Override
  public PackageManager getPackageManager() {
  	return this.packageManagerProvider.get();
  }
  
  /**
   * Reads nativeAdNetworkTimeoutProvider, which is unscoped, so each call invokes its factory again. The
   * Long is unboxed on return, so a null from that provider would throw NullPointerException here.
   */
  @Override
  public long getNativeAdNetworkTimeout() {
    return nativeAdNetworkTimeoutProvider.get();
  }
  
  /**
   * Returns the NativeAdCache singleton, the same instance passed to every injector in this
   * component.
   */
  @Override
  public NativeAdCache getNativeAdCache() {
    return this.nativeAdCacheProvider.get();
  }

  /**
   * Returns the shared FeedModelCache; callers see the same object that cards and the loading
   * service were injected with.
   */
  @Override
  public FeedModelCache getFeedModelCache() {
    return feedModelCacheProvider.get();
  }

  /**
   * Each inject overload fills fields of an already constructed object. Calling one twice
   * overwrites those fields; scoped dependencies come back identical and unscoped ones come back
   * freshly built.
   */
  @Override
  public void inject(AbstractJsonCard abstractJsonCard) {
    abstractJsonCardInjector.injectMembers(abstractJsonCard);
  }

  @Override
  public void inject(CardNativeAd cardNativeAd) {
    cardNativeAdInjector.injectMembers(cardNativeAd);
  }

  @Override
  public void inject(JsonDeserializer jsonDeserializer) {
    jsonDeserializerInjector.injectMembers(jsonDeserializer);
  }

  @Override
  public void inject(FeedModel feedModel) {
    feedModelInjector.injectMembers(feedModel);
  }

  @Override
  public void inject(FeedCardRecyclerAdapter feedCardRecyclerAdapter) {
    feedCardRecyclerAdapterInjector.injectMembers(feedCardRecyclerAdapter);
  }

  @Override
  public void inject(WifiConnectedCondition wifiConnectedCondition) {
    wifiConnectedConditionInjector.injectMembers(wifiConnectedCondition);
  }

  @Override
  public void inject(BatteryLowerThanCondition batteryLowerThanCondition) {
    batteryLowerThanConditionInjector.injectMembers(batteryLowerThanCondition);
  }

  /**
   * The loading service receives the cache, network loader, timeout and expiry values in one pass.
   * The two Long fields hold whatever the unscoped providers returned at this moment.
   */
  @Override
  public void inject(FeedModelLoadingService feedModelLoadingService) {
    feedModelLoadingServiceInjector.injectMembers(feedModelLoadingService);
  }

  @Override
  public void inject(AbstractCard abstractCard) {
    abstractCardInjector.injectMembers(abstractCard);
  }

  @Override
  public void inject(Feed feed) {
    feedInjector.injectMembers(feed);
  }

  /**
   * CardQueue has nothing to inject. The no-op injector satisfies the interface method without
   * touching the argument.
   */
  @Override
  public void inject(CardQueue cardQueue) {
    MembersInjectors.noOp().injectMembers(cardQueue);
  }

  @Override
  public void inject(NetworkFeedDataLoader networkFeedDataLoader) {
    networkFeedDataLoaderInjector.injectMembers(networkFeedDataLoader);
  }

  @Override
  public void inject(CustomFontTextView customFontTextView) {
    customFontTextViewInjector.injectMembers(customFontTextView);
  }

  @Override
  public void inject(DeepLinkAction deepLinkAction) {
    deepLinkActionInjector.injectMembers(deepLinkAction);
  }

  @Override
  public void inject(OpenGooglePlayAction openGooglePlayAction) {
    openGooglePlayActionInjector.injectMembers(openGooglePlayAction);
  }

  @Override
  public void inject(FeedbackFeedOverlayView feedbackFeedOverlayView) {
    feedbackFeedOverlayViewInjector.injectMembers(feedbackFeedOverlayView);
  }

  /**
   * Also a no-op. MediatorCorrelatorDispatcher gets its dependencies through its factory in
   * configure(), not through field injection.
   */
  @Override
  public void inject(MediatorCorrelatorDispatcher mediatorCorrelatorDispatcher) {
    MembersInjectors.noOp().injectMembers(mediatorCorrelatorDispatcher);
  }

  @Override
  public void inject(AbstractAdDownloader abstractAdDownloader) {
    abstractAdDownloaderInjector.injectMembers(abstractAdDownloader);
  }

  @Override
  public void inject(CustomFontButton customFontButton) {
    customFontButtonInjector.injectMembers(customFontButton);
  }

  @Override
  public void inject(FeedLoadingStartedEvent feedLoadingStartedEvent) {
    feedLoadingStartedEventInjector.injectMembers(feedLoadingStartedEvent);
  }

  @Override
  public void inject(NetworkStateReceiver networkStateReceiver) {
    networkStateReceiverInjector.injectMembers(networkStateReceiver);
  }

  @Override
  public void inject(NativeAdCacheReceiver nativeAdCacheReceiver) {
    nativeAdCacheReceiverInjector.injectMembers(nativeAdCacheReceiver);
  }

  @Override
  public void inject(HasAvastAppCondition hasAvastAppCondition) {
    hasAvastAppConditionInjector.injectMembers(hasAvastAppCondition);
  }

  @Override
  public void inject(CustomCondition customCondition) {
    customConditionInjector.injectMembers(customCondition);
  }

  @Override
  public void inject(PersistentCardCondition persistentCardCondition) {
    persistentCardConditionInjector.injectMembers(persistentCardCondition);
  }

  @Override
  public void inject(SwipeItemHelperCallback swipeItemHelperCallback) {
    swipeItemHelperCallbackInjector.injectMembers(swipeItemHelperCallback);
  }

  @Override
  public void inject(AvastInterstitialActivity avastInterstitialActivity) {
    avastInterstitialActivityInjector.injectMembers(avastInterstitialActivity);
  }

  @Override
  public void inject(AbstractInterstitialAdView abstractInterstitialAdView) {
    abstractInterstitialAdViewInjector.injectMembers(abstractInterstitialAdView);
  }

  @Override
  public void inject(AbstractInterstitialAd abstractInterstitialAd) {
    abstractInterstitialAdInjector.injectMembers(abstractInterstitialAd);
  }

  @Override
  public void inject(AvastInterstitialAd avastInterstitialAd) {
    avastInterstitialAdInjector.injectMembers(avastInterstitialAd);
  }

  @Override
  public void inject(BaseToolkitCondition baseToolkitCondition) {
    baseToolkitConditionInjector.injectMembers(baseToolkitCondition);
  }

  @Override
  public void inject(AbstractCardCondition abstractCardCondition) {
    abstractCardConditionInjector.injectMembers(abstractCardCondition);
  }

  @Override
  public void inject(AnyVpnConnectedCondition anyVpnConnectedCondition) {
    anyVpnConnectedConditionInjector.injectMembers(anyVpnConnectedCondition);
  }

  @Override
  public void inject(XPromoInterstitialAd xPromoInterstitialAd) {
    xPromoInterstitialAdInjector.injectMembers(xPromoInterstitialAd);
  }

  @Override
  public void inject(InstalledPackages installedPackages) {
    installedPackagesInjector.injectMembers(installedPackages);
  }

  /**
   * Collects modules for one component. Config and application modules have no defaults; the
   * others fall back to their no-arg constructors when unset. componentHoldersModule has no
   * setter, so it is always the default instance.
   */
  public static final class DaggerFeedComponentBuilder {
    private ConfigModule configModule;
    private ApplicationModule applicationModule;
    private ModelModule modelModule;
    private FeedApiModule feedApiModule;
    private LoaderModule loaderModule;
    private ComponentHoldersModule componentHoldersModule;
    
    private DaggerFeedComponentBuilder() {
    }
    
    /**
     * Defaults are written into this builder's own fields. A second build() therefore reuses the
     * same module objects but produces a component with its own separate singletons.
     */
    public FeedComponent build() {
      // Fails fast with IllegalStateException here, instead of letting a factory dereference a
      // null module on some later get().
      if (configModule == null) {
        throw new IllegalStateException(ConfigModule.class.getCanonicalName() + " must be set");
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      if (feedApiModule == null) {
        this.feedApiModule = new FeedApiModule();
      }
      if (loaderModule == null) {
        this.loaderModule = new LoaderModule();
      }
      if (componentHoldersModule == null) {
        this.componentHoldersModule = new ComponentHoldersModule();
      }
      return new DaggerFeedComponent(this);
    }
    
    /**
     * Null is rejected at once by checkNotNull with a NullPointerException. A second call simply
     * replaces the earlier module.
     */
    public DaggerFeedComponentBuilder setApplicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public DaggerFeedComponentBuilder setConfigModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public DaggerFeedComponentBuilder setFeedApiModule(FeedApiModule feedApiModule) {
      this.feedApiModule = Preconditions.checkNotNull(feedApiModule);
      return this;
    }

    public DaggerFeedComponentBuilder setLoaderModule(LoaderModule loaderModule) {
      this.loaderModule = Preconditions.checkNotNull(loaderModule);
      return this;
    }

    public DaggerFeedComponentBuilder setModelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }
  }
}
