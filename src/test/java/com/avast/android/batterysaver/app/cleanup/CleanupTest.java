package com.avast.android.batterysaver.app.cleanup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v4.view.ViewPager;

import com.avast.android.batterysaver.app.main.MainPagerAdapter;
import com.avast.android.batterysaver.feed.CleanupFeedActivity;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The junk cleanup job from the start: on the Cleanup tab the main button (storage permission
 * granted, no cleaner app installed) routes to safe clean, whose CleanupService scans the storage
 * with the cleaner core and cleans the leftovers of removed apps, then shows the result screen.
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
        shadowOf(phone.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File root = Environment.getExternalStorageDirectory();
        // 6 MB left behind by an app that is gone: above the 5 MB the cleanup acts on
        File leftover = write(new File(root, "Android/data/com.removed.app/files/state.dat"), 6 << 20);
        File photo = write(new File(root, "DCIM/Camera/photo.jpg"), 6 << 20);

        phone.launch();
        phone.act("tap:eula_accept");
        phone.act("tap:ad_consent_continue");
        // swipes to the Cleanup tab
        ((ViewPager) phone.find("main_viewpager")).setCurrentItem(MainPagerAdapter.getCleanupPosition(phone.app()));
        phone.act("clock:2s");
        phone.show("cleanup tab");
        phone.act("tap:main_dashboard_button");
        for (int i = 0; i < 1200 && !(phone.activity() instanceof CleanupFeedActivity); i++) {
            Thread.sleep(50);
            phone.act("clock:1s");
        }
        assertTrue(String.valueOf(phone.activity()), phone.activity() instanceof CleanupFeedActivity);
        assertFalse(leftover.exists());
        assertTrue(photo.exists());
    }

    private static File write(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }
}
