/*
 * Writes a 6 MiB file into the external data folder of a package that isn't installed, then runs
 * the first run. It clicks the clean junk view inside the first posted notification and moves the
 * clock until the cleanup screen is on top. Finally it checks that the file has been deleted.
 */
package com.avast.android.batterysaver.service.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.widget.FrameLayout;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.app.Person;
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
 * The permanent notification's Clean junk (no cleaner app installed): the cleanup screen opens with no
 * gauge to move from, scans once its service is bound and cleans the leftovers of a removed app.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class)
public class CleanJunkActionRunTest {

    /**
     * A fresh instance for each test method, because JUnit builds a new test object for every
     * test.
     */
    private final Phone phone = new Phone();

    @Test
    public void cleanJunkFromTheNotificationScansAndCleans() throws Exception {
        shadowOf(phone.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File leftover = new File(Environment.getExternalStorageDirectory(), "Android/data/com.removed.app/files/state.dat");
        // Creates the missing intermediate folders; RandomAccessFile throws FileNotFoundException
        // when the parent folder does not exist.
        leftover.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(leftover, "rw")) {
            // 6 << 20 is 6 × 1,048,576 = 6,291,456 bytes; setLength grows the file without writing
            // any data.
            out.setLength(6 << 20);
        }
        // Has to come before the notification lookup, because get(0) below throws
        // IndexOutOfBoundsException if nothing has been posted yet.
        Person.firstRun(phone);

        NotificationManager notifications = (NotificationManager) phone.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification permanent = shadowOf(notifications).getAllNotifications().get(0);
        // contentView is a RemoteViews; applying it with a FrameLayout parent inflates a real view
        // tree, so the container can be found and its click handler fired.
        permanent.contentView.apply(phone.app(), new FrameLayout(phone.app())).findViewById(R.id.clean_junk_container).performClick();
        // At most 300 rounds, each with 50 ms of real sleep and one simulated second: about 15 s
        // of real time and 300 s of app time.
        for (int i = 0; i < 300 && !(phone.activity() instanceof CleanupFeedActivity); i++) {
            Thread.sleep(50);
            phone.act("clock:1s");
        }
        assertTrue(String.valueOf(phone.activity()), phone.activity() instanceof CleanupFeedActivity);
        // The deleted file is the proof that the scan found the leftover and the clean removed it.
        assertFalse(leftover.exists());
    }
}
