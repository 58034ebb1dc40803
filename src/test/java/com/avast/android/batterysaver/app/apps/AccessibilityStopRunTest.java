package com.avast.android.batterysaver.app.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.view.accessibility.AccessibilityNodeInfo;

import com.avast.android.batterysaver.feed.AppsFeedActivity;
import com.avast.android.batterysaver.forcestop.accessibility.ForceStopAccessibilityService;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneAccessibilityNodeInfo;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import java.util.Collections;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadow.api.Shadow;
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

    private static AccessibilityNodeInfo window(String buttonId, String buttonText) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
        button.setViewIdResourceName(buttonId);
        button.setText(buttonText);
        button.setEnabled(true);
        button.setClickable(true);
        ((PhoneAccessibilityNodeInfo) Shadow.extract(root)).addChild(button);
        return root;
    }

    private static Object clicks(AccessibilityNodeInfo root) {
        AccessibilityNodeInfo button = root.findAccessibilityNodeInfosByText("").get(0);
        return ((PhoneAccessibilityNodeInfo) Shadow.extract(button)).getPerformedActions();
    }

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
        phone.act("clock:1s");
        phone.show("app info");

        // the Settings app's App info screen, then its confirm dialog, as the system reports them
        AccessibilityNodeInfo appInfo = window("com.android.settings:id/force_stop_button", "Force stop");
        phone.windowShown("com.android.settings", "com.android.settings.applications.InstalledAppDetails", 7, appInfo);
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), clicks(appInfo));
        AccessibilityNodeInfo confirm = window("android:id/button1", "OK");
        phone.windowShown("com.android.settings", "android.app.AlertDialog", 8, confirm);
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), clicks(confirm));
        phone.appStopped("com.example.game");

        for (int i = 0; i < 600 && phone.find("feed_apps_title") == null; i++) {
            Thread.sleep(100);
            phone.act("clock:1s");
        }
        phone.show("result");
        assertTrue(phone.activity() instanceof AppsFeedActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("feed_apps_title: 1 app stopped"));
    }
}
