package com.avast.android.batterysaver.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.avast.android.batterysaver.app.settings.SettingsActivity;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.batterysaver.profile.EnginePhone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 19: the low-battery offer of the Emergency profile sounds once until the battery is back above
 * its level, and not at all once the user turns the sounds off in the settings (BatteryNotifier).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class BatterySoundsTest {

    @After
    public void endProcess() {
        EnginePhone.freshProcess();
    }

    @Test
    public void lowBatteryOfferSoundsOnceAndNotWhenTurnedOff() throws Exception {
        EnginePhone phone = new EnginePhone().started().withoutNightOffer();
        // the Emergency profile is offered at 15 %, with the low-battery sound
        Uri emergency = Uri.parse("android.resource://" + phone.app().getPackageName() + "/raw/emergency_notification");

        drain(phone, 25, 15);
        assertEquals(emergency, offer(phone).sound);
        // offered again as the battery keeps falling, without the sound
        drain(phone, 14, 13);
        assertNull(offer(phone).sound);

        // charged above the level and drained again: it sounds again
        drain(phone, 40, 40);
        drain(phone, 20, 15);
        assertEquals(emergency, offer(phone).sound);

        // the user turns the sounds off
        phone.app().startActivity(new Intent(phone.app(), SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        phone.settle();
        phone.act("tap:settings_sounds");
        phone.act("back");
        drain(phone, 40, 40);
        drain(phone, 20, 15);
        assertNull(offer(phone).sound);
    }

    /** The battery level falling a percent at a time, as a phone reports it. */
    private static void drain(EnginePhone phone, int from, int to) {
        for (int level = from; level >= to; level--) {
            phone.battery(level, false);
        }
    }

    private static Notification offer(EnginePhone phone) {
        NotificationManager notifications = (NotificationManager) phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            CharSequence title = n.extras.getCharSequence(Notification.EXTRA_TITLE);
            if (title != null && title.toString().startsWith("Emergency")) {
                return n;
            }
        }
        throw new AssertionError("no offer of the Emergency profile");
    }
}
