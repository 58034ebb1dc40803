/*
 * Builds a small tree on external storage (a 1000-byte file inside an app folder under
 * Android/data, a 300-byte thumbnail under DCIM/.thumbnails and a 60 MiB download) and then drives
 * CleanerService twice through run(). The first run, with EXTRA_ACTION 1, produces the scan result
 * that one listener records. The second, with EXTRA_ACTION 10, produces the removed segments that
 * another listener records. Both listeners are registered statically on CleanerService before
 * either run, so they receive results from both runs even though each run creates its own service
 * instance.
 */
package com.avast.android.cleanercore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.avast.android.batterysaver.core.CleanerProgressEvent;
import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.avast.android.cleanercore.scanner.ScanSizeEstimator;
import com.avast.android.cleanercore.scanner.service.ScannerService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The cleanup job as CleanupService drives it: a scan of a small storage tree estimates the junk,
 * a clean deletes it and keeps the user's large file.
 */
@RunWith(RobolectricTestRunner.class)
@Category(Phone.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = PhoneContextImpl.class)
public class CleanerServiceTest {

    // the phone the app runs on (its ANDROID_ID) before the app starts
    private final Phone phone = new Phone();

    @Test
    public void scanCountsLeftoversOfRemovedAppsAndCleaningDeletesThemButKeepsLargeFiles() throws Exception {
        phone.app();
        File root = Environment.getExternalStorageDirectory();
        File leftover = write(new File(root, "Android/data/com.removed.app/files/state.dat"), 1000);
        File thumbnail = write(new File(root, "DCIM/.thumbnails/1.jpg"), 300);
        File video = new File(root, "Download/holiday.mp4");
        video.getParentFile().mkdirs();
        RandomAccessFile large = new RandomAccessFile(video, "rw");
        // setLength grows the file to 60 × 1024 × 1024 = 62,914,560 bytes without writing that
        // much data, which makes it the large user file the clean has to keep.
        large.setLength(60L * 1024 * 1024);
        large.close();

        // Starts at -1 so that a listener that is never called leaves a value no assertion
        // accepts, unlike 0, which an empty scan could report.
        final AtomicLong junk = new AtomicLong(-1);
        CleanerService.addListener(new ScannerService.Listener() {
            @Override
            public void onResult(ScanSizeEstimator result) {
                junk.set(result.estimateTotalSize());
            }

            @Override
            public void onProgress(int progress) {
            }
        });
        final AtomicLong freed = new AtomicLong(-1);
        CleanerService.addListener(new SegmentManager.SegmentListener() {
            @Override
            public void onSegmentAdded(CleanerProgressEvent progress) {
            }

            @Override
            public void onSegmentRemoved(CleanerProgressEvent progress) {
                // Each removed segment overwrites the value, so the assertion sees the value
                // carried by the last removal.
                freed.set(progress.getTotalSize());
            }
        });

        run(new Intent().putExtra("EXTRA_ACTION", 1));
        // the removed app's folder is junk; the thumbnails are hidden and the large file is kept
        assertEquals(1000, junk.get());

        run(new Intent().putExtra("EXTRA_ACTION", 10));
        assertEquals(1000, freed.get());
        // The leftover's grandparent is the com.removed.app folder itself, so this checks that the
        // whole app folder is gone, not only the file.
        assertFalse(leftover.getParentFile().getParentFile().exists());
        assertTrue(video.exists());
        assertTrue(thumbnail.exists());
        // No directory records remain after the clean.
        assertEquals(0, eu.inmite.android.fw.ServiceLocator.getService(com.avast.android.batterysaver.core.DirectoryDb.class).getNumberOfRecords());
    }

    private static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return file;
    }

    /**
     * Runs the service's work on a worker thread, as the IntentService does, while the main looper
     * delivers the package manager's answers and the service's results.
     */
    private static void run(final Intent intent) throws Exception {
        // Each call sets up a new service, so the scan and the clean share no service fields.
        final CleanerService service = Robolectric.setupService(CleanerService.class);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                service.onHandleIntent(intent);
            }
        });
        worker.start();
        // join(10) waits at most 10 ms per round, so the main looper is idled every few
        // milliseconds, and anything the worker posts there and waits on gets delivered by this
        // loop.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        // A last idle runs whatever the worker posted just before it ended, so the listeners have
        // fired before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
