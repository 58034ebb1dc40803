package com.avast.android.batterysaver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.cleanup.CleanupActivity;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.core.Pair2;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.settings.DeveloperSettingsImpl;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The permanent notification that KeepAliveService keeps once the EULA is accepted (job 16), its
 * clean-junk row (KeepAliveNotificationActivity), and the background junk check that the
 * Application schedules an hour after the first run (job 9, CheckCleanupStateJob).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
// own sandbox (a package name that only keys it): the libraries' singletons start with this test's app
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "sandbox.monitoring.keepalive")
public class KeepAliveAndJunkCheckTest {

    private final Phone phone = new Phone();

    private void firstRun() {
        phone.launch();
        phone.act("tap:eula_accept");
        phone.act("tap:ad_consent_continue");
        // android-job enqueues its JobRescheduleService (a JobIntentService) at start; the host runs
        // only JobServices, and in this fresh install it would have nothing to reschedule
        JobScheduler scheduler = (JobScheduler) phone.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getService().getClassName().endsWith("JobRescheduleService")) {
                scheduler.cancel(job.getId());
            }
        }
    }

    /** The permanent notification's content as the status bar draws it. */
    private View permanentNotification() {
        NotificationManager manager = (NotificationManager) phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (notification.contentView != null
                    && notification.contentView.getLayoutId() == R.layout.keep_alive_notification) {
                return notification.contentView.apply(phone.app(), new FrameLayout(phone.app()));
            }
        }
        return null;
    }

    private static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                into.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), into);
                }
            }
        }
        return into;
    }

    private List<String> notificationTexts() {
        return texts(permanentNotification(), new ArrayList<String>());
    }

    /** Waits (at most 30 s, in real time too: the host's SystemClock.sleep does not) for what a job does on android-job's own thread. */
    private void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 600 && !done.call(); i++) {
            SystemClock.sleep(50);
            Thread.sleep(50);
        }
        phone.settle();
    }

    private static Set<JobRequest> cleanupJobs() {
        return JobManager.instance().getAllJobRequestsForTag("CheckCleanupStateJob");
    }

    private List<String> scanOutcomes() {
        DeveloperSettingsImpl devSettings =
                (DeveloperSettingsImpl) BatterySaverApplication.fromContext(phone.app()).getComponent().settings();
        List<String> outcomes = new ArrayList<>();
        for (Pair2<Long, String> scan : devSettings.loadScanTimes()) {
            outcomes.add(scan.second);
        }
        return outcomes;
    }

    @Test
    public void notificationFollowsTheBatteryAndTheJunkCheckRunsUntilTheCleanerAppIsInstalled() throws Exception {
        firstRun();
        List<String> shown = notificationTexts();
        assertTrue(shown.toString(), shown.contains("80%"));
        assertTrue(shown.contains("remaining"));
        assertTrue(shown.contains("Stop draining apps"));
        assertTrue(shown.contains("Clean junk"));
        phone.act("battery:35");
        assertTrue(notificationTexts().contains("35%"));

        // the clean-junk row goes to the cleanup screen
        permanentNotification().findViewById(R.id.clean_junk_container).performClick();
        phone.settle();
        assertTrue(phone.activity() instanceof CleanupActivity);
        phone.act("back");

        assertEquals(1, cleanupJobs().size());
        assertTrue(scanOutcomes().isEmpty());

        phone.act("clock:61m");
        // without the storage permission the scan is skipped and the outcome recorded; the delayed
        // run hands over to the one that sets up the 12-hourly check (jobs run on their own thread)
        await(() -> scanOutcomes().size() == 1 && !cleanupJobs().isEmpty() && cleanupJobs().iterator().next().getExtras().getBoolean("schedule_periodic_updates", false));
        assertEquals(1, scanOutcomes().size());
        assertEquals("MISSING_PERMISSION", scanOutcomes().get(0));
        Set<JobRequest> next = cleanupJobs();
        assertEquals(1, next.size());
        assertTrue(next.iterator().next().getExtras().getBoolean("schedule_periodic_updates", false));

        PackageInfo cleaner = new PackageInfo();
        cleaner.packageName = "com.avast.android.cleaner";
        cleaner.applicationInfo = new ApplicationInfo();
        cleaner.applicationInfo.packageName = cleaner.packageName;
        shadowOf(phone.app().getPackageManager()).installPackage(cleaner);
        ComponentName cleanerMain = new ComponentName(cleaner.packageName, "com.avast.android.cleaner.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(phone.app().getPackageManager()).addActivityIfNotPresent(cleanerMain);
        shadowOf(phone.app().getPackageManager()).addIntentFilterForActivity(cleanerMain, launcher);
        phone.act("package-added:com.avast.android.cleaner");

        phone.act("clock:13h");
        await(() -> scanOutcomes().contains("CLEANUP_INSTALLED") && cleanupJobs().isEmpty());
        assertTrue(scanOutcomes().toString(), scanOutcomes().contains("CLEANUP_INSTALLED"));
        assertTrue(cleanupJobs().isEmpty());

        // with the cleaner app there, the row hands over to it instead of the cleanup screen
        permanentNotification().findViewById(R.id.clean_junk_container).performClick();
        phone.settle();
        assertTrue(phone.activity() instanceof MainActivity);
    }
}
