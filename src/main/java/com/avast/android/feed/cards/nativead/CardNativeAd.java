package com.avast.android.feed.cards.nativead;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.NativeAd2;
import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.R;
import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.actions.DeepLinkAction;
import com.avast.android.feed.cards.AbstractJsonCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.grid.AdCard;
import com.avast.android.feed.cards.nativead.admob.AbstractAdmobCard;
import com.avast.android.feed.cards.nativead.admob.AdMobAppLock;
import com.avast.android.feed.cards.nativead.admob.AdMobDayApp;
import com.avast.android.feed.cards.nativead.admob.AdMobIcon;
import com.avast.android.feed.cards.nativead.admob.AdMobPoster;
import com.avast.android.feed.cards.nativead.admob.AdMobShort;
import com.avast.android.feed.cards.nativead.admob.AdmobLarge;
import com.avast.android.feed.cards.nativead.facebook.AbstractFacebookCard;
import com.avast.android.feed.cards.nativead.facebook.FacebookAppLock;
import com.avast.android.feed.cards.nativead.facebook.FacebookDayApp;
import com.avast.android.feed.cards.nativead.facebook.FacebookIcon;
import com.avast.android.feed.cards.nativead.facebook.FacebookLarge;
import com.avast.android.feed.cards.nativead.facebook.FacebookPoster;
import com.avast.android.feed.cards.nativead.facebook.FacebookShort;
import com.avast.android.feed.cards.nativead.flurry.AbstractFlurryCard;
import com.avast.android.feed.cards.nativead.flurry.FlurryAppLock;
import com.avast.android.feed.cards.nativead.flurry.FlurryDayApp;
import com.avast.android.feed.cards.nativead.flurry.FlurryLarge;
import com.avast.android.feed.cards.nativead.flurry.FlurryPoster;
import com.avast.android.feed.cards.nativead.flurry.FlurryShort;
import com.avast.android.feed.cards.nativead.mopub.AbstractMoPubCard;
import com.avast.android.feed.cards.nativead.mopub.MoPubAppLock;
import com.avast.android.feed.cards.nativead.mopub.MoPubDayApp;
import com.avast.android.feed.cards.nativead.mopub.MoPubIcon;
import com.avast.android.feed.cards.nativead.mopub.MoPubLarge;
import com.avast.android.feed.cards.nativead.mopub.MoPubPoster;
import com.avast.android.feed.cards.nativead.mopub.MoPubShort;
import com.avast.android.feed.events.CardEventData;
import com.avast.android.feed.events.CardPremiumClickedEvent;
import com.avast.android.feed.events.CardShownEvent;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.interstitial.InterstitialAdCard;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.AdMobAppInstallAd;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.nativead.FlurryAd;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.nativead.NativeAdNetworkConfig;
import com.avast.android.feed.nativead.NativeAdCacheEntry;
import com.avast.android.feed.nativead.NativeAdWrapper;
import com.avast.android.feed.nativead.di.NativeAdComponentHolder;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Feed card that holds one cached native ad. Once an ad is loaded, layout, view holder, content,
 * view type and network name come from a "shadow" card picked by the wrapper's ad network type.
 */
public class CardNativeAd extends AbstractJsonCard implements NativeAd2, AdCard, InterstitialAdCard {

    public static final String WHOLE_CARD = "wholeCard";

    public static final String CTA_BUTTON = "CTAButton";

    public static final String ON_FEED_SHOWN = "onFeedShown";

    public static final String ON_FEED_LOADED = "onFeedLoaded";

    public static final String ON_FEED_SCROLLED = "onFeedScrolled";

    public static final String ADMOB_ADCHOICE_POSITION_TOP = "top";

    public static final String ADMOB_ADCHOICE_POSITION_BOTTOM = "bottom";

    @SerializedName("large")
    protected boolean mIsLarge;

    @SerializedName("short")
    protected boolean mIsShort;

    @SerializedName("appOfTheDay")
    protected boolean mIsAppOfTheDay;

    @SerializedName("showMedia")
    protected boolean mShowMedia = true;

    @SerializedName("useMediaView")
    protected boolean mUseMediaView;

    @SerializedName("mediator")
    protected String mMediatorName = "none";

    @SerializedName("networks")
    protected List<NativeAdNetworkConfig> mNetworks;

    @SerializedName("clickability")
    protected String mClickability;

    @SerializedName("tag")
    protected String mHeyzapTag;

    @SerializedName("lazyloading")
    protected String mLazyLoading;

    @SerializedName("admobAdChoiceLogoPosition")
    protected String mAdChoiceLogoPosition = ADMOB_ADCHOICE_POSITION_TOP;

    @SerializedName("chargingScreen")
    protected boolean mIsChargingScreenAd = false;

