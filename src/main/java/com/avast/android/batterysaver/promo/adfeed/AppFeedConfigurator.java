package com.avast.android.batterysaver.promo.adfeed;

import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.promo.CrossPromoHelper;
import com.avast.android.batterysaver.tracking.events.AdFeedPromoAppEvent;
import com.avast.android.batterysaver.util.AvastApp;
import com.avast.android.batterysaver.util.PackageUtil;

import javax.inject.Inject;

/**
 * Class for configuring cards used for promoting other applications.
 *
 */
public class AppFeedConfigurator implements IFeedConfigurator {

    @Inject
    CrossPromoHelper mCrossPromoHelper;

    @Inject
    PackageUtil mPackageUtil;

    @Inject
    FacebookAdsService mFacebookAdsService;

    public static final String unsetValue = null;

    /**
     * Injection happens in the constructor, so the injected helpers are set before configureCards
     * or configureProvider can run.
     */
    public AppFeedConfigurator(Context context) {
        BatterySaverApplication.fromContext(context).getComponent().inject(this);
    }

    @Override
    public void configureCards(Context context, FeedCardsProvider cardsProvider) {
        // This one intent is shared by all Mobile Security install cards, and the referrer is
        // passed already percent-encoded.
        final Intent amsMarketIntent = mCrossPromoHelper.createMarketIntent(AvastApp.MOBILE_SECURITY, "&referrer=utm_source%3DABS%26utm_medium%3Dresult_screen%26utm_campaign%3Dmobile_apps_crosspromo");

        // configureProvider refers to cards by these same string keys, so a key renamed here must
        // be renamed there too.
        cardsProvider.addCard("ams_install",
                new FeedCard(R.string.avast_app_tile_ams,
                        R.string.l_promo_feed_card_made_by_avast,
                        R.string.l_promo_feed_card_desc_not_installed_ams_2,
                        R.string.l_promo_feed_card_get,
                        R.drawable.ic_ams,
                        0,
                        AdFeedPromoAppEvent.Action.INSTALL) {

                    // isAvailable is evaluated when it is called, so install state is read at that
                    // moment, not when the card is built.
                    @Override
                    public boolean isAvailable() {
                        return mCrossPromoHelper.isSdkSupported(AvastApp.MOBILE_SECURITY) && !mCrossPromoHelper.isInstalled(AvastApp.MOBILE_SECURITY);
                    }
                }.setIntent(amsMarketIntent));

        // Needs the usual Mobile Security checks plus at least one of Facebook, Dropbox or
        // WhatsApp installed.
        FeedCard sensitiveCard = new FeedCard(R.string.avast_app_tile_ams,
                R.string.l_promo_feed_card_made_by_avast,
                R.string.l_promo_feed_card_desc_not_installed_ams_1,
                R.string.l_promo_feed_card_get,
                R.drawable.ic_ams,
                0,
                AdFeedPromoAppEvent.Action.INSTALL) {

            @Override
            public boolean isAvailable() {
                return mCrossPromoHelper.isSdkSupported(AvastApp.MOBILE_SECURITY)
                        && !mCrossPromoHelper.isInstalled(AvastApp.MOBILE_SECURITY)
                        && (mPackageUtil.isPackageInstalled(SensitiveApps.FACEBOOK.getPackageName())
                                || mPackageUtil.isPackageInstalled(SensitiveApps.DROPBOX.getPackageName())
                                || mPackageUtil.isPackageInstalled(SensitiveApps.WHATSAPP.getPackageName()));
            }
        };
        sensitiveCard.setIntent(amsMarketIntent);
        // The app name is resolved once, here, while isAvailable rechecks the packages on every
        // call; it is null when none of them is installed.
        sensitiveCard.setAdditionalContentInfo(getSensitiveAppName());
        cardsProvider.addCard("ams_install_sensitive", sensitiveCard);

        cardsProvider.addCard("ams_install_wifi",
                new FeedCard(R.string.avast_app_tile_ams,
                        R.string.l_promo_feed_card_made_by_avast,
                        R.string.l_promo_feed_card_desc_not_installed_ams_3,
                        R.string.l_promo_feed_card_get,
                        R.drawable.ic_ams,
                        0,
                        AdFeedPromoAppEvent.Action.INSTALL) {

                    @Override
                    public boolean isAvailable() {
                        return mCrossPromoHelper.isSdkSupported(AvastApp.MOBILE_SECURITY) && !mCrossPromoHelper.isInstalled(AvastApp.MOBILE_SECURITY);
                    }
                }.setIntent(amsMarketIntent));

        // Open cards skip the SDK check and need only the app to be installed.
        cardsProvider.addCard("ams_open",
                new FeedCard(R.string.avast_app_tile_ams,
                        R.string.l_promo_feed_card_made_by_avast,
                        R.string.l_promo_feed_card_desc_installed_ams,
                        R.string.l_promo_feed_card_open,
                        R.drawable.ic_ams,
                        0,
                        AdFeedPromoAppEvent.Action.OPEN) {

                    @Override
                    public boolean isAvailable() {
                        return mCrossPromoHelper.isInstalled(AvastApp.MOBILE_SECURITY);
                    }
                }.setIntent(mCrossPromoHelper.createLaunchIntent(AvastApp.MOBILE_SECURITY)));

        // The Cleanup pair follows the same pattern: install while supported and absent, open once
        // installed.
        cardsProvider.addCard("acl_install",
                new FeedCard(R.string.avast_app_title_acl,
                        R.string.l_promo_feed_card_made_by_avast,
                        R.string.l_promo_feed_card_desc_not_installed_acl,
                        R.string.l_promo_feed_card_get,
                        R.drawable.ic_acl,
                        0,
                        AdFeedPromoAppEvent.Action.INSTALL) {

                    @Override
                    public boolean isAvailable() {
                        return mCrossPromoHelper.isSdkSupported(AvastApp.CLEANUP) && !mCrossPromoHelper.isInstalled(AvastApp.CLEANUP);
                    }
                }.setIntent(mCrossPromoHelper.createMarketIntent(AvastApp.CLEANUP, "&referrer=utm_source%3DABS%26utm_medium%3Dresult_screen%26utm_campaign%3Dmobile_apps_crosspromo")));

        cardsProvider.addCard("acl_open",
                new FeedCard(R.string.avast_app_title_acl,
                        R.string.l_promo_feed_card_made_by_avast,
                        R.string.l_promo_feed_card_desc_installed_acl,
                        R.string.l_promo_feed_card_open,
                        R.drawable.ic_acl,
                        0,
                        AdFeedPromoAppEvent.Action.OPEN) {

                    @Override
                    public boolean isAvailable() {
                        return mCrossPromoHelper.isInstalled(AvastApp.CLEANUP);
                    }
                }.setIntent(mCrossPromoHelper.createLaunchIntent(AvastApp.CLEANUP)));

        // Both Facebook cards share one ads service, so they draw ads from the same manager.
        cardsProvider.addCard("adv_fb_a", new FacebookFeedCard(mFacebookAdsService));

        cardsProvider.addCard("adv_fb_b", new FacebookFeedCard(mFacebookAdsService) {
            @Override
            public boolean isReady() {
                // Besides having its own ad, this card is ready only when more than one unique ad
                // is loaded.
                return super.isReady() && mFacebookAdsService.getAdCount() > 1;
            }
        });
    }

