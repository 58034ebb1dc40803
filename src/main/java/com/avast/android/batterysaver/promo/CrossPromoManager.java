package com.avast.android.batterysaver.promo;

import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.core.AppInstalledEvent;
import com.avast.android.batterysaver.core.AppUninstalledEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.tracking.events.PromoPopupTrackedEvent;
import com.avast.android.batterysaver.util.AvastApp;
import com.avast.android.batterysaver.util.NetworkUtil;
import com.avast.android.batterysaver.util.PackageUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reacts to package install and uninstall events by showing at most one cross-promo dialog.
 * Install events advertise Mobile Security; uninstall events advertise Cleanup.
 */
@Singleton
public class CrossPromoManager {

    /**
     * 2 hours, which is 7,200,000 ms.
     */
    private final static long promoIntervalMillis = TimeUnit.HOURS.toMillis(2);

    private final Context context;

    private final CrossPromoHelper promoHelper;

    private final Tracker tracker;

    private final Settings2 settings;

    private final PackageUtil packageUtil;

    @Inject
    public CrossPromoManager(Context context, Settings2 settings, CrossPromoHelper promoHelper,
                             Tracker tracker, PackageUtil packageUtil) {
        this.context = context;
        this.settings = settings;
        this.promoHelper = promoHelper;
        this.tracker = tracker;
        this.packageUtil = packageUtil;
    }

    @Subscribe
    public void onInstallEvent(AppInstalledEvent e) {
        // Runs before the checks so that a promoted app installed just now already counts as known
        // installed below.
        promoHelper.saveInstalledAvastApps();
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
        // The && chain stops at the first false condition, so the database lookup in
        // isKnownInstalled runs only after the cheaper checks pass. The comparison is strict: with
        // an EULA acceptance time of 1,000,000, the promo can show only once now exceeds 8,200,000.
        boolean showPromo = isNetworkAvailable &&
                settings.isEulaAccepted() &&
                (System.currentTimeMillis() > (settings.getEulaAcceptedTime() + promoIntervalMillis)) &&
                !packageUtil.hasVendorPrefix(e.getPackageName()) &&
                promoHelper.isSdkSupported(AvastApp.MOBILE_SECURITY) &&
                !promoHelper.isKnownInstalled(AvastApp.MOBILE_SECURITY) &&
                (settings.getInstallPromoShownTime() < 0);
        if (showPromo) {
            // Stored before the activity starts, so the promo is not shown again even if starting
            // the activity fails.
            settings.setInstallPromoShownTime(System.currentTimeMillis());
            context.startActivity(createAmsPromoIntent());
            tracker.trackEvent(new PromoPopupTrackedEvent(PromoPopupTrackedEvent.Type.MOBILE_SECURITY,
                    PromoPopupTrackedEvent.Action.SHOWN));
        }
    }

    @Subscribe
    public void onUninstallEvent(AppUninstalledEvent e) {
        // Same gates as the install path, but checked against Cleanup.
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
        boolean showPromo = isNetworkAvailable &&
                settings.isEulaAccepted() &&
                (System.currentTimeMillis() > (settings.getEulaAcceptedTime() + promoIntervalMillis)) &&
                !packageUtil.hasVendorPrefix(e.getPackageName()) &&
                promoHelper.isSdkSupported(AvastApp.CLEANUP) &&
                !promoHelper.isKnownInstalled(AvastApp.CLEANUP) &&
                (settings.getUninstallPromoShownTime() < 0);
        if (showPromo) {
            settings.setUninstallPromoShownTime(System.currentTimeMillis());
            context.startActivity(createCleanerPromoIntent());
            tracker.trackEvent(new PromoPopupTrackedEvent(PromoPopupTrackedEvent.Type.CLEANUP,
                    PromoPopupTrackedEvent.Action.SHOWN));
        }
    }

    private Intent createCleanerPromoIntent() {
        Intent intent = new Intent(context, CleanerPromoActivity.class);
        // Needed because context may not be an Activity. setFlags also replaces any flags already
        // set on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private Intent createAmsPromoIntent() {
        Intent intent = new Intent(context, AmsPromoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


}
