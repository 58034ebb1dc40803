package com.avast.android.batterysaver.burger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.avast.android.batterysaver.host.Phone;
import com.avast.android.batterysaver.host.PhoneContextImpl;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.io.File;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Telemetry as the Application starts it (BurgerManager.initialize): the events of the first run are queued
 * and a send is scheduled for later. (Own sandbox: the libraries' singletons start with this test's
 * application.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneContextImpl.class, instrumentedPackages = "com.avast.android.burger")
public class TelemetryJobTest {

    private final Phone phone = new Phone();

    @Test
    public void eventsOfTheFirstRunAreQueuedAndASendIsScheduled() throws Exception {
        phone.launch();
        phone.act("tap:eula_accept");
        File records = new File(phone.app().getDir("BurgerMessages", Context.MODE_PRIVATE), "Records");
        for (long deadline = System.currentTimeMillis() + 10000; sends().isEmpty() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            phone.settle();
        }
        assertEquals("a send is scheduled", 1, sends().size());
        assertTrue("the events are queued", records.list().length > 0);
        // the send itself failing offline, keeping the records: BurgerTest
    }

    private static Set<JobRequest> sends() {
        return JobManager.instance().getAllJobRequestsForTag("BurgerJob");
    }
}
