package com.avast.android.batterysaver.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.apps.AppsKillActivity;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Jobs 17 and 18 from the first run: an app keeps a service running in the background, the
 * measuring services record its CPU time, and the draining-apps check names it in an alert, again a
 * day later; tapping the alert opens the stopping screen with that app; a charge's end is kept where
 * the check's two-hour limit after unplugging reads it. The measuring and alert
 * packages are instrumented so that they read the host's clock, which starts on a morning.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class,
        instrumentedPackages = {"com.avast.android.batterysaver.scanner", "com.avast.android.batterysaver.running"})
public class DrainingAlertRunTest {

    @Test
    public void aBackgroundAppIsMeasuredAndTheDailyCheckAlertsAboutIt() throws Exception {
        Calendar morning = Calendar.getInstance();
        morning.set(2026, Calendar.JUNE, 3, 10, 0, 0);
        SystemClock.setCurrentTimeMillis(morning.getTimeInMillis());
        Phone phone = new Phone();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.nonLocalizedLabel = "Game";
        game.applicationInfo.uid = 10123;
        shadowOf(phone.app().getPackageManager()).installPackage(game);
        shadowOf(phone.app().getPackageManager()).setPackagesForUid(10123, game.packageName);
        shadowOf(phone.app().getPackageManager()).setApplicationIcon(game.packageName, new ColorDrawable(0xff2e7d32));
        // its service runs in this host's process, whose /proc/<pid>/stat counts the CPU time it uses
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.pid = Integer.parseInt(new File("/proc/self").getCanonicalFile().getName());
        service.process = game.packageName;
        service.uid = 10123;
        service.service = new ComponentName(game.packageName, "com.example.game.SyncService");
        shadowOf((ActivityManager) phone.app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(service));

        // frames come as the clock moves on (the stopping screen's spinner runs for as long as it shows)
        ShadowChoreographer.setPaused(true);
        phone.launch();
        phone.act("tap:eula_accept");
        phone.act("tap:ad_consent_continue");
        phone.act("clock:1m");
        NotificationManager notifications = (NotificationManager) phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("the first check, just after the first run, alerts", alert(notifications));
        notifications.cancelAll();

        phone.act("clock:25h");
        Notification alert = alert(notifications);
        assertNotNull("the next day's check alerts again", alert);
        View shown = alert.contentView.apply(phone.app(), new FrameLayout(phone.app()));
        assertEquals("Game is draining your battery", ((TextView) shown.findViewById(R.id.custom_ntf_subtitle)).getText().toString());

        alert.contentIntent.send();
        phone.settle();
        assertTrue(phone.activity() instanceof AppsKillActivity);

        phone.act("power:connected");
        phone.act("power:disconnected");
        assertTrue(BatterySaverApplication.fromContext(phone.app()).getComponent().generalSettings().getChargerDisconnectTime() > 0);
    }

    private static Notification alert(NotificationManager notifications) {
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            if ("Battery drain detected".equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                return notification;
            }
        }
        return null;
    }
}
