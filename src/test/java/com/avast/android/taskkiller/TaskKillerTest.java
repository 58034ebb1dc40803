/*
 * Initialises TaskKiller under Robolectric and inspects the whitelist table through an
 * IgnoredAppDao from TaskKillerDbHelper. The first test registers a fake home launcher. It checks
 * that init seeds the whitelist with a default entry and the launcher but no other app, and that a
 * second init changes no rows. The second test registers a Settings App info activity for this
 * package and expects ForceStopAvailability to report that a force stop is possible.
 */
package com.avast.android.taskkiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.avast.android.taskkiller.db.TaskKillerDbHelper;
import com.avast.android.taskkiller.stopper.ForceStopAvailability;
import com.avast.android.taskkiller.whitelist.db.IgnoredApp;
import com.avast.android.taskkiller.whitelist.db.IgnoredAppDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskKillerTest {

    @Test
    public void initSeedsTheWhiteListOnceWithDefaultsAndTheLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "org.example.launcher";
        launcher.activityInfo.name = "org.example.launcher.Home";
        // The launcher resolves from an ACTION_MAIN intent with CATEGORY_HOME, so registering it
        // here makes it the home app that init finds.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);

        TaskKiller taskKiller = TaskKiller.init(context, TaskKillerConfig.builder().setEnabled(true).build());
        assertNotNull(taskKiller.getStopper());

        // A new helper reads the same database that init wrote to.
        IgnoredAppDao dao = (IgnoredAppDao) new TaskKillerDbHelper(context).<IgnoredAppDao, IgnoredApp>getDao(IgnoredApp.class);
        // com.whatsapp is expected among the default entries.
        assertNotNull(dao.findByPackageName("com.whatsapp"));
        assertNotNull(dao.findByPackageName("org.example.launcher"));
        // An ordinary app that is not among the defaults and is not the launcher is not added.
        assertNull(dao.findByPackageName("org.example.game"));
        // The row count is taken before the second init to show that no entries are added twice.
        long rows = dao.countOf();

        // The second init may throw or return normally; either way the table must not grow.
        try {
            TaskKiller.init(context, TaskKillerConfig.builder().build());
        } catch (IllegalStateException expected) {
            // the library is initialised once per process
        }
        assertEquals(rows, dao.countOf());
    }

    @Test
    public void forceStopIsPossibleWhenAppInfoIsAPlainActivity() {
        // the Settings app's App info screen declared as an activity, not an alias
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo appInfo = new ResolveInfo();
        appInfo.activityInfo = new ActivityInfo();
        appInfo.activityInfo.packageName = "com.android.settings";
        appInfo.activityInfo.name = "com.android.settings.applications.InstalledAppDetails";
        // The intent asks for the details screen of this app's own package.
        Intent details = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.parse("package:" + context.getPackageName()));
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(details, appInfo);

        // The result is expected to be true because the resolved activity is a plain activity, not
        // an alias.
        assertTrue(ForceStopAvailability.isForceStopPossible(context));
    }
}
