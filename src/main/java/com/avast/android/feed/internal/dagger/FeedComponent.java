package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.CardQueue;
import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.FeedModel;
import com.avast.android.feed.FeedModelLoadingService;
import com.avast.android.feed.NetworkStateReceiver;
import com.avast.android.feed.actions.DeepLinkAction;
import com.avast.android.feed.actions.OpenGooglePlayAction;
import com.avast.android.feed.adapter.SwipeItemHelperCallback;
import com.avast.android.feed.cards.AbstractCard;
import com.avast.android.feed.cards.AbstractJsonCard;
import com.avast.android.feed.cards.XPromoInterstitialAd;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.rating.FeedbackFeedOverlayView;
import com.avast.android.feed.cards.view.customfont.CustomFontButton;
import com.avast.android.feed.cards.view.customfont.CustomFontTextView;
import com.avast.android.feed.conditions.AbstractCardCondition;
import com.avast.android.feed.conditions.AnyVpnConnectedCondition;
import com.avast.android.feed.conditions.BatteryLowerThanCondition;
import com.avast.android.feed.conditions.CustomCondition;
import com.avast.android.feed.conditions.HasAvastAppCondition;
import com.avast.android.feed.conditions.InstalledPackages;
import com.avast.android.feed.conditions.PersistentCardCondition;
import com.avast.android.feed.conditions.WifiConnectedCondition;
import com.avast.android.feed.conditions.toolkit.BaseToolkitCondition;
import com.avast.android.feed.events.FeedLoadingStartedEvent;
import com.avast.android.feed.internal.NativeAdCacheReceiver;
import com.avast.android.feed.internal.json.JsonDeserializer;
import com.avast.android.feed.internal.loaders.NetworkFeedDataLoader;
import com.avast.android.feed.interstitial.AbstractInterstitialAd;
import com.avast.android.feed.interstitial.AvastInterstitialAd;
import com.avast.android.feed.interstitial.ui.AbstractInterstitialAdView;
import com.avast.android.feed.interstitial.ui.AvastInterstitialActivity;
import com.avast.android.feed.nativead.AbstractAdDownloader;
import com.avast.android.feed.nativead.MediatorCorrelatorDispatcher;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        ComponentHoldersModule.class,
        ConfigModule.class,
        FeedApiModule.class,
        LoaderModule.class
})
public interface FeedComponent extends CoreComponent {

    // Each inject method fills the @Inject fields of an instance that is already constructed.
    // Dagger picks the overload by static type, so a subclass passed to a base-class method only
    // gets the base class's fields.
    void inject(Feed v);

    void inject(FeedCardRecyclerAdapter v);

    void inject(FeedModel v);

    void inject(FeedModelLoadingService v);

    void inject(NetworkStateReceiver v);

    void inject(DeepLinkAction v);

    void inject(OpenGooglePlayAction v);

    void inject(SwipeItemHelperCallback v);

    // AbstractCard and AbstractJsonCard have separate entries. A caller must use the overload
    // matching the type whose fields need filling.
    void inject(AbstractCard v);

    void inject(AbstractJsonCard v);

    void inject(XPromoInterstitialAd v);

    void inject(CardNativeAd v);

    void inject(FeedbackFeedOverlayView v);

    void inject(CustomFontButton v);

    void inject(CustomFontTextView v);

    void inject(AbstractCardCondition v);

    void inject(AnyVpnConnectedCondition v);

    void inject(BatteryLowerThanCondition v);

    void inject(CustomCondition v);

    void inject(HasAvastAppCondition v);

    void inject(InstalledPackages v);

    void inject(PersistentCardCondition v);

    void inject(WifiConnectedCondition v);

    void inject(BaseToolkitCondition v);

    void inject(FeedLoadingStartedEvent v);

    void inject(CardQueue v);

    void inject(NativeAdCacheReceiver v);

    void inject(JsonDeserializer v);

    void inject(NetworkFeedDataLoader v);

    void inject(AbstractInterstitialAd v);

    void inject(AvastInterstitialAd v);

    void inject(AbstractInterstitialAdView v);

    void inject(AvastInterstitialActivity v);

    void inject(AbstractAdDownloader v);

    void inject(MediatorCorrelatorDispatcher v);
}
