package com.avast.android.batterysaver.app.apps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import com.avast.android.batterysaver.feed.AppsFeedActivity;
import com.avast.android.batterysaver.forcestop.accessibility.ForceStopAccessibilityService;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneAccessibilityNodeInfo;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSettings;

/**
 * Job 5 with automatic force stop: the person has turned the app's accessibility service on (and let it draw
 * over other apps and change system settings). The home screen's "Stop apps" shortcut then stops the running app
 * itself: the app opens the Settings app's App info screen, its service clicks Force stop and the confirm
 * dialog's OK, and the result screen says how many apps were stopped.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PhoneContextImpl.class, PhoneAccessibilityNodeInfo.class})
public class AccessibilityStopRunTest {

    private final Phone phone = new Phone();

    @Test
    public void theShortcutStopsTheRunningAppThroughTheSettingsApp() throws Exception {
        StopAppsRunTest.gameRated(phone);
        // what the person turns on in the Settings app
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((AppOpsManager) phone.app().getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), phone.app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        phone.accessibilityServiceOn(ForceStopAccessibilityService.class);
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
