package com.avast.android.batterysaver.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.batterysaver.profile.EnginePhone;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 4's estimate: the Apps tab shows the time the battery lasts at its level, from BatteryTimeEstimator
 * and the battery changes it keeps (BatteryChangeFileStorage), and the time to full while charging; the changes are
 * stamped with the phone's clock (Phone.Host). An app-start test (a process of its own): in the shared test process
 * it failed intermittently after the other app runs.
 */
@RunWith(Phone.Host.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class BatteryEstimateTest {

    @After
    public void endProcess() {
        EnginePhone.freshProcess();
    }

    @Test
    public void appsTabShowsTheTimeLeftAndToFull() throws Exception {
        EnginePhone phone = new EnginePhone().started().withoutNightOffer();

        // with no history yet, a full battery lasts 20 hours
        phone.battery(50, false);
        int at50 = minutes(phone);
        assertTrue(at50 >= 599 && at50 <= 600);
        phone.battery(49, false);
        int at49 = minutes(phone);
        assertTrue(at49 < at50 && at49 >= 580);

        phone.plug(49, true);
        assertEquals("Charging", text(phone, "apps_screen_charging_label"));
        int toFullAt49 = toFull(phone);
        assertTrue(toFullAt49 >= 60 && toFullAt49 <= 61);
        phone.battery(50, true);
        int toFullAt50 = toFull(phone);
        assertTrue(toFullAt50 < toFullAt49 && toFullAt50 >= 59);

        // unplugged, a percent every 10 minutes: the trend (96 % in 16 h) and the 20 hours meet halfway
        phone.plug(99, false);
        for (int level = 98; level >= 96; level--) {
            phone.act("clock:10m");
            phone.battery(level, false);
        }
        int trend = minutes(phone);
        assertTrue(String.valueOf(trend), trend >= 1040 && trend <= 1070);
    }

    /** "10 h" or "9 h 59 min" in minutes. */
    private static int minutes(EnginePhone phone) {
        return Integer.parseInt(text(phone, "apps_screen_time_first_value")) * 60
                + (phone.find("apps_screen_time_second_value") == null ? 0 : Integer.parseInt(text(phone, "apps_screen_time_second_value")));
    }

    /** "1 h 1 min until full" in minutes. */
    private static int toFull(EnginePhone phone) {
        Matcher m = Pattern.compile("(?:(\\d+) h)? ?(?:(\\d+) min)? until full").matcher(text(phone, "apps_screen_charge_time_remaining_label"));
        assertTrue(m.matches());
        return (m.group(1) == null ? 0 : Integer.parseInt(m.group(1)) * 60) + (m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
    }

    private static String text(EnginePhone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }
}
