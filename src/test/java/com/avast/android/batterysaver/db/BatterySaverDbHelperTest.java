/*
 * Each test builds a BatterySaverDbHelper on the application context, and the @After method closes
 * it. Two tests first create a bare database file and set only its stored version. The helper then
 * opens an existing database of that version and runs its upgrade path instead of creating a fresh
 * schema. The tables helper lists every table name from sqlite_master, so tests can check which
 * upgrade steps ran.
 */
package com.avast.android.batterysaver.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.avast.android.batterysaver.ignored.IgnoredApp;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.scanner.db.model.AppInfo;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app database: tables of the current schema, the version-gated upgrade steps, notifying DAOs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatterySaverDbHelperTest {

    private BatterySaverDbHelper helper;

    @After
    public void close() {
        // Stays null when a test throws before constructing the helper.
        if (helper != null) {
            helper.close();
        }
    }

    @Test
    public void newDatabaseStoresIgnoredAppsAndTellsListenersOnTheMainThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        helper = new BatterySaverDbHelper(context);
        Dao<AppInfo, Integer> appInfoDao = helper.getDao(AppInfo.class);
        IgnoredAppDao ignoredAppDao = helper.getDao(IgnoredApp.class);
        final List<String> calls = new ArrayList<>();
        // Records each callback as "kind count". One toString comparison then checks both the
        // order and the row counts.
        NotifyingDao.Listener listener = new NotifyingDao.Listener() {
            @Override
            public void onUpdated(int rowCount) {
                calls.add("updated " + rowCount);
            }

            @Override
            public void onDeleted(int rowCount) {
                calls.add("deleted " + rowCount);
            }

            @Override
            public void onCreated(int rowCount) {
                calls.add("created " + rowCount);
            }
        };
        // Only the IgnoredApp DAO is observed, so the AppInfo create below produces no callback.
        ignoredAppDao.addListener(listener);

        AppInfo app = new AppInfo("com.example.music", AppInfo.AppType.ANDROID_APP);
        appInfoDao.create(app);
        ignoredAppDao.create(new IgnoredApp(app));
        // The notification is queued on the main looper, not delivered during create. The list is
        // still empty here, and idle() runs the queued message.
        assertTrue("delivered through the main looper, not inline", calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // A single IgnoredApp create gives exactly one callback, reporting one row.
        assertEquals("[created 1]", calls.toString());
        assertEquals("com.example.music", ignoredAppDao.findByAppInfo(app).getAppInfo().getPackageName());
        // Deletes by the found row's id. The lookup by AppInfo afterwards must then return null.
        ignoredAppDao.deleteById2(ignoredAppDao.findByAppInfo(app).getId());
        assertNull(ignoredAppDao.findByAppInfo(app));
        assertEquals(BatterySaverDbHelper.VERSION, helper.getReadableDatabase().getVersion());
        assertTrue(tables(helper.getReadableDatabase()).contains("consumptionMeasuringChange"));
    }

    @Test
    public void upgradeRunsOnlyTheStepsAfterTheStoredVersion() {
        Context context = RuntimeEnvironment.getApplication();
        // Creates the database file the helper is expected to open, with no tables and a stored
        // version of 7. The helper then sees an older version and runs only the later upgrade
        // steps.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("batterysaver.db"), null);
        old.setVersion(7);
        old.close();

        helper = new BatterySaverDbHelper(context);
        List<String> tables = tables(helper.getWritableDatabase());

        assertTrue(tables.contains("ignoredApp"));
        assertTrue(tables.contains("runningAppsMeasurement"));
        assertTrue(tables.contains("consumptionMeasuringChange"));
        assertTrue(tables.contains("installedAvastApp"));
        // The stat table is missing, which shows that steps for versions at or below the stored
        // one are skipped.
        assertFalse("the stat table comes from the steps for versions 5 and 6", tables.contains("stat"));
        // After the upgrade, the stored version equals the helper's VERSION constant.
        assertEquals(BatterySaverDbHelper.VERSION, helper.getReadableDatabase().getVersion());
    }

    /**
     * From version 1 the upgrade works on a table the empty file does not contain. The failure
     * surfaces as a RuntimeException from getWritableDatabase.
     */
    @Test(expected = RuntimeException.class)
    public void upgradeFromVersionOneNeedsItsRadioTable() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("batterysaver.db"), null);
        old.setVersion(1);
        old.close();

        helper = new BatterySaverDbHelper(context);
        helper.getWritableDatabase();
    }

    private static List<String> tables(SQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        // The bound "table" type leaves out indexes, views and triggers.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"});
        // The finally block closes the cursor even if a read throws.
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
