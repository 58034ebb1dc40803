/*
 * Registers a fake installed package with a launcher activity before first run, opens tab 0 and
 * taps one promoted app that is installed and one that is not. tap() captures the intent each
 * click starts, then settles and presses back so the next tap starts from the tab again.
 */
package com.avast.android.batterysaver.app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.host.Phone;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Job 30: the cross-promotion tab lists the maker's other apps; an installed one is opened, a missing
 * one is offered in the store, and either way the person leaves this app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@Category(Phone.class)
public class PromoRunTest {

    private final Phone phone = new Phone();

    @Test
    public void installedAppOpensAndMissingAppGoesToTheStore() throws Exception {
        // Installed before first run, so the tab sees this app as present.
        install("com.avast.android.vpn");
        Person.firstRun(phone);
        Person.tab(phone, 0);
        assertTrue(phone.texts().contains("Clean your storage"));

        Intent opened = tap("Secure your connection");
        // The installed app's launch intent targets a component inside its own package.
        assertEquals("com.avast.android.vpn", opened.getComponent().getPackageName());

        Intent store = tap("Clean your storage");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // A missing app gets a view intent whose data names its package in the store.
        assertTrue(store.getDataString(), store.getDataString().contains("com.avast.android.cleaner"));
        // After both taps and backs, the main screen is in front again.
        assertTrue(phone.activity() instanceof MainActivity);
    }

    /** The intent the tap starts, as the system receives it before the other app comes up. */
    private Intent tap(String text) {
        phone.find(text).performClick();
        // Captured right after the click, before settle, so it is the intent this tap started;
        // peek leaves it in the queue.
        Intent started = shadowOf(phone.app()).peekNextStartedActivity();
        phone.settle();
        phone.act("back");
        return started;
    }

    private void install(String packageName) {
        PackageManager packages = phone.app().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Installing the package alone gives it no activity; the MAIN activity with a
        // MAIN/LAUNCHER filter lets a launch intent for the package resolve to it.
        shadowOf(packages).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        shadowOf(packages).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packages).addIntentFilterForActivity(main, launcher);
    }
}