    /**
     * The byte argument groups cards: Facebook A uses 1, Cleanup 2, Facebook B 3 and every Mobile
     * Security variant 4, with matching numbers inside each group.
     */
    @Override
    public void configureProvider(Context context, FeedCardsConfigProvider configProvider) {
        //set conditions for showing cards

        //FACEBOOK cards
        configProvider.configureCard("adv_fb_a", (byte) 1, 1, 1);
        // The first Facebook card gets media on and the second gets it off.
        configProvider.setOption("adv_fb_a", "media", true);

        //ACL
        configProvider.configureCard("acl_install", (byte) 2, 1, 2);
        configProvider.configureCard("acl_open", (byte) 2, 1, 2);

        //FACEBOOK cards
        configProvider.configureCard("adv_fb_b", (byte) 3, 1, 1);
        configProvider.setOption("adv_fb_b", "media", false);

        //AMS
        configProvider.configureCard("ams_install", (byte) 4, 1, 3);
        configProvider.configureCard("ams_install_sensitive", (byte) 4, 1, 3);
        configProvider.configureCard("ams_install_wifi", (byte) 4, 1, 3);
        configProvider.configureCard("ams_open", (byte) 4, 1, 3);

    }

    /**
     * Enum of supported 3rd party apps
     */
    private enum SensitiveApps {
        /**
         * Display names feed the sensitive card's extra content; package names are what
         * isPackageInstalled checks.
         */
        FACEBOOK("Facebook", "com.facebook.katana"),
        WHATSAPP("WhatsApp Messenger", "com.whatsapp"),
        DROPBOX("Dropbox", "com.dropbox.android");

        private String displayName;
        private String packageName;

        SensitiveApps(String displayName, String packageName) {
            this.displayName = displayName;
            this.packageName = packageName;
        }

        /**
         * @return Application's display name (user-readable)
         */
        public String getDisplayName() {
            return this.displayName;
        }

        /**
         * @return Application's package name (system)
         */
        public String getPackageName() {
            return this.packageName;
        }
    }

    /**
     * Get display name of the first installed 3rd party sensitive app
     *
     * @return name of app or unsetValue (null) if no sensitive app is installed
     */
    private String getSensitiveAppName() {
        // When several are installed, Dropbox wins, then Facebook, then WhatsApp, an order that
        // differs from the one in isAvailable.
        if (mPackageUtil.isPackageInstalled(SensitiveApps.DROPBOX.getPackageName())) {
            return SensitiveApps.DROPBOX.getDisplayName();
        } else if (mPackageUtil.isPackageInstalled(SensitiveApps.FACEBOOK.getPackageName())) {
            return SensitiveApps.FACEBOOK.getDisplayName();
        } else if (mPackageUtil.isPackageInstalled(SensitiveApps.WHATSAPP.getPackageName())) {
            return SensitiveApps.WHATSAPP.getDisplayName();
        }
        return unsetValue;
    }

}
