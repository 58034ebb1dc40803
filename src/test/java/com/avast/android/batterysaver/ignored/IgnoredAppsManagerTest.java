/*
 * Builds an IgnoredAppsManager by hand from the same factories the injection graph would call,
 * over a real BatterySaverDbHelper on Robolectric's application, and checks the ignore list
 * through both the manager and its DAOs. Each test first installs fake packages in the shadow
 * package manager, because the manager counts only packages that are installed there. The DAOs and
 * the manager share one helper provider, so rows written through one are read by the others, and
 * the helper is closed after each test.
 */
package com.avast.android.batterysaver.ignored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.scanner.db.AppInfoDaoFactory;
import com.avast.android.batterysaver.scanner.db.IgnoredAppDaoFactory;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbModule;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.avast.android.batterysaver.scanner.rating.ContextPackageSets;
import com.avast.android.batterysaver.scanner.rating.DefaultAppPackageSource;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ignore list: default apps ignored at start, one row a package, only installed apps counted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IgnoredAppsManagerTest {

    private Context context;
    private BatterySaverDbHelper helper;
    private AppInfoDao appInfoDao;
    private IgnoredAppDao ignoredAppDao;
    private IgnoredAppsManager manager;

    @Before
    public void joinAsTheComponentDoes() {
        // The package manager of this context is the shadowed one that install() writes to and
        // that the manager reads to decide what counts as installed.
        context = RuntimeEnvironment.getApplication();
        helper = new BatterySaverDbHelper(context);
        PowerConsumptionScannerDbModule module = new PowerConsumptionScannerDbModule();
        // A single provider object is handed to both DAO factories and to the manager, so all of
        // them work on the same helper and therefore the same database.
        Provider<BatterySaverDbHelper> db = provider(helper);
        appInfoDao = AppInfoDaoFactory.create(module, db).get();
        ignoredAppDao = IgnoredAppDaoFactory.create(module, db).get();
        // The cast fixes the provider's type as Provider<ContextPackageSets>; without it, T would
        // be inferred as DefaultAppPackageSource, and generic invariance would stop that from
        // matching a Provider<ContextPackageSets> parameter.
        manager = IgnoredAppsManagerFactory.create(provider(context), db, provider(appInfoDao),
                provider(ignoredAppDao), provider((ContextPackageSets) new DefaultAppPackageSource())).get();
    }

    @After
    public void close() {
        // @After runs even when a test fails, so the helper opened in setup is closed after every
        // test.
        helper.close();
    }

    @Test
    public void defaultAppsThatAreInstalledAreIgnoredOnce() throws Exception {
        // Each package gets its own uid, because install() maps one uid to one package name with
        // setPackagesForUid.
        install("com.whatsapp", 10100);          // messenger list
        install("com.android.deskclock", 10101); // alarm list
        // com.viber.voip is on the messenger list too, but not installed

        manager.ignoreDefaultApps();
        // The repeated call checks idempotence: with two installed default apps, the row count
        // must stay 2 rather than reach 4.
        manager.ignoreDefaultApps();

        // queryForAll counts every stored row, while countIgnoredApps counts only installed
        // packages; both are 2 here because com.viber.voip was never installed and so never got a
        // row.
        assertEquals(2, ignoredAppDao.queryForAll().size());
        assertEquals(2, manager.countIgnoredApps());

        // Removing the package from the shadow package manager leaves its row in the table, so the
        // count drops from 2 to 1 while the stored list is unchanged.
        shadowOf(context.getPackageManager()).removePackage("com.android.deskclock");
        assertEquals("a removed app stays listed but is not counted", 1, manager.countIgnoredApps());
    }

    @Test
    public void ignorePackageReusesTheRowAndTypesUnknownPackagesAsProcesses() throws Exception {
        install("com.example.game", 10200);

        // The same id coming back on the second call shows that the existing row is reused and no
        // second one is added; a null name returns -1.
        int first = manager.ignorePackage("com.example.game");
        assertTrue(first > 0);
        assertEquals(first, manager.ignorePackage("com.example.game"));
        assertEquals(-1, manager.ignorePackage(null));

        // com.example.daemon is not installed, so the assertions below expect it to be stored as a
        // SYSTEM_PROCESS.
        manager.ignorePackage("com.example.daemon");
        // Each findOrCreate passes the opposite of the expected type as its fallback, so a
        // matching result can only come from the row that is already stored, not from a newly
        // created one.
        assertEquals(AppInfo.AppType.ANDROID_APP, appInfoDao.findOrCreate("com.example.game", AppInfo.AppType.SYSTEM_PROCESS).getAppType());
        assertEquals(AppInfo.AppType.SYSTEM_PROCESS, appInfoDao.findOrCreate("com.example.daemon", AppInfo.AppType.ANDROID_APP).getAppType());
    }

    /**
     * Builds the smallest PackageInfo that the shadow accepts, with a matching ApplicationInfo,
     * then registers both the package and its uid-to-name mapping.
     */
    private void install(String packageName, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).setPackagesForUid(uid, packageName);
    }

    /**
     * Every get() returns the same instance, so whatever is handed to the factories is shared
     * rather than built anew.
     */
    private static <T> Provider<T> provider(final T value) {
        return new Provider<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }
}
