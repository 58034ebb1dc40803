package com.avast.android.batterysaver.app.apps;

import static org.junit.Assert.assertTrue;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.feed.AppsFeedActivity;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneAccessibilityNodeInfo;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 5 with automatic force stop: from the Apps tab's prompt the person lets the app draw over other apps and
 * turns its accessibility service on in the Settings app. The home screen's "Stop apps" shortcut then stops the
 * running app itself: the app opens the Settings app's App info screen, its service clicks Force stop and the
 * confirm dialog's OK, and the result screen says how many apps were stopped.
 */
// the app's clock is the phone's, as in the start command (a game that starts later is measured on it)
@RunWith(Phone.Host.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PhoneContextImpl.class, PhoneAccessibilityNodeInfo.class})
public class AccessibilityStopRunTest {

    private final Phone phone = new Phone();

    @Test
    public void theShortcutStopsTheRunningAppThroughTheSettingsApp() throws Exception {
        Phone.framesAsTheClockMoves();
        Person.firstRun(phone);
        phone.act("tap:apps_screen_accessibility_prompt_button");
        phone.act("tap:permission_row_grant");
        phone.act("tap:Allow display over other apps");
        phone.act("back");
        phone.act("tap:permission_row_grant");
        phone.act("tap:Battery Saver");
        phone.act("back");
        phone.act("running:com.example.game");
        StopAppsRunTest.ratedAfterACharge(phone);
        phone.act("back");
        phone.act("tap:Stop apps");
        // the system reports the Settings app's App info screen and then its confirm dialog to the service
        for (int i = 0; i < 600 && phone.find("feed_apps_title") == null; i++) {
            Thread.sleep(100);
            phone.act("clock:1s");
        }
        phone.show("result");
        assertTrue(phone.activity() instanceof AppsFeedActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("feed_apps_title: 1 app stopped"));
    }
}
