package com.avast.android.batterysaver.app.cleanup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Environment;
import android.widget.TextView;

import com.avast.android.batterysaver.app.Person;
import com.avast.android.batterysaver.app.main.MainPagerAdapter;
import com.avast.android.batterysaver.feed.CleanupFeedActivity;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The junk cleanup job from the start: on the Cleanup tab the main button (no cleaner app installed) asks for the
 * storage permission, which the person allows in the system's dialog; then it routes to safe clean, whose
 * CleanupService scans the storage with the cleaner core and cleans the leftovers of removed apps, then shows the
 * result screen.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class CleanupTest {

    private final Phone phone = new Phone();

    @Test
    public void cleanupTabButtonScansAndCleansTheLeftoversOfRemovedApps() throws Exception {
        // 6 MB left behind by an app that is gone: above the 5 MB the cleanup acts on
        phone.act("file:Android/data/com.removed.app/files/state.dat=6M");
        phone.act("file:DCIM/Camera/photo.jpg=6M");
        Person.firstRun(phone);
        Person.tab(phone, MainPagerAdapter.getCleanupPosition(phone.app()));
        // the phone's 16 GB storage, 5 GB of it free: the storage meter shows its value whole, with the main button under the tabs
        Person.waitFor(phone, () -> phone.texts().contains("main_dashboard_button: Grant permission"));
        TextView used = (TextView) phone.find("stats_meter_used_storage");
        Rect shown = new Rect();
        assertTrue(used.getGlobalVisibleRect(shown) && shown.height() >= used.getLayout().getHeight());
        // one face at a time: the used percentage; a tap flips it to the free space, which flips back 2.6 s later
        assertTrue(phone.texts().containsAll(Arrays.asList("stats_meter_used_storage: 69", "stats_meter_used_storage_unit: %")));
        assertFalse(phone.texts().contains("stats_meter_free_space: 5"));
        phone.act("tap:cleanup_dashboard_stats");
        phone.act("clock:1s");
        assertTrue(phone.texts().containsAll(Arrays.asList("stats_meter_free_space: 5", "stats_meter_free_space_unit: GB")));
        assertFalse(phone.texts().contains("stats_meter_used_storage: 69"));
        phone.act("clock:3s");
        assertTrue(phone.texts().contains("stats_meter_used_storage: 69"));
        assertFalse(phone.texts().contains("stats_meter_free_space: 5"));
        phone.act("tap:main_dashboard_button");
        phone.act("tap:permission_row_grant");
        phone.act("tap:Allow");
        phone.act("tap:main_dashboard_button");
        for (int i = 0; i < 1200 && !(phone.activity() instanceof CleanupFeedActivity); i++) {
            Thread.sleep(50);
            phone.act("clock:1s");
        }
        assertTrue(String.valueOf(phone.activity()), phone.activity() instanceof CleanupFeedActivity);
        File root = Environment.getExternalStorageDirectory();
        assertFalse(new File(root, "Android/data/com.removed.app/files/state.dat").exists());
        assertTrue(new File(root, "DCIM/Camera/photo.jpg").exists());
    }
}
