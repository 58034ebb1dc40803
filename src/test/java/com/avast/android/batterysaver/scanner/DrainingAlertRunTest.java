package com.avast.android.batterysaver.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.app.apps.AppsKillActivity;
import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import java.util.Calendar;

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
        // its service runs in a process of its own, whose /proc/<pid>/stat counts the CPU time it uses
        phone.act("running:com.example.game");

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
        assertEquals("com.example.game is draining your battery", ((TextView) shown.findViewById(R.id.custom_ntf_subtitle)).getText().toString());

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
