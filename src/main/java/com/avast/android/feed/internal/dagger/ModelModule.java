package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.actions.DeepLinkAction;
import com.avast.android.feed.actions.OpenBrowserAction;
import com.avast.android.feed.actions.OpenGooglePlayAction;
import com.avast.android.feed.actions.UnknownAction;
import com.avast.android.feed.banners.BannerCard;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.CardImageCentered;
import com.avast.android.feed.cards.CardImageContent;
import com.avast.android.feed.cards.CardImageFullWidth;
import com.avast.android.feed.cards.CardImageMiddle;
import com.avast.android.feed.cards.CardPlaceholder;
import com.avast.android.feed.cards.CardSectionHeader;
import com.avast.android.feed.cards.CardSimple;
import com.avast.android.feed.cards.CardSimpleStripe;
import com.avast.android.feed.cards.CardSimpleStripeCrossPromo;
import com.avast.android.feed.cards.CardSimpleTopic;
import com.avast.android.feed.cards.CardTrueBanner;
import com.avast.android.feed.cards.UnknownCard;
import com.avast.android.feed.cards.grid.CardMoreGrid;
import com.avast.android.feed.cards.livead.CardLiveAd;
import com.avast.android.feed.cards.nativead.CardBannerAd;
import com.avast.android.feed.cards.nativead.CardDayAppAd;
import com.avast.android.feed.cards.nativead.CardIconAd;
import com.avast.android.feed.cards.nativead.CardLargeAd;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.CardPosterAd;
import com.avast.android.feed.cards.nativead.CardPosterWatermarkAd;
import com.avast.android.feed.cards.nativead.CardShortAd;
import com.avast.android.feed.cards.rating.CardRating;
import com.avast.android.feed.conditions.AnyVpnConnectedCondition;
import com.avast.android.feed.conditions.BatteryLowerThanCondition;
import com.avast.android.feed.conditions.CardCondition;
import com.avast.android.feed.conditions.ConsumedCondition;
import com.avast.android.feed.conditions.CustomCondition;
import com.avast.android.feed.conditions.HasAAP;
import com.avast.android.feed.conditions.HasAAT;
import com.avast.android.feed.conditions.HasAPM;
import com.avast.android.feed.conditions.HasAbs;
import com.avast.android.feed.conditions.HasAcl;
import com.avast.android.feed.conditions.HasAms;
import com.avast.android.feed.conditions.HasAsl;
import com.avast.android.feed.conditions.HasAwf;
import com.avast.android.feed.conditions.InstalledPackages;
import com.avast.android.feed.conditions.ShowDate;
import com.avast.android.feed.conditions.SwipeCondition;
import com.avast.android.feed.conditions.UnknownCondition;
import com.avast.android.feed.conditions.WifiConnectedCondition;
import com.avast.android.feed.conditions.toolkit.ToolkitActivationCondition;
import com.avast.android.feed.conditions.toolkit.ToolkitBetaCondition;
import com.avast.android.feed.conditions.toolkit.ToolkitIsTabletCondition;
import com.avast.android.feed.conditions.toolkit.ToolkitLicenseString;
import com.avast.android.feed.conditions.toolkit.ToolkitLicenseType;
import com.avast.android.feed.conditions.toolkit.ToolkitLoggedInCondition;
import com.avast.android.feed.conditions.toolkit.ToolkitReferrerCampaignCondition;
import com.avast.android.feed.conditions.toolkit.ToolkitReferrerSourceCondition;
import com.avast.android.feed.conditions.toolkit.ToolkitScreenSizeCondition;
import com.avast.android.feed.conditions.toolkit.ToolkitUUIDCondition;
import com.avast.android.feed.interstitial.CardInterstitialAd;
import com.avast.android.feed.interstitial.CardXPromoInterstitial;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Registers support classes used to deserialize data from the backend.
 */
@Module
public class ModelModule {

    /**
     * Singleton: all injection sites share this one array. Writing into it from one consumer
     * changes what the others see.
     */
    @Provides
    @Singleton
    public Class<Card>[] provideCardClasses() {
        // Java cannot create generic arrays, so a raw Class array is returned as Class<Card>[], an
        // unchecked conversion. A new card type must be added here to be registered for
        // deserialization.
        return new Class[]{
                CardBannerAd.class,
                CardDayAppAd.class,
                CardSimple.class,
                CardImageMiddle.class,
                CardNativeAd.class,
                CardPlaceholder.class,
                CardRating.class,
                CardSimpleTopic.class,
                CardImageFullWidth.class,
                CardImageContent.class,
                CardImageCentered.class,
                CardSimpleStripe.class,
                CardSimpleStripeCrossPromo.class,
                CardSectionHeader.class,
                CardMoreGrid.class,
                CardLiveAd.class,
                CardInterstitialAd.class,
                BannerCard.class,
                CardTrueBanner.class,
                CardIconAd.class,
                CardPosterAd.class,
                CardPosterWatermarkAd.class,
                CardShortAd.class,
                CardXPromoInterstitial.class,
                CardLargeAd.class,
                UnknownCard.class
        };
    }

    /**
     * Singleton: the same array instance is shared by every consumer.
     */
    @Provides
    @Singleton
    public Class<CardAction>[] provideActionClasses() {
        // Raw array returned as Class<CardAction>[], an unchecked conversion. A new action type
        // must be listed here to be registered.
        return new Class[]{
                OpenGooglePlayAction.class,
                OpenBrowserAction.class,
                DeepLinkAction.class,
                UnknownAction.class,
        };
    }

    /**
     * Singleton: the same array instance is shared by every consumer.
     */
    @Provides
    @Singleton
    public Class<CardCondition>[] provideConditionClasses() {
        // Raw array returned as Class<CardCondition>[], an unchecked conversion. A new condition
        // type must be listed here to be registered.
        return new Class[]{
                AnyVpnConnectedCondition.class,
                BatteryLowerThanCondition.class,
                ConsumedCondition.class,
                WifiConnectedCondition.class,
                CustomCondition.class,
                HasAms.class,
                HasAbs.class,
                HasAcl.class,
                HasAAP.class,
                HasAAT.class,
                HasAPM.class,
                HasAwf.class,
                HasAsl.class,
                InstalledPackages.class,
                ShowDate.class,
                SwipeCondition.class,
                ToolkitActivationCondition.class,
                ToolkitBetaCondition.class,
                ToolkitIsTabletCondition.class,
                ToolkitLicenseString.class,
                ToolkitLicenseType.class,
                ToolkitLoggedInCondition.class,
                ToolkitReferrerCampaignCondition.class,
                ToolkitReferrerSourceCondition.class,
                ToolkitScreenSizeCondition.class,
                ToolkitUUIDCondition.class,
                UnknownCondition.class,
        };
    }

}