    @SerializedName("applockScreen")
    protected boolean mIsAppLockScreen = false;

    @SerializedName("interstitialInAppPlacement")
    protected String mInterstitialInAppPlacement;

    @SerializedName("premiumFlowActionEnabled")
    protected boolean mIsPremiumFlowActionEnabled;

    @SerializedName("premiumFlowAction")
    protected DeepLinkAction mPremiumFlowAction;

    protected NativeAdWrapper mNativeAdWrapper;

    protected boolean mIsContentInjected;

    protected transient String mCacheKey;

    @Inject
    NativeAdComponentHolder mNativeAdComponentHolder;

    private List<NativeAd2> adUnits;

    private CardNativeAd shadowCard;

    /**
     * When no component exists yet, injection is skipped and the injected fields stay unset.
     */
    public CardNativeAd() {
        if (FeedComponentHolder.getComponent() != null) {
            FeedComponentHolder.getComponent().inject(this);
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder holder, boolean resolveVariables, Activity activityHolder) {
        // Needs a loaded ad, since shadowCard is null until loadAdFromCache succeeds. The shadow
        // card is always injected with false, whatever resolveVariables says.
        holder.itemView.setContentDescription(mContext.getString(R.string.feed_adv_advertisement) + " " + shadowCard.getAdNetworkUsed());
        shadowCard.injectContent(holder, false, activityHolder);
        // Reported by isContentInjected; only clearLoadedAd sets it back to false.
        mIsContentInjected = true;
    }

    @Override
    public void destroy() {
        if (shadowCard != null) {
            shadowCard.destroy();
        }
        super.destroy();
    }

    /**
     * Unlike getAdNetworkUsed and getViewTypeCode, this and the next two methods have no fallback
     * and need a loaded ad.
     */
    @Override
    public void onDetermineLayout() {
        shadowCard.onDetermineLayout();
    }

    @Override
    public int getLayout() {
        return shadowCard.getLayout();
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return shadowCard.getViewHolderClass();
    }

    @Override
    public CardAction getAction() {
        return mPremiumFlowAction;
    }

    @Override
    public boolean hasAction() {
        // The ad-free button is offered only when an action is configured and the flag enables it.
        return mPremiumFlowAction != null && mIsPremiumFlowActionEnabled;
    }

    @Override
    public int getLoadingPolicy() {
        // For example, "onFeedShown" gives 1, "onFeedScrolled" gives 2, and null, empty or any
        // other value gives 0.
        return jsonToLoadPolicy(mLazyLoading);
    }

    @Override
    public int getClickability() {
        return jsonToClickability(mClickability);
    }

    @Override
    public int getAdChoiceLogoPosition() {
        // bottom on the app lock screen
        return mIsAppLockScreen ? ADCHOICE_POSITION_BOTTOM : ADCHOICE_POSITION_TOP;
    }

    @Override
    public String getInterstitialInAppPlacement() {
        return mInterstitialInAppPlacement;
    }

    public boolean isAppOfTheDay() {
        return mIsAppOfTheDay;
    }

    public boolean isAppLockSceen() {
        return mIsAppLockScreen;
    }

    public boolean isLarge() {
        return mIsLarge;
    }

    /**
     * A null view is ignored. Without an enabled action the banner is hidden. The button uses the
     * action's label and color, or the card style color when the action has none.
     */
    public void setupAdFreeButton(View bannerView) {
        if (bannerView != null) {
            if (hasAction()) {
                bannerView.setVisibility(View.VISIBLE);
                final Button adFreeButton = (Button) bannerView.findViewById(R.id.btn_ad_free);
                StyleColor color = getAction().getColor();
                CardNativeAdDecorator.decorateCTAButton(adFreeButton, getAction().getLabel(), color == null ? getStyleColor() : color, mContext);
                adFreeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackClickedPremium();
                        mPremiumFlowAction.call(CardNativeAd.this, adFreeButton.getContext());
                    }
                });
            } else {
                bannerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null for any wrapper that is none of the four handled network types.
     */
    protected CardNativeAd chooseShadowCard(NativeAdWrapper networkAd) {
        if (networkAd instanceof AdMobAd) {
            return createAdMobCard((AdMobAd) networkAd);
        } else if (networkAd instanceof FacebookAd) {
            return createFacebookCard((FacebookAd) networkAd);
        } else if (networkAd instanceof MoPubAd) {
            return createMoPubCard((MoPubAd) networkAd);
        } else if (networkAd instanceof FlurryAd) {
            return createFlurryCard((FlurryAd) networkAd);
        }

        return null;
    }

    /**
     * Order sets precedence: charging screen beats app lock, then app of the day, short, icon and
     * large, with poster as the fallback. For AdMob, the day-app and icon layouts apply only to
     * app-install ads.
     */
    private AbstractAdmobCard createAdMobCard(AdMobAd networkAd) {
        if (mIsChargingScreenAd) {
            return new AdMobShort(this, networkAd);
        } else if (isAppLockSceen()) {
            return new AdMobAppLock(this, networkAd);
        } else if (isAppOfTheDay() && (networkAd instanceof AdMobAppInstallAd)) {
            return new AdMobDayApp(this, networkAd);
        } else if (isShort()) {
            return new AdMobShort(this, networkAd);
        } else if (!isShowMedia() && (networkAd instanceof AdMobAppInstallAd)) {
            return new AdMobIcon(this, networkAd);
        } else if (isLarge()) {
            return new AdmobLarge(this, networkAd);
        } else {
            return new AdMobPoster(this, networkAd);
        }
    }

    private AbstractFacebookCard createFacebookCard(FacebookAd networkAd) {
        if (mIsChargingScreenAd) {
            return new FacebookShort(this, networkAd);
        } else if (isAppLockSceen()) {
            return new FacebookAppLock(this, networkAd);
        } else if (isAppOfTheDay()) {
            return new FacebookDayApp(this, networkAd);
        } else if (isShort()) {
            return new FacebookShort(this, networkAd);
        } else if (!isShowMedia()) {
            return new FacebookIcon(this, networkAd);
        } else if (isLarge()) {
            return new FacebookLarge(this, networkAd);
        } else {
            return new FacebookPoster(this, networkAd);
        }
    }

    /**
     * Flurry has no icon layout, so a card with showMedia off still ends up large or poster.
     */
    private AbstractFlurryCard createFlurryCard(FlurryAd networkAd) {
        if (mIsChargingScreenAd) {
            return new FlurryShort(this, networkAd);
        } else if (isAppLockSceen()) {
            return new FlurryAppLock(this, networkAd);
        } else if (isAppOfTheDay()) {
            return new FlurryDayApp(this, networkAd);
        } else if (isShort()) {
            return new FlurryShort(this, networkAd);
        } else if (isLarge()) {
            return new FlurryLarge(this, networkAd);
        } else {
            return new FlurryPoster(this, networkAd);
        }
    }

    private AbstractMoPubCard createMoPubCard(MoPubAd networkAd) {
        if (mIsChargingScreenAd) {
            return new MoPubShort(this, networkAd);
        } else if (isAppLockSceen()) {
            return new MoPubAppLock(this, networkAd);
        } else if (isAppOfTheDay()) {
            return new MoPubDayApp(this, networkAd);
        } else if (isShort()) {
            return new MoPubShort(this, networkAd);
        } else if (!isShowMedia()) {
            return new MoPubIcon(this, networkAd);
        } else if (isLarge()) {
            return new MoPubLarge(this, networkAd);
        } else {
            return new MoPubPoster(this, networkAd);
        }
    }

    public String getHeyzapTag() {
        return mHeyzapTag;
    }

    @Override
    public String getMediatorName() {
        return mMediatorName;
    }

    @Override
    public List<NativeAdNetworkConfig> getNetworks() {
        return mNetworks;
    }

    /**
     * The shown event is posted once per card, but every call forwards an impression to the loaded
     * ad.
     */
    @Override
    public void trackCardShown() {
        if (!mShown) {
            mBus.post(new CardShownEvent(CardEventData.newBuilder(this).isShowMedia(isShowMedia()).build()));
            mShown = true;
        }

        if (mNativeAdWrapper != null) {
            mNativeAdWrapper.doImpression();
        }
    }

    public void trackClickedPremium() {
        mBus.post(new CardPremiumClickedEvent(CardEventData.newBuilder(this).build()));
    }

    @Override
    public boolean isNativeAdvertisementCard() {
        return true;
    }

    /**
     * Repeat calls are idempotent: once an ad is held, this returns true without touching the
     * cache. On a hit, the record's options go into the analytics settings before the shadow card
     * is chosen.
     */
    @Override
    public boolean loadAdFromCache(NativeAdCache nativeAdCache) {
        if (mNativeAdWrapper != null) {
            return true;
        }

        boolean adSuccess = false;

        final String key = getCacheKey();
        final NativeAdCacheEntry nativeAd = nativeAdCache.getAd(key);
        if (nativeAd != null) {
            mAnalytics = FeedSettings.toBuilder(mAnalytics).setOptions(nativeAd.getAdRecord().getOptions()).build();
            mNativeAdWrapper = nativeAd.getWrapper();

            shadowCard = chooseShadowCard(mNativeAdWrapper);

            adSuccess = true;

            FeedLog.logDebugMessage("Key " + key + " successfully loaded from cache.");
        }

        return adSuccess;
    }

    @Override
    public boolean loadAdsFromCache(NativeAdCache nativeAdCache) {
        return loadAdFromCache(nativeAdCache);
    }

    @Override
    public String getAdNetworkUsed() {
        return shadowCard != null ? shadowCard.getAdNetworkUsed() : super.getAdNetworkUsed();
    }

    @Override
    public int getViewTypeCode() {
        return shadowCard != null ? shadowCard.getViewTypeCode() : super.getViewTypeCode();
    }

    /**
     * Whether we have the media/poster or not
     */
    public boolean isShowMedia() {
        // After an ad is loaded, the shadow card's answer takes precedence over the JSON flag.
        return shadowCard != null ? shadowCard.isShowMedia() : mShowMedia;
    }

    public boolean isUseMediaView() {
        // The media view is never used for short, charging-screen or app-of-the-day cards,
        // whatever the JSON says.
        return !isShort() && !mIsChargingScreenAd && !isAppOfTheDay() ? mUseMediaView : false;
    }

    @Override
    public void setCacheKey(String cacheKey) {
        mCacheKey = cacheKey;
    }

    @Override
    public String getCacheKey() {
        // Derived once from the last segment of the analytics id unless set explicitly. The field
        // is transient, so Gson neither reads nor writes it.
        if (mCacheKey == null) {
            mCacheKey = FeedbackUtils.lastSegment(mAnalyticsId);
        }
        return mCacheKey;
    }

    @Override
    public String toString() {
        return shadowCard != null ? shadowCard.toString() : super.toString();
    }

    @Override
    public List<NativeAd2> getAdUnits() {
        // This card is its own single ad unit. The list is built once and cannot be modified.
        if (adUnits == null) {
            adUnits = Collections.<NativeAd2> singletonList(this);
        }
        return adUnits;
    }

    @Override
    public String getAdChoicesClickUrl() {
        // Needs a loaded ad; with no wrapper this and getAdChoicesLogoUrl throw.
        return mNativeAdWrapper.getAdChoicesClickUrl();
    }

    @Override
    public String getAdChoicesLogoUrl() {
        return mNativeAdWrapper.getAdChoicesUrl();
    }

    public boolean isContentInjected() {
        return mIsContentInjected;
    }

    /**
     * Undoes everything loadAdFromCache set, including the analytics options, so the next load
     * reads the cache again.
     */
    public void clearLoadedAd() {
        mNativeAdWrapper = null;
        mAnalytics = FeedSettings.toBuilder(mAnalytics).setOptions(null).build();
        shadowCard = null;
        mIsContentInjected = false;
    }

    public static int jsonToLoadPolicy(String lazyLoading) {
        int loadPolicy = LOADING_POLICY_ON_FEED_LOAD;
        if (!TextUtils.isEmpty(lazyLoading)) {
            switch (lazyLoading) {
            case ON_FEED_SHOWN:
                loadPolicy = LOADING_POLICY_ON_FEED_SHOWN;
                break;
            case ON_FEED_SCROLLED:
                loadPolicy = LOADING_POLICY_ON_FEED_SCROLLED;
                break;
            }
        }

        return loadPolicy;
    }

    /**
     * "wholeCard", null, empty and unknown values all give 0; only "CTAButton" gives 1.
     */
    public static int jsonToClickability(String clickability) {
        int clickabilityInt = CLICKABILITY_WHOLE_CARD;
        if (!TextUtils.isEmpty(clickability)) {
            switch (clickability) {
            case WHOLE_CARD:
                clickabilityInt = CLICKABILITY_WHOLE_CARD;
                break;
            case CTA_BUTTON:
                clickabilityInt = CLICKABILITY_CTA_BUTTON;
                break;
            }
        }

        return clickabilityInt;
    }

    /**
     * "bottom" gives 1; "top", null, empty and unknown values give 0.
     */
    public static int jsonToAdChoicePosition(String position) {
        int adChoicePosition = ADCHOICE_POSITION_TOP;
        if (!TextUtils.isEmpty(position)) {
            switch (position) {
            case ADMOB_ADCHOICE_POSITION_TOP:
                adChoicePosition = ADCHOICE_POSITION_TOP;
                break;
            case ADMOB_ADCHOICE_POSITION_BOTTOM:
                adChoicePosition = ADCHOICE_POSITION_BOTTOM;
                break;
            }
        }

        return adChoicePosition;
    }

    @Override
    public String getInterstitialNetwork() {
        return "avast";
    }

    @Override
    public String getInterstitialAdUnitId() {
        return null;
    }

    public boolean isShort() {
        return mIsShort;
    }
}
