package com.avast.android.batterysaver.promo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.scanner.db.dao.InstalledAvastAppDao;
import com.avast.android.batterysaver.scanner.db.model.InstalledAvastApp;
import com.avast.android.batterysaver.util.AvastApp;

import java.sql.SQLException;

import javax.inject.Inject;

/**
 * Answers install questions about the promoted apps and builds the store and launch intents used
 * to show or open them.
 */
public class CrossPromoHelper {

    private final Context context;

    private final PackageManager packageManager;

    private final InstalledAvastAppDao installedAvastAppDao;

    @Inject
    public CrossPromoHelper(Context context, InstalledAvastAppDao installedAvastAppDao) {
        this.context = context;
        this.installedAvastAppDao = installedAvastAppDao;
        packageManager = context.getPackageManager();
    }

    public boolean isSdkSupported(AvastApp avastApp) {
        return Build.VERSION.SDK_INT >= avastApp.getMinSdkVersion();
    }

    public boolean isInstalled(AvastApp avastApp) {
        return isPackageInstalled(avastApp.getPackageName());
    }

    /**
     * Check if given app is installed or was installed at some point. Once the app is installed, it is marked as
     * such in the database so next time we will know that we shouldn't display the promo anymore.
     * @param avastApp App that is being investigated
     * @return True if we know that the app was already installed.
     */
    public boolean isKnownInstalled(AvastApp avastApp) {
        boolean knownInstalled = isInstalled(avastApp);
        // The database is consulted only when the app is not installed right now. A failed query
        // is logged and counts as "not known installed", so the promo may still show.
        if (!knownInstalled) {
            InstalledAvastApp installedAvastApp = null;
            try {
                installedAvastApp = installedAvastAppDao.findByAvastApp(avastApp);
            } catch (SQLException e) {
                Alfs.util.error(e, "Can't load installed avast app from DB: '" + avastApp);
            }
            knownInstalled = installedAvastApp != null;
        }
        return knownInstalled;
    }

    public void openMarket(AvastApp avastApp, String referrer) {
        context.startActivity(createMarketIntent(avastApp, referrer));
    }

    public void launchApp(AvastApp avastApp) {
        launchApp(avastApp.getPackageName());
    }

    private boolean isPackageInstalled(String packageName) {
        boolean installed = false;
        try {
            // A missing package surfaces as NameNotFoundException, which is the false path. Flags
            // 0 request no extra package details.
            packageManager.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Alfs.util.error(e, "Can't get '" + packageName + "' package info.");
        }
        return installed;
    }

    public Intent createMarketIntent(AvastApp avastApp, String referrer) {
        return createMarketIntent(avastApp.getPackageName(), referrer);
    }

    public Intent createMarketIntent(String packageName, String referrer) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName + (referrer == null ? "" : referrer)));
        // Needed because startActivity is called on an injected Context that may not be an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public Intent createLaunchIntent(AvastApp avastApp) {
        return createLaunchIntent(avastApp.getPackageName());
    }

    public Intent createLaunchIntent(String packageName) {
        return packageManager.getLaunchIntentForPackage(packageName);
    }

    private void launchApp(String packageName) {
        final Intent intent = createLaunchIntent(packageName);
        // A null launch intent, such as for a package with no launcher activity, makes this a
        // silent no-op.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void saveInstalledApp(AvastApp avastApp) {
        try {
            // A failed write is logged and swallowed; callers get no signal.
            installedAvastAppDao.create(new InstalledAvastApp(avastApp));
        } catch (SQLException e) {
            Alfs.util.error(e, "Can't save installed avast app to DB: '" + avastApp);
        }
    }

    /**
     * Store the information about our potential cross promo targets so in the case they get installed and later
     * uninstalled, will not display the promo.
     */
    public void saveInstalledAvastApps() {
        // Only apps installed at this moment are recorded. Nothing here removes a record, so an
        // app stays known after it is uninstalled.
        if (isInstalled(AvastApp.MOBILE_SECURITY)) {
            saveInstalledApp(AvastApp.MOBILE_SECURITY);
        }
        if (isInstalled(AvastApp.CLEANUP)) {
            saveInstalledApp(AvastApp.CLEANUP);
        }
    }
}
